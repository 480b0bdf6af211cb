/*
 * Base for the screens shown inside BaseConsultationScreen during a live consult. While resumed it
 * listens on the shared LiveConsultsManager event bus and calls the clientStateUpdated hook on
 * each sync status update. It also offers confirm dialogs that cancel or end the active
 * consultation through the manager, showing a progress indicator until the manager's callback
 * reports success or an error.
 */
package com.lorlador.lorlador.telemed.screen;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.main.screen.BaseLiveScreen;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;
import com.lorlador.lorlador.util.ToastUtil;

public abstract class ChildConsultationScreen extends BaseLiveScreen {

    @Override
    public void onResume() {
        super.onResume();
        // Runs the hook once on resume so the screen reflects the current state before any event
        // arrives.
        clientStateUpdated();
        LiveConsultsManager.getSharedInstance().getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LiveConsultsManager.getSharedInstance().getEventBus().unregister(this);
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof LiveConsultsManager.SyncStatusUpdated) {
            clientStateUpdated();
        }
    }

    /**
     * Empty by default; it is called on resume and on every sync status update.
     */
    protected void clientStateUpdated() {
        // override by subclass
    }

    /**
     * Asks the host to re-evaluate which child to show; it does nothing if this screen is not
     * hosted by a BaseConsultationScreen.
     */
    protected void updateScreenState() {
        if (getParentFragment() instanceof BaseConsultationScreen) {
            ((BaseConsultationScreen)getParentFragment()).updateScreenState();
        }
    }

    protected void cancelLiveConsultConfirm(Runnable successCallback) {
        AppAlertDialog.newInstance(true)
                .setMessage("Do you want to cancel your consultation?")
                .setNegativeButton("No")
                .setPositiveButton("Yes, Cancel")
                .setListener(new AppDialogListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        // Only the positive button proceeds; the negative button and cancelling
                        // the dialog do nothing.
                        if (button == DialogInterface.BUTTON_POSITIVE) {
                            cancelLiveConsult(successCallback);
                        }
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                })
                .show(getChildFragmentManager(), "end_dialog");
    }

    // cancel status from client
    protected void cancelLiveConsult(Runnable successCallback) {
        showActivityIndicator();

        // Runs when the manager finishes; if the view is gone by then, it returns before touching
        // the indicator or showing anything.
        BaseManager.FinishCallback callback = (success, message) -> {
            if (getView() == null) {
                return;
            }

            hideActivityIndicator();

            if (success) {
                if (successCallback != null) {
                    // successCallback runs only on success, before the confirmation toast, and may
                    // be null.
                    successCallback.run();
                }
                ToastUtil.show(getAppActivity(), "You have cancelled your consultation.", Toast.LENGTH_SHORT);
            }
            else {
                showError(message);
            }
        };

        LiveConsultsManager.getSharedInstance().cancelActiveConsultation("", callback);
    }

    /**
     * Uses the same "end_dialog" tag as the cancel confirmation, so both are found under one tag
     * in the child fragment manager.
     */
    protected void endLiveConsultConfirm(Runnable successCallback) {
        AppAlertDialog.newInstance(true)
            .setMessage("Are you sure you want to end this call?")
            .setNegativeButton("No")
            .setPositiveButton("Yes, end the Call")
            .setListener(new AppDialogListener() {

                @Override
                public void onClick(DialogInterface dialog, int button) {
                    if (button == DialogInterface.BUTTON_POSITIVE) {
                        endLiveConsult(successCallback);
                    }
                }

                @Override
                public void onCancel(DialogInterface dialog) {

                }
            })
            .show(getChildFragmentManager(), "end_dialog");
    }

    protected void endLiveConsult(Runnable successCallback) {
        showActivityIndicator();

        BaseManager.FinishCallback callback = (success, message) -> {
            if (getView() == null) {
                return;
            }

            hideActivityIndicator();

            // On failure, the manager's message is shown in an error dialog instead of the toast.
            if (success) {
                if (successCallback != null) {
                    successCallback.run();
                }
                ToastUtil.show(getAppActivity(), "You have ended your consultation.", Toast.LENGTH_SHORT);
            }
            else {
                showError(message);
            }
        };

        LiveConsultsManager.getSharedInstance().endActiveConsultation(callback);
    }

    /**
     * Shows the message in an alert with only an OK button; show can throw once the fragment's
     * state is saved, so any failure is swallowed and nothing is shown.
     */
    protected void showError(String message) {
        AppAlertDialog dialog = AppAlertDialog.newInstance(true)
                .setPositiveButton("OK")
                .setMessage(message);

        try {
            dialog.show(getChildFragmentManager(), "error_dialog");
        }
        catch (Exception e) {
            // ignored
        }
    }
}
