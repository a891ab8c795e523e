/*
 * Checks LogWriter's size-based rotation for channel zero. Five writes of 1 MiB fill one file in
 * the "0" folder. The next write zips that file and starts a fresh one holding only the new bytes.
 */
package com.hpplay.logwriter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class LogWriterTest {

    /** A channel's file that has reached 5 MB is zipped beside itself under its own name, and writing goes on in a new file. */
    @Test
    public void rotatesTheFilePastItsSizeLimit() throws Exception {
        File dir = Files.createTempDirectory("logwriter").toFile();
        LogWriter writer = new LogWriter();
        writer.setLogDirectory(dir.getPath());
        for (int i = 0; i < 5; i++) {
            writer.writeToZero(new byte[1024 * 1024]);
        }
        // Five 1 MiB writes make 5,242,880 bytes, which still sit in one file; rotation happens
        // only on the next write.
        File full = new File(dir, "0").listFiles()[0];
        assertEquals(1, new File(dir, "0").listFiles().length);

        writer.writeToZero("next".getBytes());
        File zipped = new File(full.getPath().replace(".txt", ".zip"));
        assertFalse(full.exists());
        File[] files = new File(dir, "0").listFiles();
        assertEquals(2, files.length);
        // listFiles gives no set order, so the current file is whichever entry is not the zip.
        File current = files[0].equals(zipped) ? files[1] : files[0];
        assertArrayEquals("next".getBytes(), Files.readAllBytes(current.toPath()));
        try (ZipFile zip = new ZipFile(zipped)) {
            ZipEntry entry = zip.entries().nextElement();
            assertEquals(full.getName(), entry.getName());
            // The zip's first entry carries the old .txt file's name and all 5,242,880 of its
            // bytes.
            assertEquals(5 * 1024 * 1024, zip.getInputStream(entry).readAllBytes().length);
        }
    }
}
