/*
 * Shows the client the consultation that LiveConsultsManager's shared instance reports as active:
 * its type, scheduled start, the doctor's photo, name, gender initial and position, and a ready
 * button. initializeData reads that consultation and starts an asynchronous doctor-profile fetch;
 * createView then fills the views from it, so it relies on initializeData having run first.
 * Tapping ready reports readiness through the manager, and tapping the photo opens the profile
 * dialog once a profile has arrived.
 */
package com.lorlador.lorlador.telemed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultRequest;
import com.lorlador.lorlador.telemed.model.Consultation;
import com.lorlador.lorlador.telemed.model.ProviderDisplayInfo;
import com.lorlador.lorlador.telemed.screen.ChildConsultationScreen;
import com.lorlador.lorlador.telemed.ui.ConsultationDoctorProfileDialog;
import com.lorlador.lorlador.ui.widget.AppButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class StartConsultationScreen extends ChildConsultationScreen {
    /**
     * Two-digit day, abbreviated month, four-digit year, then 12-hour hour and minute with an
     * AM/PM marker; Locale.US keeps month names and markers in English on any device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.US);

    private Consultation liveConsultation;
    private ProviderDisplayInfo providerDisplayInfo;
    /**
     * Stays null until the profile fetch delivers a profile, so photo taps do nothing before then.
     */
    ConsultationDoctorProfileDialog doctorProfileDialog;

    @BindView(R.id.txtConsultation)
    TextView txtConsultation;
    @BindView(R.id.txtSchedule)
    TextView txtSchedule;
    @BindView(R.id.iconPatient)
    CircleImageView iconPatient;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    @BindView(R.id.txtDoctorName)
    TextView txtDoctorName;
    @BindView(R.id.txtDoctorPosition)
    TextView txtDoctorPosition;
    @BindView(R.id.btnReady)
    AppButton btnReady;

    public static StartConsultationScreen newInstance() {
        Bundle args = new Bundle();
        StartConsultationScreen fragment = new StartConsultationScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_start_consultation;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        liveConsultation = LiveConsultsManager.getSharedInstance().getActiveConsultation();
        initializeDoctorProfileData();
    }

    @Override
    public void createView(View rootView, Bundle savedInstanceState) {
        initializePhoto();
        initializeLabels();
        initializeReadyState();
    }

    private void initializePhoto() {
        Provider provider = liveConsultation.getRequest().getProvider();
        Gender gender = Gender.fromRaw(provider.getGender());
        // Male placeholder when the raw gender maps to Gender.Male, the generic one for any other
        // result.
        int placeholder = gender == Gender.Male ? R.drawable.avatar_male_placeholder : R.drawable.avatar_placeholder;
        String photoUrl = provider.getPhotoUrl();

        // An empty or null URL skips Picasso and shows the placeholder directly; otherwise the
        // placeholder shows while loading and the image is scaled to fit inside the view without a
        // fade-in.
        if (!TextUtils.isEmpty(photoUrl)) {
            Picasso.with(getActivity())
                    .load(photoUrl)
                    .placeholder(placeholder)
                    .fit()
                    .centerInside()
                    .noFade()
                    .into(iconPatient);
        } else {
            iconPatient.setImageResource(placeholder);
        }
    }

    private void initializeLabels() {
        ConsultRequest request = liveConsultation.getRequest();
        Provider provider = request.getProvider();

        txtConsultation.setText(request.getType().getLabel());
        txtSchedule.setText(dateFormat.format(liveConsultation.getStartDate()));
        // Builds "First Last, G" with G the upper-cased first character of the raw gender string,
        // e.g. "A", "B", "female" gives "A B, F"; the gender string must be non-empty.
        txtDoctorName.setText(String.format("%s %s, %s", provider.getFirstName(), provider.getLastName(), provider.getGender().substring(0, 1).toUpperCase()));
        txtDoctorPosition.setText(provider.getType().display);
        txtConsultation.setText(request.getType().getLabel());
    }

    private void initializeReadyState() {
        // Hidden when the consultation already records the client as ready, so a rebuilt view does
        // not offer it again; the status line starts blank.
        btnReady.setVisibility(liveConsultation.isClientReady() ? View.GONE : View.VISIBLE);
        txtStatus.setText("");
    }

    private void initializeDoctorProfileData() {
        Provider provider = liveConsultation.getRequest().getProvider();

        // Errors are ignored and only a non-null profile is stored.
        LiveConsultsManager.getSharedInstance().getDoctorProfile(provider.getId(), (profile, error) -> {
            if (profile != null) {
                providerDisplayInfo = profile;
                initializeDoctorProfileDialog();
            }
        });
    }

    private void initializeDoctorProfileDialog() {
        if (providerDisplayInfo != null) {
            String photoUrl = liveConsultation.getRequest().getProvider().getPhotoUrl();
            doctorProfileDialog = ConsultationDoctorProfileDialog.newInstance(providerDisplayInfo, photoUrl);
        }
    }

    @OnClick(R.id.btnReady)
    void btnReadyClicked() {
        // The submitting label and disabled state block repeat submissions while the request is
        // pending.
        btnReady.setText(R.string.str_submitting);
        btnReady.setEnabled(false);

        LiveConsultsManager.getSharedInstance().readyClientActiveConsultation((success, error) -> {
            // On success the waiting status replaces the button; on failure the original label
            // returns and the button is re-enabled for a retry.
            if (success) {
                txtStatus.setText(R.string.str_waiting_for_colon);
                btnReady.setVisibility(View.GONE);
            } else {
                btnReady.setText(R.string.str_btn_ready);
                btnReady.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.iconPatient)
    void btnShowProfile() {
        if (doctorProfileDialog != null) {
            doctorProfileDialog.showSafe(getChildFragmentManager(), ConsultationDoctorProfileDialog.class.getName());
        }
    }
}
