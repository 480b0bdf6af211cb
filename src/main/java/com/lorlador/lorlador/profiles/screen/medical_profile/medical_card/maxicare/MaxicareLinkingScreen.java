/*
 * Shows a Maxicare card form for a medical profile in Add state, or the linked card's details in
 * View state. The screen arguments carry the profile id and a state index. initializeData sets the
 * state and starts an asynchronous profile load, and createView binds the layout and renders the
 * header, content and bottom button for that state, so it depends on initializeData having set the
 * state. When the load succeeds, the content and button are redrawn. In Add state the button
 * submits a new card, and in View state it opens a confirmation dialog and then removes the card.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.maxicare;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenMaxicareLinkingBinding;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.ui.adapter.TextWatcherAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorGradientDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ToastUtil;

public class MaxicareLinkingScreen extends AppScreen {

    private ScreenMaxicareLinkingBinding binding;
    /**
     * Screen states are looked up by ordinal in getUIStateFromBundle, not by value, though
     * getValue returns the same number as the ordinal for both constants.
     */
    public enum UIState {
        Add(0),
        View(1);

        private final int value;

        UIState(int value) {
            this.value = value;
        }

        public int getValue(){
            return value;
        }
    }

    private UIState state;
    private PersonalInfo medicalProfile;
    /**
     * Holds the last completeness report from the card-code field. Together with a non-empty name,
     * it decides whether the Add-state button is enabled.
     */
    private boolean newCardComplete = false;

    /**
     * The state argument is read back as an index into UIState.values(), so 0 gives Add and 1
     * gives View. Any other value throws ArrayIndexOutOfBoundsException when the state is read.
     */
    public static MaxicareLinkingScreen newInstance(long profileId, int state) {
        MaxicareLinkingScreen fragment = new MaxicareLinkingScreen();
        fragment.getSafeArguments().putLong("profileId", profileId);
        fragment.getSafeArguments().putInt("state", state);
        return fragment;
    }

    /**
     * A bundle without a "state" key gives getInt's default of 0, which selects Add.
     */
    private MaxicareLinkingScreen.UIState getUIStateFromBundle() { return MaxicareLinkingScreen.UIState.values()[getSafeArguments().getInt("state")]; }
    private long getProfileId() {return getSafeArguments().getLong("profileId");}

    @Override
    public int getLayoutId() {
        return R.layout.screen_maxicare_linking;
    }

    @Override
    public void initializeData(Bundle bundle) {
        initializeUIState();
        long profileId = getProfileId();
        // The getView() check stops the callback from touching views after the screen's view is
        // gone. On success, the profile is re-read from the manager's cache by the same id. On
        // failure, medicalProfile is cleared but the views are not redrawn.
        BaseManager.FinishCallback callback = (success, message) -> {
            if (getView() == null) {
                return;
            }
            if (success) {
                    this.medicalProfile = MedicalProfilesManager.getSharedInstance()
                        .getCachedMedicalInfoByProfileId(profileId);
                    updateViewWithMedicalInfo();
                } else {
                    this.medicalProfile = null;
                }
        };
        MedicalProfilesManager.getSharedInstance().loadMedicalProfile(profileId, callback);
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        LorladorAnalytics.getSharedInstance().trackScreen("Link Maxicare Card");

        // The binding must exist before the update calls below, since each one writes through it.
        binding = ScreenMaxicareLinkingBinding.bind(view);
        //View Initializations
        binding.btnBottomAction.setOnClickListener(v -> btnBottomActionOnClick());
        binding.backButton.setOnClickListener(view1 -> backButtonOnClick());

        //Initialization Flow
        updateHeaderView();
        updateContentView();
        updateBottomActionView();

        // The code field reports whether its input is complete. When it is, focus jumps to the
        // name field so the user can continue without tapping.
        binding.viewholderAddContainer.txtCode.setTextListener(isTextCompleted -> {
            newCardComplete = isTextCompleted;
            if(isTextCompleted){ binding.viewholderAddContainer.txtName.requestFocus(); }
            evaluateActionEnabled();
        });

        // Editing the name re-checks the button because the name is the second half of the enable
        // condition.
        binding.viewholderAddContainer.txtName.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                evaluateActionEnabled();
            }
        });
    }

    private void initializeUIState(){
        this.state = (getUIStateFromBundle() != null ? getUIStateFromBundle() : MaxicareLinkingScreen.UIState.Add);
    }

    private void updateViewWithMedicalInfo(){
        updateContentView();
        updateBottomActionView();
    }

    /**
     * The header title is set once from the state and is not refreshed when the profile loads.
     */
    private void updateHeaderView(){
        switch (state){
            case Add:
                binding.headerTitle.setText(R.string.link_your_maxicar_card);
                break;
            case View:
                binding.headerTitle.setText(R.string.maxicare_card);
                break;
        }
    }

    /**
     * Both containers are hidden first so that only the one for the current state shows. In View
     * state with no profile or no card, both stay hidden.
     */
    private void updateContentView(){

        binding.viewholderAddContainer.getRoot().setVisibility(View.GONE);
        binding.viewholderViewContainer.getRoot().setVisibility(View.GONE);

        switch (state){
            case Add:
                binding.viewholderAddContainer.getRoot().setVisibility(View.VISIBLE);
                break;
            case View:
                if(medicalProfile != null && medicalProfile.getMaxicare() != null ){
                    binding.viewholderViewContainer.getRoot().setVisibility(View.VISIBLE);

                    String cardNo = medicalProfile.getMaxicare().getCardNumber();
                    // The number is masked to its last four characters. For example,
                    // "1234567890123456" becomes "••••-••••-••••-3456". A null number, or one with
                    // four or fewer characters, is shown unmasked.
                    if(cardNo != null && cardNo.length() > 4) {
                        cardNo = String.format("••••-••••-••••-%s",
                                cardNo.substring(cardNo.length() - 4));
                    }

                    binding.viewholderViewContainer.lblCode.setText(cardNo);
                    binding.viewholderViewContainer.lblName.setText(medicalProfile.getMaxicare().getCardOwnerName());
                    // The raw status text shows only until the switch below replaces it with a
                    // fixed message and colour for each of the four statuses it lists.
                    binding.viewholderViewContainer.lblCardStatus.setText(medicalProfile.getMaxicare().getStatusRaw());

                    switch (medicalProfile.getMaxicare().getStatus()){
                        case Expired:
                            binding.viewholderViewContainer.lblCardStatus.setText(R.string.card_is_expired);
                            binding.viewholderViewContainer.lblCardStatus.setTextColor(getResources().getColor(R.color.apricot));
                            break;
                        case Invalid:
                            binding.viewholderViewContainer.lblCardStatus.setText(R.string.card_is_invalid);
                            binding.viewholderViewContainer.lblCardStatus.setTextColor(getResources().getColor(R.color.apricot));
                            break;
                        case Pending:
                            binding.viewholderViewContainer.lblCardStatus.setText(R.string.pending_for_approval);
                            binding.viewholderViewContainer.lblCardStatus.setTextColor(getResources().getColor(R.color.grayText));
                            break;
                        case Valid:
                            binding.viewholderViewContainer.lblCardStatus.setText(R.string.card_is_valid);
                            binding.viewholderViewContainer.lblCardStatus.setTextColor(getResources().getColor(R.color.ship_cove));
                            break;
                    }
                }

                break;
        }
    }

    /**
     * Add shows "SUBMIT" and is enabled as evaluateActionEnabled decides. View is
     * always enabled, with an empty label when there is no card data. The background set at the
     * end repeats the one setBottomActionEnabled picked for the same state.
     */
    private void updateBottomActionView(){
        String label = "";
        int bg_res = R.drawable.bg_round_rect_corporate_disabled;

        if(state == MaxicareLinkingScreen.UIState.Add){
            evaluateActionEnabled();
            if (binding.btnBottomAction.isEnabled()) { bg_res = R.drawable.bg_round_rect_corporate_blue; }
            label = "SUBMIT";
        } else if(state == MaxicareLinkingScreen.UIState.View){
            bg_res = R.drawable.bg_round_rect_corporate_blue;
            setBottomActionEnabled(true);
            if (medicalProfile != null && medicalProfile.getMaxicare() != null) {
                switch (medicalProfile.getMaxicare().getStatus()) {
                    case Valid:
                        label = "Unlink Maxicare Card";
                        break;
                    case Expired:
                    case Invalid:
                    case Pending:
                        label = "Remove Maxicare Card";
                        break;
                }
            }
        }

        binding.btnBottomAction.setBackground(getResources().getDrawable(bg_res));
        binding.txtBottomAction.setText(label);
    }

    /**
     * The button is enabled only when the code is complete and the name has at least one
     * character. The length includes whitespace, so a name of spaces counts here, while submit
     * trims the name before sending it.
     */
    private void evaluateActionEnabled(){
        setBottomActionEnabled(newCardComplete &&
                binding.viewholderAddContainer.txtName.length() > 0 );
    }

    /**
     * Keeps the enabled flag and the background in step: blue when the button is enabled and the
     * disabled background otherwise.
     */
    private void setBottomActionEnabled(boolean enable){
        binding.btnBottomAction.setEnabled(enable);
        int btnBg = (enable ?
                R.drawable.bg_round_rect_corporate_blue : R.drawable.bg_round_rect_corporate_disabled);
        binding.btnBottomAction.setBackground(getResources().getDrawable(btnBg));
    }

    /**
     * In Add state, a tap submits the form. In View state, the dialog text is chosen by card
     * status: Valid gets the unlink wording, and the other three statuses get the delete wording.
     * Confirming calls deleteMaxicareCard. In View state with no card data, a tap does nothing.
     */
    private void btnBottomActionOnClick(){
        switch (state){
            case Add:
                submit();
                break;
            case View:
                if(medicalProfile != null && medicalProfile.getMaxicare() != null ){
                    String title = "";
                    String message = "";
                    String confirm = "";

                    switch (medicalProfile.getMaxicare().getStatus()) {
                        case Valid:
                            title = "UNLINK MAXICARE";
                            message = "\nUnlinking your Maxicare card " +
                                    "will permanently remove all your transactions using this card.\n" +
                                    "This Process is irreversible";
                            confirm = "UNLINK";
                            break;
                        case Expired:
                        case Invalid:
                        case Pending:
                            title = "DELETE MAXICARE";
                            message = "Are you sure you want to delete your card?";
                            confirm = "DELETE";
                            break;
                    }

                    promptConfirmationDialog(new LorladorGradientDialog.Listener() {
                        @Override
                        public void onConfirm() { deleteMaxicareCard(); }

                        @Override
                        public void onCancel() { }
                    }, title, message, confirm);

                    // This screen event is tracked when the dialog opens, whether or not the user
                    // later confirms.
                    LorladorAnalytics.getSharedInstance().trackScreen("Unlink Maxicare");
                }
                break;
        }
    }

    /**
     * Dashes are stripped from the card code, so "1234-5678" is sent as "12345678". A null code
     * becomes an empty string, and the owner name is trimmed.
     */
    private void submit(){
        String cardNumber = (binding.viewholderAddContainer.txtCode.getText() != null ?
                binding.viewholderAddContainer.txtCode.getText().toString().replace("-","") : "");

        showActivityIndicator();
        MedicalProfilesManager.getSharedInstance().addMaxicareCard(
                getProfileId(),
                cardNumber,
                binding.viewholderAddContainer.txtName.getText().toString().trim(),
                null, (isSuccess, message) -> {
                    // If the view is gone, the callback returns before hiding the indicator.
                    if (getView() == null) { return; }
                    hideActivityIndicator();

                    if (isSuccess) {
                        LorladorAnalytics.getSharedInstance().trackLinkHMO("Maxicare");
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null) {
                            // With flags 0, popBackStack removes the entries above the one named
                            // "View Medical ID Screen" and leaves that entry on top. If the
                            // fragment manager is null, nothing is popped.
                            fragmentManager.popBackStack("View Medical ID Screen", 0);
                        }
                    } else {
                        // On failure the screen stays on the form and shows the manager's message.
                        ToastUtil.make(getAppActivity(), message, Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Builds the confirmation dialog with the Maxicare card icon, the given texts, a "Cancel"
     * button and fixed backgrounds. It is shown on the child fragment manager, so the dialog
     * belongs to this screen.
     */
    private void promptConfirmationDialog(LorladorGradientDialog.Listener listener, String title, String message, String confirm) {
        LorladorGradientDialog dialog = LorladorGradientDialog.newInstance(listener,
                "LorladorStyleKit/icon_maxicare_card.svg",
                title,
                message,
                confirm, "Cancel",
                R.drawable.bg_gradient_blue,
                R.drawable.bg_round_rect_medical_blue,
                R.color.transparent);

        dialog.showSafe(this.getChildFragmentManager(), "Lorlador Gradient Dialog");
    }

    /**
     * Needs medicalProfile and its card to be non-null. It is reached only through the View-state
     * confirm, which checked both. On success the callback tracks the unlink and goes back; on
     * failure it shows the message and stays.
     */
    private void deleteMaxicareCard() {
        showActivityIndicator();
        MedicalProfilesManager.getSharedInstance().removeMaxicareCard(
                getProfileId(),
                medicalProfile.getMaxicare().getId(),
                (isSuccess, message) -> {
                    if (getView() == null) {
                        return; }

                    hideActivityIndicator();
                    if (isSuccess) {
                        LorladorAnalytics.getSharedInstance().trackUnlinkHMO("Maxicare");
                        // Going back closes this screen after the card has been removed.
                        getAppActivity().onBackPressed();
                    } else {
                        ToastUtil.make(getAppActivity(), message, Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    private void backButtonOnClick(){
        getAppActivity().onBackPressed();
    }
}
