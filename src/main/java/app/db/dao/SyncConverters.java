package app.db.dao;

import app.db.entity.SyncStatus;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class SyncConverters {
    /**
     * Null passes through in both date directions. Otherwise the two methods are inverses:
     * dateToEpochDay(epochDayToDate(5L)) gives 5.
     */
    public final LocalDate epochDayToDate(Long d) {
        if (d != null) {
            return LocalDate.ofEpochDay(d.longValue());
        }
        return null;
    }

    public final Long dateToEpochDay(LocalDate localDate) {
        if (localDate != null) {
            return Long.valueOf(localDate.toEpochDay());
        }
        return null;
    }

    public final SyncStatus nameToStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "status");
        // valueOf is case-sensitive. It throws for null or for any string that is not exactly a
        // constant name.
        return SyncStatus.valueOf(str);
    }

    public final String statusToName(SyncStatus syncStatus) {
        Intrinsics.checkNotNullParameter(syncStatus, "status");
        return syncStatus.name();
    }
}
