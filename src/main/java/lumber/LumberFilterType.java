package lumber;

public enum LumberFilterType {
    TODAY_LUMBER,
    YESTERDAY_LUMBER;

    /**
     * Built from values(), so it follows declaration order; reordering the constants reorders it.
     */
    private static final kotlin.enums.EnumEntries filterTypeEntries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
