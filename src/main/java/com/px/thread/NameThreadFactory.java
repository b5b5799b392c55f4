/*
 * Creates threads named by a fixed prefix plus a counter, logging each request; Schedulers builds
 * its io and newThread executors on it.
 */
package com.px.thread;

import com.chen.util.Log;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NameThreadFactory implements ThreadFactory {
    private final AtomicInteger count =new AtomicInteger(0);
    private final String prefix;

    public NameThreadFactory( final String prefix) {
        super();
        this.prefix = prefix;
    }


    @Override
    public Thread newThread(Runnable r) {
        Log.i("Deamon-new Thread","newThread - Runnable = "+r);
        final Thread result = new Thread(r);
        // incrementAndGet is atomic, so threads created at the same time still get distinct
        // numbers that start at 1, e.g. io-1, io-2.
        result.setName(this.prefix + this.count.incrementAndGet());
        return result;
    }

}
