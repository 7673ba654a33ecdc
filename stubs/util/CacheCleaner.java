// Stand-in for the library's cache cleaner (TaggedHolder kind 22): its settings version and files (the library's cache files are not rebuilt, as no job cleans a cache).
package util;

import java.io.File;
import java.util.ArrayList;

public class CacheCleaner {
    public Settings settings;

    public interface Settings {
        int getVersion();
    }

    public ArrayList<File> listFiles() {
        throw new UnsupportedOperationException();
    }

    public static int readVersion(File file, boolean deleteUnreadable) {
        throw new UnsupportedOperationException();
    }

    public static void delete(File file) {
        file.delete();
    }
}
