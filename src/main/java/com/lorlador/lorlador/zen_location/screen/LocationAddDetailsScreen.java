/*
 * Shows a form for the details of a new client location, choosing among four layouts and generated
 * bindings by the type in AddClientLocationHelper's info: condo, hotel, office, or home for any
 * other value. The type must be read in initializeData before getLayoutId and createView run.
 * createView binds the matching layout, prefills the fields from that info, builds the note rows,
 * and moves focus to the first empty field. On save, saveDetails reads the fields into a new
 * ClientLocationInfo built from the helper's info, validates them in a fixed order and passes it
 * to ZenLocationManager.addLocation. On success it becomes the selected location and a dialog is
 * shown that finishes the activity.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenLocationAddCondoBinding;
import com.lorlador.lorlador.databinding.ScreenLocationAddHomeBinding;
import com.lorlador.lorlador.databinding.ScreenLocationAddHotelBinding;
import com.lorlador.lorlador.databinding.ScreenLocationAddOfficeBinding;
import com.lorlador.lorlador.main.overlay.LocationDetailMessageDialogScreen;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.zen_location.adapter.NotesAdapter;
import com.lorlador.lorlador.zen_location.api.data.NotesData;
import com.lorlador.lorlador.zen_location.helper.AddClientLocationHelper;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Every per-type method below tests type in the same order (condo, hotel, office, else home), so
 * adding a type means adding a branch to each of them and to getLayoutId.
 */
public class LocationAddDetailsScreen extends AppScreen {
    private ViewBinding binding;
    /**
     * After setupBinding, only the binding that matches type is non-null; the other three stay
     * null, so reading a field of the wrong one throws.
     */
    private ScreenLocationAddHomeBinding homeBinding;
    private ScreenLocationAddCondoBinding condoBinding;
    private ScreenLocationAddHotelBinding hotelBinding;
    private ScreenLocationAddOfficeBinding officeBinding;
    /**
     * Value of the "screen" argument, read in createView; "side_menu" and "service_screen" turn on
     * the note rows in setNotes and reading them back in getNotes, while null or any other value
     * leaves notes out.
     */
    private String screen;

    private boolean isDelivery = false;
    /**
     * Note rows for the notes adapter: the provider note at index 0 and the driver note at index
     * 1, the positions getNotes reads.
     */
    private List<NotesData> list;
    private String type;

    @Override
    public void initializeData(Bundle savedState) {
        this.setHasOptionsMenu(true);
        // Read here, before the view exists, so the layout returned by getLayoutId and every later
        // binding lookup agree.
        type = AddClientLocationHelper.getInfo().getType();
    }

    @Override
    public int getLayoutId() {
        if ("condo".equals(type)) {
            return R.layout.screen_location_add_condo;
        }
        else if ("hotel".equals(type)) {
            return R.layout.screen_location_add_hotel;
        }
        else if ("office".equals(type)) {
            return R.layout.screen_location_add_office;
        }
        else {
            return R.layout.screen_location_add_home;
        }
    }

