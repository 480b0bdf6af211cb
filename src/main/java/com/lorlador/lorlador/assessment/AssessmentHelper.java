/*
 * Starts an assessment on the server for a screen, then opens AssessmentActivity and reports the
 * outcome through a Callback. Two overloads build an AssessmentStartInfo from a booking or from a
 * corporate setting and pass it to the core show method. The core method shows an activity
 * indicator while AssessmentManager's shared instance starts the assessment. On failure it shows
 * an error dialog and reports false. On success it launches the activity, and the result launcher
 * reports true only when the activity returns RESULT_OK. A showing flag rejects overlapping
 * starts.
 */
package com.lorlador.lorlador.assessment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lorlador.lorlador.assessment.info.AssessmentStartInfo;
import com.lorlador.lorlador.assessment.manager.AssessmentManager;
import com.lorlador.lorlador.corporate_health.model.CorporatePartner;
import com.lorlador.lorlador.corporate_health.model.CorporateSetting;
import com.lorlador.lorlador.featured.model.FeaturedAssessment;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.ui.dialog.LorladorBottomDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class AssessmentHelper {

    public interface Callback {
        void onFinish(boolean success);
    }

    private final AppScreen    screen;
    private boolean showing;

    private final ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * AndroidX requires registerForActivityResult to be called before the fragment is started, so
     * the helper must be built early in the screen's lifecycle, not inside a click handler.
     */
    public AssessmentHelper(AppScreen screen) {
        this.screen = screen;
        // Reads the callback field when the result comes back, so the activity result goes to
        // whichever callback the most recent accepted show call stored.
        this.activityResultLauncher = screen.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (callback != null) {
                callback.onFinish(result.getResultCode() == Activity.RESULT_OK);
            }
        });
    }

    private Callback callback;

    public void show(AssessmentStartInfo info, Callback callback) {
        // A call made while a start is still in flight gets false at once and does not replace the
        // pending callback.
        if (showing) {
            if (callback != null) {
                callback.onFinish(false);
            }

            return;
        }

        showing = true;
        this.callback = callback;

        screen.showActivityIndicator();

        AssessmentManager.getSharedInstance().startAssessment(info, (success, error) -> {
            // The flag is cleared before the view check, so a later call can proceed even when
            // this screen's view was already destroyed.
            showing = false;

            // Once the view is gone, the method returns without hiding the indicator, showing a
            // dialog or calling the callback.
            if (screen.getView() == null) {
                return;
            }

            screen.hideActivityIndicator();

            if (!success) {
                // The dialog appears only when there is a non-empty error message, but the
                // callback is told false in every failure case.
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    new LorladorBottomDialog()
                        .setMessage(error.getMessage())
                        .setPositiveButton("OK")
                        .showSafe(screen.getChildFragmentManager(), "assess_error_dialog");
                }

                if (callback != null) {
                    callback.onFinish(false);
                }
            } else {
                // Success only launches the activity; the callback is called later from the
                // launcher's result handler.
                activityResultLauncher.launch(AssessmentActivity.getLaunchIntent(screen.getAppActivity()));
            }
        });
    }

    public void show(FeaturedBooking booking, BookingProfile profile, Callback callback) {
        FeaturedAssessment featuredAssessment = booking.getFeaturedAssessment();

        // Type id falls back to 0 when the booking has no featured assessment.
        AssessmentStartInfo info = new AssessmentStartInfo(
            featuredAssessment != null ? featuredAssessment.getTypeId() : 0L,
            profile
        );

        // Partner ids are copied only when they are positive, so zero or negative ids leave the
        // info's defaults untouched.
        if (booking.getCorporatePartnerId() > 0L) {
            info.corporatePartnerId(booking.getCorporatePartnerId());
        }

        if (booking.getClinicPartnerId() > 0L) {
            info.clinicPartnerId(booking.getClinicPartnerId());
        }

        if (booking.getFeaturedConsult() != null) {
            info.consult(booking.getFeaturedConsult().getTypeId(), booking.getFeeConsult());
        }

        show(info, callback);
    }

    public void show(CorporateSetting setting, CorporatePartner partner, BookingProfile profile, Callback callback) {
        FeaturedAssessment assessment = setting.getAssessment();

        AssessmentStartInfo info = new AssessmentStartInfo(assessment != null ? assessment.getTypeId() : 0L, profile);

        // A null partner means no corporate affiliation is set.
        if (partner != null) {
            info.corporatePartnerId(partner.getId());
        }

        if (setting.getConsult() != null) {
            info.consult(setting.getConsult().getTypeId(), setting.getConsultFee());
        }

        show(info, callback);
    }

}
