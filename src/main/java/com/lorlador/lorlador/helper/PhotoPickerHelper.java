/*
 * Lets the user take a photo with the camera or pick one from the gallery, each behind its own
 * permission check, and returns it as a bitmap bounded by maxDimension together with a file name.
 * Two activity result launchers are registered in the constructor. Each launcher forwards to a
 * callback field that the latest takeCamera or takeGallery call replaces. The camera flow writes
 * to a URI generated before launch, reads it back through a file descriptor, fixes rotation,
 * scales it to maxDimension wide and cleans up that URI. The gallery flow decodes the chosen
 * content only when its MIME type names an image.
 */
package com.lorlador.lorlador.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lorlador.lorlador.permissions.AppPermissionSource;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.CameraFilePermissionRule;
import com.lorlador.lorlador.permissions.rules.ReadFilePermissionRule;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;
import com.lorlador.lorlador.util.BitmapUtil;
import com.lorlador.lorlador.util.CrashUtils;
import com.lorlador.lorlador.util.DataUtil;
import com.lorlador.lorlador.util.FileUtil;
import com.lorlador.lorlador.util.PhotoUtil;
import com.lorlador.lorlador.util.ToastUtil;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

public class PhotoPickerHelper {

    public interface PhotoCallback {
        void onFinish(Bitmap bitmap, String fileName);
    }

    /**
     * These are used as dialog labels, and TYPE_CAMERA also prefixes generated camera file names.
     */
    static final String TYPE_CAMERA = "Camera";
    static final String TYPE_GALLERY = "Photo Gallery";

    /**
     * These fields are package-visible to AttachmentPickerHelper, which reuses the source, the
     * size limit and the read-file permission helper.
     */
    protected final AppPermissionSource source;
    protected final int maxDimension;
    /**
     * Each permission helper gets its own rule with the same tag suffix: camera requests go
     * through the camera-file rule and gallery requests through the read-file rule.
     */
    protected final AppPermissionsHelper cameraFilePermissionsHelper;
    protected final AppPermissionsHelper readFilePermissionsHelper;

    private ActivityResultLauncher<Intent> takeCameraLauncher;
    private ActivityResultCallback<ActivityResult> takeCameraCallback;

    private ActivityResultLauncher<Intent> takeGalleryLauncher;
    private ActivityResultCallback<ActivityResult> takeGalleryCallback;

    public PhotoPickerHelper(AppPermissionSource source, int maxDimension) {
        this(source, maxDimension, null);
    }

    public PhotoPickerHelper(AppPermissionSource source, int maxDimension, String tagSuffix) {
        this.source = source;
        this.maxDimension = maxDimension;
        this.cameraFilePermissionsHelper = new AppPermissionsHelper(source,
                new CameraFilePermissionRule().withTagSuffix(tagSuffix));
        this.readFilePermissionsHelper = new AppPermissionsHelper(source,
                new ReadFilePermissionRule().withTagSuffix(tagSuffix));
        // Both launchers must be registered during setup, before the source starts, so this
        // happens in the constructor rather than on each request.
        initTakePhoto();
        initTakeGallery();
    }

