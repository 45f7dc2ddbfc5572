/*
 * Runs one file or directory pick for a Flutter method call and reports the outcome on that call's
 * result. startFileExplorer stores the request's options and its pending result, then gets storage
 * access first: a runtime permission below Android R, all-files access from R on. After that it
 * launches a picker intent under a fixed request code. The platform answers through
 * onActivityResult or onRequestPermissionsResult, which either open the picker or read the
 * returned URIs on a background thread into FileInfo entries. Finishing clears the pending result
 * so a new request can start, and an optional event sink is told when loading starts and ends for
 * non-directory picks.
 */
package co.vallerel.utils.file_picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.mr.flutter.plugin.filepicker.FileInfo;
import com.mr.flutter.plugin.filepicker.FileUtils;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("deprecation")
public class CustomFilePickerDelegate implements PluginRegistry.ActivityResultListener, PluginRegistry.RequestPermissionsResultListener {
    private final Activity activity;
    /**
     * Result of the call now in progress. While it is non-null, a new startFileExplorer call is
     * refused with already_active. It is set back to null once a success or error has been sent.
     */
    private MethodChannel.Result pendingResult;
    /**
     * Optional sink, set through setEventHandler. It receives true when returned files start
     * loading and false when the call finishes.
     */
    private EventChannel.EventSink eventSink;
    /**
     * MIME type of the current request, or "dir" for a directory pick. It stays null until the
     * first request, and while it is null, activity results are not handled.
     */
    private String type;
    private boolean isMultipleSelection = false;
    /**
     * Taken from the withData argument and passed to FileUtils.openFileStream for each picked URI.
     */
    private boolean loadDataToMemory = false;
    /**
     * Permission checks go through this interface so the result-taking constructor can be given
     * another implementation. The public constructor wires it straight to ActivityCompat.
     */
    private final PermissionManager permissionManager;
    /**
     * MIME types sent as EXTRA_MIME_TYPES. It is replaced by the split type when the type string
     * holds commas.
     */
    private String[] allowedExtensions;

    private static final String TAG = "CustomFilePickerDelegate";
    /**
     * Shared by the picker intent and the storage permission request, so each callback checks this
     * code to pick out its own results.
     */
    private static final int REQUEST_CODE = 507;
    /**
     * Request code of the all-files-access settings screen, opened on Android R and later.
     */
    private static final int MANAGEALLFILE_REQUEST_CODE = 508;

    interface PermissionManager {
        boolean isPermissionGranted(String permissionName);

        void askForPermission(String permissionName, int requestCode);
    }

    /**
     * Can start with a result already pending, which makes startFileExplorer refuse new calls
     * until that result is finished.
     */
    CustomFilePickerDelegate(final Activity activity, final MethodChannel.Result result, PermissionManager permissionManager) {
        super();
        this.activity = activity;
        this.pendingResult = result;
        this.permissionManager = permissionManager;
    }

    /**
     * Starts with no pending result and a permission manager that checks and requests permissions
     * directly through the given activity.
     */
    public CustomFilePickerDelegate(final Activity activity) {
        this(activity, null, new PermissionManager() {
            @Override
            public boolean isPermissionGranted(String permissionName) {
                return ActivityCompat.checkSelfPermission(activity, permissionName) == PackageManager.PERMISSION_GRANTED;
            }

            @Override
            public void askForPermission(String permissionName, int requestCode) {
                ActivityCompat.requestPermissions(activity, new String[]{permissionName}, requestCode);
            }
        });
    }

