package app.wood;

import app.sync.SyncStatus;

import java.time.LocalDate;

import l3.t_2;

/**
 * Lumber record. equals and hashCode cover all eleven fields, so copies that differ only in
 * version or syncStatus are unequal.
 */
public final class Lumber {
    private String breedId;
    private LocalDate date;
    private final String id;
    private float length;
    private float height;
    private int number;
    private final SyncStatus syncStatus;
    private final int version;
    private float width;
    private String userId;
    private String varietyId;

    /**
     * The numeric fields height, width, length, number and version are stored without range
     * checks.
     */
    public Lumber(String id, String breedId, String varietyId, String userId, float height, float width, float length, int number, LocalDate date, SyncStatus syncStatus, int version) {
        t_2.g(id, "id");
        t_2.g(breedId, "breedId");
        t_2.g(varietyId, "varietyId");
        t_2.g(userId, "userId");
        t_2.g(date, "date");
        t_2.g(syncStatus, "syncStatus");
        this.id = id;
        this.breedId = breedId;
        this.varietyId = varietyId;
        this.userId = userId;
        this.height = height;
        this.width = width;
        this.length = length;
        this.number = number;
        this.date = date;
        this.syncStatus = syncStatus;
        this.version = version;
    }

    public static Lumber copy$default(Lumber lumber, String id, String breedId, String varietyId, String userId, float height, float width, float length, int number, LocalDate date, SyncStatus syncStatus, int version, int mask, Object handler) {
        // Mask bit 1 << i keeps this instance's value for the i-th parameter, in order from id (1)
        // to version (1024). For example, mask 1023 keeps everything except version, which comes
        // from the argument. handler is ignored.
        return lumber.copy((mask & 1) != 0 ? lumber.id : id, (mask & 2) != 0 ? lumber.breedId : breedId, (mask & 4) != 0 ? lumber.varietyId : varietyId, (mask & 8) != 0 ? lumber.userId : userId, (mask & 16) != 0 ? lumber.height : height, (mask & 32) != 0 ? lumber.width : width, (mask & 64) != 0 ? lumber.length : length, (mask & 128) != 0 ? lumber.number : number, (mask & 256) != 0 ? lumber.date : date, (mask & 512) != 0 ? lumber.syncStatus : syncStatus, (mask & 1024) != 0 ? lumber.version : version);
    }

    /**
     * Always returns a new instance and leaves this one unchanged.
     */
    public final Lumber copy(String id, String breedId, String varietyId, String userId, float height, float width, float length, int number, LocalDate date, SyncStatus syncStatus, int version) {
        t_2.g(id, "id");
        t_2.g(breedId, "breedId");
        t_2.g(varietyId, "varietyId");
        t_2.g(userId, "userId");
        t_2.g(date, "date");
        t_2.g(syncStatus, "syncStatus");
        return new Lumber(id, breedId, varietyId, userId, height, width, length, number, date, syncStatus, version);
    }

    public final String getBreedId() {
        return this.breedId;
    }

    public final LocalDate getDate() {
        return this.date;
    }

    public final float getHeight() {
        return this.height;
    }

    public final String getId() {
        return this.id;
    }

    public final float getLength() {
        return this.length;
    }

    public final int getNumber() {
        return this.number;
    }

    public final SyncStatus getSyncStatus() {
        return this.syncStatus;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getVarietyId() {
        return this.varietyId;
    }

    public final int getVersion() {
        return this.version;
    }

    public final float getWidth() {
        return this.width;
    }

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31. Float.hashCode uses the same
        // bit view as Float.compare in equals, so the two stay consistent for NaN and signed zero.
        return (((((((((((((((((((this.id.hashCode() * 31) + this.breedId.hashCode()) * 31) + this.varietyId.hashCode()) * 31) + this.userId.hashCode()) * 31) + Float.hashCode(this.height)) * 31) + Float.hashCode(this.width)) * 31) + Float.hashCode(this.length)) * 31) + Integer.hashCode(this.number)) * 31) + this.date.hashCode()) * 31) + this.syncStatus.hashCode()) * 31) + Integer.hashCode(this.version);
    }

    public String toString() {
        String currentId = this.id;
        String currentBreedId = this.breedId;
        String currentVarietyId = this.varietyId;
        String currentUserId = this.userId;
        float currentHeight = this.height;
        float currentWidth = this.width;
        float currentLength = this.length;
        int currentNumber = this.number;
        LocalDate currentDate = this.date;
        SyncStatus currentSyncStatus = this.syncStatus;
        int currentVersion = this.version;
        return "Lumber(id=" + currentId + ", breedId=" + currentBreedId + ", varietyId=" + currentVarietyId + ", userId=" + currentUserId + ", height=" + currentHeight + ", width=" + currentWidth + ", length=" + currentLength + ", number=" + currentNumber + ", date=" + currentDate + ", syncStatus=" + currentSyncStatus + ", version=" + currentVersion + ")";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Lumber)) {
                return false;
            }
            Lumber lumber = (Lumber) obj;
            if (!t_2.b(this.id, lumber.id)) {
                return false;
            }
            if (!t_2.b(this.breedId, lumber.breedId)) {
                return false;
            }
            if (!t_2.b(this.varietyId, lumber.varietyId)) {
                return false;
            }
            if (!t_2.b(this.userId, lumber.userId)) {
                return false;
            }
            // Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f differ.
            if (Float.compare(this.height, lumber.height) != 0) {
                return false;
            }
            if (Float.compare(this.width, lumber.width) != 0) {
                return false;
            }
            if (Float.compare(this.length, lumber.length) != 0) {
                return false;
            }
            if (this.number != lumber.number) {
                return false;
            }
            if (!t_2.b(this.date, lumber.date)) {
                return false;
            }
            // syncStatus is compared by reference.
            if (this.syncStatus != lumber.syncStatus) {
                return false;
            }
            if (this.version != lumber.version) {
                return false;
            }
        }
        return true;
    }
}
