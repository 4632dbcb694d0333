/*
 * Holds only a static string with a fully qualified class name; it has no methods, and being
 * abstract it has no instances.
 */
package app.di;

public abstract class AuthViewModelKeyModuleKey {
    /**
     * This holds the same value as AuthViewModelBindsKey.className. It is not final, so any code may reassign it.
     */
    public static String className = "app.di.AuthViewModel";
}
