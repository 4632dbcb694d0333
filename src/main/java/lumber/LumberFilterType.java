package lumber;

public enum LumberFilterType {
    TODAY_LUMBER,
    YESTERDAY_LUMBER;

    /**
     * Built from values(), so it follows declaration order; reordering the constants reorders it.
     */
    private static final e3.a_2 filterTypeEntries = e3.b_2.a(values());
}
