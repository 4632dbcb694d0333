/*
 * Exposes a flag whose isEnabled method returns true on every call.
 */
package lumber;

public abstract class LumberFlags {
   public static boolean isEnabled() {
      return true;
   }
}
