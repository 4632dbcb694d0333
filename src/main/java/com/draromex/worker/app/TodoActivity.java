/*
 * Concrete activity that lets the base onCreate run injection and saved-state setup first, then
 * switches to edge-to-edge drawing and sets its Compose content from a shared singleton.
 */
package com.draromex.worker.app;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

import app.di.TodoActivitySingletons;

public final class TodoActivity extends InjectableActivity {
   public TodoActivity() {
      super();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      ComponentActivityKt.setContent(this, null, TodoActivitySingletons.INSTANCE.getLambda2());
   }
}
