/*
 * Deletes files and packs a file or a directory tree into a zip archive. zipPath opens one
 * ZipOutputStream and hands the input's parent path and name to addToZip. addToZip recurses
 * through directories, writing each regular file's bytes as an entry and each empty directory as
 * an entry ending in the separator. entryName decides whether an entry name carries the name of
 * its enclosing directory.
 */
package com.hpplay.logwriter;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {
    /**
     * For a directory, only the files inside it are deleted, recursively, and the directories
     * themselves remain; a path that does not exist is ignored.
     */
    public static void deleteFile(String path) {
        Log.i("FileUtils", "deleteFile");
        File file = new File(path);
        if (file.isDirectory()) {
            File kids[] = file.listFiles();
            for (int i = 0; i < kids.length; i++) {
                deleteFile(kids[i].getAbsolutePath());
            }
        } else {
            if (file.exists()) {
                file.delete();
            }
        }


    }


    /**
     * Entry names are the bare file names, while zipFolder prefixes them with a directory name.
     */
    public static void zipFile(String inputFile, String outputFile) {
        zipPath(false, inputFile, outputFile);
    }

    public static void zipFolder(String inputFile, String outputFile) {
        zipPath(true, inputFile, outputFile);
    }

    /**
     * Any failure is swallowed, and the output stream is still closed. A partial zip may
     * remain.
     */
    private static void zipPath(boolean hasRootName, String inputFile, String outputFile) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outputFile))) {
            File srcFile = new File(inputFile);
            // Splits the input into its parent path with a trailing separator and its own name, so
            // the recursion can append child names to that prefix.
            addToZip(hasRootName, srcFile.getParent() + File.separator, srcFile.getName(), out);
            out.flush();
            // finish writes the archive's central directory before try-with-resources closes the
            // stream.
            out.finish();
        } catch (Exception e) {

        }
    }


    /**
     * Only the last directory in relativePath is kept; for example, relativePath /data/logs/ and
     * name a.txt give logs, the separator, then a.txt.
     */
    private static String entryName(boolean hasRootName, String relativePath, String name) {
        if (hasRootName) {
            String[] names = relativePath.split("/");
            return names[names.length - 1] + File.separator + name;
        }
        return name;
    }

    private static void addToZip(boolean hasRootName, String relativePath, String fileName, ZipOutputStream out) throws IOException {
        if (out == null) {
            return;
        }
        File file = new File(relativePath + fileName);
        if (file.isFile()) {

            ZipEntry zipEntry = new ZipEntry(entryName(hasRootName, relativePath, fileName));
            // This stream is closed in the finally block even when copying fails, and the
            // IOException then propagates up to zipPath.
            FileInputStream inputStream = new FileInputStream(file);
            try {
                out.putNextEntry(zipEntry);

                int len;
                byte[] buffer = new byte[4096];

                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }

                out.closeEntry();
            } finally {
                inputStream.close();
            }
        } else {
            String[] fileList = file.list();
            // list returns null when the path is not a readable directory, for example when it
            // does not exist, and then nothing is added.
            if (fileList == null) {
                return;
            }
            //如果没有子文件, 则添加进去即可
            if (fileList.length <= 0) {
                // The trailing separator marks this entry as a directory inside the archive.
                ZipEntry zipEntry = new ZipEntry(entryName(hasRootName, relativePath, fileName + File.separator));
                out.putNextEntry(zipEntry);
                out.closeEntry();
            }

            //如果有子文件, 遍历子文件

            for (int i = 0; i < fileList.length; i++) {
                // Children are joined with "/", the same character entryName splits on.
                addToZip(hasRootName, relativePath + fileName + "/", fileList[i], out);
            }

        }
    }
}
