/*
 * Static helpers for reading and writing whole or partial files, copying between streams and
 * files, comparing content by CRC before writing, clearing or deleting directory trees, building
 * relative paths and capturing a directory as a FileTree. Most stream reads go through readFully,
 * which loops until a buffer is full. writeFileSkipSame and copyFileSkipSame pair getFileCrc on
 * the file side with a length check, and skip the write when both match. Temp files share static
 * state: createTmpFile builds names under the directory last passed to setTmpDir, and each later
 * setTmpDir call deletes and forgets every temp file handed out so far.
 */
package com.chen.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

public class FileTool {

    private static final String TAG = "FileTool";

    /**
     * Seeded with the start time; used by createTmpFile to spread names that fall in the same
     * millisecond.
     */
    private static final Random random = new Random(System.currentTimeMillis());

    /**
     * Reads up to readSize bytes starting at fileOffset and returns an array sized to what the
     * file can supply, or null when file is not a regular file. A negative offset counts as 0, and
     * a readSize larger than what remains is trimmed, so 500 bytes at offset 800 of a 1000-byte
     * file gives 200 bytes. Read errors are logged, and the array comes back as far as it was
     * filled.
     */
    public static byte[] readFile(File file, long fileOffset, int readSize) throws IOException {
        if (file.isFile()) {
            long fileSize = file.length();
            if (fileOffset < 0)
                fileOffset = 0;
            if (readSize <= 0) {
                // A non-positive readSize means the rest of the file from fileOffset, so offset 100
                // on a 1000-byte file asks for 900 bytes.
                readSize = (int) (fileSize - fileOffset);
            } else {
                long nowSize = fileSize - fileOffset;
                if (readSize > nowSize)
                    readSize = (int) nowSize;
            }
            // Reached when fileOffset lies past the end: offset 1200 on a 1000-byte file gives
            // -200 from either branch, clamped here to an empty array.
            if (readSize < 0)
                readSize = 0;
            byte[] data = new byte[readSize];
            if (readSize > 0) {
                // Offset 0 can use a plain stream; any other offset needs RandomAccessFile so it
                // can seek first.
                if (fileOffset == 0) {
                    InputStream in = new FileInputStream(file);
                    try {
                        readFully(in, data);
                    } catch (Exception e) {
                        Log.e(TAG, e);
                    }
                    in.close();
                } else {
                    RandomAccessFile in = new RandomAccessFile(file, "r");
                    try {
                        in.seek(fileOffset);
                        in.readFully(data);
                    } catch (Throwable e) {
                        Log.e(TAG, e);
                    } finally {
                        in.close();
                    }
                }
            }
            return data;
        }
        return null;
    }

    /**
     * Reads the whole file into an array of file.length() bytes, or returns null when it is not a
     * regular file. If the stream ends before the array is full, the remaining bytes stay zero.
     */
    public static byte[] readFile(File file) throws IOException {
        if (file.isFile()) {
            byte[] data = new byte[(int) file.length()];
            InputStream in = new FileInputStream(file);
            try {
                readFully(in, data);
            } catch (Exception ignore) {
            }
            in.close();
            return data;
        }
        return null;
    }

    /**
     * Reads at most maxLength bytes from the start of the file. Lengths over Integer.MAX_VALUE
     * skip the int cast, which would wrap. Smaller files get the shorter of length and maxLength,
     * e.g. 300 bytes for a 300-byte file with maxLength 1000.
     */
    public static byte[] readFile(File file, int maxLength) throws IOException {
        if (file.isFile()) {
            byte[] data;
            if (file.length() > Integer.MAX_VALUE) {
                data = new byte[maxLength];
            } else {
                data = new byte[Math.min((int) file.length(), maxLength)];
            }
            FileInputStream in = new FileInputStream(file);
            try {
                readFully(in, data);
            } catch (Exception e) {
                Log.e(TAG, e);
            } finally {
                IOTool.safeClose(in);
            }
            return data;
        }
        return null;
    }

    public static byte[] readFile(String filePath) throws IOException {
        return readFile(new File(filePath));
    }

