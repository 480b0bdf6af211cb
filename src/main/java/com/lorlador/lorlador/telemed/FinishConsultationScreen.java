/*
 * Shows the screen for a finished consultation. On creation it binds the layout, wires the OK
 * button and records a screen view tagged with the active consultation's id. Pressing OK rates the
 * consultation through LiveConsultsManager while an activity indicator is shown. Success re-syncs
 * consultation state, and failure shows the server's message in a toast.
 */
package com.lorlador.lorlador.telemed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenFinishConsultationBinding;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.Consultation;
import com.lorlador.lorlador.telemed.screen.ChildConsultationScreen;

public class FinishConsultationScreen extends ChildConsultationScreen {
    /**
     * The arguments bundle is left empty because the screen takes its consultation from
     * LiveConsultsManager's shared instance.
     */
    public static FinishConsultationScreen newInstance() {
        Bundle args = new Bundle();
        FinishConsultationScreen fragment = new FinishConsultationScreen();
        fragment.setArguments(args);
        return fragment;
    }

    private ScreenFinishConsultationBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_finish_consultation;
    }

    @Override
    public void createView(View view, Bundle savedState) {
        super.createView(view, savedState);

        // This must run before setupClickListeners, which reads binding.
        binding = ScreenFinishConsultationBinding.bind(view);

        setupClickListeners();

        Consultation consultation = LiveConsultsManager.getSharedInstance()
                .getActiveConsultation();
        LorladorAnalytics.getSharedInstance().trackScreen(
                "Consultation Finished",
                new Prop()
                        .opt("consultation_id", consultation != null
                                ? String.valueOf(consultation.getId())
                                : null)
                        .end()
        );
    }

    private void setupClickListeners() {
        binding.btnOk.setOnClickListener(vv -> btnOkClicked());
    }

    void btnOkClicked() {
        // The callback hides the indicator first on both outcomes, so it does not stay up once the
        // rate call answers.
        showActivityIndicator();
        LiveConsultsManager.getSharedInstance().rateConsultation((succeeded, errorMessage) -> {
            hideActivityIndicator();
            if (succeeded) {
                // The state is re-synced with a null callback, so nothing on this screen waits for
                // it to finish.
                LiveConsultsManager.getSharedInstance().syncState(null);
            } else {
                // The error text from the callback is shown as it is.
                Toast.makeText(getAppActivity(),
                        errorMessage,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

}
