/*
 * Same text as TelvaRaViewModelBindsKey.className, but kept in a separate reassignable field.
 */
package telvara;

/** Class name of the view model, the lookup key of the Hilt view-model maps. */
public abstract class TelvaRaViewModelKeyModuleKey {
    public static String className = "app.telvara.TelvaRaViewModel";
}
