package lumberedit;

// Class name used as a lookup key.
public abstract class LumberEditViewModelBindsKey {
    /**
     * This field is public, static and not final, so any code can reassign it.
     */
    public static String className = "app.welbetia.LumberEditViewModel";
}
