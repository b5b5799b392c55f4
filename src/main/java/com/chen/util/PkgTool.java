/*
 * Maps a package name under a source root to a directory and writes generated source files there,
 * logging instead of throwing on failure.
 */
package com.chen.util;

import java.io.File;

/**
 * 包相关操作。
 */
public class PkgTool {
  private static final String TAG = "PkgTool";

  /** 以指定的包路径为根目录，返回源代码的位置。 */
  public static File getSrcDir(String srcRoot, String pkgName) {
    // Both slash kinds become the platform separator and the package's dots become separators too,
    // so "src" with "a.b" gives src/a/b on Unix.
    srcRoot = srcRoot.replace('/', File.separatorChar);
    srcRoot = srcRoot.replace('\\', File.separatorChar);
    if (!srcRoot.endsWith(File.separator)) {
      srcRoot = srcRoot.concat(File.separator);
    }
    srcRoot += pkgName.replace('.', File.separatorChar);
    return new File(srcRoot);
  }

  /** 在指定目录生成java 源代码文件。 */
  public static void saveSrc(File dir, String cn, String src) {
    // A failure to create the directory or to write is logged and the method returns normally, so
    // callers get no signal of it.
    if (!dir.isDirectory() && !dir.mkdirs()) {
      Log.e(TAG, "mkdirs %s fail", dir.getAbsolutePath());
      return;
    }

    try {
      FileTool.saveString(new File(dir, cn).getAbsolutePath(), src);
    } catch (Throwable e) {
      Log.e(TAG, e);
    }
  }

  /** 在指定目录生成java 源代码文件。如果指定文件存在不覆盖。 */
  public static void saveSrcNoOverWrite(File dir, String cn, String src) {
    if (new File(dir, cn).isFile()) {
      return;
    }
    saveSrc(dir, cn, src);
  }
}
