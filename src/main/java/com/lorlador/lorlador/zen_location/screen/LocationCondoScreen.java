/*
 * Fragment screen that shows and edits a condo-type client location. onViewCreated binds the
 * layout, wires the close, delete and save buttons, fills the label, condo name, address, tower
 * and unit inputs from getInfo(), reads the "screen" argument, rebuilds the two-row notes list and
 * then turns on edit mode. Saving copies the inputs and both note rows into the object getInfo()
 * returns, checks the required fields in order and calls the base saveDetails only when every
 * check passes. Delete hands the location id and the label as typed to removeLocation.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenLocationAddCondoBinding;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.zen_location.adapter.NotesAdapter;
import com.lorlador.lorlador.zen_location.api.data.NotesData;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Condo variant of the location form; getInfo, the location id, removeLocation,
 * showValidationError and the base save and edit steps come from LocationBaseScreen.
 */
public class LocationCondoScreen extends LocationBaseScreen {
    /**
     * View binding for the condo layout, assigned in onViewCreated; every view access in this
     * class goes through it, so no method here may run before that assignment.
     */
    private ScreenLocationAddCondoBinding binding;
    /**
     * Notes rows handed to the adapter; as built by setNotes, position 0 is the provider note and
     * position 1 the driver note, which saveDetails relies on when it reads the rows back.
     */
    private List<NotesData> list;
    /**
     * Copy of the "screen" argument; it is null until onViewCreated reads it, so setNotes builds
     * no rows before then.
     */
    private String screen;

    /**
     * Stores the id and screen through the base setters; onViewCreated later reads the screen back
     * from the fragment arguments under the key "screen".
     */
    public static LocationCondoScreen newInstance(long locationId, String screen) {
        LocationCondoScreen fragment = new LocationCondoScreen();
        fragment.setLocationId(locationId);
        fragment.setScreen(screen);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_add_condo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound before setupClickListeners and every later step, all of which dereference binding.
        binding = ScreenLocationAddCondoBinding.bind(view);

        setupClickListeners();

        // set details
        binding.title.setText(getResources().getString(R.string.str_condo_details));
        // The delete button is shown on this form, and its click goes to deleteOnClick.
        binding.delete.setVisibility(View.VISIBLE);

        // header
        appBarOnOffSetChange();

        // update details
        updateDetails();

        // note
        screen = requireArguments().getString("screen");

        // set notes
        setNotes();

        // Text Change Listener
        binding.label.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The hint shows only while the field is empty: clearing "Home" to "" brings back
                // the location-name hint, and typing "H" removes it again.
                binding.label.setHint(binding.label.getText().length() == 0 ? binding.label.getResources().getString(R.string.str_location_name) : null);
            }

