/*
 * Lazily builds one shared fixed-size thread pool and runs fire-and-forget tasks on it. The pool
 * size is twice the CPU count found in /sys. release shuts the pool down, and the next executeSafe
 * rebuilds it.
 */
package co.vallerel.net;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadTool {


    /**
     * Null until init, and again after release.
     */
    private ExecutorService threadPool = null;
    private final static int MAX_Print_THREADS = 8;
    private static ThreadTool instance = null;
    private static final Object LOCK_OBJ = new Object();

    private ThreadTool() {
    }

    /**
     * Creation happens under a lock, so at most one ThreadTool exists.
     */
    public static ThreadTool I() {
        synchronized (LOCK_OBJ) {
            if (instance == null) {
                instance = new ThreadTool();
            }
        }
        return instance;
    }

    public synchronized void init() {
        if (threadPool == null) {
            final int NUMBER_OF_CORES = getNumberOfCPUCores() * 2;
            final int CORE_POOL_SIZE = NUMBER_OF_CORES;
            final int MAX_POOL_SIZE = NUMBER_OF_CORES;
            final long KEEP_ALIVE_TIME = 120L;

            // The queue is unbounded, so the pool never grows past the core size and extra tasks
            // wait without limit. Keep-alive applies only to threads above core, so it has no
            // effect here.
            BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {

                    return new Thread(runnable);
                }
            };

            threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                    workQueue, threadFactory);

            Log.e("getNumberOfCPUCores", NUMBER_OF_CORES + "");
        }
    }

    public void release() {
        if (threadPool != null) {
            // shutdownNow interrupts running tasks and drops queued ones.
            threadPool.shutdownNow();
        }
        threadPool = null;
    }


    /**
     * Counts entries in /sys/devices/system/cpu/ accepted by CPU_FILTER. A missing or unreadable
     * directory makes listFiles return null, which is caught as NullPointerException and gives 1.
     */
    public static int getNumberOfCPUCores() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            // API level 10 and below is treated as single core.
            return 1;
        }
        int cores;
        try {
            cores = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
        } catch (SecurityException e) {
            cores = 1;
        } catch (NullPointerException e) {
            cores = 1;
        }
        return cores;
    }

    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            // Matches names like cpu0, cpu1, ...
            if (path.startsWith("cpu")) {
                // Every character after the prefix must be a digit; a bare "cpu" has none to check
                // and is accepted.
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * 执行异步任务，runnable需要捕获异常
     */
    public boolean executeSafe(Runnable runnable) {
        // Builds the pool on first use. Because submit stores a task's exception in the returned
        // Future, which is discarded here, failures vanish silently; the result is always true.
        init();
        if (threadPool != null) {
            threadPool.submit(runnable);
        }
        return true;
    }




}
