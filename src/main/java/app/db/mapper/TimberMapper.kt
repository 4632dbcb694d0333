/*
 * Extension functions convert between a timbers row and the domain Timber in both directions, for
 * one value or a whole list.
 */
package app.db.mapper

import app.db.entity.TimberEntity
import app.wood.Timber

// Timber <-> TimberEntity; the fields map one to one.

fun TimberEntity.toTimber(): Timber = Timber(
    id = id,
    varietyId = varietyId,
    userId = userId,
    length = length,
    diameter = diameter,
    number = number,
    date = date,
    syncStatus = syncStatus,
    version = version
)

fun Timber.toEntity(): TimberEntity = TimberEntity(
    id = id,
    userId = userId,
    varietyId = varietyId,
    diameter = diameter,
    length = length,
    number = number,
    date = date,
    syncStatus = syncStatus,
    version = version
)

/**
 * Keeps the input order; an empty list yields an empty list.
 */
fun List<TimberEntity>.toTimberList(): List<Timber> = map { it.toTimber() }
