/*
 * Second step of account deletion: lists the removal reasons it was given and, when one is tapped,
 * moves on to verification with that reason. Verification needs a removal confirmation id from
 * AccountManager. A confirmation AccountManager already holds is used at once; otherwise one is
 * requested first. Each row's button carries out this whole step, using the outer screen's
 * indicator and navigation from inside the nested adapter classes.
 */
package com.lorlador.lorlador.settings.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenSettingsDeleteConfirmationBinding;
import com.lorlador.lorlador.databinding.ViewholderRemovalReasonsBinding;
import com.lorlador.lorlador.settings.data.RemovalConfirmationResponse;
import com.lorlador.lorlador.settings.data.RemovalReason;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;

import java.util.List;

public class SettingsDeleteConfirmationScreen extends AppScreen {

    /**
     * Set by newInstance. When null or empty, no adapter is attached and the list stays blank.
     */
    private List<RemovalReason> reasons;
    private ScreenSettingsDeleteConfirmationBinding binding;

    public static SettingsDeleteConfirmationScreen newInstance(List<RemovalReason> reasons){
        SettingsDeleteConfirmationScreen screen = new SettingsDeleteConfirmationScreen();
        screen.reasons = reasons;
        return screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_settings_delete_confirmation;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = ScreenSettingsDeleteConfirmationBinding.bind(view);

        // App bar set up
        binding.appBar.appBarOnOffSetChange(binding.title);

        if(reasons != null && reasons.size() > 0){
            setReasons();
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Delete Account - Reason");

        binding.closeButton.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    private void setReasons(){
        binding.reasonsRecycler.setAdapter(new ReasonAdapter(requireContext(), reasons));
    }

    /**
     * Shows each reason's label in a row and keeps the list it was given, which is the same list
     * the screen holds.
     */
    class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ViewHolder>{

        private final LayoutInflater inflater;
        private final List<RemovalReason> reasons;

        public ReasonAdapter(Context context, List<RemovalReason> reasons){
            this.inflater = LayoutInflater.from(context);
            this.reasons = reasons;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.viewholder_removal_reasons, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(reasons.get(position));
        }

        @Override
        public int getItemCount() {
            return reasons.size();
        }

        void update(List<RemovalReason> reasons){
            this.reasons.clear();
            this.reasons.addAll(reasons);
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private ViewholderRemovalReasonsBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ViewholderRemovalReasonsBinding.bind(itemView);
            }

            /**
             * Sets the label and replaces the row button's listener, so a recycled holder acts on
             * the reason at its current position.
             */
            void bind(RemovalReason reason){
                binding.reason.setText(reason.getLabel());

                binding.reasonBtn.setOnClickListener(v ->{
                    showActivityIndicator();

                    // A confirmation AccountManager already holds is reused, so the screen moves
                    // on without a request.
                    RemovalConfirmationResponse response = AccountManager.getSharedInstance().getRemovalConfirmation();
                    if(response == null){
                        // Requests a new confirmation with "SMS" as the last argument. On success
                        // it opens verification with the new id and the chosen reason and logs the
                        // reason name; on failure it shows the error as a toast. The indicator is
                        // hidden in both cases unless the view is gone.
                        AccountManager.getSharedInstance().removalConfirmation((removalConfirmationResponse, error) -> {

                            if(getView() == null) return;

                            if(removalConfirmationResponse != null){
                                Transition.nextScreen(SettingsDeleteConfirmationScreen.this, VerifyAccountDeletionScreen.newInstance(removalConfirmationResponse.getId(), reason));

                                LorladorAnalytics.getSharedInstance().trackEvent("Select Account Deletion Reason", Prop.start().set("reasonTypeName", reason.getName()).end());

                            }else{
                                Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show();
                            }

                            hideActivityIndicator();
                        }, "SMS");
                    }else{
                        Transition.nextScreen(SettingsDeleteConfirmationScreen.this, VerifyAccountDeletionScreen.newInstance(response.getId(), reason));
                        hideActivityIndicator();

                        LorladorAnalytics.getSharedInstance().trackEvent("Select Account Deletion Reason", Prop.start().set("reasonTypeName", reason.getName()).end());
                    }

                });

            }
        }
    }
}
