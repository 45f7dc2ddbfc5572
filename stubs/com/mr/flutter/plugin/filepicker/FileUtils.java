// Stand-in for the Flutter file_picker plugin's Android side (not served): copies a picked
// content Uri into the app's cache, and turns a document tree Uri into a file system path.
package com.mr.flutter.plugin.filepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** The file copied into the cache, or null when the Uri can't be read. */
    public static FileInfo openFileStream(Context context, Uri uri, boolean withData) {
        String name = displayName(context, uri);
        File dir = new File(context.getCacheDir(), "file_picker");
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream memory = withData ? new ByteArrayOutputStream() : null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                if (memory != null) {
                    memory.write(buffer, 0, n);
                }
            }
            return new FileInfo(file.getAbsolutePath(), name, uri, file.length(), memory == null ? null : memory.toByteArray());
        } catch (Exception e) {
            return null;
        }
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return new File(cursor.getString(0)).getName();
            }
        } catch (Exception ignored) {
        }
        String last = uri.getLastPathSegment();
        return last == null ? "picked_file" : new File(last).getName();
    }

    /**
     * An external storage document Uri ("primary:Download/x") as its path: the primary volume is
     * Android's external storage directory, any other volume lies under /storage.
     */
    public static String getFullPathFromTreeUri(Uri treeUri, Context context) {
        if (treeUri == null) {
            return null;
        }
        String docId;
        try {
            docId = DocumentsContract.getDocumentId(treeUri);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String[] split = docId.split(":", 2);
        String volume = split[0];
        String relative = split.length > 1 ? split[1] : "";
        String base = "primary".equalsIgnoreCase(volume)
                ? Environment.getExternalStorageDirectory().getPath() : "/storage/" + volume;
        String path = relative.isEmpty() ? base : base + File.separator + relative;
        return path.endsWith(File.separator) ? path.substring(0, path.length() - 1) : path;
    }
}
