/*
 * Declares file operations keyed by path strings: listing, info lookup, whole or ranged byte
 * reads, writes, deletes, directory creation and FileTree building. It also declares package data
 * fetches by package name and an ApkInfo listing.
 */
package com.px.client;

import com.chen.db.ApkInfo;
import com.chen.message.BaseClient;
import com.chen.message.ProcessCallBack;
import com.chen.util.FileTree;

public interface FileClient extends BaseClient {

    String[] listFiles(String path);

    String[] getInfo(String path);

    byte[] getData(String path, long offset, int len);

    byte[] getData(String path);

    /**
     * Same ranged read, reporting progress to back; timeOutMillis is passed along with the request.
     */
    byte[] getData(String path, ProcessCallBack back, int timeOutMillis, long offset, int len);

    /**
     * Whole-path counterpart of the ranged overload above, with the same callback and timeout
     * arguments.
     */
    byte[] getData(String path, ProcessCallBack back, int timeOutMillis);

    int addFile(String path, byte[] data);

    int addFile(String path, byte[] data, ProcessCallBack back, int timeOutMillis);

    int del(String path);

    int addDir(String path);

    FileTree getFileTree(String path, String match);

    byte[] getPkgData(String pkg);

    byte[] getPkgData(String pkg, ProcessCallBack back, int timeOutMillis);

    ApkInfo[] listApps();
}
