package app.di;

import android.app.Application;

import com.draromex.worker.app.TodoApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Base application that creates the component graph and injects the application. */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        // The manager calls this supplier when the component is first requested, passing this
        // application as the context for the whole graph.
        return AppComponent.builder().setAppModule(new ApplicationContextModule(BaseApplication.this)).build();
      }
    });

    public final ApplicationComponentManager getComponentManager() {
      return componentManager;
    }

    @Override
    public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
    }

    /**
     * Guards against injecting twice if `injectIfNecessary` is called again.
     */
    private boolean injected = false;

    protected void injectIfNecessary() {
      if (!injected) {
        injected = true;
        ((ApplicationInjector) generatedComponent()).inject((TodoApplication) UnsafeCasts.unsafeCast(this));
      }
    }

    @Override
    public void onCreate() {
      // Injection runs before `super.onCreate()`, so the injected field is already set when the
      // superclass's `onCreate` runs.
      injectIfNecessary();
      super.onCreate();
    }
}
