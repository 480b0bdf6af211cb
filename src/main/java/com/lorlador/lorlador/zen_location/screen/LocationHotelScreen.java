/*
 * Fragment screen that shows and edits a hotel-type client location with label, hotel name,
 * address, guest name and room number inputs. onViewCreated binds the layout, wires the close,
 * delete and save buttons, fills the inputs from getInfo(), reads the "screen" argument, builds
 * the provider and driver notes rows and starts in edit mode. Saving copies the trimmed inputs and
 * the raw note text into the object getInfo() returns, checks label, hotel name, address, guest
 * name and room number in that order, and hands off to the base saveDetails only when all are
 * non-empty. Delete sends the location id and the label as typed to removeLocation.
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
import com.lorlador.lorlador.databinding.ScreenLocationAddHotelBinding;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.zen_location.adapter.NotesAdapter;
import com.lorlador.lorlador.zen_location.api.data.NotesData;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Hotel variant of the location form; the base class supplies getInfo, the location id,
 * removeLocation, showValidationError and the base save and edit steps.
 */
public class LocationHotelScreen extends LocationBaseScreen {
    /**
     * View binding for the hotel layout; assigned in onViewCreated before any other method touches
     * the views.
     */
    private ScreenLocationAddHotelBinding binding;
    /**
     * Notes rows shown by the adapter; setNotes adds the provider note first and the driver note
     * second, and saveDetails reads them back by those positions.
     */
    private List<NotesData> list;
    /**
     * Holds the "screen" argument once onViewCreated reads it; null before that.
     */
    private String screen;

    /**
     * Passes the id and screen to the base setters; the screen is later read back from the
     * arguments under "screen".
     */
    public static LocationHotelScreen newInstance(long locationId, String screen) {
        LocationHotelScreen fragment = new LocationHotelScreen();
        fragment.setLocationId(locationId);
        fragment.setScreen(screen);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_add_hotel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound first, because setupClickListeners and all later steps use binding.
        binding = ScreenLocationAddHotelBinding.bind(view);

        setupClickListeners();

        // set details
        binding.title.setText(getResources().getString(R.string.str_hotel_detail));
        // Shows the delete button, wired to deleteOnClick.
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
                // The location-name hint appears only for an empty label: deleting the last
                // character shows it, typing one hides it.
                binding.label.setHint(binding.label.getText().length() == 0 ? binding.label.getResources().getString(R.string.str_location_name) : null);
            }

