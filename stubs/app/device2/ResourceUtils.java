// Stand-in for the maker's push SDK (SMP, not served): its marketing resource files. Each message's downloaded contents
// are unzipped into <files>/ppmt/<mid> (the first commit's SmpMessageDispatcher.deleteUnusedResources lists that folder
// by mid and deletes entries with deleteFile; MarketingMessage and ResourceParser reach the folder through the R8 host
// A1_2.k / A1_2.h, and MarketingMessage calls these helpers app.device2.DisplayManager). The text resource (A1_2.l in
// the first commit) is the first .txt file of that folder: its exact file name is not in the tree. Called members only.
package app.device2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The resource folder of one marketing message. */
    public static String resourceDir(Context context, String messageId) {
        return context.getApplicationContext().getFilesDir().getPath() + "/ppmt/" + messageId;
    }

    /** The text resource of one marketing message: the first .txt file (by name) in its folder, else the folder's "text.txt". */
    public static String textResource(Context context, String messageId) {
        String dir = resourceDir(context, messageId);
        File[] texts = new File(dir).listFiles((parent, name) -> name.toLowerCase().endsWith(".txt"));
        if (texts != null && texts.length > 0) {
            Arrays.sort(texts);
            return texts[0].getPath();
        }
        return dir + "/text.txt";
    }

    /** The path of dir/name.ext for the first extension that exists, or null. */
    public static String findResource(String dir, String name, String[] extensions) {
        if (dir == null || name == null || extensions == null) {
            return null;
        }
        for (String extension : extensions) {
            File file = new File(dir, name + (extension.startsWith(".") ? extension : "." + extension));
            if (file.isFile()) {
                return file.getPath();
            }
        }
        return null;
    }

    /** Deletes a file or a folder with everything in it; a missing path is left alone. */
    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Writes one entry of the archive under dir; false when it cannot be read or written or would leave dir. */
    public static boolean extractEntry(ZipFile zipFile, String entryName, String dir) {
        try {
            ZipEntry entry = zipFile.getEntry(entryName);
            if (entry == null) {
                return false;
            }
            File root = new File(dir).getCanonicalFile();
            File target = new File(root, entryName).getCanonicalFile();
            if (!target.getPath().startsWith(root.getPath() + File.separator)) {
                return false;
            }
            if (entry.isDirectory()) {
                return target.isDirectory() || target.mkdirs();
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                return false;
            }
            try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
