package app.welbetia

import app.db.entity.SyncStatus

import java.time.LocalDate

/**
 * An immutable snapshot of the add/edit lumber form; every change goes through copy. equals and
 * hashCode cover all sixteen fields, so a copy that differs in any one field compares unequal.
 * pricePerUnit and userMessage are the only reference fields not passed to
 * Intrinsics.checkNotNullParameter, and only those two get a null branch in hashCode.
 *
 * hashCode:
 * Fields are folded in declaration order with multiplier 31, and the generated code
 * dereferences every non-null-checked field directly.
 *
 * toString:
 * Prints every field, so a change to any field shows up in log output.
 */
data class WelbeTiaUiState(
    val userId: String = "",
    val lumberId: String = "",
    val requestId: String = "",
    val breedId: String = "968c736a-0b22-471e-95f6-c8d07d3e93bd",
    val varietyId: String = "291170bf-8942-4fa1-9707-b77dd56161d2",
    val height: String = "",
    val width: String = "",
    val length: String = "6",
    val number: String = "",
    val pricePerUnit: Float? = null,
    val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    val isLoading: Boolean = false,
    val userMessage: Int? = null,
    val isLumberSaved: Boolean = false,
    val version: Int = 0,
    // The date default is read when the object is built, so two all-default states built on
    // different days are unequal.
    val date: LocalDate = LocalDate.now()
)
