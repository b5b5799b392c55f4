/*
 * Serializable record of one file or directory: its name, size, last-modified time, directory flag
 * and an optional array of child nodes, as FileTool.loopFileTree builds them. write and read
 * handle the fields in the same order (UTF name, two longs, a boolean, then the child array), so
 * the two must change together. The param overloads pass param on to the array helpers unchanged.
 */
package com.chen.util;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

public class FileTree extends Saveable<FileTree> {

    private static final String TAG = "FileTree";

    /**
     * Shared instance whose readArray decodes child nodes in read, so decoding does not depend on
     * the node being filled.
     */
    public static final FileTree READER = new FileTree();

    private String name = "";
    private long size = 0;
    private long lastTime = 0;
    private boolean dir = false;
    /**
     * Child nodes; FileTool.loopFileTree leaves this null for files and for empty or unlistable
     * directories.
     */
    private FileTree[] files;


    @Override
    public FileTree newObject() {
        return new FileTree();
    }

    @Override
    public FileTree[] newArray(int len) {
        return new FileTree[len];
    }

    /**
     * Any error is logged and reported as false, and whatever was written before the error stays
     * in out.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(name);
            out.writeLong(size);
            out.writeLong(lastTime);
            out.writeBoolean(dir);

            writeSaveableArray(out, files);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return false;
    }

    @Override
    public boolean write(DataOutput out, int param) {
        try {
            out.writeUTF(name);
            out.writeLong(size);
            out.writeLong(lastTime);
            out.writeBoolean(dir);

            writeSaveableArray(out, files, param);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return false;
    }

    /**
     * Overwrites this node in write's field order. On failure it returns false, and the fields
     * read so far have already been replaced.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            name = in.readUTF();
            size = in.readLong();
            lastTime = in.readLong();
            dir = in.readBoolean();

            files = READER.readArray(in);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return false;
    }

    @Override
    public boolean read(DataInput in, int param) {
        try {
            name = in.readUTF();
            size = in.readLong();
            lastTime = in.readLong();
            dir = in.readBoolean();

            files = READER.readArray(in, param);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return false;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public boolean isDir() {
        return dir;
    }

    public void setDir(boolean dir) {
        this.dir = dir;
    }

    public FileTree[] getFiles() {
        return files;
    }

    public void setFiles(FileTree[] files) {
        this.files = files;
    }

    /**
     * lastTime is formatted by TimeTool.time3; files prints through Java's default array toString,
     * which shows an identity hash, not the children.
     */
    @Override
    public String toString() {
        return "FileTree{" +
                "name=" + name +
                ", size=" + size +
                ", lastTime=" + TimeTool.time3(lastTime) +
                ", dir=" + dir +
                ", files=" + files +
                '}';
    }
}
