package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import l3.t_2;

/**
 * Keeps the latest Context and pushes it to registered listeners.
 */
public final class ContextHolder {
    /**
     * Copy-on-write lets setContext iterate a snapshot, so listeners added during notification do
     * not disturb the loop. Adding the same listener twice keeps only one.
     */
    private final Set listeners = new CopyOnWriteArraySet();
    private volatile Context context;

    public final void addListener(ContextListener contextListener) {
        t_2.g(contextListener, "listener");
        // The listener is registered before the volatile field is read once, so a context set in
        // between reaches it through setContext, if not here. A listener that joins late is told
        // about the current context.
        this.listeners.add(contextListener);
        Context current = this.context;
        if (current != null) {
            contextListener.onContextAvailable(current);
        }
    }

    /**
     * Listeners are not notified when the context is cleared.
     */
    public final void clear() {
        this.context = null;
    }

    public final void setContext(Context context) {
        t_2.g(context, "context");
        this.context = context;
        for (ContextListener listener : (Set<ContextListener>) this.listeners) {
            listener.onContextAvailable(context);
        }
    }
}
