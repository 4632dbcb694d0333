package app.wood

import app.db.entity.SyncStatus

import java.time.LocalDate

/**
 * Timber record with an int diameter and a float length. equals and hashCode cover all nine
 * fields, including version and syncStatus.
 *
 * copy:
 * Always returns a new instance and leaves this one unchanged.
 *
 * hashCode:
 * Fields are folded in declaration order with multiplier 31. Float.hashCode agrees with
 * Float.compare in equals for NaN and signed zero.
 *
 * equals:
 * Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
 * syncStatus is compared by reference.
 */
data class Timber
/**
 * length, diameter, number and version are stored without range checks.
 */
constructor(
    val id: String,
    var varietyId: String,
    var userId: String,
    var length: Float,
    var diameter: Int,
    var number: Int,
    var date: LocalDate,
    val syncStatus: SyncStatus,
    val version: Int
)
