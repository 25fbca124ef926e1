/*
 * Holds process-wide executors: a single-thread executor that runs submitted work one task at a
 * time in submission order, and a cached thread pool that is shut down separately. getInstance
 * creates the instance lazily, using double-checked locking on a volatile field.
 */
package io.anyline2.legacy;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnylineWorkerThreadPool {

    private final Object lock = new Object();

    /**
     * volatile makes the fully constructed pool visible to threads that skip the synchronized
     * block.
     */
    private static volatile AnylineWorkerThreadPool instance;

    private final ListeningExecutorService listeningExecutor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    private final ExecutorService cachedExecutor;

    private AnylineWorkerThreadPool() {
        cachedExecutor = Executors.newCachedThreadPool();
    }

    public static AnylineWorkerThreadPool getInstance() {
        if (instance == null) {
            synchronized (AnylineWorkerThreadPool.class) {
                if (instance == null) {
                    instance = new AnylineWorkerThreadPool();
                }
            }
        }
        return instance;
    }


    /**
     * shutdown lets queued tasks finish but rejects new ones with RejectedExecutionException; the
     * singleton keeps this executor, so later execute calls fail.
     */
    public void cancel() {
        listeningExecutor.shutdown();
    }

    /**
     * Returns a Guava ListenableFuture so callers can attach completion listeners.
     */
    public ListenableFuture<?> execute(Callable<?> callable) {
        return listeningExecutor.submit(callable);
    }

    public void shutDownPool() {
        synchronized (lock) {
            // shutdownNow interrupts running cached-pool threads and drops queued tasks; the
            // single-thread executor is not affected.
            cachedExecutor.shutdownNow();
        }
    }

    /**
     * No future is returned, so the caller can't observe completion or failure.
     */
    public synchronized void execute(Runnable r) {
        listeningExecutor.execute(r);
    }
}
