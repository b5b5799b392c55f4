/*
 * Watches objects through weak references and checks on a background thread whether each one has
 * been collected. If the object survives a forced GC, it dumps the heap and passes the file and
 * the watch key to LeakFinder. ensureGoneAsync wraps ensureGone in a task that execute reruns
 * while it returns 2. Subclasses can override the protected hooks for debugger detection, GC,
 * dumping, threading and analysis.
 */
package com.chen.leak;

import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.ObjectTool;
import com.chen.util.TimeTool;
import com.chen.util.thread.IntRetRunnable;
import com.chen.util.thread.ThreadTool;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/*
 * 引用观察器，用来观察引用对象，方便在内存泄露时dump出当前应用的内存使用情况{@link #watch(Object)}
 */

public class RefWatcher {
    private static final String TAG = "RefWatcher";

    /**
     * dumpHeap returns NONE, an empty-path File, when dumping fails, while RETRY_LATER is the null
     * value compared after a dump.
     */
    public static final File RETRY_LATER = null;
    public static final File NONE = new File("");

    public void watch(Object watchedReference) {
        watch(watchedReference, "");
    }

    public void watch(Object watchedReference, String referenceName) {
        ObjectTool.checkNotNull(watchedReference, "watchedReference");
        ObjectTool.checkNotNull(referenceName, "referenceName");
        long watchStartNanoTime = System.nanoTime();
        // The random key becomes a String on the heap, and that string is how LeakFinder finds
        // this reference in the dump.
        String key = UUID.randomUUID().toString();
        KeyedWeakReference reference = new KeyedWeakReference(watchedReference, key, referenceName);
        ensureGoneAsync(watchStartNanoTime, reference);
    }

    private void ensureGoneAsync(final long watchStartNanoTime, final KeyedWeakReference reference) {
        execute(new IntRetRunnable() {
            @Override
            public int run() {
                return ensureGone(reference, watchStartNanoTime);
            }
        });
    }

    // 返回2表示需要重试，1表示完成
    private int ensureGone(final KeyedWeakReference reference, final long watchStartNanoTime) {
        long gcStartNanoTime = System.nanoTime();
        long watchDurationMs = TimeUnit.NANOSECONDS.toMillis(gcStartNanoTime - watchStartNanoTime);

        if (isDebuggerAttached()) {
            return 2;
        }

        // The reference is checked both before and after the forced GC, so an object that is
        // already collected costs no GC, and only an object that survives both checks gets dumped.
        if (gone(reference)) {
            return 1;
        }
        runGc();
        if (gone(reference)) {
            return 1;
        }
        long heapDumpStartNanoTime = System.nanoTime();
        long gcDurationMs = TimeUnit.NANOSECONDS.toMillis(heapDumpStartNanoTime - gcStartNanoTime);
        File heapDumpFile = dumpHeap();
        if (heapDumpFile == RETRY_LATER) {
            return 2;
        }
        long heapDumpDurationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - heapDumpStartNanoTime);

        HeapDump heapDump = new HeapDump(heapDumpFile, reference.key, reference.name, watchDurationMs, gcDurationMs, heapDumpDurationMs,
                reference.hashCode);
        analyze(heapDump);
        return 1;
    }

    private boolean gone(KeyedWeakReference reference) {
        return reference.get() == null;
    }

    protected boolean isDebuggerAttached() {
        return false;
    }

    protected void runGc() {
        Log.d(TAG, "runGc");
        Runtime.getRuntime().gc();
        enqueueReferences();
        System.runFinalization();
    }

    /**
     * 等待一段时间，让GC后的弱引用有时间被清除
     */
    private void enqueueReferences() {
        try {
            // Pauses for 300 ms between gc and runFinalization.
            long millis = 200 + 100;
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError();
        }
    }

    protected File dumpHeap() {
        try {
            long pre = TimeTool.currentTimeMillis();
            String hprofDir = "cjars";
            int rand = (int) (Math.random() * 10000);
            // The file name is a random number from 0 to 9999 plus the time of day, for example
            // 4821_14-05-09.hprof, under the relative directory cjars.
            String filePathString = rand + "_" + new SimpleDateFormat("HH-mm-ss").format(new Date(pre)) + ".hprof";
            File heapDumpDir = HeapDumper.dumpHeap(hprofDir, filePathString);
            if (heapDumpDir != null) {
                return heapDumpDir;
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return NONE;
    }

    protected void execute(final IntRetRunnable retryable) {
        Log.i("RefWatcher-excute", "execute - retryable = " + retryable);
        ThreadTool.excute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The task first runs 500 ms after it is submitted, and each return of 2
                    // reruns it at once with no delay.
                    IOTool.safeSleep(500L);
                    while (retryable.run() == 2) {
                        // retry
                    }
                } catch (Throwable e) {
                    Log.e(TAG, e);
                }
            }
        }).setName("泄露检测线程");
    }

    protected void analyze(HeapDump heapDump) {
        Log.e(TAG, "find memoryLeak %s", heapDump);
        String heapPath = heapDump.heapDumpFile.getAbsolutePath();
        try {
            // The reference key is passed so that LeakFinder can locate the weak reference through
            // its key string.
            LeakFinder.findLeak(heapPath, heapDump.referenceKey);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
    }
}
