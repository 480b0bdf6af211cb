/*
 * Shows why a screening was rejected: the person's name and photo, the first service's name and
 * icon, and every rejection reason. An OK button finishes the hosting activity. On creation it
 * also reports a screen view to LorladorAnalytics, named after that first service.
 */
package com.lorlador.lorlador.screening.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenMedicalScreeningRejectionBinding;
import com.lorlador.lorlador.screening.api.data.ScreeningData;
import com.lorlador.lorlador.screening.api.data.ScreeningRejection;
import com.lorlador.lorlador.screening.screens.base.ScreeningBaseScreen;

public class ScreeningRejectionScreen extends ScreeningBaseScreen {
    public static ScreeningRejectionScreen newInstance() {
        final Bundle args = new Bundle();

        final ScreeningRejectionScreen fragment = new ScreeningRejectionScreen();
        fragment.setArguments(args);
        return fragment;
    }

    private ScreenMedicalScreeningRejectionBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_screening_rejection;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenMedicalScreeningRejectionBinding.inflate(inflater, container, false);
        return binding;
    }

    /**
     * Appends each rejection reason followed by a newline. Reasons "A" and "B" give "A\nB\n", and
     * no rejections give an empty string.
     */
    private String getRejectionReason() {
        StringBuilder builder = new StringBuilder();
        for (ScreeningRejection rejection : getScreening().rejections) {
            builder.append(rejection.getReason());
            builder.append("\n");
        }

        return builder.toString();
    }

    @Override
    public void createView(View v, Bundle savedInstanceState) {
        super.createView(v, savedInstanceState);
        final ScreeningData screening = getScreening();
        // Reads only the first service, so the screening must hold at least one. The header string
        // and service label are joined with a space, and the same text feeds both the analytics
        // name and the header view.
        String serviceName = getResources().getString(R.string.screening_checklist_rejection_header) + " " + screening.services.get(0).getServiceLabel();

        LorladorAnalytics.getSharedInstance().trackScreen("Screening Rejection / Warning (" + serviceName + ")");
        setupClickListeners();
        String no_name = getResources().getString(R.string.screening_checklist);

        // Falls back to the checklist title when the person has no full name.
        binding.txtHeaderTitle.setText(screening.getPersonalInfo().getFullName() != null ? screening.getPersonalInfo().getFullName() : no_name);
        // The profile image is hidden, and no load is started, when there is no photo URL.
        binding.imgProfileIcon.setVisibility(screening.getPersonalInfo().getPhotoUrl() != null ? View.VISIBLE : View.GONE);

        if (screening.getPersonalInfo().getPhotoUrl() != null)
            Picasso.with(getActivity()).load(screening.getPersonalInfo().getPhotoUrl()).into(binding.imgProfileIcon);

        binding.txtServiceNameHeader.setText(serviceName);
        binding.txtRejectionReason.setText(getRejectionReason());

        Picasso.with(getActivity()).load(screening.services.get(0).getServiceIcon()).into(binding.imgServiceIcon);
    }

    private void setupClickListeners() {
        binding.btnOk.setOnClickListener(v -> btnOkOnClick());
    }

    void btnOkOnClick() {
        // Closes the hosting activity rather than returning to an earlier screen.
        getAppActivity().finish();
    }
}
