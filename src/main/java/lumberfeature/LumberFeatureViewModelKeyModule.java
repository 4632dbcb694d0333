/*
 * provide takes no input and always returns true; the class keeps no state at all.
 */
package lumberfeature;

/** Hilt key module of LumberFeatureViewModel: its view model may be created by the Hilt view-model factory. */
public abstract class LumberFeatureViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