            // Only afterTextChanged does work; the other two callbacks are required by TextWatcher
            // and left empty.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // set editing by default
        setEditing(true);
    }

    /**
     * Each button calls one handler from the Button Events section.
     */
    private void setupClickListeners() {
        // close button
        binding.closeButton.setOnClickListener(v -> closeBtnOnClick());

        // delete btn
        binding.delete.setOnClickListener(v -> deleteOnClick());

        // save button
        binding.save.setOnClickListener(v -> saveOnClick());
    }

    /**
     * Things to perform when appbar scrolls
     */
    private void appBarOnOffSetChange() {
        // The binding's appBar is null when the bound layout has no such view, and the scroll
        // hookup is skipped then.
        if (binding.appBar != null) {
            // scroll listener
            binding.appBar.appBarOnOffSetChange(binding.title);
        }
    }

    /**
     * Builds the notes rows for the current screen value and installs a new adapter. onViewCreated
     * reaches it twice: first through updateDetails while screen is still null, then after the
     * argument is read, which is the call that fills the list. Only "side_menu" and
     * "service_screen" build rows; any other value or null leaves list as it was, so the adapter
     * gets the earlier list or null.
     */
    private void setNotes() {
        if (screen != null) {
            // create list object
            if (screen.equals("side_menu")) {
                // A fresh list on each call keeps repeated calls from stacking duplicate rows.
                list = new ArrayList<>();

                // notes
                showProviderNotes(true);
                // From the side menu both note rows are marked visible.
                showDriverNotes(true);
            } else if (screen.equals("service_screen")) {
                list = new ArrayList<>();

                // notes
                showProviderNotes(true);
                // From the service screen the driver row is still added, only with its visible
                // flag false, so it keeps position 1.
                showDriverNotes(false);
            }
        }

        // set adapter
        binding.notesRecycler.setAdapter(new NotesAdapter(getContext(), list));
    }

    /**
     * Builds the provider-note row from a fixed label, hint and description plus the stored notes
     * text, and appends it to list, which must already exist.
     */
    private void showProviderNotes(boolean isVisible) {
        NotesData notesData = new NotesData();
        notesData.setVisible(isVisible);
        notesData.setLabel(getResources().getString(R.string.str_notes_to_provider));
        notesData.setNoteHint(getResources().getString(R.string.str_notes_to_provider_hint));
        if (getInfo() != null) {
            // A null stored note becomes "", so the row starts empty; when getInfo() is null the
            // note is left unset.
            notesData.setNote(getInfo().getNotes() != null ? getInfo().getNotes() : "");
        }
        notesData.setDesc(getResources().getString(R.string.str_notes_provider_desc));
        list.add(notesData);
    }

    /**
     * Same as the provider row, but its text comes from getDeliveryNotes().
     */
    private void showDriverNotes(boolean isVisible) {
        NotesData notesData = new NotesData();
        notesData.setVisible(isVisible);
        notesData.setLabel(getResources().getString(R.string.str_notes_to_driver));
        notesData.setNoteHint(getResources().getString(R.string.str_notes_hint));
        if (getInfo() != null) {
            // Null delivery notes become ""; with no info the note stays unset.
            notesData.setNote(getInfo().getDeliveryNotes() != null ? getInfo().getDeliveryNotes() : "");
        }
        notesData.setDesc(getResources().getString(R.string.str_notes_driver_desc));
        list.add(notesData);
    }

    /**
     * Refreshes the inputs and notes from getInfo() after the base refresh; when getInfo() is null
     * nothing here runs, not even setNotes.
     */
    @Override
    protected void updateDetails() {
        super.updateDetails();

        ClientLocation clientLocation = getInfo();
        if (clientLocation != null) {
            binding.label.setText(clientLocation.getLabel());
            binding.condoName.setText(clientLocation.getName());
            binding.address.setText(clientLocation.getAddress());
            binding.towerBldgNo.setText(clientLocation.getTowerName());
            binding.unitNo.setText(clientLocation.getNumber());

            // notes
            setNotes();
        }
    }

    /**
     * Turns editing on or off for the whole form, then lets the base class apply its own part
     * last.
     */
    @Override
    protected void setEditing(boolean editing) {
        // safety check
        if (getView() == null) {
            // Without a view there is nothing to enable or focus, and the base setEditing is
            // skipped as well.
            return;
        }

        // allow or block focus
        ((ViewGroup) getView())
                .setDescendantFocusability(editing ? ViewGroup.FOCUS_BEFORE_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // edit text objects
        binding.label.setEnabled(editing);
        binding.condoName.setEnabled(editing);
        // Address stays disabled in both modes, so the user cannot type into it here; that is also
        // why its validation does not move focus to it.
        binding.address.setEnabled(false);
        binding.towerBldgNo.setEnabled(editing);
        binding.unitNo.setEnabled(editing);

        // Moving focus to the root view takes it off the last input; with descendants blocked, no
        // field can regain it.
        if (!editing) {
            // hide keyboard
            getView().requestFocus();
        } else {
            // focus on first editable component
            binding.label.requestFocus();

            // move cursor to the last index
            binding.label.setSelection(binding.label.length());

            // shows keyboard
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Asks the input method to show the keyboard for the label that just took focus.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

        // set base
        super.setEditing(editing);
    }

    /**
     * The inputs and both note rows are written into the info object first, then the required
     * fields are checked one by one; the first empty one shows its error, focuses its field where
     * editable, and returns. The base save runs only after all four checks pass, and tower name
     * may be blank.
     */
    @Override
    protected void saveDetails() {
        // reference
        ClientLocationInfo clientLocationInfo = getInfo();

        // set details
        clientLocationInfo.setLabel(binding.label.getText().toString().trim());
        clientLocationInfo.setName(binding.condoName.getText().toString().trim());
        clientLocationInfo.setAddress(binding.address.getText().toString().trim());
        clientLocationInfo.setTowerName(binding.towerBldgNo.getText().toString().trim());
        // Text fields are trimmed, so "  B-12 " is stored as "B-12" and a value of only spaces
        // counts as empty in the checks below.
        clientLocationInfo.setNumber(binding.unitNo.getText().toString().trim());

        // view
        TextView providerNote = Objects.requireNonNull(binding.notesRecycler.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.note);
        // Reads the note rows straight from the RecyclerView; requireNonNull throws
        // NullPointerException if no view holder is bound at position 0 or 1, for example when the
        // list has fewer than two rows.
        TextView driverNote = Objects.requireNonNull(binding.notesRecycler.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.note);

        // set notes
        clientLocationInfo.setNotes(providerNote.getText().toString());
        // Notes are stored as typed, without trimming.
        clientLocationInfo.setDeliveryNotes(driverNote.getText().toString());

        // validate inputs
        if (TextUtils.isEmpty(clientLocationInfo.getLabel())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_dialog_location_name.svg"),
                    "Location name is required");

            // focus
            binding.label.requestFocus();

            // move cursor to the last index
            binding.label.setSelection(binding.label.length());

            // exit
            return;
        }

        // Second check: condo name, after the label.
        if (TextUtils.isEmpty(clientLocationInfo.getName())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_location_condo.svg"),
                    "Name is required");

            // focus
            binding.condoName.requestFocus();

            // move cursor to the last index
            binding.condoName.setSelection(binding.condoName.length());

            // exit
            return;
        }

        // The address error gets no focus or cursor move because the field is always disabled.
        if (TextUtils.isEmpty(clientLocationInfo.getAddress())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_dialog_location_name.svg"),
                    "Address is required");

            // exit
            return;
        }

        // Unit number is the last check, and passing it leads straight to the base save.
        if (TextUtils.isEmpty(clientLocationInfo.getNumber())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_location_condo.svg"),
                    "Unit number is required");

            // focus
            binding.unitNo.requestFocus();

            // move cursor to the last index
            binding.unitNo.setSelection(binding.unitNo.length());

            // exit
            return;
        }

        super.saveDetails();
    }

    //*************************************************************//
    //                     Button Events                           //
    //*************************************************************//
    private void closeBtnOnClick() {
        // back
        requireActivity().onBackPressed();
    }

    private void deleteOnClick() {
        // Uses the label as currently typed, including unsaved edits, not the stored one.
        removeLocation(getLocationId(), binding.label.getText().toString());
    }

    private void saveOnClick() {
        // Goes through validation; the base save runs only if every check passes.
        saveDetails();
    }
}
