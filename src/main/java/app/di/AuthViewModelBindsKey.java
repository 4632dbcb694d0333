/*
 * Holds only a static string with a fully qualified class name; it has no methods.
 */
package app.di;

public abstract class AuthViewModelBindsKey {
    /**
     * This holds the same value as AuthViewModelKeyModuleKey.className. It is not final, so any code may reassign it.
     */
    public static String className = "app.di.AuthViewModel";
}
