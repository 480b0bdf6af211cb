/*
 * Edits an existing office location: it fills the form from the location info held by
 * LocationBaseScreen, shows note fields whose set depends on which screen opened it, and validates
 * before saving. The "screen" argument picks the notes; side_menu shows both provider and driver
 * notes, service_screen hides the driver note, and any other value builds no new list. Saving
 * reads the label, name, address, tower and unit fields plus the two note rows from the
 * RecyclerView into the info object, then passes to the base save only if the required fields are
 * filled. The delete button is shown because this form always edits an existing record.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenLocationAddOfficeBinding;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.zen_location.adapter.NotesAdapter;
import com.lorlador.lorlador.zen_location.api.data.NotesData;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LocationOfficeScreen extends LocationBaseScreen {

    private ScreenLocationAddOfficeBinding binding;
    private String screen;
    private List<NotesData> list;

    /**
     * The id and the screen are stored through base-class setters before the fragment is attached,
     * so onViewCreated can read the screen back with requireArguments().
     */
    public static LocationOfficeScreen newInstance(long locationId, String screen) {
        LocationOfficeScreen fragment = new LocationOfficeScreen();
        fragment.setLocationId(locationId);
        fragment.setScreen(screen);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_add_office;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = ScreenLocationAddOfficeBinding.bind(view);

        setupClickListeners();

        binding.delete.setVisibility(View.VISIBLE);
        binding.title.setText(getResources().getString(R.string.str_office_detail));

        appBarOnOffSetChange();
        updateDetails();

        // The field is assigned only here, after updateDetails, so its own setNotes call sees no
        // screen on first creation; the call just below builds the note list.
        this.screen = requireArguments().getString("screen");
        setNotes();

        // Only afterTextChanged does any work: the hint is set while the label is empty and
        // cleared with null once it has text.
        binding.label.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String hint = null;
                if (binding.label.getText().length() == 0) {
                    hint = binding.label.getResources().getString(R.string.str_location_name);
                }
                binding.label.setHint(hint);
            }
        });

        // The form always opens editable, with focus and the keyboard on the label.
        setEditing(true);
    }

    private void setupClickListeners() {
        binding.closeButton.setOnClickListener(view -> closeBtnOnClick());
        binding.delete.setOnClickListener(view -> deleteOnClick());
        binding.save.setOnClickListener(view -> saveOnClick());
    }

    private void appBarOnOffSetChange() {
        if (binding.appBar != null) {
            binding.appBar.appBarOnOffSetChange(binding.title);
        }
    }

    /**
     * Index 0 of the list is always the provider note and index 1 the driver note; saveDetails
     * depends on this order. The driver row is added even when hidden, so both positions exist.
     */
    private void setNotes() {
        if (this.screen != null) {
            if (this.screen.equals("side_menu")) {
                list = new ArrayList<>();
                showProviderNotes(true);
                showDriverNotes(true);
            } else if (this.screen.equals("service_screen")) {
                list = new ArrayList<>();
                showProviderNotes(true);
                showDriverNotes(false);
            }
        }

        binding.notesRecycler.setAdapter(new NotesAdapter(getContext(), list));
    }

    private void showProviderNotes(boolean show) {
        NotesData notesData = new NotesData();
        notesData.setVisible(show);
        notesData.setLabel(getResources().getString(R.string.str_notes_to_provider));
        notesData.setNoteHint(getResources().getString(R.string.str_notes_to_provider_hint));
        // With no info, the note is not set at all; a present info with a null note gives an empty
        // string.
        if (getInfo() != null) {
            String notes = "";
            if (getInfo().getNotes() != null) {
                notes = getInfo().getNotes();
            }
            notesData.setNote(notes);
        }
        notesData.setDesc(getResources().getString(R.string.str_notes_provider_desc));
        list.add(notesData);
    }

    private void showDriverNotes(boolean show) {
        NotesData notesData = new NotesData();
        notesData.setVisible(show);
        notesData.setLabel(getResources().getString(R.string.str_notes_to_driver));
        notesData.setNoteHint(getResources().getString(R.string.str_notes_hint));
        if (getInfo() != null) {
            String notes = "";
            if (getInfo().getDeliveryNotes() != null) {
                notes = getInfo().getDeliveryNotes();
            }
            notesData.setNote(notes);
        }
        notesData.setDesc(getResources().getString(R.string.str_notes_driver_desc));
        list.add(notesData);
    }

    /**
     * getInfo() must be non-null here, since every field is read from it without a check.
     */
    @Override
    protected void updateDetails() {
        super.updateDetails();
        ClientLocation searchItem = getInfo();
        binding.label.setText(searchItem.getLabel());
        binding.officeName.setText(searchItem.getName());
        binding.address.setText(searchItem.getAddress());
        binding.towerBldgNo.setText(searchItem.getTowerName());
        binding.unitNo.setText(searchItem.getNumber());
        setNotes();
    }

    @Override
    protected void setEditing(boolean editing) {
        if (getView() == null) {
            return;
        }

        ((ViewGroup) getView()).setDescendantFocusability(editing ?
                ViewGroup.FOCUS_BEFORE_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        binding.label.setEnabled(editing);
        binding.officeName.setEnabled(editing);
        // Address stays disabled in both modes, so it is never typed in this form.
        binding.address.setEnabled(false);
        binding.towerBldgNo.setEnabled(editing);
        binding.unitNo.setEnabled(editing);

        if (!editing) {
            getView().requestFocus();
        } else {
            binding.label.requestFocus();
            binding.label.setSelection(binding.label.length());
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

        super.setEditing(editing);
    }

    @Override
    protected void saveDetails() {
        ClientLocationInfo info = getInfo();
        info.setLabel(binding.label.getText().toString().trim());
        info.setName(binding.officeName.getText().toString().trim());
        info.setAddress(binding.address.getText().toString().trim());
        info.setTowerName(binding.towerBldgNo.getText().toString().trim());
        info.setNumber(binding.unitNo.getText().toString().trim());
        // Note text is read from the bound views at adapter positions 0 and 1; requireNonNull
        // throws if either holder is not currently bound.
        info.setNotes(((TextView) Objects.requireNonNull(binding.notesRecycler.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.note)).getText().toString());
        info.setDeliveryNotes(((TextView) Objects.requireNonNull(binding.notesRecycler.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.note)).getText().toString());

        if (TextUtils.isEmpty(info.getLabel())) {
            Drawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_dialog_location_name.svg");
            showValidationError(icon, "Location name is required");
            binding.label.requestFocus();
            binding.label.setSelection(binding.label.length());
        } else if (TextUtils.isEmpty(info.getName())) {
            Drawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_location_condo.svg");
            showValidationError(icon, "Name is required");
            binding.officeName.requestFocus();
            binding.officeName.setSelection(binding.officeName.length());
        } else if (TextUtils.isEmpty(info.getAddress())) {
            Drawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_dialog_location_name.svg");
            showValidationError(icon, "Address is required");
        } else if (TextUtils.isEmpty(info.getNumber())) {
            Drawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_location_condo.svg");
            showValidationError(icon, "Unit number is required");
            binding.unitNo.requestFocus();
            binding.unitNo.setSelection(binding.unitNo.length());
        } else {
            super.saveDetails();
        }
    }

    private void closeBtnOnClick() {
        requireActivity().onBackPressed();
    }

    private void deleteOnClick() {
        // The label shown on the form, including unsaved edits, is passed along with the id.
        removeLocation(getLocationId(), binding.label.getText().toString());
    }

    private void saveOnClick() {
        saveDetails();
    }
}
