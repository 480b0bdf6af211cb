/*
 * Lets the user pick or view a profile photo as one step of a medical profile creation flow hosted
 * by a parent fragment. The parent fragment is cast to MedicalProfileCreationListener on attach
 * and receives both the picked photo (onAttachPhoto) and the "next" action (onDone). The screen
 * does not keep the picked file itself; it shows a new photo only after setData supplies it and
 * refreshView runs again. refreshView prefers a locally picked file, then a remote photo URL, and
 * otherwise prompts for a photo and hides the next button.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.databinding.ScreenMedicalProfilePhotoBinding;
import com.lorlador.lorlador.helper.PhotoPickerHelper;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class MedicalProfilePhotoScreen extends AppScreen {

    private NewProfileInfo data;
    private MedicalProfileCreationListener listener;
    private PhotoPickerHelper photoPickerHelper;
    private UploadFileInfo photoFileInfo;
    private ScreenMedicalProfilePhotoBinding binding;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a Target
     * referenced only locally could be collected before the bitmap arrives.
     */
    private Target photoTarget;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The parent fragment, not the activity, must implement the listener; if there is no
            // parent fragment the cast yields null and listener stays null.
            listener = (MedicalProfileCreationListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement MedicalProfileCreationListener");
        }
    }

    /**
     * Only stores the values; the caller must call refreshView afterwards for them to appear on an
     * already created view.
     */
    public void setData(NewProfileInfo data, UploadFileInfo photoFileInfo) {
        this.data = data;
        this.photoFileInfo = photoFileInfo;
    }

    /**
     * Both onAttach overloads assign the same listener, so it is set whichever one the framework
     * calls, and running both is harmless.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (MedicalProfileCreationListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MedicalProfileCreationListener");
        }
    }

    @Override
    public void initializeData(Bundle state) {
        super.initializeData(state);
        photoPickerHelper = new PhotoPickerHelper(this, 512, "MedicalId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_profile_photo;
    }

    @Override
    public void createView(View view, Bundle state) {
        binding = ScreenMedicalProfilePhotoBinding.bind(view);
        super.createView(view, state);
        // Installs a process-wide VM policy built with no detections enabled, replacing whatever
        // VM policy was active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        LorladorAnalytics.getSharedInstance().trackScreen("Medical ID - Edit (Photo)");

        binding.photoContainer.setOnClickListener(v -> photoContainerOnClick());
        binding.btnNext.setOnClickListener(v -> btnNextOnClick());

        refreshView();
    }

    void photoContainerOnClick() {
        // The picked bitmap and its file path are wrapped and passed straight to the parent;
        // photoFileInfo here is not updated.
        photoPickerHelper.showDialog((bitmap, filePath) -> listener.onAttachPhoto(new UploadFileInfo(bitmap, filePath)));
    }

    void btnNextOnClick() {
        listener.onDone();
    }

    public void refreshView() {

        // Returns early when called through setData before createView has bound the layout;
        // createView calls refreshView again once binding exists.
        if (binding == null)
            return;

        // A locally picked file wins over the stored URL, so a fresh pick replaces the old remote
        // photo on screen.
        if (photoFileInfo != null) {
            binding.imgCirclePhoto.setImageBitmap(photoFileInfo.imageBitmap);
            binding.imgCameraIcon.setVisibility(View.GONE);
            binding.txtDescription.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.VISIBLE);
        } else {
            if (data != null && !TextUtils.isEmpty(data.getPhotoUrl())) {
                // Until the bitmap arrives, the camera icon, description and next button keep
                // whatever visibility they already had.
                photoTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                        // The load can finish after the view is gone, so the binding is checked
                        // again inside the callback.
                        if (binding == null)
                            return;

                        binding.imgCirclePhoto.setImageBitmap(bitmap);
                        binding.imgCameraIcon.setVisibility(View.GONE);
                        binding.txtDescription.setVisibility(View.GONE);
                        binding.btnNext.setVisibility(View.VISIBLE);
                    }

                    // On failure or while loading nothing changes, leaving the empty photo and the
                    // next button as they were.
                    @Override
                    public void onBitmapFailed(Drawable drawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {

                    }
                };
                Picasso.with(getActivity()).load(data.getPhotoUrl()).into(photoTarget);
            } else {
                // No file and no URL: show the prompt text and hide next, so the user cannot
                // continue without a photo.
                binding.txtDescription.setVisibility(View.VISIBLE);
                binding.btnNext.setVisibility(View.GONE);
            }
        }
    }
}
