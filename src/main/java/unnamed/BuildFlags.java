/*
 * Holds two static switches read as build settings, and writeToFile, which replaces a file's
 * contents and reports a failure only as a printed stack trace.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class BuildFlags {

    /**
     * Off in the shipped build, which turns off every AdMob path (AdMobBean.debugEnabled copies it
     * when that class loads).
     */
    public static boolean debug = false;

    /**
     * Off: app open ads are shown at once on start, and a screen turned off changes nothing.
     */
    public static boolean checkScreenState = false;

    /**
     * Writes the text over the file, making its folder first. A failure is only printed.
     */
    public static void writeToFile(File file, String text) {
        file.getParentFile().mkdirs();
        // Declared before the try so the finally block can reach it; it stays null when the
        // FileWriter constructor throws.
        FileWriter writer = null;
        try {
            // FileWriter writes with the platform's default charset.
            writer = new FileWriter(file);
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(writer);
        }
    }
}
