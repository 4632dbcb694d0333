package app.di;

import com.draromex.worker.app.TodoApplication;

/** Injects the members of the application from its component. */
public interface ApplicationInjector {
  /**
   * Fills the application's injected fields; it is called once from BaseApplication.
   */
  void inject(TodoApplication todoApplication);
}
