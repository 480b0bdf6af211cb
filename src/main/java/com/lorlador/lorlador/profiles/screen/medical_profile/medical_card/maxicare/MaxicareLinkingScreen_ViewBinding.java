/*
 * Finds the Maxicare linking screen's views inside a root view, assigns them to the screen's
 * fields, and connects the bottom action and back buttons to the screen's click handlers. The
 * constructor performs every lookup, and it throws if any required id is absent or has the wrong
 * type. unbind nulls those fields and detaches the two listeners, and a second call throws because
 * the target has already been cleared.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.maxicare;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.CardEditText;

public class MaxicareLinkingScreen_ViewBinding implements Unbinder {
    private MaxicareLinkingScreen target;

    /**
     * Holds the bottom action view so unbind can clear its click listener.
     */
    private View view7f090111;

    /**
     * The only reference to the back button, which is kept solely for removing its listener.
     */
    private View view7f0900bf;

    public MaxicareLinkingScreen_ViewBinding(final MaxicareLinkingScreen target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBottomAction, "field 'btnBottomAction' and method 'btnBottomActionOnClick'");
        // Unlike the corporate screen, the view is stored without any type check, so the screen
        // field accepts any View.
        target.btnBottomAction = view;
        view7f090111 = view;
        // Repeated taps in quick succession are dropped by the debouncing listener.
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
        // The card number is bound from the txtCode id and must be a CardEditText, so an ordinary
        // EditText in the layout fails the lookup.
        target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCardNumber'", CardEditText.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
        target.lblCardNumber = Utils.findRequiredViewAsType(source, R.id.lblCode, "field 'lblCardNumber'", TextView.class);
        target.lblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'lblName'", TextView.class);
        target.lblCardStatus = Utils.findRequiredViewAsType(source, R.id.lblCardStatus, "field 'lblCardStatus'", TextView.class);
        // The back button is looked up only to attach its handler and is not assigned to the
        // screen.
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
        MaxicareLinkingScreen target = this.target;
        // Since target is nulled right after this check, calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBottomAction = null;
        target.txtBottomAction = null;
        target.headerTitle = null;
        target.viewholderAddContainer = null;
        target.viewholderViewContainer = null;
        target.txtCardNumber = null;
        target.txtName = null;
        target.lblCardNumber = null;
        target.lblName = null;
        target.lblCardStatus = null;

        // Detaching the listeners breaks the references from the views to the screen through the
        // listeners.
        view7f090111.setOnClickListener(null);
        view7f090111 = null;
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
    }
}
