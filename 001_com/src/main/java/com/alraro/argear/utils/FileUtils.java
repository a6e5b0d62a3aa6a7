/*
 * Keeps the app's working directory paths in static fields and provides copy helpers. init must
 * run with a non-null Context before any path getter is useful, since every path field stays null
 * until then. It builds all paths under the app's internal files directory and creates the
 * folders. copyAsset copies a packaged asset to a file once, and copyStream copies a stream
 * through a channel.
 */
package com.alraro.argear.utils;

import android.content.Context;

import com.alraro.argear.debug.AppInfo;
import com.alraro.argear.debug.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class FileUtils {
    public static String imageDir;
    public static String bundleDir;
    public static String itemsDir;
    public static String itemBundleDir;
    public static String decryptDir;
    public static String doodlingDir;
    public static String logDir;
    public static String filesDir;

    public static void init(Context context) {
        if (AppInfo.isLogEnabled()) Logger.debug("FileUtils", "init");

        // A null context leaves every path null; only the log line runs.
        if (context == null) return;

        filesDir = context.getFilesDir().getAbsolutePath();
        imageDir = context.getFilesDir().getAbsolutePath() + "/.bundles/images/";
        bundleDir = context.getFilesDir().getAbsolutePath() + "/.bundles/";
        itemsDir = context.getFilesDir().getAbsolutePath() + "/.bundles/images/items/";
        itemBundleDir = context.getFilesDir().getAbsolutePath() + "/.bundles/images/items/bundle/";
        decryptDir = context.getFilesDir().getAbsolutePath() + "/.bundles/decrypt/";
        doodlingDir = context.getFilesDir().getAbsolutePath() + "/.bundles/images/doodling/";
        logDir = context.getFilesDir().getAbsolutePath() + "/argearlog/";

        // mkdirs creates missing parents, so making the items, bundle and doodling folders also
        // brings imageDir and bundleDir into existence.
        final File decryptFile = new File(decryptDir);
        if (!decryptFile.exists()) {
            decryptFile.mkdirs();
        }

        final File dir = new File(itemsDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        final File itemDir = new File(itemBundleDir);
        if (!itemDir.exists()) {
            itemDir.mkdirs();
        }

        final File doodlingFile = new File(doodlingDir);
        if (!doodlingFile.exists()) {
            doodlingFile.mkdirs();
        }

        final File logFile = new File(logDir);
        if (!logFile.exists()) {
            logFile.mkdirs();
        }
    }

    public static String getItemsDir() {
        return itemsDir;
    }

    public static String getItemBundleDir() {
        return itemBundleDir;
    }

    public static String getBundleDir() {
        return bundleDir;
    }

    public static String getFilesDir() {
        return filesDir;
    }

    /**
     * targetDir is the destination file path, and an existing non-empty file counts as done,
     * returning true without copying. buffer is owned by the caller, and its length sets the chunk
     * size.
     */
    public static boolean copyAsset(Context context, String file, String targetDir, byte[] buffer) {
        InputStream in = null;
        FileOutputStream out = null;

        File bundlePath = new File(targetDir);
        if (bundlePath.exists() && bundlePath.length() > 0) {
            Logger.error("FileUtils", "copyAssetFile no need " + file + " " + targetDir);
            return true;
        }

        try {
            Logger.debug("FileUtils", "copyAssetFile try " + file + " " + targetDir);
            in = context.getAssets().open(file);
            out = new FileOutputStream(targetDir);

            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            // The return in finally replaces this one: the result is false if either stream fails
            // to close. A failed open leaves a stream null, so closing it throws
            // NullPointerException, which also yields false.
            return true;
        } catch (IOException e) {
            if (AppInfo.isLogEnabled()) Logger.error("FileUtils", "copyAssetFile fails " + file + " " + targetDir);
            e.printStackTrace();
            return false;
        } finally {
            try {
                in.close();
                out.close();
                Logger.debug("FileUtils", "copyAssetFile close " +  file + " " + targetDir);
            } catch (IOException e2) {
                if (AppInfo.isLogEnabled()) Logger.error("FileUtils", "Closing fails.");
                return false;
            } catch (NullPointerException e3) {
                return false;
            }
        }
    }

    /**
     * The buffer is cleared first so earlier contents are ignored, and each pass flips it for
     * writing and clears it for the next read. Its capacity must be non-zero. Closing the
     * destination channel ends use of fos, while is stays open.
     */
    public static void copyStream(FileOutputStream fos, InputStream is, ByteBuffer byteBuffer) throws IOException {
        ((Buffer) byteBuffer).clear();

        ReadableByteChannel reader = Channels.newChannel(is);
        final FileChannel dest = fos.getChannel();

        while (reader.read(byteBuffer) != -1) {
            ((Buffer) byteBuffer).flip();
            dest.write(byteBuffer);
            ((Buffer) byteBuffer).clear();
        }
        dest.close();
    }

    public static native String getPassword();
}