    @Override
    public void createView(View view, Bundle savedState) {
        // Must come first, because the listeners, the app bar and the notes recycler are all read
        // from the binding field it sets.
        setupBinding(view);
        setupClickListeners();
        appBarOnOffSetChange();
        // screen has not been read yet at this point, so on a first view this only attaches an
        // adapter with a null list; the second call below builds the rows once screen is known.
        setNotes();

        final ClientLocationInfo info = AddClientLocationHelper.getInfo();

        getAddressEditText().setText(info.getAddress());
        getLabelEditText().setText(info.getLabel());

        // requireArguments throws if the screen was created without arguments.
        screen = requireArguments().getString("screen");

        // Now that screen is set, this builds the note rows for "side_menu" or "service_screen"
        // and replaces the adapter attached above.
        setNotes();

        if ("condo".equals(type)) {
            condoBinding.condoName.setText(info.getName());
            condoBinding.towerBldgNo.setText(info.getTowerName());
            condoBinding.unitNo.setText(info.getNumber());

            // Checked in this order: name, tower/building, unit number, label; the first empty
            // field gets focus and the keyboard.
            focusEmpty(condoBinding.condoName, condoBinding.towerBldgNo, condoBinding.unitNo, condoBinding.label);
        }
        else if ("hotel".equals(type)) {
            hotelBinding.hotelName.setText(info.getName());
            hotelBinding.guestName.setText(info.getGuestName());
            hotelBinding.roomNo.setText(info.getNumber());

            focusEmpty(hotelBinding.hotelName, hotelBinding.guestName, hotelBinding.roomNo, hotelBinding.label);
        }
        else if ("office".equals(type)) {
            officeBinding.officeName.setText(info.getName());
            officeBinding.towerBldgNo.setText(info.getTowerName());
            officeBinding.unitNo.setText(info.getNumber());

            focusEmpty(officeBinding.officeName, officeBinding.towerBldgNo, officeBinding.unitNo, officeBinding.label);
        }
        else {
            // The home layout has no name field; it uses street name and house number instead.
            homeBinding.streetName.setText(info.getStreetName());
            homeBinding.houseNo.setText(info.getNumber());

            focusEmpty(homeBinding.streetName, homeBinding.houseNo, homeBinding.label);
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Location Details");
    }

    /**
     * Binds the inflated view with the generated class that matches type; this has to match the
     * layout from getLayoutId, because bind looks up that layout's view ids.
     */
    private void setupBinding(View view) {
        if ("condo".equals(type)) {
            condoBinding = ScreenLocationAddCondoBinding.bind(view);
            binding = condoBinding;
        }
        else if ("hotel".equals(type)) {
            hotelBinding = ScreenLocationAddHotelBinding.bind(view);
            binding = hotelBinding;
        }
        else if ("office".equals(type)) {
            officeBinding = ScreenLocationAddOfficeBinding.bind(view);
            binding = officeBinding;
        }
        else {
            homeBinding = ScreenLocationAddHomeBinding.bind(view);
            binding = homeBinding;
        }
    }

    private void setupClickListeners() {
        if ("condo".equals(type)) {
            condoBinding.closeButton.setOnClickListener(v -> closeBtnOnClick());
            condoBinding.save.setOnClickListener(v -> saveBtnOnClick());
        }
        else if ("hotel".equals(type)) {
            hotelBinding.closeButton.setOnClickListener(v -> closeBtnOnClick());
            hotelBinding.save.setOnClickListener(v -> saveBtnOnClick());
        }
        else if ("office".equals(type)) {
            officeBinding.closeButton.setOnClickListener(v -> closeBtnOnClick());
            officeBinding.save.setOnClickListener(v -> saveBtnOnClick());
        }
        else {
            homeBinding.closeButton.setOnClickListener(v -> closeBtnOnClick());
            homeBinding.save.setOnClickListener(v -> saveBtnOnClick());
        }
    }

    /**
     * This getter and the ones below return the shared widget from whichever binding setupBinding
     * filled, so callers need not branch on type.
     */
    private LorladorAppBarLayout getAppBar() {
        if ("condo".equals(type)) {
            return condoBinding.appBar;
        }
        else if ("hotel".equals(type)) {
            return hotelBinding.appBar;
        }
        else if ("office".equals(type)) {
            return officeBinding.appBar;
        }
        else {
            return homeBinding.appBar;
        }
    }

    private TextView getTitle() {
        if ("condo".equals(type)) {
            return condoBinding.title;
        }
        else if ("hotel".equals(type)) {
            return hotelBinding.title;
        }
        else if ("office".equals(type)) {
            return officeBinding.title;
        }
        else {
            return homeBinding.title;
        }
    }

    private RecyclerView getNotesRecycler() {
        if ("condo".equals(type)) {
            return condoBinding.notesRecycler;
        }
        else if ("hotel".equals(type)) {
            return hotelBinding.notesRecycler;
        }
        else if ("office".equals(type)) {
            return officeBinding.notesRecycler;
        }
        else {
            return homeBinding.notesRecycler;
        }
    }

    private EditText getAddressEditText() {
        if ("condo".equals(type)) {
            return condoBinding.address;
        }
        else if ("hotel".equals(type)) {
            return hotelBinding.address;
        }
        else if ("office".equals(type)) {
            return officeBinding.address;
        }
        else {
            return homeBinding.address;
        }
    }

    private EditText getLabelEditText() {
        if ("condo".equals(type)) {
            return condoBinding.label;
        }
        else if ("hotel".equals(type)) {
            return hotelBinding.label;
        }
        else if ("office".equals(type)) {
            return officeBinding.label;
        }
        else {
            return homeBinding.label;
        }
    }

    private void appBarOnOffSetChange() {
        LorladorAppBarLayout lorladorAppBarLayout = getAppBar();
        // If the bound layout has no app bar, the collapse handling is skipped.
        if (lorladorAppBarLayout != null) {
            lorladorAppBarLayout.appBarOnOffSetChange(getTitle());
        }
    }

    /**
     * Copies the typed note text back into clientLocationInfo, reading the row at layout position
     * 0 as notes to the provider and the row at position 1 as delivery notes, the order setNotes
     * adds them. A row with no view holder at that position is skipped, and its note on
     * clientLocationInfo stays as it was. For any other screen value nothing is read.
     */
    private void getNotes(ClientLocationInfo clientLocationInfo) {
        if (screen != null && (screen.equals("side_menu") || screen.equals("service_screen"))) {
            RecyclerView recyclerView = getNotesRecycler();
            if (recyclerView.findViewHolderForLayoutPosition(0) != null) {
                TextView notes = Objects.requireNonNull(recyclerView.findViewHolderForLayoutPosition(0))
                        .itemView.findViewById(R.id.note);
                clientLocationInfo.setNotes(notes.getText().toString());
            }
            if (recyclerView.findViewHolderForLayoutPosition(1) != null) {
                TextView delivery_notes = Objects.requireNonNull(recyclerView.findViewHolderForLayoutPosition(1))
                        .itemView.findViewById(R.id.note);
                clientLocationInfo.setDeliveryNotes(delivery_notes.getText().toString());
            }
        }
    }

    /**
     * "side_menu" shows both rows. "service_screen" still adds the driver row, hidden, so the
     * provider note stays at index 0 and the driver note at index 1. Any other value leaves list
     * as it was.
     */
    private void setNotes() {
        if (screen != null) {
            if (screen.equals("side_menu")) {
                list = new ArrayList<>();
                showProviderNotes(true);
                showDriverNotes(true);
            }
            else if (screen.equals("service_screen")) {
                list = new ArrayList<>();
                showProviderNotes(true);
                showDriverNotes(false);
            }
        }
        // A new adapter is set on every call, replacing the one from the previous call.
        NotesAdapter notesAdapter = new NotesAdapter(getContext(), list);
        getNotesRecycler().setAdapter(notesAdapter);
    }

    /**
     * The note is prefilled from the helper's notes, using "" when they are null; if the helper's
     * info is null, the note is left unset.
     */
    private void showProviderNotes(boolean isVisible) {
        NotesData data = new NotesData();
        data.setVisible(isVisible);
        data.setLabel(getResources().getString(R.string.str_notes_to_provider));
        data.setNoteHint(getResources().getString(R.string.str_notes_to_provider_hint));
        ClientLocationInfo info = AddClientLocationHelper.getInfo();
        if (info != null) {
            data.setNote(info.getNotes() != null ? info.getNotes() : "");
        }
        data.setDesc(getResources().getString(R.string.str_notes_provider_desc));
        list.add(data);
    }

    /**
     * Same as the provider row, but prefilled from the delivery notes.
     */
    private void showDriverNotes(boolean isVisible) {
        NotesData data = new NotesData();
        data.setVisible(isVisible);
        data.setLabel(getResources().getString(R.string.str_notes_to_driver));
        data.setNoteHint(getResources().getString(R.string.str_notes_hint));
        ClientLocationInfo info = AddClientLocationHelper.getInfo();
        if (info != null) {
            data.setNote(info.getDeliveryNotes() != null ? info.getDeliveryNotes() : "");
        }
        data.setDesc(getResources().getString(R.string.str_notes_driver_desc));
        list.add(data);
    }

    /**
     * Walks the fields in the order given and focuses the first one with empty text; if all are
     * filled, nothing changes. For example, a condo with its name filled and its tower empty
     * focuses the tower field. The keyboard request is posted 100 ms later and is skipped if the
     * screen has left its activity by then.
     */
    private void focusEmpty(EditText... editTexts) {
        EditText focus = null;

        for (EditText editText: editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                focus = editText;
                break;
            }
        }

        if (focus != null) {
            focus.requestFocus();

            focus.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }

                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
            }, 100);
        }
    }

    /**
     * Fills a new info from the fields, then validates in this order: the type-specific fields,
     * then address, then label. The first failure shows a dialog and stops, so at most one error
     * is reported per tap, and the request is sent only when every check passes.
     */
    private void saveDetails() {
        // No view means the bindings point at views that are gone, so the save is dropped.
        if (getView() == null) {
            return;
        }

        // The setters below change this new object, which is the one addLocation receives.
        final ClientLocationInfo info = new ClientLocationInfo(AddClientLocationHelper.getInfo());

        info.setAddress(getAddressEditText().getText().toString().trim());
        info.setLabel(getLabelEditText().getText().toString().trim());
        // Notes are read before any validation, so they travel with the info whatever fields are
        // checked.
        getNotes(info);

        // The tower is optional here. Values are trimmed before the checks, so a name of "  "
        // becomes "" and fails as "Name is required".
        if ("condo".equals(type)) {
            info.setName(condoBinding.condoName.getText().toString().trim());
            info.setTowerName(condoBinding.towerBldgNo.getText().toString().trim());
            info.setNumber(condoBinding.unitNo.getText().toString().trim());

            if (TextUtils.isEmpty(info.getName())) {
                showValidationError(SVGUtil.drawableFromAsset(
                        getActivity(),"LorladorStyleKit/icon_location_condo.svg"), "Name is required");
                condoBinding.condoName.requestFocus();
                // Puts the cursor at the end of the field's current, untrimmed text.
                condoBinding.condoName.setSelection(condoBinding.condoName.length());
                return;
            }
            else if (TextUtils.isEmpty(info.getNumber())) {
                showValidationError(SVGUtil.drawableFromAsset(
                        getActivity(),"LorladorStyleKit/icon_location_condo.svg"), "Unit number is required");
                condoBinding.unitNo.requestFocus();
                condoBinding.unitNo.setSelection(condoBinding.unitNo.length());
                return;
            }
        }
        else if ("hotel".equals(type)) {
            // All three hotel fields are required, checked in the order name, guest name, room
            // number.
            info.setName(hotelBinding.hotelName.getText().toString().trim());
            info.setGuestName(hotelBinding.guestName.getText().toString().trim());
            info.setNumber(hotelBinding.roomNo.getText().toString().trim());

            if (TextUtils.isEmpty(info.getName())) {
                showValidationError(SVGUtil.drawableFromAsset(
                        getActivity(),"LorladorStyleKit/icon_location_hotel.svg"), "Hotel name is required");
                hotelBinding.hotelName.requestFocus();
                hotelBinding.hotelName.setSelection(hotelBinding.hotelName.length());
                return;
            }
            else if (TextUtils.isEmpty(info.getGuestName())) {
                showValidationError(SVGUtil.drawableFromAsset(
                        getActivity(),"LorladorStyleKit/icon_location_hotel.svg"), "Guest name is required");
                hotelBinding.guestName.requestFocus();
                hotelBinding.guestName.setSelection(hotelBinding.guestName.length());
                return;
            }
            else if (TextUtils.isEmpty(info.getNumber())) {
                showValidationError(SVGUtil.drawableFromAsset(
                        getActivity(),"LorladorStyleKit/icon_location_hotel.svg"), "Room number is required");
                hotelBinding.roomNo.requestFocus();
                hotelBinding.roomNo.setSelection(hotelBinding.roomNo.length());
                return;
            }
        }
        else if ("office".equals(type)) {
            // Office uses the condo icon in its dialogs; the tower is optional, as for condos.
            info.setName(officeBinding.officeName.getText().toString().trim());
            info.setTowerName(officeBinding.towerBldgNo.getText().toString().trim());
            info.setNumber(officeBinding.unitNo.getText().toString().trim());

            if (TextUtils.isEmpty(info.getName())) {
                showValidationError(SVGUtil.drawableFromAsset(
                        getActivity(),"LorladorStyleKit/icon_location_condo.svg"), "Name is required");
                officeBinding.officeName.requestFocus();
                officeBinding.officeName.setSelection(officeBinding.officeName.length());
                return;
            }
            else if (TextUtils.isEmpty(info.getNumber())) {
                showValidationError(SVGUtil.drawableFromAsset(
                        getActivity(),"LorladorStyleKit/icon_location_condo.svg"), "Unit number is required");
                officeBinding.unitNo.requestFocus();
                officeBinding.unitNo.setSelection(officeBinding.unitNo.length());
                return;
            }
        }
        else {
            // Street name is checked before house number, each with its own icon.
            info.setStreetName(homeBinding.streetName.getText().toString().trim());
            info.setNumber(homeBinding.houseNo.getText().toString().trim());

            if (TextUtils.isEmpty(info.getStreetName())) {
                showValidationError(SVGUtil.drawableFromAsset(
                        getActivity(),"LorladorStyleKit/icon_dialog_street_name.svg"), "Street name is required");
                homeBinding.streetName.requestFocus();
                homeBinding.streetName.setSelection(homeBinding.streetName.length());
                return;
            }
            else if (TextUtils.isEmpty(info.getNumber())) {
                showValidationError(SVGUtil.drawableFromAsset(
                        getActivity(),"LorladorStyleKit/icon_location_home.svg"), "House number is required");
                homeBinding.houseNo.requestFocus();
                homeBinding.houseNo.setSelection(homeBinding.houseNo.length());
                return;
            }
        }

        // Checked after the type-specific fields, so a missing name or number is reported before a
        // missing address. The address error moves focus nowhere, unlike the others.
        if (TextUtils.isEmpty(info.getAddress())) {
            showValidationError(SVGUtil.drawableFromAsset(
                    getActivity(),"LorladorStyleKit/icon_dialog_location_name.svg"), "Address is required");
            return;
        }
        else if (TextUtils.isEmpty(info.getLabel())) {
            showValidationError(SVGUtil.drawableFromAsset(
                    getActivity(),"LorladorStyleKit/icon_dialog_location_name.svg"), "Location name is required");
            getLabelEditText().requestFocus();
            getLabelEditText().setSelection(getLabelEditText().length());
            return;
        }

        // Shown only once every check has passed; it is hidden inside the callback.
        showActivityIndicator();

        // If the activity is gone when the response arrives, the callback returns without hiding
        // the indicator or showing anything.
        ZenLocationManager.UpdateCallback callback = (newData, error) -> {
            if (getActivity() == null) {
                return;
            }

            hideActivityIndicator();

            if (newData != null) {
                // A non-null result is taken as success whatever error holds, and becomes the
                // manager's selected location.
                ZenLocationManager.getSharedInstance().setSelectedLocation(newData);

                // The success dialog runs in "add" mode; tapping done finishes the host activity,
                // and delete does nothing here.
                LocationDetailMessageDialogScreen.newInstance(new LocationAddDetailsCallback() {
                    @Override
                    public void onDoneSuccess() {
                        if (getActivity() == null) {
                            return;
                        }

                        getActivity().finish();
                    }

                    @Override
                    public void onDelete() {
                    }
                },
                "add",
                getResources().getString(R.string.str_success_location_added),
                getResources().getString(R.string.str_awesome),
                "")
                .showSafe(getChildFragmentManager(), "location_saved_success");
            }
            else {
                // A null result shows the error text from the manager, which is also sent to
                // analytics.
                showError("Add Location Error", error);
            }
        };

        ZenLocationManager.getSharedInstance().addLocation(info, callback);
    }

    /**
     * Uses the same fragment tag as the validation dialog, and reports the message to analytics as
     * a saving error.
     */
    private void showError(String title, String message) {
        new LorladorAlertDialog()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK")
                .showSafe(getChildFragmentManager(), "LocationAddDetailsScreenError");

        LorladorAnalytics.getSharedInstance().trackSavingLocationError(message);
    }

    /**
     * A validation dialog with the fixed title "OOPS!" and a per-field icon; its message is
     * tracked the same way as server errors.
     */
    private void showValidationError(Drawable icon, String message) {
        new LorladorAlertDialog()
                .setTitle("OOPS!")
                .setIcon(icon)
                .setMessage(message)
                .setPositiveButton("OK")
                .showSafe(getChildFragmentManager(), "LocationAddDetailsScreenError");

        LorladorAnalytics.getSharedInstance().trackSavingLocationError(message);
    }

    void saveBtnOnClick() {
        saveDetails();
    }

    void closeBtnOnClick() {
        // Closes the screen by going back in the activity; nothing typed is saved.
        requireActivity().onBackPressed();
    }

    /**
     * Passed to the success dialog; only onDoneSuccess has an effect in this screen.
     */
    public interface LocationAddDetailsCallback {

        void onDoneSuccess();

        void onDelete();
    }
}
