package app.di;

import androidx.work.WorkerFactory;

import com.draromex.worker.app.TodoApplication;

public abstract class ApplicationInjections {
    /**
     * Writes the field directly, so customWorkerFactory must stay accessible from this package. A null
     * argument is stored as given.
     */
    public static void injectField(TodoApplication todoApplication, WorkerFactory workerFactory) {
        todoApplication.customWorkerFactory = workerFactory;
    }
}
