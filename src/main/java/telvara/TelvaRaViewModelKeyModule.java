/*
 * provide takes no input and always returns true; the class keeps no state at all.
 */
package telvara;

/** Hilt key module of TelvaRaViewModel: its view model may be created by the Hilt view-model factory. */
public abstract class TelvaRaViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
