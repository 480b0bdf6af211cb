/*
 * Binds one prescription attachment to a list row: the file name always goes into the label, and
 * for a JPEG attachment the file URL is loaded into the image view with Picasso. The binding is
 * kept from initializeViewBinding so updateObject can reach the row's views.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderUploadPrescriptionBinding;
import com.lorlador.lorlador.menu.medical.api.data.UploadPrescriptionAttachmentData;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class UploadPrescriptionViewHolder extends ViewHolder<UploadPrescriptionAttachmentData> {
    private ViewholderUploadPrescriptionBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_upload_prescription;
    }

    @Override
    protected ViewholderUploadPrescriptionBinding initializeViewBinding(final View viewRoot) {
        binding = ViewholderUploadPrescriptionBinding.bind(viewRoot);
        return binding;
    }

    @Override
    public void updateObject(final UploadPrescriptionAttachmentData prescriptionItem) {
        binding.txtLabel.setText(prescriptionItem.getFileName());
        // The content type is matched without regard to case, so "IMAGE/JPEG" also counts; for any
        // other type this method leaves the image view as it was.
        if (prescriptionItem.getContentType().equalsIgnoreCase("image/jpeg")) {
            String url = prescriptionItem.getFileUrl();
            if (!TextUtils.isEmpty(url)) {
                binding.imgFile.setVisibility(View.VISIBLE);
                Picasso.with(binding.imgFile.getContext())
                    .load(url)
                    .into(binding.imgFile);
            } else {
                binding.imgFile.setImageBitmap(null);
            }
        }
    }
}