    /**
     * Passes the whole file's bytes to a new AccessOut. Gives null for a missing file or for any
     * error, which is logged.
     */
    public static AccessOut readFileAsInput(String filePath) {
        try {
            byte[] data = readFile(new File(filePath));
            if (data != null) {
                return new AccessOut(data);
            }
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * Copies up to readSize bytes from the start of the file into out in 1024-byte chunks and
     * returns how many requested bytes were not copied. For example, readSize 5000 on a 3000-byte
     * file returns 2000, and 0 means all were copied. out is never closed here.
     */
    public static int readFile(File file, OutputStream out, int readSize) throws IOException {
        InputStream in = new FileInputStream(file);
        byte[] buff = new byte[1024];
        while (readSize > 0) {
            try {
                int rc = in.read(buff, 0, Math.min(buff.length, readSize));
                if (rc > 0) {
                    out.write(buff, 0, rc);
                    readSize -= rc;
                } else
                    break;
            } catch (IOException e) {
                // The normal close below is skipped by the rethrow, so the file stream is closed
                // here first.
                in.close();
                throw e;
            }
        }
        in.close();
        return readSize;
    }

    /**
     * Write errors are thrown, as opening or closing errors are; the stream is closed either way.
     */
    public static void writeFile(File file, byte[] b, int off, int len) throws IOException {
        // Clears a read-only flag so the stream can open an existing file; the stream truncates
        // the file rather than appending.
        file.setWritable(true);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(b, off, len);
        } finally {
            out.close();
        }
    }

    /**
     * Avoids rewriting unchanged content: the write happens only when checkSame finds a different
     * length or CRC.
     */
    public static void writeFileSkipSame(File file, byte[] b, int off, int len) throws IOException {
        if (checkSame(file, b, off, len)) {
            Log.i(TAG, "fileSame skip write len=%d path=%s", len, file.getAbsolutePath());
        } else {
            writeFile(file, b, off, len);
        }
    }

    /**
     * Returns the CRC32 of the bytes from offset to the end of the file, read in 1024-byte chunks.
     * The cast keeps the low 32 bits, so the result can be negative. Returns 0 when the file is
     * not a regular file, has no bytes past offset, or the read fails.
     */
    public static int getFileCrc(File file, int offset) {
        if (offset < 0)
            offset = 0;
        if (file.isFile() && file.length() > offset) {
            int readSize = (int) file.length() - offset;
            byte[] buff = new byte[1024];
            CRC32 crc32 = new CRC32();
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                in.seek(offset);
                while (readSize > 0) {
                    int rc = in.read(buff, 0, Math.min(buff.length, readSize));
                    if (rc > 0) {
                        crc32.update(buff, 0, rc);
                        readSize -= rc;
                    } else
                        break;
                }
                return (int) crc32.getValue();
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
        return 0;
    }

    /**
     * True only for a regular file of exactly len bytes whose whole-file CRC equals IOTool.getCrc
     * over b[off, off+len). The length test runs first, so the file is read only when a match is
     * possible. Equal CRCs are taken as equal content.
     */
    public static boolean checkSame(File file, byte[] b, int off, int len) {
        if (!file.isFile() || file.length() != len)
            return false;
        int crc0 = IOTool.getCrc(b, off, len);
        int crc1 = getFileCrc(file, 0);
        return crc0 == crc1;
    }

    /**
     * Writes the same way as writeFile but never throws. Any error closes the stream and is
     * logged, so callers cannot tell whether the write happened.
     */
    public static void writeFileSafe(File file, byte[] b, int off, int len) {
        FileOutputStream out = null;
        try {
            file.setWritable(true);
            out = new FileOutputStream(file);
            out.write(b, off, len);
            out.close();
        } catch (Throwable e) {
            IOTool.safeClose(out);
            Log.e(TAG, e);
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked. Returns true once b is full.
     * Returns false when the stream ends first, logging the count still missing, or when a read
     * throws. An empty b returns true without reading, and the stream is left open.
     */
    public static boolean readFully(InputStream in, byte[] b) {
        int size = b.length;
        int offset = 0;
        int nowSize = size;
        while (nowSize > 0) {
            try {
                int n = in.read(b, offset, nowSize);
                if (n == -1) {
                    Log.i(TAG, "readFully size=" + nowSize);
                    return false;
                }
                offset += n;
                nowSize -= n;
            } catch (Exception e) {
                Log.e(TAG, e);
                return false;
            }
        }
        return true;
    }

    /**
     * Temp files handed out by createTmpFile, kept so that setTmpDir can delete them.
     */
    private static final ArrayList<File> tmpFiles = new ArrayList<>(64);
    private static String tmpDir;

    /**
     * Adds a trailing '/' so createTmpFile can append a name directly, then creates the directory.
     * Every recorded temp file is then deleted and dropped, walking backward so each remove(i)
     * leaves the lower indices unchanged.
     */
    public static void setTmpDir(String dir) {
        if (!dir.endsWith("/"))
            dir += '/';
        new File(dir).mkdirs();
        tmpDir = dir;
        for (int i = tmpFiles.size() - 1; i >= 0; i--) {
            try {
                tmpFiles.get(i).delete();
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
            tmpFiles.remove(i);
        }
    }

    /**
     * The name is a numeric sum of the current milliseconds and a random 0..99999, not a
     * concatenation, so time 1000 with draw 42 gives "1042" plus subfix. The file is not created,
     * only recorded for deletion by setTmpDir.
     */
    public static File createTmpFile(String subfix) {
        File tmp = new File(tmpDir + (System.currentTimeMillis() + random.nextInt(100000)) + subfix);
        tmpFiles.add(tmp);
        return tmp;
    }

    /**
     * Copies in into file until read returns 0 or -1, then closes both streams, including in.
     * Returns false without opening anything when either argument is null. A read or write error
     * closes both streams and is rethrown.
     */
    public static boolean writeFile(File file, InputStream in) throws IOException {
        if (in == null || file == null)
            return false;
        FileOutputStream out = new FileOutputStream(file);
        byte[] buff = new byte[1024];
        while (true) {
            try {
                int rc = in.read(buff);
                if (rc > 0) {
                    out.write(buff, 0, rc);
                } else {
                    break;
                }
            } catch (IOException e) {
                out.close();
                in.close();
                throw e;
            }
        }
        in.close();
        out.close();
        return true;
    }

    /**
     * Copies at most copyLen bytes and syncs the descriptor to storage before closing. Returns the
     * bytes not copied, which is 0 when in supplied all of them. Unlike the two-argument version,
     * in stays open.
     */
    public static int writeFile(File file, InputStream in, int copyLen) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        byte[] buff = new byte[1024];
        while (copyLen > 0) {
            try {
                int rc = in.read(buff, 0, Math.min(buff.length, copyLen));
                if (rc > 0) {
                    out.write(buff, 0, rc);
                    copyLen -= rc;
                } else {
                    break;
                }
            } catch (IOException e) {
                out.close();
                throw e;
            }
        }
        out.getFD().sync();
        out.close();
        return copyLen;
    }

    /**
     * Empties dir, recursing through deleteDir for subdirectories, then calls mkdir so dir exists
     * as an empty directory. Returns false if any entry inside could not be deleted; the mkdir
     * result does not count.
     */
    public static boolean clearDir(File dir) {
        boolean result = true;
        if (dir != null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (int i = files.length - 1; i >= 0; i--) {
                    File f = files[i];
                    if (f.isFile()) {
                        if (!f.delete()) {
                            result = false;
                        }
                    } else if (f.isDirectory()) {
                        if (!deleteDir(f)) {
                            result = false;
                        }
                    }
                }
            }
        }
        mkdir(dir);
        return result;
    }

    /**
     * Deletes bottom-up, because File.delete removes only empty directories. The result reflects
     * entries inside dir; the outcome of deleting dir itself is not checked.
     */
    public static boolean deleteDir(File dir) {
        boolean result = true;
        if (dir != null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (int i = files.length - 1; i >= 0; i--) {
                    File f = files[i];
                    if (f.isFile()) {
                        if (!f.delete()) {
                            result = false;
                        }
                    } else if (f.isDirectory()) {
                        if (!deleteDir(f)) {
                            result = false;
                        }
                    }
                }
            }
            dir.delete();
        }
        return result;
    }

    /**
     * Returns false for null, a path that is neither file nor directory, or a failed delete.
     */
    public static boolean deleteFile(String path) {
        if (path == null)
            return false;
        File f = new File(path);
        if (f.isFile()) {
            return f.delete();
        } else if (f.isDirectory())
            return deleteDir(f);
        return false;
    }

    public static boolean saveString(String path, String content) {
        return saveString(path, content, "UTF-8");
    }

    /**
     * Any error is logged and returned as false. That includes an unsupported charset name, a null
     * content, or a failed write, which replaces the file's contents.
     */
    public static boolean saveString(String path, String content, String charset) {
        File f = new File(path);
        try {
            byte[] b = content.getBytes(charset);
            FileTool.writeFile(f, b, 0, b.length);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return false;
    }

    public static String readString(File file) {
        return readString(file, "UTF-8");
    }

    /**
     * Decodes at most maxLength leading bytes as UTF-8. Returns "" rather than null for a missing
     * file or an error.
     */
    public static String readString(File file, int maxLength) {
        try {
            byte[] data = readFile(file, maxLength);
            if (data != null)
                return new String(data, StringTool.UTF8);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return "";
    }

    /**
     * Returns "" rather than null when the file is missing or decoding fails.
     */
    public static String readString(File file, String charset) {
        try {
            byte[] data = readFile(file);
            if (data != null)
                return new String(data, charset);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return "";
    }

    /**
     * Loads the whole source into memory, then writes it to dstPath. Returns false for null or
     * identical path strings and for a source that is not a regular file. Write errors are thrown.
     */
    public static boolean copyFile(String srcPath, String dstPath) throws IOException {
        if (srcPath != null && dstPath != null && !srcPath.equals(dstPath)) {
            byte[] bufSrc = readFile(new File(srcPath));
            if (bufSrc != null) {
                writeFile(new File(dstPath), bufSrc, 0, bufSrc.length);
                return true;
            } else {
                Log.e(TAG, "readFile %s fail", srcPath);
            }
        }
        return false;
    }

    /**
     * Copies from srcFileOffset to the end of srcPath into dstPath, which is created or truncated;
     * a negative offset counts as 0. Comparing the paths first keeps the output stream from
     * truncating the source while it is being read. The result is whatever IOTool.readInputStream
     * reports.
     */
    public static boolean copyFileUseBuf(String srcPath, int srcFileOffset, String dstPath) throws IOException {
        srcFileOffset = Math.max(0, srcFileOffset);
        if (srcPath != null && dstPath != null && !srcPath.equals(dstPath)) {
            try (RandomAccessFile in = new RandomAccessFile(srcPath, "r")) {
                in.seek(srcFileOffset);
                try (FileOutputStream out = new FileOutputStream(dstPath)) {
                    return IOTool.readInputStream(in, null, (int) (in.length() - srcFileOffset), out);
                }
            }
        } else {
            return false;
        }
    }

    public static boolean copyFileSkipSame(File src, int srcFileOffset, File dst) {
        String srcPath = src.getAbsolutePath();
        String dstPath = dst.getAbsolutePath();
        srcFileOffset = Math.max(0, srcFileOffset);
        if (srcPath.equals(dstPath) ||
                !src.isFile() ||
                src.length() > srcFileOffset) {
            // dst counts as already copied when its length equals the source bytes past
            // srcFileOffset and the two CRCs match. For example, a 1000-byte src at offset 200
            // matches an 800-byte dst.
            if (dst.isFile() && dst.length() == src.length() - srcFileOffset) {
                int crc0 = getFileCrc(src, srcFileOffset);
                int crc1 = getFileCrc(dst, 0);
                if (crc0 == crc1) {
                    Log.i(TAG, "copyFileSkipSame src=%s dst=%s srcFileOffset=%d", srcPath, dstPath, srcFileOffset);
                    return true;
                }
            }
            try {
                // Copy errors are logged and the method falls through to false.
                return FileTool.copyFileUseBuf(srcPath, srcFileOffset, dstPath);
            } catch (Exception e) {
                Log.e(TAG, "copy fail fail", e);
            }
        }
        return false;
    }

    /**
     * Logs any error and returns null instead of throwing.
     */
    public static byte[] readFileF(String filePath) {
        try {
            return readFile(filePath);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    public static void writeFile(File file, AccessOut out) throws IOException {
        writeFile(file, out.getBuf(), 0, out.size());
    }

    /**
     * Makes file a directory: a regular file at that path is deleted first, then mkdirs creates it
     * along with missing parents. Returns true if it already was a directory, otherwise the mkdirs
     * result.
     */
    public static boolean mkdir(File file) {
        if (!file.isDirectory()) {
            if (file.isFile()) {
                file.delete();
            }
            return file.mkdirs();
        }
        return true;
    }

    /**
     * Builds the path from dstPath's location to srcPath by string prefix, cut back to a whole path
     * segment.
     * Example: src "/a/b/x", dst "/a/c/y" share "/a/", giving "../../b/x".
     */
    public static String getRelativePath(String srcPath, String dstPath) {
        int len = Math.min(srcPath.length(), dstPath.length());
        int i;
        for (i = 0; i < len; i++) {
            if (srcPath.charAt(i) != dstPath.charAt(i)) {
                break;
            }
        }
        // Backs i up to just after a '/' so the shared prefix ends on a whole segment. For "/a/bx"
        // vs "/a/by" the first difference is at 4 and i drops to 3. The loop stops as soon as each
        // string has a '/' or its end at i.
        while (i > 0 && srcPath.charAt(i - 1) != '/'
                && ((i < srcPath.length() && srcPath.charAt(i) != '/')
                || (i < dstPath.length() && dstPath.charAt(i) != '/'))) {
            i--;
        }
        String srcRemain = srcPath.substring(i);
        String dstRemain = dstPath.substring(i);
        Log.d(TAG, "i=%d dstRemain=%s srcRemain=%s", i, srcPath.substring(i), dstPath.substring(i));
        // Happens when dst is the shared prefix itself: dst "/a" and src "/a/b" leave "" and "/b",
        // giving "./b".
        if (dstRemain.isEmpty()) {
            return "." + srcRemain;
        }
        StringBuilder out = new StringBuilder(256);
        // One "../" for the segment itself plus one per '/' left in dstRemain, so dstRemain
        // "c/d/y" yields three.
        out.append("../");
        for (i = 0; i < dstRemain.length(); i++) {
            if (dstRemain.charAt(i) == '/') {
                out.append("../");
            }
        }
        out.append(srcRemain);
        return out.toString();
    }

    /**
     * Mirrors f recursively into FileTree nodes, recording name, length, modification time and
     * directory flag, with children in listFiles order. Directories that are empty or cannot be
     * listed keep files as null. Recursion depth follows directory depth.
     */
    public static FileTree loopFileTree(File f) {
        FileTree tree = new FileTree();
        tree.setName(f.getName());
        tree.setSize(f.length());
        tree.setLastTime(f.lastModified());
        tree.setDir(f.isDirectory());
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null) {
                int count = files.length;
                if (count > 0) {
                    FileTree[] filesSub = new FileTree[count];
                    for (int i = 0; i < count; i++) {
                        filesSub[i] = loopFileTree(files[i]);
                    }
                    tree.setFiles(filesSub);
                }
            }
        }
        return tree;
    }

    /**
     * Returns a FileTree for f only when f is not a directory and its name ends with one of names,
     * otherwise null. For example, names {".zip"} accepts "a.zip" and rejects "a.txt".
     */
    public static FileTree loopFileTree(File f, String[] names) {
        String name = f.getName();
        // only regular files whose name ends with one of the given suffixes are accepted
        boolean isPackage = false;
        if (!f.isDirectory()) {
            for (int i = 0; i < names.length; i++) {
                if (name.endsWith(names[i])) {
                    isPackage = true;
                    break;
                }
            }
        }
        if (!isPackage)
            return null;
        FileTree tree = new FileTree();
        tree.setName(f.getName());
        tree.setSize(f.length());
        tree.setLastTime(f.lastModified());
        tree.setDir(f.isDirectory());
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null) {
                int count = files.length;
                if (count > 0) {
                    List<FileTree> filesSub = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        FileTree subTree = loopFileTree(files[i]);
                        if (subTree != null)
                            filesSub.add(subTree);
                    }
                    if (filesSub.size() > 0) {
                        tree.setFiles(filesSub.toArray(new FileTree[filesSub.size()]));
                    }
                }
            }
        }
        return tree;
    }

    /**
     * Removes "." path segments in both separator styles, so "/a/./b" becomes "/a/b" and "\a\.\b"
     * becomes "\a\b".
     */
    public static String trimPath(String path) {
        path = path.replace("/./", "/");
        path = path.replace("\\.\\", "\\");
        return path;
    }
}
