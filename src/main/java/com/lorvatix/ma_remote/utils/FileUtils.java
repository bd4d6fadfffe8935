/*
 * File helpers: read a file's bytes, hex-encode bytes, delete a single file, and write or read
 * UTF-8 text in the app's files directory. readTxtFile builds on readStream.
 */
package com.lorvatix.ma_remote.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Folder for Glide's disk cache on external storage.
     */
    public static String getCacheFileCachePath(Context context) {
        return context.getExternalCacheDir() + "/glide_cache";
    }

    public static byte[] readStream(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks and copies only len bytes, because the last read may fill just
            // part of the buffer.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when a read throws; the IOException still reaches the
            // caller.
            in.close();
        }
    }

    /**
     * Bytes as upper-case hex, two characters per byte.
     */
    public static String byte2hex(byte[] bytes) {
        char[] digits = "0123456789ABCDEF".toCharArray();
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension: the byte 0xFF is -1, and -1 >> 4 is still -1, but &
            // 0x0f gives 15, so it becomes "F"; 0xFF therefore gives "FF" and 0x3A gives "3A".
            out[i * 2] = digits[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = digits[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    public static boolean deleteSingleFile(String path) {
        File file = new File(path);
        // Returns false for a directory or a missing path; && skips the delete when the path is
        // not a plain file.
        return file.isFile() && file.delete();
    }

    /**
     * Writes content to fileName in the app's files directory, replacing what was there.
     */
    public static void writeTxtToFile(Context context, String content, String fileName) {
        try {
            // Without the append flag the stream truncates an existing file, so the old text is
            // replaced.
            OutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName));
            try {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Write errors are only logged; the caller is not told that the file was not written.
            e.printStackTrace();
        }
    }

    /**
     * Reads fileName from the app's files directory; "" when it is missing or unreadable.
     */
    public static String readTxtFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.isFile()) {
            return "";
        }
        try {
            // Decodes with the same UTF-8 charset that writeTxtToFile encodes with.
            return new String(readStream(file.getPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
