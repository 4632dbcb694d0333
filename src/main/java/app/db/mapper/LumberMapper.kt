package app.db.mapper

import app.db.entity.LumberEntity
import app.wood.Lumber

/**
 * Lumber <-> LumberEntity, field for field (height <-> lumberHeight and so on).
 */
object LumberMapper {
    fun toDomain(entity: LumberEntity): Lumber = Lumber(
        id = entity.id,
        breedId = entity.breedId,
        varietyId = entity.varietyId,
        userId = entity.userId,
        height = entity.lumberHeight,
        width = entity.lumberWidth,
        length = entity.lumberLength,
        number = entity.lumberNumber,
        date = entity.lumberDate,
        syncStatus = entity.syncStatus,
        version = entity.version
    )

    /** For observeById, which yields null once the row is gone. */
    @JvmName("toDomainOrNull")
    fun toDomain(entity: LumberEntity?): Lumber? = entity?.let { toDomain(it) }

    fun toEntity(lumber: Lumber): LumberEntity = LumberEntity(
        id = lumber.id,
        userId = lumber.userId,
        varietyId = lumber.varietyId,
        breedId = lumber.breedId,
        lumberHeight = lumber.height,
        lumberWidth = lumber.width,
        lumberLength = lumber.length,
        lumberNumber = lumber.number,
        lumberDate = lumber.date,
        syncStatus = lumber.syncStatus,
        version = lumber.version
    )

    /**
     * Keeps the input order; an empty list maps to an empty list.
     */
    fun toDomainList(entities: List<LumberEntity>): List<Lumber> = entities.map { toDomain(it) }
}
