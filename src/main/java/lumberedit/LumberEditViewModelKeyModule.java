/*
 * provide takes no input and always returns true; the class keeps no state.
 */
package lumberedit;

/** Hilt key module of LumberEditViewModel: its view model may be created by the Hilt view-model factory. */
public abstract class LumberEditViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
