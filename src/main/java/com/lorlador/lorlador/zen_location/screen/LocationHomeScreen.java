/*
 * Fragment screen that shows and edits a house-type client location with label, street name,
 * address and house number inputs. onViewCreated binds the layout, wires the buttons, fills the
 * inputs from getInfo(), reads the "screen" argument, rebuilds the provider and driver notes rows,
 * then turns on edit mode. Saving writes the trimmed inputs and raw note text into the object
 * getInfo() returns, checks label, street name, address and house number in that order, and calls
 * the base saveDetails only if none is empty. Delete passes the location id and the label as typed
 * to removeLocation.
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
import com.lorlador.lorlador.databinding.ScreenLocationAddHomeBinding;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.zen_location.adapter.NotesAdapter;
import com.lorlador.lorlador.zen_location.api.data.NotesData;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * House variant of the location form, relying on LocationBaseScreen for getInfo, the location id,
 * removeLocation, showValidationError and the base save and edit steps.
 */
public class LocationHomeScreen extends LocationBaseScreen {
    /**
     * View binding for the house layout, set in onViewCreated; every later view access depends on
     * it.
     */
    private ScreenLocationAddHomeBinding binding;
    /**
     * Notes rows for the adapter, provider note at position 0 and driver note at position 1, the
     * positions saveDetails reads back.
     */
    private List<NotesData> list;
    /**
     * Filled from the fragment arguments in onViewCreated; until then setNotes sees null and
     * builds nothing.
     */
    private String screen;

    /**
     * The id and screen go to the base setters; onViewCreated reads the screen back from the
     * arguments under "screen".
     */
    public static LocationHomeScreen newInstance(long locationId, String screen) {
        LocationHomeScreen fragment = new LocationHomeScreen();
        fragment.setLocationId(locationId);
        fragment.setScreen(screen);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_add_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first: setupClickListeners and every step after it use binding.
        binding = ScreenLocationAddHomeBinding.bind(view);

        setupClickListeners();

        // set details
        binding.delete.setVisibility(View.VISIBLE);
        // Title is set after the delete button is shown; the two steps are independent.
        binding.title.setText(getResources().getString(R.string.str_house_detail));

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
                // Example: an empty label shows the location-name hint; any typed character clears
                // it.
                binding.label.setHint(binding.label.getText().length() == 0 ? binding.label.getResources().getString(R.string.str_location_name) : null);
            }

