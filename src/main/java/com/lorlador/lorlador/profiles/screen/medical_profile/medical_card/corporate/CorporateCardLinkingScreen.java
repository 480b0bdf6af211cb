/*
 * A screen that links a corporate card to a medical profile, or shows and removes one that is
 * already linked, depending on the mode stored in its arguments. initializeData loads the profile
 * in the background and, on success, redraws the content and the bottom button on the UI thread.
 * createView binds the views and sets up a company autocomplete that runs debounced searches. The
 * bottom button is enabled only when the company text matches an adapter item and a card code is
 * present. In Add mode the button opens the scan screen after a camera permission check; in View
 * mode it asks for confirmation, then removes the card and goes back.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.corporate;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenCorporateCardLinkingBinding;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.CameraCapturePermissionRule;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.CorporateAffiliation;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.CorporateCardScanScreen;
import com.lorlador.lorlador.ui.adapter.TextWatcherAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorGradientDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class CorporateCardLinkingScreen extends AppScreen {

    private ScreenCorporateCardLinkingBinding binding;

    private AppPermissionsHelper cameraPermissionsHelper;

    private PersonalInfo medicalProfile;

    /**
     * Modes are read back by array index, so the value passed to newInstance must equal the
     * ordinal: 0 for Add, 1 for View.
     */
    public enum UIState {

        Add(0),
        View(1);

        private final int value;

        UIState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Set once in initializeData and then read by every update method and by the bottom button
     * handler.
     */
    private UIState state;

    private ArrayAdapter<String> arrayAdapter;

    /**
     * The most recent search result, kept so that a label picked from the dropdown can be mapped
     * back to its affiliation id.
     */
    private List<CorporateAffiliation> filteredAffiliations;

    /**
     * Id of the affiliation picked from the dropdown, where 0 means nothing is picked; the Add
     * action refuses to continue unless this is above 0.
     */
    private long selectedCompany;
    /**
     * Label of the last pick; the company text watcher compares it with the typed text to decide
     * whether the pick still holds.
     */
    private String selectedLabel;

    // Latest search request
    private Runnable lastSearch;

    /**
     * Runs the delayed company searches; clearing its queue is what cancels an earlier search that
     * is still waiting.
     */
    private Handler handler;

    /**
     * The state argument is a UIState ordinal, for example UIState.View.getValue(), which is 1.
     */
    public static CorporateCardLinkingScreen newInstance(long profileId, int state) {
        CorporateCardLinkingScreen screen = new CorporateCardLinkingScreen();
        screen.getSafeArguments().putLong("profileId", profileId);
        screen.getSafeArguments().putInt("state", state);
        return screen;
    }

    /**
     * A missing key reads as 0 and so gives Add; an int outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private UIState getUIStateFromBundle() {
        return UIState.values()[getSafeArguments().getInt("state")];
    }

    private long getProfileId() {
        return getSafeArguments().getLong("profileId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_corporate_card_linking;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        // Created here because the company text watcher posts its searches to it.
        handler = new Handler();
        initializeUIState();

        long profileId = getProfileId();

        // Drops the result if the view is gone. On success the profile is read back from the
        // manager's cache on the UI thread and the view is redrawn. On failure medicalProfile is
        // cleared and nothing is redrawn, so View mode keeps both containers hidden.
        BaseManager.FinishCallback callback = (success, error) -> {
            if (getView() == null) {
                return;
            }

            if (success) {
                getAppActivity().runOnUiThread(() -> {
                    medicalProfile = MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoByProfileId(profileId);
                    updateViewWithMedicalInfo();
                });
            } else {
                medicalProfile = null;
            }
        };

        MedicalProfilesManager.getSharedInstance().loadMedicalProfile(profileId, callback);

        // Kept as a field so openScanScreen can run the camera check before opening the scan
        // screen.
        cameraPermissionsHelper = new AppPermissionsHelper(this, CameraCapturePermissionRule.forCorpCard());
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        LorladorAnalytics.getSharedInstance().trackScreen("Link Corporate Card");

        binding = ScreenCorporateCardLinkingBinding.bind(view);
        binding.btnBottomAction.setOnClickListener(v -> btnBottomActionOnClick());
        binding.backButton.setOnClickListener(v -> backButtonOnClick());

        updateHeaderView();
        updateContentView();
        updateBottomActionView();

        // Starts empty and is filled only by the search callbacks in updateContentView and
        // afterTextChanged.
        arrayAdapter = new ArrayAdapter<>(getAppActivity(), R.layout.viewholder_corporate_affiliations, new ArrayList<>());
        binding.viewholderAddContainer.txtCompany.setAdapter(arrayAdapter);

        // Opening the dropdown on focus lets the user browse the list before typing anything.
        binding.viewholderAddContainer.txtCompany.setOnFocusChangeListener((view12, hasFocus) -> {
            if (hasFocus) {
                binding.viewholderAddContainer.txtCompany.showDropDown();
            }
        });

        // The picked label is looked up in filteredAffiliations, because position counts only
        // the entries that the adapter filter left visible.
        binding.viewholderAddContainer.txtCompany.setOnItemClickListener((adapterView, view1, position, l) -> {
            if (filteredAffiliations != null && filteredAffiliations.size() > 0) {
                String label = (String) adapterView.getItemAtPosition(position);
                for (CorporateAffiliation affiliation : filteredAffiliations) {
                    if (affiliation.getLabel().equals(label)) {
                        selectedCompany = affiliation.getId();
                        selectedLabel = label;
                        break;
                    }
                }

                // Only enables the button; an empty code leaves the current state unchanged.
                if (binding.viewholderAddContainer.txtCode.getText().length() > 0) {
                    setBottomActionEnabled(true);
                }
            }
        });

        binding.viewholderAddContainer.txtCompany.setThreshold(0);

        binding.viewholderAddContainer.txtCompany.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A company text other than the picked label drops the earlier pick. Picking an
                // item sets the text first and then sets selectedCompany again.
                if (!s.toString().equals(selectedLabel)) {
                    selectedCompany = 0;
                }

                // getPosition finds an item only when the whole text equals it. With item "A" and
                // text "A" the position is 0, which enables the button if a code is present; text
                // "A " gives -1, which disables it.
                setBottomActionEnabled(arrayAdapter.getPosition(binding.viewholderAddContainer.txtCompany.getText().toString()) >= 0 && binding.viewholderAddContainer.txtCode.getText().length() > 0);
            }

            @Override
            public void afterTextChanged(final Editable text) {
                if (getView() == null) {
                    return;
                }

                // Removing every pending callback gives a debounce. Typing "abc" quickly posts
                // three searches, the first two are removed, and only the last runs, 500 ms after
                // "c".
                handler.removeCallbacksAndMessages(null);

                lastSearch = new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }

                        // A newer keystroke has replaced lastSearch, so this run is stale and
                        // skipped.
                        if (this != lastSearch) {
                            return;
                        }

                        Runnable thisSearch = this;

                        // text.toString() is read when the runnable runs, not when it was posted.
                        MedicalProfilesManager.getSharedInstance().getCorporateAffiliations(text.toString(), (result, error) -> {
                            if (getView() == null) {
                                return;
                            }

                            // Results can come back out of order, so a reply is applied only if no
                            // newer search has started since this one was sent.
                            if (thisSearch != lastSearch) {
                                return;
                            }

                            if (result == null) {
                                return;
                            }

                            // Stored before the adapter is refilled so that the item click handler
                            // resolves labels against the same list that is shown.
                            filteredAffiliations = result;

                            arrayAdapter.clear();

                            for (CorporateAffiliation info : result) {
                                arrayAdapter.add(info.getLabel());
                            }

                            // Filtering again with the current text makes the dropdown show only
                            // the matching labels of the new list.
                            arrayAdapter.getFilter().filter(binding.viewholderAddContainer.txtCompany.getText(), null);
                        });
                    }
                };

                // Waits 500 ms after the last change before searching.
                handler.postDelayed(lastSearch, 500);

                // Re-evaluated after every change, because the match against the adapter can
                // change even when the code field does not.
                setBottomActionEnabled(arrayAdapter.getPosition(binding.viewholderAddContainer.txtCompany.getText().toString()) >= 0 && binding.viewholderAddContainer.txtCode.getText().length() > 0);
            }
        });

        binding.viewholderAddContainer.txtCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as for the company field, checked from the code side: a non-empty code
                // plus an exact company match.
                setBottomActionEnabled(s.length() > 0 && arrayAdapter.getPosition(binding.viewholderAddContainer.txtCompany.getText().toString()) >= 0);
            }
        });
    }

    private void initializeUIState() {
        state = getUIStateFromBundle() != null ? getUIStateFromBundle() : UIState.Add;
    }

    /**
     * Called once the profile has loaded; the header is not redrawn because it depends only on
     * state.
     */
    private void updateViewWithMedicalInfo() {
        updateContentView();
        updateBottomActionView();
    }

    private void updateHeaderView() {
        switch (state) {
            case Add:
                binding.headerTitle.setText(R.string.link_your_corporate_id);
                break;
            case View:
                binding.headerTitle.setText(R.string.corporate_id);
                break;
        }
    }

    /**
     * Hides both containers first, so exactly one is shown in Add mode. In View mode both stay
     * hidden while the profile or its corporate data is still missing.
     */
    private void updateContentView() {
        binding.viewholderAddContainer.getRoot().setVisibility(View.GONE);
        binding.viewholderViewContainer.getRoot().setVisibility(View.GONE);

        switch (state) {
            case Add:
                binding.viewholderAddContainer.getRoot().setVisibility(View.VISIBLE);

                // The current search is captured so that this unfiltered load (an empty query) is
                // dropped if the user starts typing before it returns.
                Runnable searchAtRequest = lastSearch;
                MedicalProfilesManager.getSharedInstance().getCorporateAffiliations("", (result, error) -> {
                    if (searchAtRequest != lastSearch) {
                        return;
                    }

                    if (result == null) {
                        return;
                    }

                    arrayAdapter.clear();

                    for (CorporateAffiliation info : result) {
                        arrayAdapter.add(info.getLabel());
                    }

                    filteredAffiliations = result;

                    arrayAdapter.getFilter().filter(binding.viewholderAddContainer.txtCompany.getText(), null);
                });

                break;
            case View:

                if (medicalProfile == null || medicalProfile.getCorporate() == null) {
                    return;
                }

                binding.viewholderViewContainer.getRoot().setVisibility(View.VISIBLE);

                Picasso.with(getAppActivity()).load(medicalProfile.getCorporate().getCardPhotoUrl()).into(binding.viewholderViewContainer.imgCardPhoto);
                binding.viewholderViewContainer.lblCode.setText(medicalProfile.getCorporate().getCardNumber());
                binding.viewholderViewContainer.lblCompanyName.setText(medicalProfile.getCorporate().getAffiliation().getLabel());
                // The raw status text is shown first and replaced below for the four known
                // statuses; any other status keeps the raw text and the default color.
                binding.viewholderViewContainer.lblCardStatus.setText(medicalProfile.getCorporate().getStatusRaw());

                switch (medicalProfile.getCorporate().getStatus()) {
                    case Valid:
                        binding.viewholderViewContainer.lblCardStatus.setText(R.string.card_is_valid);
                        binding.viewholderViewContainer.lblCardStatus.setTextColor(getResources().getColor(R.color.ship_cove));
                        break;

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
                        binding.viewholderViewContainer.lblCardStatus.setTextColor(getResources().getColor(R.color.apricot));
                        break;
                }

                break;
        }
    }

    /**
     * Add mode starts disabled and waits for the text watchers to enable it. View mode is enabled,
     * with a label that depends on the card status; the label stays empty until the profile has
     * loaded.
     */
    private void updateBottomActionView() {
        String bottomActionText = "";
        int bottomActionBg = R.drawable.bg_round_rect_corporate_disabled;

        switch (state) {
            case Add:
                setBottomActionEnabled(false);
                bottomActionBg = R.drawable.bg_round_rect_corporate_disabled;
                bottomActionText = "SCAN YOUR CARD";
                break;

            case View:
                setBottomActionEnabled(true);
                bottomActionBg = R.drawable.bg_round_rect_corporate_blue;

                if (medicalProfile != null && medicalProfile.getCorporate() != null) {
                    switch (medicalProfile.getCorporate().getStatus()) {
                        case Valid:
                            bottomActionText = "Unlink Corporate Card";
                            break;

                        case Expired:
                        case Invalid:
                        case Pending:
                            bottomActionText = "Remove Corporate Card";
                            break;
                    }
                }

                break;
        }

        // Sets the background again from bottomActionBg, which gives the same drawable that
        // setBottomActionEnabled chose for this mode.
        binding.btnBottomAction.setBackground(ContextCompat.getDrawable(requireActivity(), bottomActionBg));
        binding.txtBottomAction.setText(bottomActionText);
    }

    /**
     * Keeps the enabled flag and the background drawable in step, so a disabled button always
     * looks disabled.
     */
    private void setBottomActionEnabled(boolean flag) {
        binding.btnBottomAction.setEnabled(flag);
        binding.btnBottomAction.setBackground(ContextCompat.getDrawable(requireActivity(), (flag) ? R.drawable.bg_round_rect_corporate_blue : R.drawable.bg_round_rect_corporate_disabled));
    }

    private void btnBottomActionOnClick() {
        String dialogTitle = "";
        String dialogBody = "";
        String actionName = "";

        switch (state) {
            case Add:
                // Dashes are removed and the ends trimmed, so "12-34 " becomes "1234"; a code made
                // only of dashes or spaces ends up empty and is refused.
                String code = binding.viewholderAddContainer.txtCode.getText().toString().replace("-", "").trim();

                if (code.length() == 0) {
                    return;
                }

                // The button can be enabled by a typed text that matches exactly, but continuing
                // still needs a company that was picked from the dropdown.
                if (selectedCompany <= 0) {
                    return;
                }

                openScanScreen(code, selectedCompany);
                break;

            case View:
                if (medicalProfile == null || medicalProfile.getCorporate() == null) {
                    return;
                }

                // The dialog wording depends on the card status: a valid card is unlinked, and an
                // expired, invalid or pending card is deleted.
                switch (medicalProfile.getCorporate().getStatus()) {
                    case Valid:
                        dialogTitle = "UNLINK Corporate";
                        dialogBody = "\nUnlinking your Corporate card will permanently remove all your transactions using this card.\nThis Process is irreversible";
                        actionName = "UNLINK";
                        break;

                    case Expired:
                    case Invalid:
                    case Pending:
                        dialogTitle = "DELETE Corporate";
                        dialogBody = "Are you sure you want to delete your card?";
                        actionName = "DELETE";
                        break;
                }

                promptConfirmationDialog(new LorladorGradientDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        deleteCorporateCard();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, dialogTitle, dialogBody, actionName);

                // Tracked when the dialog opens, before the user confirms or cancels.
                LorladorAnalytics.getSharedInstance().trackScreen("Unlink Corporate");
                break;
        }
    }

    /**
     * Navigation happens inside the permission helper's callback; the scan screen receives the
     * profile id, the cleaned code and the picked affiliation id.
     */
    private void openScanScreen(String cardCode, long affiliationId) {
        cameraPermissionsHelper.evaluate(helper -> {
            Transition.nextScreen(this, CorporateCardScanScreen.newInstance(getProfileId(), cardCode, affiliationId), "Corporate Scan Screen");
        });
    }

    private void promptConfirmationDialog(LorladorGradientDialog.Listener listener, String title, String message, String confirmText) {
        // Every confirmation uses the same icon, the same Cancel label and the same blue styling;
        // only the title, message and confirm text change.
        LorladorGradientDialog dialog = LorladorGradientDialog.newInstance(listener, "LorladorStyleKit/icon_Corporate_card.svg", title, message, confirmText, "Cancel", R.drawable.bg_gradient_blue, R.drawable.bg_round_rect_medical_blue, R.color.transparent);
        dialog.showSafe(getChildFragmentManager(), "Lorlador Gradient Dialog");
    }

    /**
     * Reads medicalProfile's corporate id with no null check; it is reached only from the View
     * mode confirmation, which checked both before opening the dialog.
     */
    private void deleteCorporateCard() {
        showActivityIndicator();

        MedicalProfilesManager.getSharedInstance().removeMaxicareCard(getProfileId(), medicalProfile.getCorporate().getId(), (success, error) -> {
            // If the view is already gone, the callback returns before the activity indicator is
            // hidden.
            if (getView() == null) {
                return;
            }
            // The screen goes back only when the removal succeeded. The error is not shown.
            hideActivityIndicator();

            if (!success) {
                return;
            }

            // The unlink is tracked only after a successful removal, just before going back.
            LorladorAnalytics.getSharedInstance().trackUnlinkCorporateId();

            getAppActivity().onBackPressed();
        });
    }

    private void backButtonOnClick() {
        // Goes back through the activity, the same way a successful removal leaves this screen.
        getAppActivity().onBackPressed();
    }
}
