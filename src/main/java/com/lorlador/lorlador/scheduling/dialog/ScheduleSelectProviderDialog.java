/*
 * Bottom sheet that takes the user from choosing a provider to choosing a time slot, hosting each
 * step in a child fragment container. createView opens the provider list. A pick triggers a
 * ScheduleManager verification for either a booking or a consultation narrowed to that provider.
 * On success the slot screen is pushed, and choosing a slot moves the verified info's start and
 * hands it to the listener. The original info comes from newInstance, and the verified newInfo is
 * shared with the slot screen through getInfo. Back handling pops the child back stack before
 * dismissing.
 */
package com.lorlador.lorlador.scheduling.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.scheduling.db.ScheduleSlot;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.services.api.data.EligibleProvider;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.transition.Transition;

public class ScheduleSelectProviderDialog extends BaseBottomSheetDialog {

    public interface Listener {
        void onSelect(ScheduleSelectProviderDialog dialog, NewScheduleInfo newInfo);
    }

    private Listener listener;

    /**
     * Fluent setter returning this, so it can be chained after newInstance.
     */
    public ScheduleSelectProviderDialog listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    private NewScheduleInfo info;
    private NewScheduleInfo newInfo;

    public static ScheduleSelectProviderDialog newInstance(NewScheduleInfo info) {
        ScheduleSelectProviderDialog dialog = new ScheduleSelectProviderDialog();

        // Info is held only in a field, not in arguments.
        dialog.info = info;

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_select_provider_screen;
    }

    @Override
    public void createView(View view, Bundle state) {
        super.createView(view, state);

        // Without info neither child screen can load, so the sheet closes at once.
        if (this.info == null) {
            this.dismissAllowingStateLoss();
            return;
        }

        this.initialScreen();
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        Dialog dialog = super.onCreateDialog(state);
        // Returning true consumes the back key. Returning false leaves the key to the dialog's
        // default handling, such as closing the sheet.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return this.onPopBackStack();
            }
            return false;
        });
        return dialog;
    }

    /**
     * Returns true only when a child entry was popped. For example, with the slot screen on the
     * child back stack the count is 1, so it pops back to the provider list. With a count of 0 it
     * returns false.
     */
    private boolean onPopBackStack() {
        if (this.getChildFragmentManager().getBackStackEntryCount() > 0) {
            this.getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Shared by both child screens' close actions. It steps back one child screen when possible
     * and otherwise dismisses the whole sheet.
     */
    private void onBackPressed() {
        if (this.onPopBackStack()) {
            return;
        }
        this.dismissAllowingStateLoss();
    }

    /**
     * The provider screen reads info lazily through getInfo, so it always sees this dialog's
     * current field.
     */
    private void initialScreen() {
        ScheduleSelectProviderInitialScreen screen = new ScheduleSelectProviderInitialScreen();
        screen.listener(new ScheduleSelectProviderInitialScreen.Listener() {
            @Override
            public NewScheduleInfo getInfo(ScheduleSelectProviderInitialScreen screen) {
                return ScheduleSelectProviderDialog.this.info;
            }

            @Override
            public void onBack(ScheduleSelectProviderInitialScreen screen) {
                ScheduleSelectProviderDialog.this.onBackPressed();
            }

            @Override
            public void onSelect(ScheduleSelectProviderInitialScreen screen, EligibleProvider provider) {
                ScheduleSelectProviderDialog.this.onProviderSelect(provider);
            }
        });
        Transition.initialFragment(this.getChildFragmentManager(), R.id.fragmentContainer, screen);
    }

    private void onProviderSelect(EligibleProvider provider) {
        final NewScheduleInfo info = this.info;
        // The search is narrowed to the chosen provider. That searchInfo is applied to the result
        // of copy(), not to the stored info itself.
        final BookingSearchInfo searchInfo = BookingSearchInfo.asExpectedProvider(provider.getProvider());
        this.showActivityIndicator();

        ScheduleManager.VerifyBookingScheduleCallback callback = new ScheduleManager.VerifyBookingScheduleCallback() {
            @Override
            public void onSuccess(NewScheduleInfo newInfo) {
                // The callback may arrive after the view is gone. It then returns without touching
                // the indicator or the child fragments.
                if (ScheduleSelectProviderDialog.this.getView() == null) {
                    return;
                }
                ScheduleSelectProviderDialog.this.hideActivityIndicator();
                ScheduleSelectProviderDialog.this.onNextScreen(newInfo, provider);
            }

            @Override
            public void onError(ResponseError error) {
                if (ScheduleSelectProviderDialog.this.getView() == null) {
                    return;
                }
                ScheduleSelectProviderDialog.this.hideActivityIndicator();

                // An error with no message only hides the indicator. The user stays on the
                // provider list with no dialog shown.
                if (error != null && error.getMessage() != null) {
                    String message = error.getMessage();

                    LorladorErrorDialog.createBasicErrorMessage(null, message)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        };

        if (info.getType() == NewScheduleInfo.Type.BOOKING) {
            ScheduleManager.getSharedInstance().verifyBookingSchedule(
                    info.getBookingInfo().copy().searchInfo(searchInfo),
                    info.getPromo(), callback);
        } else if (info.getType() == NewScheduleInfo.Type.CONSULT) {
            ScheduleManager.getSharedInstance().verifyConsultationSchedule(
                    info.getConsultInfo().copy().searchInfo(searchInfo),
                    info.getPromo(), callback);
        }

    }

    private void onNextScreen(NewScheduleInfo newInfo, EligibleProvider provider) {
        // Stored so the slot screen's getInfo and the later onSelectSlot both work on the same
        // verified info.
        this.newInfo = newInfo;
        ScheduleSelectProviderSlotScreen screen = new ScheduleSelectProviderSlotScreen();
        screen.listener(new ScheduleSelectProviderSlotScreen.Listener() {
            @Override
            public NewScheduleInfo getInfo(ScheduleSelectProviderSlotScreen screen) {
                return ScheduleSelectProviderDialog.this.newInfo;
            }

            @Override
            public EligibleProvider getEligibleProvider(ScheduleSelectProviderSlotScreen screen) {
                // The provider captured when this screen was created is what the slot screen
                // receives.
                return provider;
            }

            @Override
            public void onBack(ScheduleSelectProviderSlotScreen screen) {
                ScheduleSelectProviderDialog.this.onBackPressed();
            }

            @Override
            public void onSelect(ScheduleSelectProviderSlotScreen screen, ScheduleSlot slot) {
                ScheduleSelectProviderDialog.this.onSelectSlot(slot);
            }
        });
        // Pushed with tag "slotScreen" on the child fragment manager, which onPopBackStack pops to
        // return to the provider list.
        Transition.nextFragment(this.getChildFragmentManager(), R.id.fragmentContainer, screen, "slotScreen");
    }

    private void onSelectSlot(ScheduleSlot slot) {
        // Dismisses first, then moves the verified info's start to the slot's start date. The
        // listener receives this dialog and that adjusted info.
        this.dismissAllowingStateLoss();
        this.newInfo.adjustStart(slot.getStartDate());
        Listener oListener = this.listener;
        if (oListener != null) {
            oListener.onSelect(this, this.newInfo);
        }
    }
}
