/*
 * Shows one provider's profile as a full-height bottom sheet: name, type, photo and a vertical
 * list of detail rows. newInstance packs the provider object and photo URL into the fragment
 * arguments, onCreate unpacks them into fields, and onViewCreated reads those fields to fill the
 * bound layout, so the arguments have to be set before the fragment is created.
 */
package com.lorlador.lorlador.telemed.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenConsultationDoctorProfileBinding;
import com.lorlador.lorlador.services.api.data.ProviderData;
import com.lorlador.lorlador.telemed.model.ProviderDisplayInfo;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.util.StatusBarUtil;

public class ConsultationDoctorProfileDialog extends BaseBottomSheetDialog {

    private ProviderDisplayInfo providerDisplayInfo;
    private String photoUrl;
    private ScreenConsultationDoctorProfileBinding binding;

    /**
     * The provider info goes through the base class's object helper while the URL is stored as a
     * plain string; both keys must match the reads in onCreate.
     */
    public static ConsultationDoctorProfileDialog newInstance(ProviderDisplayInfo providerDisplayInfo, String photoUrl) {
        final ConsultationDoctorProfileDialog dialog = new ConsultationDoctorProfileDialog();
        dialog.setArgumentsObject("providerDisplayInfo", providerDisplayInfo);
        dialog.getSafeArguments().putString("photoUrl", photoUrl);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from arguments rather than constructor state lets the values come back when the
        // system recreates the fragment; the third argument is the fallback handed to the object
        // lookup.
        if (getArguments() != null){
            this.photoUrl = getArguments().getString("photoUrl");
            providerDisplayInfo = getArgumentsObject("providerDisplayInfo", ProviderDisplayInfo.class, new ProviderDisplayInfo());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the bar theme is applied again whenever the sheet becomes visible
        // again.
        StatusBarUtil.setSystemBarTheme(getDialog(),true);
    }

    @Override
    protected boolean isDialogFullHeight() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_consultation_doctor_profile;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding has to exist before setupClickListeners runs, since that method reads
        // binding.ivClose.
        binding = ScreenConsultationDoctorProfileBinding.bind(view);
        setupClickListeners();
        final ProviderData providerData = providerDisplayInfo.getEmployee();
        binding.txtDoctorName.setText(providerData.getFullName());
        binding.txtDoctorPosition.setText(providerData.getType().getDisplayString());

        // A null or empty URL skips Picasso and shows the bundled placeholder avatar instead.
        if(this.photoUrl != null && !this.photoUrl.isEmpty()){
            Picasso.with(binding.iconDoctor.getContext())
                    .load(this.photoUrl)
                    .into(binding.iconDoctor);
        }else{
            binding.iconDoctor.setImageResource(R.drawable.icon_avatar_placeholder);
        }

        if (providerDisplayInfo != null){
            ProviderDetailViewAdapter detailAdapter = new ProviderDetailViewAdapter(providerDisplayInfo.getDetails(), requireContext());
            binding.rvDoctorDetails.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            binding.rvDoctorDetails.setAdapter(detailAdapter);
        }
    }

    private void setupClickListeners() {
        binding.ivClose.setOnClickListener(v-> ivCloseClicked());
    }

    void ivCloseClicked() {
        // Allowing state loss avoids the exception that plain dismiss throws once the host's state
        // has been saved.
        dismissAllowingStateLoss();
    }
}
