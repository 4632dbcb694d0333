/*
 * Holds settings.SettingsViewModel in a static string that any code can reassign.
 */
package settings;

/** Class name of the view model, the lookup key of the Hilt view-model maps. */
public abstract class SettingsViewModelBindsKey {
    public static String className = "settings.SettingsViewModel";
}
