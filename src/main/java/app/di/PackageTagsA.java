package app.di;

public abstract class PackageTagsA {
    /**
     * This holds the same value as PackageTagsB.TAG. It is not final, so any code may reassign it.
     */
    public static String TAG = "a2.a";
}
