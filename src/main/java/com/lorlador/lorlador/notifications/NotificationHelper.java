/*
 * Opens the detail screen a notification points to. redirectToScreen maps the notification's
 * screen string to one of four medical result types. A private loader then shows a progress
 * indicator on the Source's screen and asks the shared MedicalManager for the record. Its callback
 * hides the indicator and either launches the matching detail activity or shows a bottom dialog
 * with the error. Each callback first calls isValidState, so a result that arrives after the
 * screen's view or activity is gone is dropped.
 */
package com.lorlador.lorlador.notifications;

import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.menu.medical.db.ConsultationResultDetail;
import com.lorlador.lorlador.menu.medical.db.LabResultDetail;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResultDetail;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.menu.medical.screen.medical.ConsultationDetailActivity;
import com.lorlador.lorlador.menu.medical.screen.medical.PrescriptionResultDetailActivity;
import com.lorlador.lorlador.menu.medical.screen.medical.ResultActivity;
import com.lorlador.lorlador.menu.medical.screen.medical.VaccinationResultDetailActivity;
import com.lorlador.lorlador.notifications.data.NotificationData;
import com.lorlador.lorlador.notifications.db.NotificationScreens;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.dialog.LorladorBottomDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class NotificationHelper {

    /**
     * Supplies the screen whose indicator is toggled and the activity used to launch screens and
     * host dialogs. Both are read again inside each callback instead of being cached.
     */
    public interface Source {
        AppScreen getAppScreen();
        AppActivity getActivity();
    }

    private final Source source;

    public NotificationHelper(Source source) {
        this.source = source;
    }

    public void redirectToScreen(NotificationData data) {
        final NotificationScreens screen = NotificationScreens.fromString(data.getScreen());
        // When fromString finds no match, the notification is ignored.
        if (screen == null) {
            return;
        }

        // Screens without a case here do nothing. Every branch reads getParameters(), so
        // parameters must be present for these four screens.
        switch (screen) {
            case LAB_RESULT:
                // Each branch passes the medical id along with the result id that belongs to that
                // screen type.
                getMedicalResult(data.getParameters().getLabTestResultId(), data.getParameters().getMedicalId());
                break;

            case VACCINATION_RESULT:
                getVaccinationRecords(data.getParameters().getVacResultId(), data.getParameters().getMedicalId());
                break;

            case CONSULT_RESULT:
                getConsultationDetail(data.getParameters().getConsultResultId(), data.getParameters().getMedicalId());
                break;

            case PRESCRIPTION_RESULT:
                getPrescriptionDetail(data.getParameters().getPrescriptionId(), data.getParameters().getMedicalId());
                break;
        }
    }

    private void getMedicalResult(long labResultId, long medicalId) {
        // Shown before the request starts and hidden only in a callback that passes the state
        // check.
        source.getAppScreen().showActivityIndicator();
        final MedicalManager.LabResultDetailCallback callback = (LabResultDetail medicalOrderResultResponse, String errorMsg) -> {
            // Drops late results. Nothing is hidden, launched or shown once the screen's view or
            // the activity is gone.
            if (!isValidState()) {
                return;
            }

            source.getAppScreen().hideActivityIndicator();

            if (medicalOrderResultResponse != null) {
                // Only this branch hands the loaded object itself to the next activity. The others
                // pass ids alone.
                ResultActivity.launch(source.getActivity(), medicalOrderResultResponse, medicalId);
            } else {
                new LorladorBottomDialog()
                        .setMessage(errorMsg)
                        .setPositiveButton("OK")
                        .showSafe(source.getActivity().getSupportFragmentManager(),
                                "get_medical_orders_error_dialog");
            }
        };

        MedicalManager.getSharedInstance().loadLabResultDetail(labResultId, callback);
    }

    private void getPrescriptionDetail(long prescriptionId, long medicalId) {
        source.getAppScreen().showActivityIndicator();

        MedicalManager.getSharedInstance().getPrescriptionDetail(prescriptionId,
                (PrescriptionResultDetail prescriptionResultDetail, String errorMsg) -> {
                    if (!isValidState()) return;

                    source.getAppScreen().hideActivityIndicator();

                    if (prescriptionResultDetail != null) {
                        // The loaded detail serves only as a success check. The activity receives
                        // just the ids.
                        PrescriptionResultDetailActivity.launch(source.getActivity(), prescriptionId, medicalId);
                    } else {
                        new LorladorBottomDialog()
                                .setMessage(errorMsg)
                                .setPositiveButton("OK")
                                .showSafe(source.getActivity().getSupportFragmentManager(),
                                        "get_prescription_details_error_dialog");
                    }
                });
    }

    private void getConsultationDetail(long consultResultId, long medicalId) {
        source.getAppScreen().showActivityIndicator();

        MedicalManager.getSharedInstance().getConsultationDetail(consultResultId,
                (ConsultationResultDetail consultationResultDetail, String errorMsg) -> {
                    if (!isValidState()) return;

                    source.getAppScreen().hideActivityIndicator();
                    if (consultationResultDetail != null) {
                        // As with prescriptions, only the ids go to the detail activity.
                        ConsultationDetailActivity.launch(source.getActivity(), consultResultId, medicalId);
                    } else {
                        new LorladorBottomDialog()
                                .setMessage(errorMsg)
                                .setPositiveButton("OK")
                                .showSafe(source.getActivity().getSupportFragmentManager(),
                                        "get_consultation_details_error_dialog");
                    }
                });
    }

    private void getVaccinationRecords(long vacResultId, long medicalId) {
        source.getAppScreen().showActivityIndicator();

        // This loader reports a success flag and a ResponseErrorData instead of a detail object
        // and a message string.
        MedicalManager.getSharedInstance().reloadVaccinationResultDetails(vacResultId, (boolean isSuccess,
                                                                                        ResponseErrorData error) -> {
            if (!isValidState()) return;

            source.getAppScreen().hideActivityIndicator();

            if (isSuccess) {
                VaccinationResultDetailActivity.launch(source.getActivity(), vacResultId, medicalId);
            } else {
                // The dialog text comes from error.getDetails(), so the manager has to supply an
                // error object whenever isSuccess is false.
                new LorladorBottomDialog()
                        .setMessage(error.getDetails())
                        .setPositiveButton("OK")
                        .showSafe(source.getActivity().getSupportFragmentManager(),
                                "get_vaccination_records_error_dialog");
            }
        });
    }

    /**
     * True only when a source exists and its screen, that screen's view and its activity are all
     * non-null. Every callback checks this before touching the UI.
     */
    public boolean isValidState() {
        return (source != null)
                && (source.getAppScreen() != null)
                && (source.getAppScreen().getView() != null)
                && (source.getActivity() != null);
    }
}
