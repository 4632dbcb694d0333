package lumber;

public abstract class LumberRoutes {
   /**
    * Same value as LumberKeys.fallbackRoute. It is not final, so any code can reassign it.
    */
   public static String screenRoute = "n2.t";
}
