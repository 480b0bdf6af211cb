/*
 * Attaches an assessment result screen to its views. The base class first wires the back button;
 * this constructor then fills the progress, results, header, payment dialog and payment
 * instruction fields and connects the call-to-action and done buttons. unbind clears every field
 * it set and removes both listeners, then lets the base class finish, so the released screen keeps
 * no view references.
 */
package com.lorlador.lorlador.assessment.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.selection.ui.PaymentMethodOverlayDialog;
import com.lorlador.lorlador.ui.widget.AppButton;

public class AssessmentResultScreen_ViewBinding extends AssessmentBaseScreen_ViewBinding {
  private AssessmentResultScreen target;

  private View view7f090112;

  private View view7f090269;

  public AssessmentResultScreen_ViewBinding(final AssessmentResultScreen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.resultsContainer = Utils.findRequiredViewAsType(source, R.id.resultsContainer, "field 'resultsContainer'", ViewGroup.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    // One lookup serves both the btnCTA field and its click handler, and the description string
    // names both uses so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.btnCTA, "field 'btnCTA' and method 'btnCTAClicked'");
    // castView checks that the view already found is an AppButton before storing it, and throws if
    // the layout uses another type.
    target.btnCTA = Utils.castView(view, R.id.btnCTA, "field 'btnCTA'", AppButton.class);
    // The same view is also kept here so unbind can detach its listener after target.btnCTA has
    // been nulled.
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCTAClicked();
      }
    });
    target.txtTotalOverlayDialog = Utils.findRequiredViewAsType(source, R.id.txtTotalOverlayDialog, "field 'txtTotalOverlayDialog'", TextView.class);
    // dialogPaymentMethod is a custom view class from the selection package, and the lookup
    // requires the layout element to be of that type.
    target.dialogPaymentMethod = Utils.findRequiredViewAsType(source, R.id.dialogPaymentMethod, "field 'dialogPaymentMethod'", PaymentMethodOverlayDialog.class);
    target.contDialogPaymentMethod = Utils.findRequiredView(source, R.id.contDialogPaymentMethod, "field 'contDialogPaymentMethod'");
    target.paymentCardView = Utils.findRequiredViewAsType(source, R.id.paymentCardView, "field 'paymentCardView'", ImageView.class);
    target.paymentInstructions = Utils.findRequiredViewAsType(source, R.id.paymentInstructions, "field 'paymentInstructions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'doneButtonClicked'");
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AssessmentResultScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.resultsContainer = null;
    target.txtHeader = null;
    target.btnCTA = null;
    target.txtTotalOverlayDialog = null;
    target.dialogPaymentMethod = null;
    target.contDialogPaymentMethod = null;
    target.paymentCardView = null;
    target.paymentInstructions = null;

    // The listeners are removed here, after the screen fields are cleared, using the binding's own
    // copies of the views.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;

    super.unbind();
  }
}
