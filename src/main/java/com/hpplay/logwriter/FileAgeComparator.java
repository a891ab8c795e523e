package com.hpplay.logwriter;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files oldest first, by last-modified time.
 */
public class FileAgeComparator implements Comparator<File> {
    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