            // Unused callbacks that TextWatcher requires.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // set editing by default
        setEditing(true);
    }

    /**
     * Connects each button to its handler below.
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
        // Skips the scroll hookup when the bound layout has no appBar view.
        if (binding.appBar != null) {
            // scroll listener
            binding.appBar.appBarOnOffSetChange(binding.title);
        }
    }

    /**
     * Builds the notes rows from screen and sets a new adapter. updateDetails calls it first,
     * before screen is read, so that pass builds no rows; the call after the argument is read
     * fills them. Values other than "side_menu" and "service_screen" keep the previous list, which
     * is null on first creation.
     */
    private void setNotes() {
        if (screen != null) {
            // create list object
            if (screen.equals("side_menu")) {
                // Each call starts a new list, so rows never pile up across calls.
                list = new ArrayList<>();

                // notes
                showProviderNotes(true);
                // From the side menu both rows are visible.
                showDriverNotes(true);
            } else if (screen.equals("service_screen")) {
                list = new ArrayList<>();

                // notes
                showProviderNotes(true);
                // From the service screen the driver row is kept but flagged invisible, so it
                // stays at position 1.
                showDriverNotes(false);
            }
        }

        // set adapter
        binding.notesRecycler.setAdapter(new NotesAdapter(getContext(), list));
    }

    /**
     * Creates the provider row from resource strings and the stored notes and appends it to list,
     * which setNotes must have created.
     */
    private void showProviderNotes(boolean isVisible) {
        NotesData notesData = new NotesData();
        notesData.setVisible(isVisible);
        notesData.setLabel(getResources().getString(R.string.str_notes_to_provider));
        notesData.setNoteHint(getResources().getString(R.string.str_notes_to_provider_hint));
        if (getInfo() != null) {
            // Missing notes become ""; with no info the note is not set.
            notesData.setNote(getInfo().getNotes() != null ? getInfo().getNotes() : "");
        }
        notesData.setDesc(getResources().getString(R.string.str_notes_provider_desc));
        list.add(notesData);
    }

    /**
     * Creates the driver row from resource strings and the stored delivery notes.
     */
    private void showDriverNotes(boolean isVisible) {
        NotesData notesData = new NotesData();
        notesData.setVisible(isVisible);
        notesData.setLabel(getResources().getString(R.string.str_notes_to_driver));
        notesData.setNoteHint(getResources().getString(R.string.str_notes_hint));
        if (getInfo() != null) {
            // Missing delivery notes become ""; with no info the note is not set.
            notesData.setNote(getInfo().getDeliveryNotes() != null ? getInfo().getDeliveryNotes() : "");
        }
        notesData.setDesc(getResources().getString(R.string.str_notes_driver_desc));
        list.add(notesData);
    }

    /**
     * Copies the stored label, hotel name, address, guest name and room number into the inputs,
     * then rebuilds the notes.
     */
    @Override
    protected void updateDetails() {
        super.updateDetails();

        ClientLocation clientLocation = getInfo();

        // Requires getInfo() to return a location; null would throw here.
        binding.label.setText(clientLocation.getLabel());
        binding.hotelName.setText(clientLocation.getName());
        binding.address.setText(clientLocation.getAddress());
        // The guest name field exists only on the hotel form.
        binding.guestName.setText(clientLocation.getGuestName());
        binding.roomNo.setText(clientLocation.getNumber());

        // notes
        setNotes();
    }

    /**
     * Sets the enabled state and focus of the whole form, calling the base setEditing at the end.
     */
    @Override
    protected void setEditing(boolean editing) {
        // safety check
        if (getView() == null) {
            // No view means no inputs to change; the base call is skipped too.
            return;
        }

        // allow or block focus
        ((ViewGroup) getView())
                .setDescendantFocusability(editing ? ViewGroup.FOCUS_BEFORE_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // edit text objects
        binding.label.setEnabled(editing);
        binding.hotelName.setEnabled(editing);
        // Address is never enabled on this form, so it is not focused on a failed check.
        binding.address.setEnabled(false);
        binding.guestName.setEnabled(editing);
        binding.roomNo.setEnabled(editing);

        // Focusing the root removes focus from the inputs, and blocked descendants cannot take it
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
            // Shows the keyboard for the label that was just focused.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

        // set base
        super.setEditing(editing);
    }

    /**
     * Copies the inputs and note rows into the info object, then checks five fields in order; the
     * first empty one shows an error with its icon, focuses its field where editable, and returns.
     * Only when all pass does the base save run.
     */
    @Override
    protected void saveDetails() {
        // reference
        ClientLocationInfo clientLocationInfo = getInfo();

        // set details
        clientLocationInfo.setLabel(binding.label.getText().toString().trim());
        clientLocationInfo.setName(binding.hotelName.getText().toString().trim());
        clientLocationInfo.setAddress(binding.address.getText().toString().trim());
        clientLocationInfo.setGuestName(binding.guestName.getText().toString().trim());
        // Trimmed before storing: "  101 " becomes "101", and whitespace-only input counts as
        // empty.
        clientLocationInfo.setNumber(binding.roomNo.getText().toString().trim());

        // view
        TextView providerNote = Objects.requireNonNull(binding.notesRecycler.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.note);
        // Reads the notes from the bound rows at positions 0 and 1; requireNonNull throws
        // NullPointerException when either row has no view holder.
        TextView driverNote = Objects.requireNonNull(binding.notesRecycler.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.note);

        // set notes
        clientLocationInfo.setNotes(providerNote.getText().toString());
        // Notes keep their surrounding spaces, unlike the text fields.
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

        // Hotel name is the second check.
        if (TextUtils.isEmpty(clientLocationInfo.getName())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_location_hotel.svg"),
                    "Hotel name is required");

            // focus
            binding.hotelName.requestFocus();

            // move cursor to the last index
            binding.hotelName.setSelection(binding.hotelName.length());

            // exit
            return;
        }

        // No focus step, because the address input is always disabled.
        if (TextUtils.isEmpty(clientLocationInfo.getAddress())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_dialog_location_name.svg"),
                    "Address is required");

            // exit
            return;
        }

        // Guest name is required only on this form.
        if (TextUtils.isEmpty(clientLocationInfo.getGuestName())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_location_hotel.svg"),
                    "Guest name is required");

            // focus
            binding.guestName.requestFocus();

            // move cursor to the last index
            binding.guestName.setSelection(binding.guestName.length());

            // exit
            return;
        }

        // Room number is the final check before saving.
        if (TextUtils.isEmpty(clientLocationInfo.getNumber())) {
            // error
            showValidationError(SVGUtil.drawableFromAsset(getActivity(),
                            "LorladorStyleKit/icon_location_hotel.svg"),
                    "Room number is required");

            // focus
            binding.roomNo.requestFocus();

            // move cursor to the last index
            binding.roomNo.setSelection(binding.roomNo.length());

            // exit
            return;
        }

        // Runs only when label, hotel name, address, guest name and room number are all non-empty.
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
        // Sends the label as it stands in the input, saved or not.
        removeLocation(getLocationId(), binding.label.getText().toString());
    }

    void saveOnClick() {
        // Routes through validation, so an empty required field stops the save.
        saveDetails();
    }
}
