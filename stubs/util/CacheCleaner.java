// Stand-in for the library's cache cleaner (TaggedHolder kind 22): files of another settings version that are no longer listed get deleted.
package util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class CacheCleaner {
    public final File directory;
    public final Settings settings;

    public CacheCleaner(File directory, Settings settings) {
        this.directory = directory;
        this.settings = settings;
    }

    public interface Settings {
        int getVersion();
    }

    public ArrayList<File> listFiles() {
        File[] files = directory.listFiles();
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    /** The version stored as the file's first int; -1 when it cannot be read (and the file is deleted when asked). */
    public static int readVersion(File file, boolean deleteUnreadable) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            return in.readInt();
        } catch (IOException e) {
            if (deleteUnreadable) {
                delete(file);
            }
            return -1;
        }
    }

    public static void delete(File file) {
        file.delete();
    }
}
