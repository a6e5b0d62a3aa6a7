package com.alraro.argear.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Entries are named by the last path segment only. A repeated name makes putNextEntry throw,
     * which ends the whole zip.
     */
    public static void zipFiles(String[] files, String targetFilePath) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(targetFilePath);
            ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));

            byte data[] = new byte[2048];

            int fileLength = files.length;
            for (int i = 0; i < fileLength; i++) {
                File file = new File(files[i]);
                // Missing, unreadable or empty files are skipped without an entry.
                if (!file.exists() || !file.canRead() || 0 >= file.length()) continue;

                FileInputStream fileInputStream = new FileInputStream(files[i]);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 2048);

                int index = files[i].lastIndexOf("/") + 1;
                ZipEntry zipEntry = new ZipEntry(files[i].substring(index));
                zipOutputStream.putNextEntry(zipEntry);

                int count;
                while ((count = bufferedInputStream.read(data, 0, 2048)) != -1) {
                    zipOutputStream.write(data, 0, count);
                }
                bufferedInputStream.close();
            }
            zipOutputStream.close();
        } catch (IOException e) {
        }
    }
}
