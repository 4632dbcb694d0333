/*
 * Base activity that wires Hilt injection into the ComponentActivity lifecycle. The constructor
 * registers a context-available listener, and ComponentActivity fires it from its onCreate, so
 * inject() runs before a subclass's own onCreate body. The component manager is built lazily under
 * a lock and shared by inject(), generatedComponent() and the saved-state holder, which onCreate
 * fetches and onDestroy clears. View models come from a Hilt factory that wraps the default one.
 */
package com.draromex.worker.app;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
   private volatile ActivityComponentManager componentManager;
   private SavedStateHandleHolder savedStateHandleHolder;
   private final Object lock = new Object();
   private boolean injected = false;

   /**
    * Registering in the constructor, before any lifecycle callback, ensures the listener is in
    * place when ComponentActivity dispatches context availability during onCreate.
    */
   InjectableActivity() {
      super();
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(
         new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               InjectableActivity.this.inject();
            }
         }
      );
   }

   private void initSavedStateHandleHolder() {
      // The holder is only fetched when the application is a GeneratedComponentManager. Otherwise
      // savedStateHandleHolder stays null and onDestroy skips clearing it.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
         // Hand the view-model creation extras to a holder that has none yet
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   /**
    * Double-checked locking: the volatile field lets a manager set by one thread be seen by
    * others, and the second null check inside the lock keeps two racing first callers from
    * creating two managers.
    */
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Subclasses can override this to supply a different manager; because getComponentManager is
    * final and locks, it is called at most once per activity.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ActivityInjector)this.generatedComponent())
            .inject((TodoActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initSavedStateHandleHolder();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }
   }
}
