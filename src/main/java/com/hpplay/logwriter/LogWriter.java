/*
 * Appends byte logs to two independent channels, the subdirectories 0 and 1 of a configured
 * directory, and each channel has its own current file and append stream. setLogDirectory must run
 * first: it closes any open streams, derives both channel paths and resumes a suitable existing
 * file in each. Every write trims the channel directory, rotates the current file into a zip once
 * it reaches 5 MB or creates a file if none is open, and then appends and flushes the bytes. The
 * zero and one members mirror each other, and the isOne flag tells the shared helpers which pair
 * to update.
 */
package com.hpplay.logwriter;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class LogWriter {
    /**
     * Holds the current file of each channel; it is null until a file is resumed or created, and
     * null again after close.
     */
    private File fileZero = null;
    private File fileOne = null;

    /**
     * Append-mode streams on those files; a null stream makes the next write create a new file.
     */
    private FileOutputStream streamZero = null;
    private FileOutputStream streamOne = null;

    /**
     * Channel directories are null until setLogDirectory runs, and while they are null the write
     * methods return at once.
     */
    private String dirZero;
    private String dirOne;


    private void deleteOldFiles(File dir) {
        File[] logList = dir.listFiles();
        File file;
        if (logList == null) {
            return;
        }
        if (logList.length < 6) {
            return;
        }
        ArrayList<File> records = new ArrayList<>();
        for (File log : logList) {
            records.add(log);
        }
        Collections.sort(records, new FileAgeComparator());
        // Keeps at most five entries, zips and text files alike; with eight entries the loop runs
        // for i below 8 - 6 + 1 = 3 and deletes the first three in FileAgeComparator order.
        for (int i = 0; i < records.size() - 6 + 1; i++) {
            try {
                file = records.get(i);
                file.delete();
            } catch (Exception e) {
                LogUtils.logError("hpplay-java:Cache", e);
            }
        }
    }


    /**
     * Resumes the first file in listing order that is neither a zip nor 4 MB or larger, appending
     * to it; File.listFiles guarantees no order, and the loop stops after the first candidate even
     * if opening it fails.
     */
    private void openLastFile(File dir, boolean isOne) {
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        int len = files.length;
        for (int i = 0; i < len; i++) {
            if (files[i].getName() == null) {
                continue;
            }
            if (files[i].getName().toLowerCase().endsWith(".zip")) {
                continue;
            }
            if (files[i].length() >= 4 * 1024 * 1024) {//4M
                continue;
            }
            try {
                if (isOne) {
                    fileOne = files[i];
                    streamOne = new FileOutputStream(fileOne, true);
                } else {
                    fileZero = files[i];
                    streamZero = new FileOutputStream(fileZero, true);
                }
            } catch (Exception e) {
                LogUtils.logError("hpplay-java:Cache", e);
            }
            break;
        }
    }

    private void closeStream(OutputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (Exception e) {
            LogUtils.logError("hpplay-java:Cache", e);
        }
    }


    /**
     * Receives the field values as arguments and replaces the fields only through createLogFile,
     * so callers must read the fields again afterwards.
     */
    private void rotateFile(String dir, File file, FileOutputStream stream, boolean isOne) {
        if (file == null || stream == null) {
            createLogFile(dir, stream, isOne);
            return;
        }
        // Below 5 MB the file keeps growing; at or above that size it is zipped beside itself, so
        // 0-TIME.txt becomes 0-TIME.zip in the same directory, and then it is deleted and
        // replaced.
        if (file.length() < 5 * 1024 * 1024) { //5M
            return;
        }
        String fileName = "";
        if (!TextUtils.isEmpty(file.getName())) {
            fileName = file.getName().replace(".txt", ".zip");
        } else {
            fileName = DateUtils.formatCurrentTime();
        }
        if (!dir.endsWith("/")) {
            dir = dir + "/";
        }
        String zipPath = dir;
        // Closing before zipping puts every written byte on disk; createLogFile closes the stream
        // again, which has no effect on a closed FileOutputStream.
        closeStream(stream);
        FileUtils.zipFile(file.getAbsolutePath(), zipPath + fileName);
        FileUtils.deleteFile(file.getAbsolutePath());
        createLogFile(dir, stream, isOne);
    }

    /**
     * If the generated name already exists, createNewFile returns false and the append stream
     * continues that file.
     */
    private  void createLogFile(String dir, FileOutputStream stream, boolean isOne) {
        closeStream(stream);
        String path = buildFilePath(dir, isOne);

        try {
            if (isOne) {
                fileOne = new File(path);
                fileOne.createNewFile();
                streamOne = new FileOutputStream(fileOne, true);
            } else {
                fileZero = new File(path);
                fileZero.createNewFile();
                streamZero = new FileOutputStream(fileZero, true);
            }

        } catch (Exception e) {
            LogUtils.logError("hpplay-java:Cache", e);
        }
    }

    /**
     * A newly created directory holds nothing to resume, so its first write creates the file.
     */
    private void prepareDirectory(String logDir, boolean isOne) {
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            if (dir.isDirectory()) {
                openLastFile(dir, isOne);
            }
        }
    }

    /**
     * A failed write closes the stream and clears its field, so the next write starts a new
     * file.
     */
    private void writeBytes(byte[] content, OutputStream stream) {
        if (content == null) {
            return;
        }
        if (stream == null) {
            return;
        }
        try {
            stream.write(content);
            stream.flush();
        } catch (Exception e) {
            LogUtils.logError("hpplay-java:Cache", e);
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (Exception e1) {
                    LogUtils.logError("hpplay-java:Cache", e1);
                }
                // Identity comparison finds which channel's field held the failed stream.
                if (stream == streamZero) {
                    streamZero = null;
                } else if (stream == streamOne) {
                    streamOne = null;
                }
            }
        }
    }

    /**
     * For directory logs/1 this gives logs/1/1-TIME.txt, where TIME comes from
     * DateUtils.formatCurrentTime().
     */
    private String buildFilePath(String dir, boolean isOne) {
        String fileName = "";
        if (isOne) {
            fileName = "1-" + DateUtils.formatCurrentTime() + ".txt";
        } else {
            fileName = "0-" + DateUtils.formatCurrentTime() + ".txt";
        }
        if (dir.endsWith("/")) {
            return dir + fileName;
        } else {
            return dir + "/" + fileName;
        }


    }


    private void trimDirectory(String dir) {
        File logDir = new File(dir);
        if (logDir.exists() && logDir.isDirectory()) {
            deleteOldFiles(logDir);
        }
    }

    /**
     * dirZero and dirOne stay set, so a later write creates a new file instead of being ignored.
     */
    public void close() {
        closeStream(streamZero);
        streamZero = null;
        fileZero = null;

        closeStream(streamOne);
        streamOne = null;
        fileOne = null;
    }


    /**
     * Must be called before writing. Until then both write methods do nothing. Calling it again
     * closes the streams that are already open.
     */
    public void setLogDirectory(String dir) {
        close();
        // Both logs and logs/ give the channels logs/0 and logs/1.
        if (dir.endsWith("/")) {
            dirZero = dir + "0";
            dirOne = dir + "1";
        } else {
            dirZero = dir + "/0";
            dirOne = dir + "/1";
        }
        prepareDirectory(dirZero,false);
        prepareDirectory(dirOne,true);
    }

    public void writeToZero(byte[] content) {
        if (dirZero == null) {
            return;
        }
        trimDirectory(dirZero);
        rotateFile(dirZero,fileZero,streamZero,false);
        // Rotation may have replaced streamZero, so the field is read again here instead of using
        // the value from before the call.
        writeBytes(content, streamZero);
    }


    public void writeToOne(byte[] content) {
        if (dirOne == null) {
            return;
        }
        trimDirectory(dirOne);
        rotateFile(dirOne,fileOne,streamOne,true);
        // Follows the same trim, rotate and write order as writeToZero, for the channel in
        // directory 1.
        writeBytes(content, streamOne);
    }


}
