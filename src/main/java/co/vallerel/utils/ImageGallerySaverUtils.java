/*
 * Saves a bitmap or an existing file as a new item in the shared media store. insert creates the
 * row, choosing the Video collection and the Movies folder for video MIME types and Images and
 * Pictures for everything else. The caller then streams bytes into the returned Uri, and result
 * packs every outcome into the same three-key map. Failures never throw; they come back with
 * isSuccess false and a message.
 */
package co.vallerel.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 保存到相册: writes into the shared MediaStore and answers Dart a map of isSuccess, filePath (the
 * saved item's content Uri) and errorMessage.
 */
public class ImageGallerySaverUtils {

    public static Map<String, Object> saveImageToGallery(Context context, Bitmap bmp, int quality, String name) {
        if (bmp == null) {
            return result(null, "图片为空");
        }
        // The name gets ".jpg" appended, so "shot" becomes "shot.jpg"; an empty or null name falls
        // back to the current time in milliseconds.
        String fileName = (TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name) + ".jpg";
        Uri uri = insert(context, fileName, "image/jpeg");
        if (uri == null) {
            return result(null, "无法创建相册文件");
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return result(uri, null);
        } catch (Exception e) {
            // Any failure while opening the stream or compressing becomes the errorMessage text.
            return result(null, e.toString());
        }
    }

    public static Map<String, Object> saveFileToGallery(Context context, String filePath, String name) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            return result(null, "文件不存在");
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        String fileName = TextUtils.isEmpty(name) ? file.getName() : name;
        Uri uri = insert(context, fileName, mime == null ? "image/*" : mime);
        if (uri == null) {
            return result(null, "无法创建相册文件");
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop; each chunk is at most 8192
            // bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return result(uri, null);
        } catch (Exception e) {
            return result(null, e.toString());
        }
    }

    private static Uri insert(Context context, String fileName, String mime) {
        boolean video = mime.startsWith("video");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        // A null return means the resolver refused the row; both callers report that as their
        // failure message.
        return resolver.insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static Map<String, Object> result(Uri uri, String error) {
        Map<String, Object> map = new HashMap<>();
        // isSuccess is true exactly when a Uri was given, and filePath is then its content Uri
        // string.
        map.put("isSuccess", uri != null);
        map.put("filePath", uri == null ? null : uri.toString());
        map.put("errorMessage", error);
        return map;
    }
}
