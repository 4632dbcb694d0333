package app.ui.topappbar;

import kotlinx.coroutines.flow.SharingStarted;

public abstract class Timing {
    private static final SharingStarted debounce;

    static
    {
        // Upstream stays active for 5000 ms after the last subscriber leaves. The replay
        // expiration keeps its default.
        debounce = SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 5_000L, 0L, 2, null);
    }

    public static final SharingStarted getDebounce() {
        return debounce;
    }
}
