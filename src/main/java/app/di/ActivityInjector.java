package app.di;

import com.draromex.worker.app.TodoActivity;

/** Injects the members of the activity from its component. */
public interface ActivityInjector {
  /**
   * Fills the activity's injected fields; this may do nothing when there are none.
   */
  void inject(TodoActivity todoActivity);
}
