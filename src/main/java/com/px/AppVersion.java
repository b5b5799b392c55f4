/*
 * Reads the header of a packaged app file: version and time as UTF strings, an int length, and a
 * block of that many bytes. checkApp(File) accepts the header as it is. checkApp(String, File)
 * decrypts the block and uses its contents to check the header and the CRCs of two data sections
 * that follow it. Both methods return null on any failure, because every Throwable is caught.
 */
package com.px;

import com.chen.util.Crypt;
import com.chen.util.IOTool;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class AppVersion {
    private final String version;
    private final File file;
    private final String time;

    public AppVersion(File file, String version, String time) {
        this.version = version;
        this.file = file;
        this.time = time;
    }

    public String getVersion() {
        return version;
    }

    public File getFile() {
        return file;
    }

    public String getTime() {
        return time;
    }

    public static AppVersion checkApp(File file) {

        DataInputStream inputStream = null;
        try {
            inputStream = new DataInputStream(new FileInputStream(file));
            String version = inputStream.readUTF();
            String time = inputStream.readUTF();
            int len = inputStream.readInt();
            // A negative or oversized length throws inside the try, which ends in a null result.
            byte[] bytes = new byte[len];
            inputStream.readFully(bytes);
            // The success path closes the stream here; every failure path closes it after the
            // catch.
            IOTool.safeClose(inputStream);
            return new AppVersion(file, version, time);

        } catch (Throwable e) {
        }
        IOTool.safeClose(inputStream);
        return null;
    }

    public static AppVersion checkApp(String key, File file) {
        DataInputStream inputStream = null;
        try {
            inputStream = new DataInputStream(new FileInputStream(file));
            String version = inputStream.readUTF();
            String time = inputStream.readUTF();
            int len = inputStream.readInt();
            byte[] bytes = new byte[len];
            inputStream.readFully(bytes);
            // Decrypts the block with AES in ECB mode with PKCS5 padding, keyed by the key
            // string's bytes in the platform default charset.
            byte[] decrypt = new Crypt(key.getBytes(), "AES/ECB/PKCS5Padding").decrypt(bytes);
            DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(decrypt));
            // Decrypted layout: a skipped int, len1, crc1, a skipped int, len2, crc2, a skipped
            // int, then the sealed version and time strings.
            dataInputStream.readInt();
            int len1 = dataInputStream.readInt();
            int crc1 = dataInputStream.readInt();
            dataInputStream.readInt();
            int len2 = dataInputStream.readInt();
            int crc2 = dataInputStream.readInt();
            dataInputStream.readInt();
            String sealedVersion = dataInputStream.readUTF();
            String sealedTime = dataInputStream.readUTF();
            // A version or time mismatch falls through to return null without throwing.
            if (sealedVersion.equals(version)) {
                if (sealedTime.equals(time)) {
                    byte[] bytes1 = new byte[len1];
                    // The two sections are read from the file right after the encrypted block:
                    // first len1 bytes, then len2 bytes. A file that is too short makes readFully
                    // throw.
                    inputStream.readFully(bytes1);
                    int crc = IOTool.getCrc(bytes1);
                    if (crc != crc1) {
                        throw new RuntimeException();
                    }
                    byte[] bytes2 = new byte[len2];
                    inputStream.readFully(bytes2);
                    crc = IOTool.getCrc(bytes2);
                    if (crc != crc2) {
                        throw new RuntimeException();
                    }
                    IOTool.safeClose(inputStream);
                    return new AppVersion(file, sealedVersion, sealedTime);
                }
            }

        } catch (Throwable e) {
        }
        IOTool.safeClose(inputStream);
        return null;
    }
}
