/*
 * Every local row carries one of these four states, and the DAOs query rows by them.
 */
package app.db.entity

/**
 * Where a local row stands against the server. Stored by name (SyncConverters).
 */
enum class SyncStatus {
    SYNCED,
    PENDING_CREATE,
    PENDING_UPDATE,
    PENDING_DELETE
}
