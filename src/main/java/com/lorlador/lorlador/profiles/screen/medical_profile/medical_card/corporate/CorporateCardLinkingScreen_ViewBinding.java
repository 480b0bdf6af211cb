/*
 * Finds the corporate card linking screen's views inside a given root view, stores them in the
 * screen's fields, and routes taps on the bottom action button and the back button to the screen's
 * click methods. All lookups and listener setup happen once, in the constructor, and any missing
 * or wrongly typed view aborts construction with an exception. unbind undoes this by nulling the
 * same fields and removing both listeners. It may run only once, because a second call finds the
 * target already cleared and throws.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.corporate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class CorporateCardLinkingScreen_ViewBinding implements Unbinder {
    /**
     * Reset to null by unbind, which also marks the bindings as cleared.
     */
    private CorporateCardLinkingScreen target;

    /**
     * Kept so unbind can remove the listener set on the bottom action view.
     */
    private View view7f090111;

    /**
     * The back button has no field on the screen, so this is the only reference unbind has for
     * removing its listener.
     */
    private View view7f0900bf;

    public CorporateCardLinkingScreen_ViewBinding(final CorporateCardLinkingScreen target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBottomAction, "field 'btnBottomAction' and method 'btnBottomActionOnClick'");
        // Besides storing the view, this checks that it is a ViewGroup, and the description string
        // is used in the error if it is not.
        target.btnBottomAction = Utils.castView(view, R.id.btnBottomAction, "field 'btnBottomAction'", ViewGroup.class);
        view7f090111 = view;
        // The debouncing listener ignores taps that follow too quickly, so a fast double tap does
        // not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBottomActionOnClick();
            }
        });
        target.txtBottomAction = Utils.findRequiredViewAsType(source, R.id.txtBottomAction, "field 'txtBottomAction'", TextView.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        target.viewholderAddContainer = Utils.findRequiredViewAsType(source, R.id.viewholderAddContainer, "field 'viewholderAddContainer'", LinearLayout.class);
        target.viewholderViewContainer = Utils.findRequiredViewAsType(source, R.id.viewholderViewContainer, "field 'viewholderViewContainer'", LinearLayout.class);
        target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", AutoCompleteTextView.class);
        // The field is txtCardNumber but the layout id is txtCode, so renaming either one means
        // updating this lookup.
        target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCardNumber'", EditText.class);
        target.lblCardNumber = Utils.findRequiredViewAsType(source, R.id.lblCode, "field 'lblCardNumber'", TextView.class);
        target.lblCompanyName = Utils.findRequiredViewAsType(source, R.id.lblCompanyName, "field 'lblCompanyName'", TextView.class);
        target.imgCardPhoto = Utils.findRequiredViewAsType(source, R.id.imgCardPhoto, "field 'imgCardPhoto'", ImageView.class);
        target.lblCardStatus = Utils.findRequiredViewAsType(source, R.id.lblCardStatus, "field 'lblCardStatus'", TextView.class);
        // Unlike the other lookups, this view is never stored on the screen; only its click
        // handler is wired.
        view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonOnClick'");
        view7f0900bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backButtonOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        CorporateCardLinkingScreen target = this.target;
        // Copying the target to a local and then nulling the field makes a repeated unbind fail
        // loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBottomAction = null;
        target.txtBottomAction = null;
        target.headerTitle = null;
        target.viewholderAddContainer = null;
        target.viewholderViewContainer = null;
        target.txtCompany = null;
        target.txtCardNumber = null;
        target.lblCardNumber = null;
        target.lblCompanyName = null;
        target.imgCardPhoto = null;
        target.lblCardStatus = null;

        // Removing the listeners drops the anonymous listeners that hold the screen, so the views
        // no longer point back to it.
        view7f090111.setOnClickListener(null);
        view7f090111 = null;
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
    }
}
