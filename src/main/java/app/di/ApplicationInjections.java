package app.di;

import R1.x_2;

import com.draromex.worker.app.TodoApplication;

public abstract class ApplicationInjections {
    /**
     * Writes the field directly, so workerFactory must stay accessible from this package. A null
     * argument is stored as given.
     */
    public static void injectField(TodoApplication TodoApplication, x_2 workerFactory) {
        TodoApplication.workerFactory = workerFactory;
    }
}
