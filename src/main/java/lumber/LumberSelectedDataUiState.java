package lumber;

import java.time.LocalDate;

import l3.k_2;

/**
 * Compared by filter type and date, so the same filter on another day is a different state.
 */
public final class LumberSelectedDataUiState {
    private final LocalDate currentData;
    private final LumberFilterType lumberFilterType;

    public LumberSelectedDataUiState(LumberFilterType lumberFilterType, LocalDate currentData) {
        l3.t_2.g(lumberFilterType, "lumberFilterType");
        l3.t_2.g(currentData, "currentData");
        this.lumberFilterType = lumberFilterType;
        this.currentData = currentData;
    }

    public LumberSelectedDataUiState(LumberFilterType lumberFilterType, LocalDate currentData, int i, k_2 defaultConstructorMarker) {
        // Bit 1 gives TODAY_LUMBER and bit 2 gives LocalDate.now(), read at construction. Example:
        // i = 3 built on two days gives unequal states.
        this((i & 1) != 0 ? LumberFilterType.TODAY_LUMBER : lumberFilterType, (i & 2) != 0 ? LocalDate.now() : currentData);
    }

    /**
     * Takes no defaults: both arguments are always required, even to change just one.
     */
    public final LumberSelectedDataUiState copy(LumberFilterType lumberFilterType, LocalDate currentData) {
        l3.t_2.g(lumberFilterType, "lumberFilterType");
        l3.t_2.g(currentData, "currentData");
        return new LumberSelectedDataUiState(lumberFilterType, currentData);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LumberSelectedDataUiState)) {
            return false;
        }
        LumberSelectedDataUiState lumberSelectedDataUiState = (LumberSelectedDataUiState) other;
        if (this.lumberFilterType != lumberSelectedDataUiState.lumberFilterType) {
            return false;
        }
        return l3.t_2.b(this.currentData, lumberSelectedDataUiState.currentData);
    }

    public final LumberFilterType getLumberFilterType() {
        return this.lumberFilterType;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields, so neither may be null.
        return (this.lumberFilterType.hashCode() * 31) + this.currentData.hashCode();
    }

    @Override
    public String toString() {
        return "LumberSelectedDataUiState(lumberFilterType=" + this.lumberFilterType + ", currentData=" + this.currentData + ")";
    }
}
