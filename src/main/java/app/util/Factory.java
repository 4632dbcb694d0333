/*
 * Gives a static shortcut to the default SharedInstance held by that class's Companion.
 */
package app.util;

public abstract class Factory {
    public static final SharedInstance getInstance() {
        return SharedInstance.Companion.getDefault();
    }
}
