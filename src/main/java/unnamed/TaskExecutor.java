/*
 * Runs background work on one process-wide pool shared through static fields; execute and submit
 * both hand their tasks to executor. Core threads start as tasks arrive and, under the default
 * settings, never time out, so up to five threads stay alive once made.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    /**
     * Its bound of 300 decides when extra threads start: with five busy core threads, tasks 6
     * through 305 wait here, and task 306 starts a sixth thread.
     */
    public static final BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(300);
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadCount = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // Names run L-Pools-0, L-Pools-1 and so on, counted per process.
            Thread thread = new Thread(runnable, "L-Pools-" + this.threadCount.getAndIncrement());
            return thread;
        }
    };
    /**
     * Threads beyond the five core threads start only once the 300-slot queue is full, and they
     * exit after 5 s idle. With 50 threads busy and a full queue, the oldest queued task is
     * dropped.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 50, 5L, TimeUnit.SECONDS, workQueue, threadFactory, new DropOldestPolicy());

    /**
     * Only delegates. Once the executor is shut down, rejected tasks are silently discarded.
     */
    public static class DropOldestPolicy extends ThreadPoolExecutor.DiscardOldestPolicy {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            super.rejectedExecution(runnable, threadPoolExecutor);
        }
    }

    public static void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * The Future's get returns result once the runnable has finished, or throws ExecutionException
     * if the runnable threw.
     */
    public static <T> Future<T> submit(@NonNull Runnable runnable, T result) {
        return executor.submit(runnable, result);
    }
}
