package app.welbetia;

import app.db.entity.SyncStatus;

import java.time.LocalDate;

/**
 * An immutable snapshot of the add/edit lumber form; every change goes through copy. equals and
 * hashCode cover all sixteen fields, so a copy that differs in any one field compares unequal.
 * pricePerUnit and userMessage are the only reference fields not passed to l3.t_2.g, and only
 * those two get a null branch in hashCode.
 */
public final class WelbeTiaUiState {
    private final String breedId;
    private final LocalDate date;
    private final boolean isLoading;
    private final boolean isLumberSaved;
    private final String length;
    private final String lumberId;
    private final String number;
    private final Float pricePerUnit;
    private final String requestId;
    private final SyncStatus syncStatus;
    private final String userId;
    private final Integer userMessage;
    private final String varietyId;
    private final int version;
    private final String width;
    private final String height;

    public WelbeTiaUiState(String userId, String lumberId, String requestId, String breedId, String varietyId, String height, String width, String length, String number, Float pricePerUnit, SyncStatus syncStatus, boolean isLoading, Integer userMessage, boolean isLumberSaved, int version, LocalDate date) {
        l3.t_2.g(userId, "userId");
        l3.t_2.g(lumberId, "lumberId");
        l3.t_2.g(requestId, "requestId");
        l3.t_2.g(breedId, "breedId");
        l3.t_2.g(varietyId, "varietyId");
        l3.t_2.g(height, "height");
        l3.t_2.g(width, "width");
        l3.t_2.g(length, "length");
        l3.t_2.g(number, "number");
        l3.t_2.g(syncStatus, "syncStatus");
        l3.t_2.g(date, "date");
        this.userId = userId;
        this.lumberId = lumberId;
        this.requestId = requestId;
        this.breedId = breedId;
        this.varietyId = varietyId;
        this.height = height;
        this.width = width;
        this.length = length;
        this.number = number;
        this.pricePerUnit = pricePerUnit;
        this.syncStatus = syncStatus;
        this.isLoading = isLoading;
        this.userMessage = userMessage;
        this.isLumberSaved = isLumberSaved;
        this.version = version;
        this.date = date;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public WelbeTiaUiState(String userId, String lumberId, String requestId, String breedId, String varietyId, String height, String width, String length, String number, Float pricePerUnit, SyncStatus syncStatus, boolean isLoading, Integer userMessage, boolean isLumberSaved, int version, LocalDate date, int mask, l3.k_2 marker) {
        // Bit values follow parameter order, from 1 for userId up to 32768 for date. For example,
        // mask 33792 (1024 + 32768) replaces syncStatus with PENDING_CREATE and date with
        // LocalDate.now(), keeping the rest. The date default is read when the object is built, so
        // two all-default states built on different days are unequal. marker is ignored.
        this((mask & 1) != 0 ? "" : userId, (mask & 2) != 0 ? "" : lumberId, (mask & 4) != 0 ? "" : requestId, (mask & 8) != 0 ? "968c736a-0b22-471e-95f6-c8d07d3e93bd" : breedId, (mask & 16) != 0 ? "291170bf-8942-4fa1-9707-b77dd56161d2" : varietyId, (mask & 32) != 0 ? "" : height, (mask & 64) != 0 ? "" : width, (mask & 128) != 0 ? "6" : length, (mask & 256) != 0 ? "" : number, (mask & 512) != 0 ? null : pricePerUnit, (mask & 1024) != 0 ? SyncStatus.PENDING_CREATE : syncStatus, (mask & 2048) != 0 ? false : isLoading, (mask & 4096) != 0 ? null : userMessage, (mask & 8192) != 0 ? false : isLumberSaved, (mask & 16384) != 0 ? 0 : version, (mask & 32768) != 0 ? LocalDate.now() : date);
    }

    /**
     * The mask here works the opposite way to the defaulting constructor: a set bit keeps the
     * field from state, and a clear bit takes the argument. For example, mask 32767 keeps every
     * field except date. unused is ignored.
     */
    public static WelbeTiaUiState copy$default(WelbeTiaUiState state, String userId, String lumberId, String requestId, String breedId, String varietyId, String height, String width, String length, String number, Float pricePerUnit, SyncStatus syncStatus, boolean isLoading, Integer userMessage, boolean isLumberSaved, int version, LocalDate date, int mask, Object unused) {
        return state.copy((mask & 1) != 0 ? state.userId : userId, (mask & 2) != 0 ? state.lumberId : lumberId, (mask & 4) != 0 ? state.requestId : requestId, (mask & 8) != 0 ? state.breedId : breedId, (mask & 16) != 0 ? state.varietyId : varietyId, (mask & 32) != 0 ? state.height : height, (mask & 64) != 0 ? state.width : width, (mask & 128) != 0 ? state.length : length, (mask & 256) != 0 ? state.number : number, (mask & 512) != 0 ? state.pricePerUnit : pricePerUnit, (mask & 1024) != 0 ? state.syncStatus : syncStatus, (mask & 2048) != 0 ? state.isLoading : isLoading, (mask & 4096) != 0 ? state.userMessage : userMessage, (mask & 8192) != 0 ? state.isLumberSaved : isLumberSaved, (mask & 16384) != 0 ? state.version : version, (mask & 32768) != 0 ? state.date : date);
    }

    public final String getBreedId() {
        return this.breedId;
    }

    public final LocalDate getDate() {
        return this.date;
    }

    public final String getHeight() {
        return this.height;
    }

    public final String getLength() {
        return this.length;
    }

    public final String getLumberId() {
        return this.lumberId;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final Integer getUserMessage() {
        return this.userMessage;
    }

    public final String getVarietyId() {
        return this.varietyId;
    }

    public final int getVersion() {
        return this.version;
    }

    public final String getWidth() {
        return this.width;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isLumberSaved() {
        return this.isLumberSaved;
    }

    /**
     * Unlike copy$default, this takes all sixteen values explicitly and builds a new instance; the
     * receiver itself is never read.
     */
    public final WelbeTiaUiState copy(String userId, String lumberId, String requestId, String breedId, String varietyId, String height, String width, String length, String number, Float pricePerUnit, SyncStatus syncStatus, boolean isLoading, Integer userMessage, boolean isLumberSaved, int version, LocalDate date) {
        l3.t_2.g(userId, "userId");
        l3.t_2.g(lumberId, "lumberId");
        l3.t_2.g(requestId, "requestId");
        l3.t_2.g(breedId, "breedId");
        l3.t_2.g(varietyId, "varietyId");
        l3.t_2.g(height, "height");
        l3.t_2.g(width, "width");
        l3.t_2.g(length, "length");
        l3.t_2.g(number, "number");
        l3.t_2.g(syncStatus, "syncStatus");
        l3.t_2.g(date, "date");
        return new WelbeTiaUiState(userId, lumberId, requestId, breedId, varietyId, height, width, length, number, pricePerUnit, syncStatus, isLoading, userMessage, isLumberSaved, version, date);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelbeTiaUiState)) {
            return false;
        }
        WelbeTiaUiState welbeTiaUiState = (WelbeTiaUiState) obj;
        // Field order and coverage must match hashCode; a field added to one must be added to the
        // other.
        if (!l3.t_2.b(this.userId, welbeTiaUiState.userId) || !l3.t_2.b(this.lumberId, welbeTiaUiState.lumberId) || !l3.t_2.b(this.requestId, welbeTiaUiState.requestId) || !l3.t_2.b(this.breedId, welbeTiaUiState.breedId) || !l3.t_2.b(this.varietyId, welbeTiaUiState.varietyId) || !l3.t_2.b(this.height, welbeTiaUiState.height) || !l3.t_2.b(this.width, welbeTiaUiState.width) || !l3.t_2.b(this.length, welbeTiaUiState.length) || !l3.t_2.b(this.number, welbeTiaUiState.number) || !l3.t_2.b(this.pricePerUnit, welbeTiaUiState.pricePerUnit) || this.syncStatus != welbeTiaUiState.syncStatus || this.isLoading != welbeTiaUiState.isLoading || !l3.t_2.b(this.userMessage, welbeTiaUiState.userMessage) || this.isLumberSaved != welbeTiaUiState.isLumberSaved || this.version != welbeTiaUiState.version || !l3.t_2.b(this.date, welbeTiaUiState.date)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and this expression
        // dereferences every non-null-checked field directly.
        int iHashCode = ((((((((((((((((this.userId.hashCode() * 31) + this.lumberId.hashCode()) * 31) + this.requestId.hashCode()) * 31) + this.breedId.hashCode()) * 31) + this.varietyId.hashCode()) * 31) + this.height.hashCode()) * 31) + this.width.hashCode()) * 31) + this.length.hashCode()) * 31) + this.number.hashCode()) * 31;
        Float f = this.pricePerUnit;
        int iHashCode2 = (((((iHashCode + (f == null ? 0 : f.hashCode())) * 31) + this.syncStatus.hashCode()) * 31) + Boolean.hashCode(this.isLoading)) * 31;
        Integer num = this.userMessage;
        return ((((((iHashCode2 + (num != null ? num.hashCode() : 0)) * 31) + Boolean.hashCode(this.isLumberSaved)) * 31) + Integer.hashCode(this.version)) * 31) + this.date.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field, so a change to any field shows up in log output.
        return "WelbeTiaUiState(userId=" + this.userId + ", lumberId=" + this.lumberId + ", requestId=" + this.requestId + ", breedId=" + this.breedId + ", varietyId=" + this.varietyId + ", height=" + this.height + ", width=" + this.width + ", length=" + this.length + ", number=" + this.number + ", pricePerUnit=" + this.pricePerUnit + ", syncStatus=" + this.syncStatus + ", isLoading=" + this.isLoading + ", userMessage=" + this.userMessage + ", isLumberSaved=" + this.isLumberSaved + ", version=" + this.version + ", date=" + this.date + ")";
    }
}
