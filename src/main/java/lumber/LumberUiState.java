package lumber;

import java.util.List;

import l3.k_2;

/**
 * Screen state compared by value. Changing any of the six fields gives an unequal state.
 */
public final class LumberUiState {
    private final int allNumberOfDay;
    private final double allVolumeOfDay;
    private final FilteringUiInfo filteringUiInfo;
    private final boolean isLoading;
    private final List items;
    private final Integer userMessage;

    public LumberUiState(List items, boolean isLoading, FilteringUiInfo filteringUiInfo, Integer userMessage, int allNumberOfDay, double allVolumeOfDay) {
        l3.t_2.g(items, "items");
        l3.t_2.g(filteringUiInfo, "filteringUiInfo");
        this.items = items;
        this.isLoading = isLoading;
        this.filteringUiInfo = filteringUiInfo;
        this.userMessage = userMessage;
        this.allNumberOfDay = allNumberOfDay;
        this.allVolumeOfDay = allVolumeOfDay;
    }

    public LumberUiState(List list, boolean loading, FilteringUiInfo filteringUiInfo, Integer num, int i, double volume, int i2, k_2 defaultConstructorMarker) {
        // Bits 1 to 32 pick defaults for the six arguments in order. Example: i2 = 4 swaps in
        // FilteringUiInfo mask 7, i.e. Strings.defaultFilteringLabel, Strings.noLumberLabel and
        // Drawables.noLumberIcon. i2 = 8 sets userMessage to null.
        this((i2 & 1) != 0 ? X2.t_2.m() : list, (i2 & 2) != 0 ? false : loading, (i2 & 4) != 0 ? new FilteringUiInfo(0, 0, 0, 7, null) : filteringUiInfo, (i2 & 8) != 0 ? null : num, (i2 & 16) != 0 ? 0 : i, (i2 & 32) != 0 ? 0.0d : volume);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LumberUiState)) {
            return false;
        }
        LumberUiState lumberUiState = (LumberUiState) other;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0. This matches
        // Double.hashCode below.
        if (!l3.t_2.b(this.items, lumberUiState.items) || this.isLoading != lumberUiState.isLoading || !l3.t_2.b(this.filteringUiInfo, lumberUiState.filteringUiInfo) || !l3.t_2.b(this.userMessage, lumberUiState.userMessage) || this.allNumberOfDay != lumberUiState.allNumberOfDay || Double.compare(this.allVolumeOfDay, lumberUiState.allVolumeOfDay) != 0) {
            return false;
        }
        return true;
    }

    public final int getAllNumberOfDay() {
        return this.allNumberOfDay;
    }

    public final double getAllVolumeOfDay() {
        return this.allVolumeOfDay;
    }

    public final FilteringUiInfo getFilteringUiInfo() {
        return this.filteringUiInfo;
    }

    public final List getItems() {
        return this.items;
    }

    public final Integer getUserMessage() {
        return this.userMessage;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((this.items.hashCode() * 31) + Boolean.hashCode(this.isLoading)) * 31) + this.filteringUiInfo.hashCode()) * 31;
        Integer num = this.userMessage;
        // A null userMessage hashes as 0, so null and a message whose hash is 0 differ only
        // through equals.
        return ((((hashCode + (num == null ? 0 : num.hashCode())) * 31) + Integer.hashCode(this.allNumberOfDay)) * 31) + Double.hashCode(this.allVolumeOfDay);
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public String toString() {
        return "LumberUiState(items=" + this.items + ", isLoading=" + this.isLoading + ", filteringUiInfo=" + this.filteringUiInfo + ", userMessage=" + this.userMessage + ", allNumberOfDay=" + this.allNumberOfDay + ", allVolumeOfDay=" + this.allVolumeOfDay + ")";
    }
}
