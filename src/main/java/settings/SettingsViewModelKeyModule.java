/*
 * provide takes no input and always returns true; the class keeps no state at all.
 */
package settings;

/** Hilt key module of SettingsViewModel: its view model may be created by the Hilt view-model factory. */
public abstract class SettingsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
