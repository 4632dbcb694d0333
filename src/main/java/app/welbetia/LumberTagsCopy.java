package app.welbetia;

// Class name used as a lookup key.
public abstract class LumberTagsCopy {
    /**
     * Holds the same text as LumberTags.tag, but reassigning one leaves the other unchanged.
     */
    public static String tag = "b2.p";
}
