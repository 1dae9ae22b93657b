// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import java.io.File;

public class FileKit {
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes everything inside the folder, keeping the folder itself.
     */
    public static void clearFolder(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearFolder(file);
            }
            file.delete();
        }
    }

    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getSize(child);
            }
        }
        return size;
    }
}
