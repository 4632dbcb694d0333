/*
 * Two wood kinds, with ENTRIES holding them in declaration order.
 */
package app.ui.topappbar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WoodKind {
    LUMBER,
    TIMBER;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
