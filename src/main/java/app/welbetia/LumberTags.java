package app.welbetia;

// Class name used as a lookup key.
public abstract class LumberTags {
    /**
     * This field is public, static and not final, so any code can reassign it.
     */
    public static String tag = "b2.p";
}
