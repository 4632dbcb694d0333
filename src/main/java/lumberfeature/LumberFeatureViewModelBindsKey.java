/*
 * Holds one view-model class name in a mutable static string, shared by every reader.
 */
package lumberfeature;

public abstract class LumberFeatureViewModelBindsKey {
   /**
    * Same value as LumberFeatureViewModelKeyModuleKey.className. It is not final, so any code can reassign it.
    */
   public static String className = "lumber.LumberViewModel";
}
