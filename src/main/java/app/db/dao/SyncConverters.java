/*
 * Converts between stored column values and domain types: LocalDate to and from a Long epoch-day
 * count, for example 1970-01-02 to and from 1, passing null through in both directions, and
 * SyncStatus to and from its enum constant name. Both status methods reject null, and nameToStatus
 * throws IllegalArgumentException for text with no matching constant.
 */
package app.db.dao;

import app.db.entity.SyncStatus;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class SyncConverters {
    public final LocalDate epochDayToDate(Long epochDay) {
        if (epochDay != null) {
            return LocalDate.ofEpochDay(epochDay.longValue());
        }
        return null;
    }

    public final Long dateToEpochDay(LocalDate localDate) {
        if (localDate != null) {
            return Long.valueOf(localDate.toEpochDay());
        }
        return null;
    }

    public final SyncStatus nameToStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return SyncStatus.valueOf(status);
    }

    public final String statusToName(SyncStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return status.name();
    }
}
