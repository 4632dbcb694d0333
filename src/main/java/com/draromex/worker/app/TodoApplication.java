/*
 * Application entry point that sets up WorkManager with an injected worker factory and schedules a
 * recurring sync that needs the network. onCreate builds the configuration, which reads
 * customWorkerFactory, so that field must already be set when it runs. It then initializes
 * WorkManager and enqueues the unique periodic job. The same configuration is also exposed through
 * Configuration.Provider.
 */
package com.draromex.worker.app;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;

import app.di.BaseApplication;

import com.draromex.worker.app.sync.SyncWorker;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TodoApplication extends BaseApplication implements Configuration.Provider {
    @Inject
    public WorkerFactory customWorkerFactory;

    private void enqueuePeriodicSync() {
        Constraints constraints = new Constraints.Builder()
                // Требуем подключение к интернету
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // SyncWorker runs at most once per 15-minute period, inside the last 5 minutes of it (the
        // flex window), so roughly between minute 10 and minute 15 of each period, and only while
        // a network connection is available.
        PeriodicWorkRequest periodicSyncRequest = new PeriodicWorkRequest.Builder(
                SyncWorker.class,
                15L,             // Период повторения
                TimeUnit.MINUTES, // Единица измерения для интервала
                5L,               // Гибкое окно: 5 минут
                TimeUnit.MINUTES  // Единица измерения для гибкого окна
        )
                .setConstraints(constraints)
                .build();

        // With KEEP, a job already enqueued under this name is left untouched, so calling this on
        // every launch does not restart or reset the schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "PeriodicDataSync", // Уникальное имя для периодической задачи
                ExistingPeriodicWorkPolicy.KEEP, // Не перезаписывать существующую задачу
                periodicSyncRequest
        );
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration configuration = new Configuration.Builder()
                .setMinimumLoggingLevel(Log.ERROR)
                .setWorkerFactory(this.getCustomWorkerFactory())
                .build();
        Intrinsics.checkNotNullExpressionValue(configuration, "build(...)");
        return configuration;
    }

    @NotNull
    public final WorkerFactory getCustomWorkerFactory() {
        // The throw helper always throws UninitializedPropertyAccessException, so the final return
        // is never reached: callers get either the injected factory or that exception.
        WorkerFactory factory = this.customWorkerFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customWorkerFactory");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WorkManager.initialize(this, this.getWorkManagerConfiguration());
        this.enqueuePeriodicSync();
    }
}
