package lumber;

public abstract class LumberKeys {
   /**
    * Same value as LumberRoutes.screenRoute. It is not final, so any code can reassign it.
    */
   public static String fallbackRoute = "n2.t";
}