    private void initTakePhoto() {
        // The callback reads the field when the result arrives, so the fixed registration always
        // delivers to the latest takeCamera handler; a null field drops the result.
        ActivityResultCallback<ActivityResult> callback = result -> {
            if (takeCameraCallback != null) {
                takeCameraCallback.onActivityResult(result);
            }
        };
        takeCameraLauncher = source.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), callback);
    }

    private void initTakeGallery() {
        ActivityResultCallback<ActivityResult> callback = result -> {
            if (takeGalleryCallback != null) {
                takeGalleryCallback.onActivityResult(result);
            }
        };
        takeGalleryLauncher = source.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), callback);
    }

    public void showDialog(PhotoCallback callback) {
        showDialog("PhotoPickerHelper.Dialog", callback);
    }

    public void showDialog(String tag, PhotoCallback callback) {
        // The chosen index is mapped back to its label before dispatch, so reordering this list
        // keeps each action correct.
        List<String> itemTypes = Arrays.asList(TYPE_CAMERA, TYPE_GALLERY);
        AppAlertDialog.newInstance()
                .setTitle("Get Photo From")
                .setNegativeButton("Cancel")
                .setItemsList(itemTypes)
                .setListener(new AppDialogListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which >= 0 && which < itemTypes.size()) {
                            String itemType = itemTypes.get(which);
                            if (TYPE_CAMERA.equals(itemType)) {
                                takeCameraWithPermission(callback);
                            } else if (TYPE_GALLERY.equals(itemType)) {
                                takeGalleryWithPermission(callback);
                            }
                        }
                    }
                    @Override
                    public void onCancel(DialogInterface dialog) { }
                })
                .show(source.getChildFragmentManager(), tag);
    }

    public void takeCameraWithPermission(PhotoCallback callback) {
        cameraFilePermissionsHelper.evaluate(helper -> takeCamera(callback));
    }

    public void takeCamera(PhotoCallback callback) {
        // The URI is created before launching because the camera app writes the full image there
        // through EXTRA_OUTPUT, and the lambda captures it so the image can be read back.
        Uri imageUri = PhotoUtil.generateUri(source.requireContext());
        takeCameraCallback = result -> {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }

            Context context = source.requireContext();
            ContentResolver cr = context.getContentResolver();
            // Notifies any observers of the URI that its content has just been written.
            cr.notifyChange(imageUri, null);

            ParcelFileDescriptor pfd = null;
            try {
                try {
                    pfd = cr.openFileDescriptor(imageUri, "r");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // These early returns skip the cleanUp call at the end of the handler, so each one
                // removes the temporary URI itself.
                if (pfd == null) {
                    ToastUtil.make(context, "Unable to get the picture from this device.", Toast.LENGTH_LONG)
                            .show();
                    PhotoUtil.cleanUp(context, imageUri);
                    return;
                }

                FileDescriptor fd = pfd.getFileDescriptor();
                Bitmap bitmap = BitmapUtil.fromFileDescriptorAsSampledBitmap(fd, maxDimension, maxDimension);
                if (bitmap == null) {
                    ToastUtil.make(context, "Unable to get the picture from this device.", Toast.LENGTH_LONG)
                            .show();
                    PhotoUtil.cleanUp(context, imageUri);
                    return;
                }
                bitmap = BitmapUtil.toFixedRotatedBitmap(bitmap, fd);
                // Width is forced to maxDimension and height follows the aspect ratio. With
                // maxDimension 1024, a 2048x1536 image gets scale 0.5 and becomes 1024x768, and a
                // 512x384 image is scaled up by 2.0 to the same size.
                float scale = (float) maxDimension / (float) bitmap.getWidth();
                int newHeight = Math.round(scale * bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, maxDimension, newHeight, true);
                if (callback != null) {
                    // The name is the label followed by the current time in milliseconds, for
                    // example "Camera" + millis + ".jpg".
                    callback.onFinish(bitmap, PhotoPickerHelper.TYPE_CAMERA + System.currentTimeMillis() + ".jpg");
                }
            } catch (Exception e) {
                CrashUtils.logException(e, "Failed to load picture");
                Toast.makeText(context, "Failed to load picture", Toast.LENGTH_LONG).show();
            } finally {
                // Closes the descriptor on every exit from the try, including the early returns.
                FileUtil.closeQuietly(pfd);
            }
            // This line is reached after success or after a caught exception, but not after the
            // early returns above.
            PhotoUtil.cleanUp(context, imageUri);
        };
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        takeCameraLauncher.launch(intent);
    }

    public void takeGalleryWithPermission(PhotoCallback callback) {
        readFilePermissionsHelper.evaluate(helper -> takeGallery(callback));
    }

    /**
     * Only a read descriptor is opened here; no stream is kept, because non-image content is
     * rejected rather than passed on.
     */
    public void takeGallery(PhotoCallback callback) {
        takeGalleryCallback = result -> {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            Intent data = result.getData();
            Context context = source.requireContext();
            if (data == null || data.getData() == null) {
                ToastUtil.make(context, "Unable to get the picture from this device.", Toast.LENGTH_LONG)
                        .show();
                return;
            }

            ContentResolver cr = context.getContentResolver();
            String fileType = cr.getType(data.getData());
            String fileName = DataUtil.getFileName(cr, data.getData());

            ParcelFileDescriptor pfd = null;
            try {
                pfd = cr.openFileDescriptor(data.getData(), "r");
            } catch (FileNotFoundException e) { }

            // closeQuietly still runs here because the MIME type can be null while the descriptor
            // is open.
            if (pfd == null || fileType == null) {
                ToastUtil.make(context, "Unable to get the picture from this device.", Toast.LENGTH_LONG)
                        .show();
                FileUtil.closeQuietly(pfd);
                return;
            }

            Bitmap bitmap = null;
            FileDescriptor fd = pfd.getFileDescriptor();
            // Non-image content, or content that fails to decode, leaves bitmap null and is
            // rejected below with a toast.
            if (fileType.contains("image")) {
                bitmap = BitmapUtil.fromFileDescriptorAsSampledBitmap(fd, maxDimension, maxDimension);
                if (bitmap != null) {
                    Bitmap fixRotated = BitmapUtil.toFixedRotatedBitmap(bitmap, fd);
                    // Both bounds are maxDimension here, unlike the camera path, which forces the
                    // width to maxDimension.
                    bitmap = BitmapUtil.toAspectFitScaled(fixRotated, maxDimension, maxDimension);
                }
            }
            FileUtil.closeQuietly(pfd);

            if (bitmap == null) {
                ToastUtil.make(context, "Unable to get the picture from this device.", Toast.LENGTH_LONG)
                        .show();
                return;
            }

            if (callback != null) {
                callback.onFinish(bitmap, fileName);
            }
        };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        takeGalleryLauncher.launch(intent);
    }

}
