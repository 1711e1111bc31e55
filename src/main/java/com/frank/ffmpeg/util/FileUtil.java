/*
 * Static file helpers for existence checks, copying, deletion, size, audio-extension tests and
 * sharing through a chooser. copyFile opens the source and passes the stream to writeStream, which
 * closes it. Most methods catch I/O errors and print them instead of throwing, so callers see
 * false, 0 or an unwritten file rather than an exception.
 */
package com.frank.ffmpeg.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    public static boolean isFileExists(String path) {
        boolean exists = false;
        // A null or empty path returns false without logging; only a non-empty path to a missing
        // file is logged.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            Log.e("FileUtil", path + " is not exist!");
        } else {
            exists = true;
        }
        return exists;
    }

    public static void copyFile(String source, String dest) {
        try {
            // If the source cannot be opened, the exception is caught here and writeStream is
            // never called.
            FileInputStream fis = new FileInputStream(new File(source));
            writeStream(dest, fis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Returns false both when the file is absent and when deletion fails.
        return file.exists() && file.delete();
    }

    public static long getFileSize(String path) {
        long size = 0;
        File file = new File(path);
        try {
            // available() on a freshly opened local file reports its byte count. A missing file is
            // created empty and reported as 0.
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                size = fis.available();
                fis.close();
            } else {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static boolean isAudioFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Matches on the lowercased suffix only, so "x.MP3" passes, and so does a name such as
        // "demomp3" that has no dot before the suffix.
        path = path.toLowerCase();
        return path.endsWith("mp3") || path.endsWith("aac")
                || path.endsWith("amr") || path.endsWith("flac")
                || path.endsWith("m4a") || path.endsWith("wma")
                || path.endsWith("wav") || path.endsWith("ogg")
                || path.endsWith("ac3");
    }

    //分享文件
    public static void shareFile(Context context, String path) {
        File shareFile = new File(path);
        if (shareFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // From Android N on, file URIs may not be handed to other apps, so a FileProvider
            // content URI with the app's authority is used; older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "xiha.voice.tool.fileprovider", shareFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
            }
            intent.setType("audio/*");
            // setFlags replaces all earlier flags, including the read grant added for the content
            // URI, which is why the next line adds the grant again; NEW_TASK lets a non-activity
            // context start the chooser.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        } else {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes only when dest does not exist yet; the input stream is closed on every path.
     */
    public static void writeStream(String dest, InputStream fis) {
        File dstFile = new File(dest);
        try (InputStream input = fis) {
            if (!dstFile.exists()) {
                try (FileOutputStream output = new FileOutputStream(dstFile)) {
                    // 缓冲区不能为空，否则 read 一直返回 0
                    byte[] buffer = new byte[Math.max(fis.available(), 1024)];
                    int len = 0;
                    while ((len = fis.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                    }
                    output.flush();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
