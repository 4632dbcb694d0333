package app.wood

import app.db.entity.SyncStatus

import java.time.LocalDate

/**
 * Lumber record. equals and hashCode cover all eleven fields, so copies that differ only in
 * version or syncStatus are unequal.
 *
 * copy:
 * Always returns a new instance and leaves this one unchanged.
 *
 * hashCode:
 * Fields are folded in declaration order with multiplier 31. Float.hashCode uses the same
 * bit view as Float.compare in equals, so the two stay consistent for NaN and signed zero.
 *
 * equals:
 * Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f differ.
 * syncStatus is compared by reference.
 */
data class Lumber
/**
 * The numeric fields height, width, length, number and version are stored without range
 * checks.
 */
constructor(
    val id: String,
    var breedId: String,
    var varietyId: String,
    var userId: String,
    var height: Float,
    var width: Float,
    var length: Float,
    var number: Int,
    var date: LocalDate,
    val syncStatus: SyncStatus,
    val version: Int
)
