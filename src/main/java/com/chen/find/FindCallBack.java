/*
 * Receives discovered items; ServerFinder.findOne passes onFind's boolean back to its caller.
 */
package com.chen.find;

public interface FindCallBack<T> {
    boolean onFind(T info);

    boolean onChecked(T info);
}
