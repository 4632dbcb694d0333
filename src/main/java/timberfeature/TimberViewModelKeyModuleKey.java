/*
 * Same text as TimberViewModelBindsKey.className, but kept in a separate reassignable field.
 */
package timberfeature;

/** Class name of the view model, the lookup key of the Hilt view-model maps. */
public abstract class TimberViewModelKeyModuleKey {
    public static String className = "app.timber.TimberViewModel";
}