            // Empty callbacks required by TextWatcher; only afterTextChanged matters.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // set editing by default
        setEditing(true);
    }

    /**
     * Maps close, delete and save to their handlers in the Button Events section.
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
        // appBar is null when the bound layout lacks that view; the scroll hookup is skipped then.
        if (binding.appBar != null) {
            // scroll listener
            binding.appBar.appBarOnOffSetChange(binding.title);
        }
    }

    /**
     * Rebuilds the notes rows and sets a new adapter on every call. The first call comes from
     * updateDetails while screen is still null; the second, after the argument is read, is the one
     * that fills the rows. A screen other than "side_menu" or "service_screen" leaves list
     * unchanged, so the adapter gets the earlier list or null.
     */
    private void setNotes() {
        if (screen != null) {
            // create list object
            if (screen.equals("side_menu")) {
                // New list per call, so calling twice does not double the rows.
                list = new ArrayList<>();

                // notes
                showProviderNotes(true);
                // Side menu: both rows visible.
                showDriverNotes(true);
            } else if (screen.equals("service_screen")) {
                list = new ArrayList<>();

                // notes
                showProviderNotes(true);
                // Service screen: the driver row is added with visible false, keeping it at
                // position 1.
                showDriverNotes(false);
            }
        }

        // set adapter
        binding.notesRecycler.setAdapter(new NotesAdapter(getContext(), list));
    }

    /**
     * Appends the provider row: label, hint and description from resources plus the stored notes;
     * list must have been created by setNotes first.
     */
    private void showProviderNotes(boolean isVisible) {
        NotesData notesData = new NotesData();
        notesData.setVisible(isVisible);
        notesData.setLabel(getResources().getString(R.string.str_notes_to_provider));
        notesData.setNoteHint(getResources().getString(R.string.str_notes_to_provider_hint));
        if (getInfo() != null) {
            // Null notes become "", and the note stays unset when getInfo() is null.
            notesData.setNote(getInfo().getNotes() != null ? getInfo().getNotes() : "");
        }
        notesData.setDesc(getResources().getString(R.string.str_notes_provider_desc));
        list.add(notesData);
    }

    /**
     * Appends the driver row the same way, using the delivery notes.
     */
    private void showDriverNotes(boolean isVisible) {
        NotesData notesData = new NotesData();
        notesData.setVisible(isVisible);
        notesData.setLabel(getResources().getString(R.string.str_notes_to_driver));
        notesData.setNoteHint(getResources().getString(R.string.str_notes_hint));
        if (getInfo() != null) {
            // Null delivery notes become ""; with no info nothing is set.
            notesData.setNote(getInfo().getDeliveryNotes() != null ? getInfo().getDeliveryNotes() : "");
        }
        notesData.setDesc(getResources().getString(R.string.str_notes_driver_desc));
        list.add(notesData);
    }

    /**
     * Fills the inputs from getInfo() after the base refresh, then rebuilds the notes.
     */
    @Override
    protected void updateDetails() {
        super.updateDetails();

        ClientLocation clientLocation = getInfo();

        // getInfo() must be non-null here; a null result throws at this first setText.
        binding.label.setText(clientLocation.getLabel());
        binding.streetName.setText(clientLocation.getStreetName());
        binding.address.setText(clientLocation.getAddress());
        // The house number is kept in the location's number field.
        binding.houseNo.setText(clientLocation.getNumber());

        // notes
        setNotes();
    }

    /**
     * Enables or disables the form's inputs and focus, then runs the base setEditing last.
     */
    @Override
    protected void setEditing(boolean editing) {
        // safety check
        if (getView() == null) {
            // With no view yet, nothing changes and the base setEditing is not called.
            return;
        }

        // allow or block focus
        ((ViewGroup) getView())
                .setDescendantFocusability(editing ? ViewGroup.FOCUS_BEFORE_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // edit text objects
        binding.label.setEnabled(editing);
        binding.streetName.setEnabled(editing);
        // Address is disabled in both modes, so its validation error below sets no focus.
        binding.address.setEnabled(false);
        binding.houseNo.setEnabled(editing);

        // Giving the root focus pulls it off the inputs, which blocked descendants cannot take
        // back.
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
            // Requests the soft keyboard for the focused label field.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

        // set base
        super.setEditing(editing);
    }

    /**
     * Writes the inputs and note rows into the info object, then validates label, street name,
     * address and house number in order; the first empty one shows its error, focuses its field
     * where editable, and returns before the base save.
     */
    @Override
    protected void saveDetails() {
        // reference
        ClientLocationInfo clientLocationInfo = getInfo();

        // set details
        clientLocationInfo.setLabel(binding.label.getText().toString().trim());
        clientLocationInfo.setStreetName(binding.streetName.getText().toString().trim());
        clientLocationInfo.setAddress(binding.address.getText().toString().trim());
        // Values are trimmed: " 42 " is saved as "42", and only spaces become "" and fail the
        // checks.
        clientLocationInfo.setNumber(binding.houseNo.getText().toString().trim());

        // view
        TextView providerNote = Objects.requireNonNull(binding.notesRecycler.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.note);
        // The note rows must be bound at positions 0 and 1; otherwise requireNonNull throws
        // NullPointerException.
        TextView driverNote = Objects.requireNonNull(binding.notesRecycler.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.note);

        // set notes
        clientLocationInfo.setNotes(providerNote.getText().toString());
        // Note text is saved untrimmed.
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

        // Street name is checked right after the label.
        if (TextUtils.isEmpty(clientLocationInfo.getStreetName())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_dialog_street_name.svg"),
                    "Street name is required");

            // focus
            binding.streetName.requestFocus();

            // move cursor to the last index
            binding.streetName.setSelection(binding.streetName.length());

            // exit
            return;
        }

        // No focus step, because the address field is never enabled.
        if (TextUtils.isEmpty(clientLocationInfo.getAddress())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_dialog_location_name.svg"),
                    "Address is required");

            // exit
            return;
        }

        // Last check; success falls through to the base save.
        if (TextUtils.isEmpty(clientLocationInfo.getNumber())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_location_home.svg"),
                    "House number is required");

            // focus
            binding.houseNo.requestFocus();

            // move cursor to the last index
            binding.houseNo.setSelection(binding.houseNo.length());

            // exit
            return;
        }

        // Reached only when all four fields are non-empty.
        super.saveDetails();
    }

    //*************************************************************//
    //                     Button Events                           //
    //*************************************************************//
    void closeBtnOnClick() {
        // back
        requireActivity().onBackPressed();
    }

    void deleteOnClick() {
        // Passes the label as currently shown, which may differ from the saved one.
        removeLocation(getLocationId(), binding.label.getText().toString());
    }

    void saveOnClick() {
        // Runs the validation path; nothing is saved if a check fails.
        saveDetails();
    }
}
