/*
 * Holds one static method, provide, which returns true on every call.
 */
package app.di;

/** Hilt key module of AuthViewModel: its view model may be created by the Hilt view-model factory. */
public abstract class AuthViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