    public void setEventHandler(final EventChannel.EventSink eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // With no request recorded, the result is not handled, and returning false leaves it for
        // other listeners.
        if (type == null)
            return false;

        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Loading start is signalled first, and the URI reading then runs on a separate
            // thread, away from the thread that delivered the result.
            dispatchEventStatus(true);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A null intent despite RESULT_OK ends the call with an error. This check runs
                    // inside the thread, after the loading event has already been sent.
                    if (data == null) {
                        finishWithError("unknown_activity", "Unknown activity error, please fill an issue.");
                        return;
                    }

                    ArrayList<FileInfo> fileInfoList = new ArrayList<>();
                    int currentItem = 0;

                    // Multiple selections arrive as ClipData. Items are opened in order, and any
                    // item that yields no FileInfo is skipped, so the list can be shorter than the
                    // count, or empty, and is still returned as success.
                    if (data.getClipData() != null) {
                        int count = data.getClipData().getItemCount();
                        while (currentItem < count) {
                            Uri fileUri = data.getClipData().getItemAt(currentItem).getUri();
                            FileInfo fileInfo = FileUtils.openFileStream(activity, fileUri, loadDataToMemory);
                            if (fileInfo != null) {
                                fileInfoList.add(fileInfo);
                                Log.d(TAG, "[MultiFilePick] File #" + currentItem + " - URI: " + fileUri.getPath());
                            }
                            currentItem++;
                        }
                        finishWithSuccess(fileInfoList);
                    } else if (data.getData() != null) {
                        final Uri uri = data.getData();

                        // A directory pick returns a tree URI. It is turned into the document URI
                        // of the tree root and resolved to a filesystem path, which is returned as
                        // a plain String rather than a list.
                        if (CustomFilePickerDelegate.this.type.equals("dir") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            String docId = DocumentsContract.getTreeDocumentId(uri);
                            Uri uriFile = DocumentsContract.buildDocumentUriUsingTree(uri, docId);
                            Log.d(TAG, "[SingleFilePick] File URI:" + uriFile.toString());
                            final String fullPath = FileUtils.getFullPathFromTreeUri(uriFile, activity);
                            if (fullPath != null) finishWithSuccess(fullPath);
                            else finishWithError("unknown_path", "Failed to retrieve directory path.");
                            return;
                        }

                        // Single-file pick. Unlike the multi-select branches, an unreadable file
                        // here is reported as an error rather than as an empty list.
                        FileInfo fileInfo = FileUtils.openFileStream(activity, uri, loadDataToMemory);
                        if (fileInfo != null) {
                            fileInfoList.add(fileInfo);
                        }

                        if (!fileInfoList.isEmpty()) {
                            Log.d(TAG, "File path:" + fileInfoList.toString());
                            finishWithSuccess(fileInfoList);
                        } else {
                            finishWithError("unknown_path", "Failed to retrieve path.");
                        }
                    } else if (data.getExtras() != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle.keySet().contains("selectedItems")) {
                            ArrayList<Parcelable> fileUris = bundle.getParcelableArrayList("selectedItems");
                            if (fileUris != null) {
                                for (Parcelable fileUri : fileUris) {
                                    if (fileUri instanceof Uri) {
                                        Uri castFile = (Uri) fileUri;
                                        FileInfo fileInfo = FileUtils.openFileStream(activity, castFile, loadDataToMemory);
                                        if (fileInfo != null) {
                                            fileInfoList.add(fileInfo);
                                            Log.d(TAG, "[MultiFilePick] File #" + currentItem + " - URI: " + castFile.getPath());
                                        }
                                    }
                                    currentItem++;
                                }
                            }
                            // Also reached when selectedItems is null, so that case succeeds with
                            // an empty list.
                            finishWithSuccess(fileInfoList);
                        } else {
                            finishWithError("unknown_path", "Failed to retrieve path from bundle.");
                        }
                    } else {
                        finishWithError("unknown_activity", "Unknown activity error, please fill an issue.");
                    }
                }
            }).start();

            // True is returned before the thread finishes, and the pending result is completed
            // later from that thread.
            return true;
        } else if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            Log.i(TAG, "User cancelled the picker request");
            // Cancelling is not treated as an error: the result receives null.
            finishWithSuccess(null);
            return true;
        } else if (requestCode == REQUEST_CODE) {
            // Any other result code for the picker request ends the call with an error, then falls
            // through to return false.
            finishWithError("unknown_activity", "Unknown activity error, please fill an issue.");
        } else if (requestCode == MANAGEALLFILE_REQUEST_CODE) {
            // Back from the all-files-access settings screen: the picker opens only if access is
            // now granted. Otherwise the call fails with the same error as a denied runtime
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                startFileExplorer();
            } else {
                //if the user has denied an authorization
                finishWithError("read_external_storage_denied", "User did not allow reading external storage");
            }
        }
        return false;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage permission request made by startFileExplorer is handled here.
        if (REQUEST_CODE != requestCode) {
            return false;
        }

        // Only the first grant result is checked, because a single permission is requested. An
        // empty array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startFileExplorer();
        } else {
            //if the user has denied an authorization
            finishWithError("read_external_storage_denied", "User did not allow reading external storage");
        }
        return true;
    }

    /**
     * Claims the single pending slot. If another call is still waiting on its result, it returns
     * false and leaves the slot unchanged.
     */
    private boolean setPendingMethodCallAndResult(final MethodChannel.Result result) {
        if (this.pendingResult != null)
            return false;

        this.pendingResult = result;

        return true;
    }

    /**
     * Reports the refusal on the new call's own result and leaves the active call's result
     * untouched.
     */
    private static void finishWithAlreadyActiveError(MethodChannel.Result result) {
        result.error("already_active", "File picker is already active", null);
    }

    /**
     * Builds and launches the picker from the stored fields. It runs after the access checks,
     * either directly or from the permission and settings callbacks, and does nothing if no type
     * was stored.
     */
    private void startFileExplorer() {
        if (type == null) return;

        Intent intent;
        if (type.equals("dir")) {
            // Directory picks use the document tree action, with no type or extras added.
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        } else {
            if (type.equals("image/*")) {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }

            final Uri pathUri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + File.separator);

            Log.d(TAG, "Selected type " + type);
            intent.setDataAndType(pathUri, type);
            intent.setType(type);
            // Multi-select is requested twice, through the standard extra and through the
            // multi-pick extra.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultipleSelection);
            intent.putExtra("multi-pick", isMultipleSelection);

            // A comma-separated type such as "application/pdf,image/png" is split into
            // {"application/pdf", "image/png"}, replacing any extensions the caller passed. The
            // unsplit string stays as the intent type.
            if (type.contains(",")) {
                allowedExtensions = type.split(",");
            }

            if (allowedExtensions != null) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedExtensions);
            }
        }

        // The picker is launched only if some activity resolves the intent. Otherwise the call
        // fails at once with invalid_format_type.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            Log.e(TAG, "Can't find a valid activity to handle the request. Make sure you've a file explorer installed.");
            finishWithError("invalid_format_type", "Can't handle the provided file type.");
        }
    }

    /**
     * Entry point for a pick request. The options are stored before the access check because the
     * picker may be launched later from a callback, which reads them from the fields.
     */
    public void startFileExplorer(final String fileType, final boolean isMultipleSelection, final boolean withData, final String[] allowedExtensions, final MethodChannel.Result result) {
        if (!setPendingMethodCallAndResult(result)) {
            finishWithAlreadyActiveError(result);
            return;
        }

        this.type = fileType;
        this.isMultipleSelection = isMultipleSelection;
        this.loadDataToMemory = withData;
        this.allowedExtensions = allowedExtensions;

        // Below Android R, the read permission is requested at runtime, and
        // onRequestPermissionsResult opens the picker once it is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!permissionManager.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionManager.askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE);
                return;
            }
        } else if (!Environment.isExternalStorageManager()) {
            // El permiso no ha sido concedido
            final Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            // The outcome arrives in onActivityResult under MANAGEALLFILE_REQUEST_CODE, which
            // opens the picker once access is given.
            activity.startActivityForResult(intent, MANAGEALLFILE_REQUEST_CODE);
            return;
        }

        // Access is already available, so the picker opens at once.
        startFileExplorer();
    }

    /**
     * Accepts null (cancel), a String (directory path) or a FileInfo list, which is turned into a
     * list of maps before sending. When no call is pending, only the loading event is sent.
     */
    private void finishWithSuccess(Object data) {
        dispatchEventStatus(false);
        if (pendingResult != null) {
            if (data != null && !(data instanceof String)) {
                //On multi-picker we expect a list of file maps
                ArrayList<FileInfo> files = (ArrayList) data;
                ArrayList<Map<String, Object>> fileMapList = new ArrayList<>();
                for (FileInfo file : files) {
                    fileMapList.add(file.toMap());
                }
                data = fileMapList;
            }
            this.pendingResult.success(data);
            clearPendingResult();
        }
    }

    /**
     * Unlike finishWithSuccess, this sends no loading event when no call is pending.
     */
    private void finishWithError(String errorCode, String errorMessage) {
        if (pendingResult == null) {
            return;
        }

        dispatchEventStatus(false);
        pendingResult.error(errorCode, errorMessage, null);
        clearPendingResult();
    }

    /**
     * Posts the status to the main thread through a one-off Handler, so the background reading
     * thread can call it. Directory picks send no status.
     */
    private void dispatchEventStatus(final boolean status) {
        if (eventSink != null && !type.equals("dir")) {
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    eventSink.success(status);
                }
            }.obtainMessage().sendToTarget();
        }
    }

    /**
     * Frees the slot so that setPendingMethodCallAndResult accepts the next request.
     */
    private void clearPendingResult() {
        pendingResult = null;
    }
}
