/*
 * Names the two lumber filters, today and yesterday. The enum also keeps an EnumEntries list built
 * from values().
 */
package lumber;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LumberFilterType {
    TODAY_LUMBER,
    YESTERDAY_LUMBER;

    private static final EnumEntries filterTypeEntries = EnumEntriesKt.enumEntries(values());
}
