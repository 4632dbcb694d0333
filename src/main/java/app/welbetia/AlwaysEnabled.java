/*
 * Offers a static flag check whose result is unconditionally true.
 */
package app.welbetia;

public abstract class AlwaysEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
