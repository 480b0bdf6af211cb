/*
 * Bottom sheet that shows one pin detail passed in through newInstance, loading its logo and
 * filling title, description and code. The done button reports the pin as handled to
 * WhitelabelManager before closing.
 */
package com.lorlador.lorlador.whitelabel.screen;

import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.DialogWhiteLabelPinDetailBinding;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.whitelabel.api.data.WhiteLabelPinDetail;
import com.lorlador.lorlador.whitelabel.manager.WhitelabelManager;

public class WhiteLabelPinDetailDialogScreen extends BaseBottomSheetDialog {

    private DialogWhiteLabelPinDetailBinding binding;
    WhiteLabelPinDetail detail;

    public WhiteLabelPinDetailDialogScreen() {}

    public static WhiteLabelPinDetailDialogScreen newInstance(WhiteLabelPinDetail detail) {
        WhiteLabelPinDetailDialogScreen fragment = new WhiteLabelPinDetailDialogScreen();
        Bundle args = new Bundle();
        // The key must match the one read in onViewCreated; the detail travels as a Parcelable so
        // the fragment can be recreated from its arguments.
        args.putParcelable("pinDetail", detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_white_label_pin_detail;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogWhiteLabelPinDetailBinding.bind(view);

        if (getArguments() != null) {
            detail = getArguments().getParcelable("pinDetail");
            if(detail != null) {
                if(detail.getLogoUrl() != null) {
                    // OFFLINE makes Picasso skip the network and use only cached images, so the
                    // logo shows only if it was fetched before.
                    Picasso.with(binding.logo.getContext())
                            .load(detail.getLogoUrl())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(binding.logo);
                }

                // Null fields show as empty text instead of being passed to setText.
                binding.title.setText(detail.getTitle() != null ? detail.getTitle() : "");
                binding.description.setText(detail.getDescription() != null ? detail.getDescription() : "");
                binding.txtPinEntry.setText(detail.getCode() != null ? detail.getCode() : "");
            }
        }

        binding.done.setOnClickListener(done -> {
            // With no detail the button only dismisses; with one, the id goes to handledRequest,
            // which hides it from getCachedPinDetail at once.
            if(detail != null) {
                WhitelabelManager.getSharedInstance().handledRequest(detail.getId());
            }

            dismiss();
        });
    }
}
