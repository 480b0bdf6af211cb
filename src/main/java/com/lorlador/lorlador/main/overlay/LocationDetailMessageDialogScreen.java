/*
 * Shows a bottom sheet that confirms adding, updating or deleting a location detail. newInstance
 * keeps the callback on the instance and puts the action, message, title and label strings into
 * the arguments. initializeViewBinding caches the views and wires the three buttons. onViewCreated
 * then reads the action back and switches between the single done button and the delete/cancel
 * layout. Each click handler branches on that same action string and either calls the callback,
 * closes the dialog, or both.
 */
package com.lorlador.lorlador.main.overlay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.DialogLocationDetailMessageBinding;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.zen_location.screen.LocationAddDetailsScreen;

public class LocationDetailMessageDialogScreen extends BaseBottomSheetDialog {
    /**
     * Copied from the arguments in setAction during onViewCreated. The click handlers compare it
     * with "add" and "update", so it has to be set before any button can be pressed.
     */
    private String action;

    private RelativeLayout deleteBtnLayout;
    private AppButton done;
    private TextView title, message;

    /**
     * Held per instance. A dialog rebuilt by the system has none; its buttons then only close.
     */
    private LocationAddDetailsScreen.LocationAddDetailsCallback locationAddDetailsCallback;
    /**
     * The four strings survive in the arguments bundle, but the callback does not. label is read
     * only for "delete", and message only for "add" and "update".
     */
    public static LocationDetailMessageDialogScreen newInstance(LocationAddDetailsScreen.LocationAddDetailsCallback callback, String action, String message, String title, String label) {
        LocationDetailMessageDialogScreen dialogScreen = new LocationDetailMessageDialogScreen();
        dialogScreen.locationAddDetailsCallback = callback;

        Bundle args = new Bundle();
        args.putString("action", action);
        args.putString("message",message);
        args.putString("title",title);
        args.putString("label",label);


        dialogScreen.setArguments(args);
        return dialogScreen;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_location_detail_message;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The views are stored in fields so that setView, which runs later from onViewCreated, can
        // change their text and visibility.
        DialogLocationDetailMessageBinding binding = DialogLocationDetailMessageBinding.inflate(inflater, container, false);
        title = binding.title;
        message = binding.message;
        done = binding.done;
        deleteBtnLayout = binding.deleteBtnLayout;

        binding.done.setOnClickListener(v -> doneOnClick());
        binding.delete.setOnClickListener(v -> deleteOnClick());
        binding.cancel.setOnClickListener(v -> cancelOnClick());

        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setAction and setView both read the same "action" argument; setAction keeps a copy for
        // the click handlers.
        setAction();
        setView();
    }

    @SuppressLint("SetTextI18n")
    private void setView() {
        if (getArguments() != null) {

            // The delete branch hides done and shows the delete layout, so doneOnClick never sees
            // "delete". An action other than these three leaves the layout as inflated.
            if (getArguments().getString("action").equals("delete")) {
                String label = getArguments().getString("label");
                title.setText(getArguments().getString("title"));
                // The label is user text, so it is escaped before being placed in the markup
                message.setText(Html.fromHtml("Are you sure you want to remove <b>"+ TextUtils.htmlEncode(String.valueOf(label)) +"</b>?"));
                done.setVisibility(View.GONE);
                deleteBtnLayout.setVisibility(View.VISIBLE);
            } else if (getArguments().getString("action").equals("add")) {
                title.setText(getArguments().getString("title"));
                message.setText(getArguments().getString("message"));
                done.setVisibility(View.VISIBLE);
                deleteBtnLayout.setVisibility(View.GONE);
            } else if (getArguments().getString("action").equals("update")) {
                title.setText(getArguments().getString("title"));
                message.setText(getArguments().getString("message"));
                done.setVisibility(View.VISIBLE);
                deleteBtnLayout.setVisibility(View.GONE);

            }
        }
    }

    private void setAction() {
        if (getArguments() != null)
            action = getArguments().getString("action");
    }

    /**
     * For "add" the dialog stays open and the callback decides what happens next; without a
     * callback it closes. For "update" it only closes. Delete never shows this button.
     */
    void doneOnClick() {
        if (action.equals("add")) {
            if (locationAddDetailsCallback != null)
                locationAddDetailsCallback.onDoneSuccess();
            else
                dismiss();
        }
        else if (action.equals("update"))
            dismiss();
    }

    /**
     * onDelete runs first, and the dialog is then dismissed whether or not a callback is present.
     */
    void deleteOnClick() {
        if (locationAddDetailsCallback != null)
            locationAddDetailsCallback.onDelete();
        dismiss();
    }

    /**
     * Closes with no callback for every action.
     */
    void cancelOnClick() {
        dismiss();
    }
}
