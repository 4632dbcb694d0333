package lumberedit;

// Class name used as a lookup key.
public abstract class LumberEditViewModelKeyModuleKey {
    /**
     * Holds the same text as LumberEditViewModelBindsKey.className, but reassigning one leaves the other unchanged.
     */
    public static String className = "app.welbetia.LumberEditViewModel";
}
