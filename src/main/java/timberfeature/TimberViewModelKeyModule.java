/*
 * provide takes no input and always returns true; the class keeps no state at all.
 */
package timberfeature;

/** Hilt key module of TimberViewModel: its view model may be created by the Hilt view-model factory. */
public abstract class TimberViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
