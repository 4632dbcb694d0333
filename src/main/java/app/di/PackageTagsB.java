package app.di;

public abstract class PackageTagsB {
    /**
     * This holds the same value as PackageTagsA.TAG. It is not final, so any code may reassign it.
     */
    public static String TAG = "a2.a";
}
