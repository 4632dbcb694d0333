package app.wood;

import app.sync.SyncStatus;

import java.time.LocalDate;

import l3.t_2;

/**
 * Timber record with an int diameter and a float length. equals and hashCode cover all nine
 * fields, including version and syncStatus.
 */
public final class Timber {
    private LocalDate date;
    private int diameter;
    private final String id;
    private float length;
    private int number;
    private final SyncStatus syncStatus;
    private final int version;
    private String varietyId;
    private String userId;

    /**
     * length, diameter, number and version are stored without range checks.
     */
    public Timber(String id, String varietyId, String userId, float length, int diameter, int number, LocalDate date, SyncStatus syncStatus, int version) {
        t_2.g(id, "id");
        t_2.g(varietyId, "varietyId");
        t_2.g(userId, "userId");
        t_2.g(date, "date");
        t_2.g(syncStatus, "syncStatus");
        this.id = id;
        this.varietyId = varietyId;
        this.userId = userId;
        this.length = length;
        this.diameter = diameter;
        this.number = number;
        this.date = date;
        this.syncStatus = syncStatus;
        this.version = version;
    }

    public static Timber copy$default(Timber timber, String id, String varietyId, String userId, float length, int diameter, int number, LocalDate date, SyncStatus syncStatus, int version, int mask, Object handler) {
        // Mask bit 1 << i keeps this instance's value for the i-th parameter, from id (1) to
        // version (256). For example, mask 511 returns an equal copy, and mask 255 takes only
        // version from the argument. handler is ignored.
        return timber.copy((mask & 1) != 0 ? timber.id : id, (mask & 2) != 0 ? timber.varietyId : varietyId, (mask & 4) != 0 ? timber.userId : userId, (mask & 8) != 0 ? timber.length : length, (mask & 16) != 0 ? timber.diameter : diameter, (mask & 32) != 0 ? timber.number : number, (mask & 64) != 0 ? timber.date : date, (mask & 128) != 0 ? timber.syncStatus : syncStatus, (mask & 256) != 0 ? timber.version : version);
    }

    /**
     * Always returns a new instance and leaves this one unchanged.
     */
    public final Timber copy(String id, String varietyId, String userId, float length, int diameter, int number, LocalDate date, SyncStatus syncStatus, int version) {
        t_2.g(id, "id");
        t_2.g(varietyId, "varietyId");
        t_2.g(userId, "userId");
        t_2.g(date, "date");
        t_2.g(syncStatus, "syncStatus");
        return new Timber(id, varietyId, userId, length, diameter, number, date, syncStatus, version);
    }

    public final LocalDate getDate() {
        return this.date;
    }

    public final int getDiameter() {
        return this.diameter;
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

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31. Float.hashCode agrees with
        // Float.compare in equals for NaN and signed zero.
        return (((((((((((((((this.id.hashCode() * 31) + this.varietyId.hashCode()) * 31) + this.userId.hashCode()) * 31) + Float.hashCode(this.length)) * 31) + Integer.hashCode(this.diameter)) * 31) + Integer.hashCode(this.number)) * 31) + this.date.hashCode()) * 31) + this.syncStatus.hashCode()) * 31) + Integer.hashCode(this.version);
    }

    public String toString() {
        String currentId = this.id;
        String currentVarietyId = this.varietyId;
        String currentUserId = this.userId;
        float currentLength = this.length;
        int currentDiameter = this.diameter;
        int currentNumber = this.number;
        LocalDate currentDate = this.date;
        SyncStatus currentSyncStatus = this.syncStatus;
        int currentVersion = this.version;
        return "Timber(id=" + currentId + ", varietyId=" + currentVarietyId + ", userId=" + currentUserId + ", length=" + currentLength + ", diameter=" + currentDiameter + ", number=" + currentNumber + ", date=" + currentDate + ", syncStatus=" + currentSyncStatus + ", version=" + currentVersion + ")";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Timber)) {
                return false;
            }
            Timber timber = (Timber) obj;
            if (!t_2.b(this.id, timber.id)) {
                return false;
            }
            if (!t_2.b(this.varietyId, timber.varietyId)) {
                return false;
            }
            if (!t_2.b(this.userId, timber.userId)) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
            if (Float.compare(this.length, timber.length) != 0) {
                return false;
            }
            if (this.diameter != timber.diameter) {
                return false;
            }
            if (this.number != timber.number) {
                return false;
            }
            if (!t_2.b(this.date, timber.date)) {
                return false;
            }
            // syncStatus is compared by reference.
            if (this.syncStatus != timber.syncStatus) {
                return false;
            }
            if (this.version != timber.version) {
                return false;
            }
        }
        return true;
    }
}
