/*
 * Last step of account deletion: shows the final notes and, on delete, asks AccountManager to
 * schedule removal with the chosen reason's id. Success opens a dialog that cannot be dismissed by
 * cancelling and logs the reason name. Failure shows the error as a toast.
 */
package com.lorlador.lorlador.settings.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenSettingsDeleteInfoFinalBinding;
import com.lorlador.lorlador.settings.data.RemovalReason;
import com.lorlador.lorlador.ui.screen.AppScreen;

public class SettingsDeleteInfoFinalScreen extends AppScreen {

    private RemovalReason removalReason;
    private String finalNotes;
    private ScreenSettingsDeleteInfoFinalBinding binding;

    public static SettingsDeleteInfoFinalScreen newInstance(RemovalReason removalReason, String finalNotes){
        SettingsDeleteInfoFinalScreen screen = new SettingsDeleteInfoFinalScreen();
        screen.removalReason = removalReason;
        screen.finalNotes = finalNotes;
        return screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_settings_delete_info_final;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = ScreenSettingsDeleteInfoFinalBinding.bind(view);
        // App bar set up
        binding.appBar.appBarOnOffSetChange(binding.title);

        // Only non-empty notes replace the text the layout already holds.
        if(finalNotes != null && !finalNotes.isEmpty()){
            binding.finalNotesText.setText(finalNotes);
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Delete Account - Final");

        binding.closeButton.setOnClickListener(v -> requireActivity().onBackPressed());

        binding.delete.setOnClickListener(v ->{
            showActivityIndicator();
            AccountManager.getSharedInstance().scheduleRemoval((success, errorMsg) -> {

                // If the view is gone when the answer arrives, nothing is shown and the indicator
                // is left as it is.
                if(getView() == null) return;

                if(success){
                    AccountDeletionRequestDialogScreen screen = new AccountDeletionRequestDialogScreen();
                    screen.setCancelable(false);
                    screen.showSafe(getChildFragmentManager(), "accountDeletionRequestDialog");
                    LorladorAnalytics.getSharedInstance().trackEvent("Scheduled Account Deletion", Prop.start().set("reasonTypeName", removalReason.getName()).end());
                }else{
                    Toast.makeText(requireActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                }

                hideActivityIndicator();
            }, removalReason.getId());
        });

        // Cancel finishes the whole activity, while close only goes back one step.
        binding.cancel.setOnClickListener(v -> requireActivity().finish());

    }
}
