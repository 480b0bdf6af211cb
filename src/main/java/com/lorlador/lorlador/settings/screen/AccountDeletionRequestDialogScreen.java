/*
 * Bottom-sheet dialog that acknowledges an account deletion request and then sends the user back
 * to OOBEActivity in a new task. The OK button triggers the sign-out directly, and so does
 * dismissing the sheet in any other way.
 */
package com.lorlador.lorlador.settings.screen;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.DialogAccountDeletionRequestBinding;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;

public class AccountDeletionRequestDialogScreen extends BaseBottomSheetDialog {
    
    private DialogAccountDeletionRequestBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account_deletion_request;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogAccountDeletionRequestBinding.bind(view);
        // The binding is created from the inflated view here, so the button exists only after
        // onViewCreated.
        binding.ok.setOnClickListener((v) -> signOut());
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal, including back or a tap outside the sheet, leads to sign-out as well.
        signOut();
    }

    private void signOut() {
        Intent intent = new Intent(getActivity(), OOBEActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, leaving
        // OOBEActivity as the only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        requireActivity().startActivity(intent);
        // Finishing the host activity keeps it from staying reachable once the new task has
        // started.
        requireActivity().finish();
    }


}
