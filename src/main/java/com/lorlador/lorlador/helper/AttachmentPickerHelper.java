/*
 * Offers a chooser for getting an attachment from the camera, the photo gallery or the document
 * picker, and delivers each pick as an UploadFileInfo tagged with a source type string. Camera and
 * gallery requests are delegated to a wrapped PhotoPickerHelper. This class also reuses that
 * helper's source, size limit and read-file permission helper for its own document picker. The
 * document launcher is registered once at construction and forwards results to whichever handler
 * the most recent takeFile call stored, so a newer request replaces a pending one. Images come
 * back as downsized bitmaps, and other files come back as an open stream.
 */
package com.lorlador.lorlador.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.permissions.AppPermissionSource;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;
import com.lorlador.lorlador.util.BitmapUtil;
import com.lorlador.lorlador.util.DataUtil;
import com.lorlador.lorlador.util.FileUtil;
import com.lorlador.lorlador.util.ListUtil;
import com.lorlador.lorlador.util.ToastUtil;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttachmentPickerHelper {

    /**
     * Receives the finished attachment together with one of the TYPE_ constants naming where it
     * came from.
     */
    public interface UploadFileInfoCallback {
        void onFinish(UploadFileInfo uploadFileInfo, String fromType);
    }

    /**
     * These strings are both the item labels shown in the chooser and the fromType values passed
     * to UploadFileInfoCallback.
     */
    public static final String TYPE_CAMERA = "Camera";
    public static final String TYPE_GALLERY = "Photo Gallery";
    public static final String TYPE_FILES = "Files";

    private final PhotoPickerHelper photoPickerHelper;

    private ActivityResultLauncher<Intent> takeFileLauncher;
    /**
     * Holds the handler for the latest takeFile call; it is null until takeFile runs, and any
     * result reaching the launcher before then is ignored.
     */
    private ActivityResultCallback<ActivityResult> takeFileCallback;

    public AttachmentPickerHelper(AppPermissionSource source, int maxDimension) {
        this(source, maxDimension, null);
    }

    /**
     * tagSuffix is passed on to the permission rules built by the wrapped helper.
     */
    public AttachmentPickerHelper(AppPermissionSource source, int maxDimension, String tagSuffix) {
        photoPickerHelper = new PhotoPickerHelper(source, maxDimension, tagSuffix);
        // The launcher is registered here at setup rather than at launch time, because activity
        // result launchers must be registered before the caller starts.
        initTakeFile();
    }

    private void initTakeFile() {
        // The registered callback never changes, so it reads the field when the result arrives,
        // which lets each takeFile call swap in its own handler.
        ActivityResultCallback<ActivityResult> callback = result -> {
            if (takeFileCallback != null) {
                takeFileCallback.onActivityResult(result);
            }
        };
        takeFileLauncher = photoPickerHelper.source.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), callback);
    }

    public void showDialog(String tag, UploadFileInfoCallback callback) {
        showDialog(Collections.singletonList("*/*"), tag, callback);
    }

    public void showDialog(List<String> mimeTypes, String tag, UploadFileInfoCallback callback) {
        // An empty list shows no dialog and never calls the callback.
        if (mimeTypes.isEmpty()) {
            return;
        }
        // For example, ["image/png", "application/pdf"] yields Camera, Photo Gallery and Files,
        // while ["application/pdf"] yields Files only.
        boolean hasImage = ListUtil.any(mimeTypes, itemType -> {
            return itemType != null && (itemType.contains("image") || (itemType.equals("*/*")));
        });
        List<String> itemTypes = new ArrayList<>();
        if (hasImage) {
            itemTypes.add(TYPE_CAMERA);
            itemTypes.add(TYPE_GALLERY);
        }
        itemTypes.add(TYPE_FILES);
        AppAlertDialog.newInstance()
                .setTitle("Get Attachment From")
                .setNegativeButton("Cancel")
                .setItemsList(itemTypes)
                .setListener(new AppDialogListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Items are matched by label rather than by index, because the position of
                        // Files depends on whether the photo entries were added.
                        if (which >= 0 && which < itemTypes.size()) {
                            String itemType = itemTypes.get(which);
                            if (TYPE_CAMERA.equals(itemType)) {
                                takeCameraWithPermission(callback);
                            } else if (TYPE_GALLERY.equals(itemType)) {
                                takeGalleryWithPermission(callback);
                            } else if (TYPE_FILES.equals(itemType)) {
                                takeFileWithPermission(mimeTypes, callback);
                            }
                        }
                    }
                    @Override
                    public void onCancel(DialogInterface dialog) { }
                })
                .show(photoPickerHelper.source.getChildFragmentManager(), tag);
    }

    public void takeCameraWithPermission(UploadFileInfoCallback callback) {
        PhotoPickerHelper.PhotoCallback photoCallback = (bitmap, fileName) -> {
            callback.onFinish(new UploadFileInfo(bitmap, fileName), AttachmentPickerHelper.TYPE_CAMERA);
        };
        photoPickerHelper.takeCameraWithPermission(photoCallback);
    }

    public void takeGalleryWithPermission(UploadFileInfoCallback callback) {
        PhotoPickerHelper.PhotoCallback photoCallback = (bitmap, fileName) -> {
            callback.onFinish(new UploadFileInfo(bitmap, fileName), AttachmentPickerHelper.TYPE_GALLERY);
        };
        photoPickerHelper.takeGalleryWithPermission(photoCallback);
    }

    /**
     * takeFile is handed to the read-file permission helper as the action to run, rather than
     * being called directly.
     */
    public void takeFileWithPermission(List<String> mimeTypes, UploadFileInfoCallback callback) {
        photoPickerHelper.readFilePermissionsHelper.evaluate(helper -> {
            takeFile(mimeTypes, callback);
        });
    }

    public void takeFile(List<String> mimeTypes, UploadFileInfoCallback callback) {
        // Replaces any earlier handler, so only the most recent request receives a result.
        takeFileCallback = result -> {
            // A cancelled picker returns silently, with no toast.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            Intent data = result.getData();
            Context context = photoPickerHelper.source.requireContext();
            if (data == null || data.getData() == null) {
                ToastUtil.make(context, "Unable to get the file from this device.", Toast.LENGTH_LONG)
                        .show();
                return;
            }

            ContentResolver cr = context.getContentResolver();
            String fileType = cr.getType(data.getData());
            String fileName = DataUtil.getFileName(cr, data.getData());

            InputStream inputStream = null;
            ParcelFileDescriptor pfd = null;
            try {
                // Two handles are opened on the same URI: the descriptor is used for decoding and
                // rotation, and the stream is kept for non-image files. A FileNotFoundException
                // leaves the handle it came from null, and that case falls into the failure branch
                // below.
                inputStream = cr.openInputStream(data.getData());
                pfd = cr.openFileDescriptor(data.getData(), "r");
            } catch (FileNotFoundException e) { }

            if (inputStream == null || pfd == null || fileType == null) {
                FileUtil.closeQuietly(inputStream);
                FileUtil.closeQuietly(pfd);
                ToastUtil.make(context, "Unable to get the file from this device.", Toast.LENGTH_LONG)
                        .show();
                return;
            }

            Bitmap bitmap = null;
            FileDescriptor fd = pfd.getFileDescriptor();
            // If decoding fails, bitmap stays null, so the file falls back to the stream path
            // instead of being rejected.
            if (fileType.contains("image")) {
                bitmap = BitmapUtil.fromFileDescriptorAsSampledBitmap(fd, photoPickerHelper.maxDimension, photoPickerHelper.maxDimension);
                if (bitmap != null) {
                    Bitmap fixRotated = BitmapUtil.toFixedRotatedBitmap(bitmap, fd);
                    bitmap = BitmapUtil.toAspectFitScaled(fixRotated, photoPickerHelper.maxDimension, photoPickerHelper.maxDimension);
                }
            }

            // Decoding is finished at this point, so the descriptor is closed on both of the
            // remaining paths.
            FileUtil.closeQuietly(pfd);

            UploadFileInfo fileInfo;
            // When a bitmap was produced the stream is no longer needed. Otherwise the open stream
            // is handed to UploadFileInfo, and closing it becomes the receiver's job.
            if (bitmap != null) {
                FileUtil.closeQuietly(inputStream);
                fileInfo = new UploadFileInfo(bitmap, fileName);
            } else {
                fileInfo = new UploadFileInfo(inputStream, fileName, fileType);
            }

            if (callback != null) {
                callback.onFinish(fileInfo, AttachmentPickerHelper.TYPE_FILES);
            }
        };
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*"); // to allow any kind of file
        // EXTRA_MIME_TYPES narrows the broad type above to the requested list, so several
        // unrelated types can be offered together.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        takeFileLauncher.launch(intent);
    }

}
