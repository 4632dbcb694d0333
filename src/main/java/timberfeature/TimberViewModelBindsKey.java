/*
 * Holds app.timber.TimberViewModel in a static string that any code can reassign.
 */
package timberfeature;

/** Class name of the view model, the lookup key of the Hilt view-model maps. */
public abstract class TimberViewModelBindsKey {
    public static String className = "app.timber.TimberViewModel";
}
