/*
 * Holds app.telvara.TelvaRaViewModel in a static string that any code can reassign.
 */
package telvara;

/** Class name of the view model, the lookup key of the Hilt view-model maps. */
public abstract class TelvaRaViewModelBindsKey {
    public static String className = "app.telvara.TelvaRaViewModel";
}
