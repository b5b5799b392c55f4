/*
 * Tracks which of several on-disk copies of one data file is current. save writes the caller's
 * data followed by a 10-byte trailer (change counter, switch flag, slot id) to the chosen path,
 * and stores the same trailer as the state file st inside the .swd directory next to path.
 * switchCurrentPath picks one of ten slot files 0.db to 9.db there. getCurrentPath trusts a slot
 * only when its trailer matches the state file, then tries the newest valid slot, and otherwise
 * falls back to a two-file scheme of path and path.sw.
 */
package com.chen.db;

import com.chen.util.AccessOut;
import com.chen.util.FileTool;
import com.chen.util.IOTool;
import com.chen.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

public class DBSwitch {
  private static final String TAG = "DBSwitch";
  private final File switchDir;
  private final String path;
  private final String setPath;
  private boolean switchFile;
  /**
   * Slot number 0 to 9 as set by switchCurrentPath; it names the slot file and is the trailer's
   * last byte.
   */
  private int id = 0;
  /**
   * Counter incremented on every save; among slot files the largest value marks the newest.
   */
  private long changeTime = 0;
  /**
   * True when the state selects the two-file path / path.sw layout instead of the slot directory.
   */
  private boolean old = false;

  public DBSwitch(String path) {
    this.path = path;
    this.setPath = path + ".swd" + File.separatorChar + "st";
    this.switchFile = false;
    this.switchDir = new File(path + ".swd");
  }

  public String getPath() {
    return path;
  }
  /**
   * Increments changeTime and writes the 10-byte trailer into st, then stores st as the state
   * file. A failure to store is only logged, and st still holds the trailer for the caller.
   */
  private void save(AccessOut st) {
    st.reset();
    changeTime++;
    st.writeLong(changeTime);
    st.writeBoolean(switchFile);
    st.write(id);
    try {
      FileTool.writeFile(new File(setPath), st);
    } catch (Throwable e) {
      Log.e(TAG, e);
    }
  }

  /**
   * Moves to the next slot, wrapping 9 to 0, and flips switchFile. Nothing is written here, so the
   * change lasts only once save is called for the returned path.
   */
  public String switchCurrentPath() {
    switchFile = !switchFile;
    if (++id >= 10) {
      id = 0;
    }
    switchDir.mkdirs();
    return new File(switchDir, id + ".db").getAbsolutePath();
  }

  public String getCurrentPath() {
    AccessOut in = null;
    try {
      old = false;
      byte[] b = FileTool.readFile(new File(setPath));
      if (b == null) {
        b = FileTool.readFile(new File(path + ".st"));
      }
      if (b != null) {
        // A 9-byte state (counter and flag, no id) marks the two-file layout; 10 or more bytes
        // also carry the slot id.
        if (b.length > 8) {
          in = new AccessOut(b);
          try {
            changeTime = in.readLong();
            switchFile = in.readBoolean();
            if (b.length > 9) {
              id = in.readUnsignedByte();
            } else {
              old = true;
            }
          } catch (Throwable e) {
            Log.e(TAG, e);
          }
        }
      }
    } catch (Throwable e) {
      Log.e(TAG, e);
    } finally {
      IOTool.safeClose(in);
    }
    String path = this.path;
    if (!old) {
      File f = new File(switchDir, id + ".db");
      if (f.isFile() && f.length() > 9) {
        String pt = f.getAbsolutePath();
        RandomAccessFile r = null;
        try {
          r = new RandomAccessFile(pt, "r");
          r.seek(r.length() - 10);
          byte[] buf = new byte[10];
          r.read(buf);
          in = new AccessOut(buf);
          // The slot is used only if its trailer equals the state file. Because the trailer is
          // written after the data, a match means that file's write got to its end. For example,
          // state 7,true,3 with 3.db ending in 7,true,3 returns 3.db.
          if (changeTime == in.readLong() && switchFile == in.readBoolean()
              && id == in.readUnsignedByte()) {
            path = pt;
          }
        } catch (Throwable e) {
          Log.e(TAG, e);
        } finally {
          IOTool.safeClose(r);
          IOTool.safeClose(in);
        }
      }
      if (path.equals(this.path)) {
        String pt = findLastSwitch();
        if (pt != null) {
          path = pt;
        }
      }
    }
    if (path.equals(this.path)) {
      old = true;
    }
    // In the two-file layout a missing path.sw forces the main path, and a missing main file with
    // path.sw present forces path.sw; otherwise the stored flag chooses.
    if (old) {
      String swName = this.path + ".sw";
      if (!new File(swName).isFile()) {
        switchFile = false;
      } else if (!new File(this.path).isFile()) {
        switchFile = true;
      }
      path = switchFile ? swName : this.path;
    }
    Log.d(TAG, "changeTime=%d switchFile=%s id=%d path=%s", changeTime, Boolean.toString(switchFile), id, path);
    return path;
  }

  /**
   * Scans all ten slots and adopts the state of the one with the highest counter whose trailer id
   * equals its file number, so a file sitting in the wrong slot is ignored. Ties keep the lower
   * slot, and a counter of 0 never wins.
   */
  private String findLastSwitch() {
    // A plain file where the directory belongs is removed, and null is then returned because no
    // directory exists.
    if (switchDir.isFile()) {
      switchDir.delete();
    }
    if (!switchDir.isDirectory()) {
      return null;
    }
    long lastTime = 0;
    File lastFile = null;
    byte[] lastBuf = null;
    byte[] buf = null;
    RandomAccessFile r = null;
    AccessOut in = null;
    for (int i = 0; i < 10; i++) {
      try {
        File f = new File(switchDir.getAbsolutePath() + File.separator + i + ".db");
        if (f.isFile() && f.length() >= 11) {
          r = new RandomAccessFile(f, "r");
          r.seek(r.length() - 10);
          buf = new byte[10];
          r.read(buf);
          r.close();
          in = new AccessOut(buf);
          long t = in.readLong();
          in.readBoolean();
          int tid = in.readUnsignedByte();
          in.close();
          if (tid == i && t > lastTime) {
            lastTime = t;
            lastFile = f;
            lastBuf = buf;
          }
        }
      } catch (Throwable e) {
        Log.e(TAG, e);
      }
    }
    if (lastFile != null) {
      in = new AccessOut(lastBuf);
      try {
        changeTime = in.readLong();
        switchFile = in.readBoolean();
        id = in.readUnsignedByte();
      } catch (Throwable e) {
      }
      in.close();
      return lastFile.getAbsolutePath();
    }
    return null;
  }

  /**
   * Writes length bytes of b and then the trailer to toPath, clearing a read-only flag first.
   * Errors during the write itself are not logged; only failures to open or close the file are.
   */
  public void save(byte[] b, int length, String toPath, AccessOut st) {
    try {
      File f = new File(toPath);
      if (f.isFile()) {
        f.setWritable(true);
      }
      FileOutputStream out = new FileOutputStream(toPath);
      try {
        out.write(b, 0, length);
        save(st);
        out.write(st.getBuf(), 0, st.size());
      } catch (Throwable e) {
      }
      out.close();
    } catch (Throwable e) {
      Log.e(TAG, e);
    }
  }

  public boolean isOld() {
    return old;
  }
}
