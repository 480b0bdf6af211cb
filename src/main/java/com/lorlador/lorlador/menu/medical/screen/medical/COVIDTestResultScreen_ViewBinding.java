/*
 * Connects a COVIDTestResultScreen to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each required view under the source view by id and stores it in the
 * matching field of the screen. For the five clickable views it also installs a debounced click
 * listener that forwards to a screen method. It keeps its own references to those five views so
 * that unbind can remove their listeners. unbind may run only once after construction, and a
 * second call throws.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.selection.ui.PaymentMethodOverlayDialog;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;

public class COVIDTestResultScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how unbind detects that it already ran.
   */
  private COVIDTestResultScreen target;

  /**
   * These five view references are held only so unbind can detach each listener, because several
   * of them have no typed field on the screen.
   */
  private View btnDownloadView;
  private View btnBookView;
  private View btnViewConsultFindingsView;
  private View paymentButtonView;
  private View backButtonView;

  /**
   * source is the root searched for every id. Each lookup throws IllegalStateException if its id
   * is absent, and the quoted description names the field or method that needed it. A layout
   * missing any of these ids therefore fails here rather than later inside the screen.
   */
  public COVIDTestResultScreen_ViewBinding(final COVIDTestResultScreen target, View source) {
    this.target = target;

    // contents and progress are stored as plain View, with no type check.
    target.contents = Utils.findRequiredView(source, R.id.contents, "field 'contents'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.txtTestLabel = Utils.findRequiredViewAsType(source, R.id.txtTestLabel, "field 'txtTestLabel'", TextView.class);
    target.txtTestDate = Utils.findRequiredViewAsType(source, R.id.txtTestDate, "field 'txtTestDate'", TextView.class);
    target.contPatientDetails = Utils.findRequiredViewAsType(source, R.id.contPatientDetails, "field 'contPatientDetails'", LinearLayout.class);
    target.contResults = Utils.findRequiredViewAsType(source, R.id.contResults, "field 'contResults'", LinearLayout.class);
    target.txtInterpretation = Utils.findRequiredViewAsType(source, R.id.txtInterpretation, "field 'txtInterpretation'", TextView.class);
    target.contImgInterpretation = Utils.findRequiredViewAsType(source, R.id.contImgInterpretation, "field 'contImgInterpretation'", LinearLayout.class);
    target.contTestDetails = Utils.findRequiredViewAsType(source, R.id.contTestDetails, "field 'contTestDetails'", LinearLayout.class);
    target.contProductDetails = Utils.findRequiredViewAsType(source, R.id.contProductDetails, "field 'contProductDetails'", LinearLayout.class);
    // This variable is reused for each clickable view. The view is looked up once, cast into its
    // field where there is one, remembered for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'btnDownloadClicked'");
    // castView throws IllegalStateException if the view found under btnDownload is not an
    // AppButton.
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", AppButton.class);
    btnDownloadView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap calls btnDownloadClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDownloadClicked();
      }
    });
    target.contRecommendation = Utils.findRequiredViewAsType(source, R.id.contRecommendation, "field 'contRecommendation'", LinearLayout.class);
    target.txtRecommendation = Utils.findRequiredViewAsType(source, R.id.txtRecommendation, "field 'txtRecommendation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBook, "field 'btnBook' and method 'btnBookClick'");
    target.btnBook = Utils.castView(view, R.id.btnBook, "field 'btnBook'", AppButton.class);
    btnBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBookClick();
      }
    });
    // Unlike btnDownload and btnBook, this view and paymentButton are assigned without a cast, so
    // their fields accept any View.
    view = Utils.findRequiredView(source, R.id.btnViewConsultFindings, "field 'btnViewConsultFindings' and method 'btnViewConsultFindingsClicked'");
    target.btnViewConsultFindings = view;
    btnViewConsultFindingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewConsultFindingsClicked();
      }
    });
    target.dialogPaymentMethod = Utils.findRequiredViewAsType(source, R.id.dialogPaymentMethod, "field 'dialogPaymentMethod'", PaymentMethodOverlayDialog.class);
    target.txtTotalOverlayDialog = Utils.findRequiredViewAsType(source, R.id.txtTotalOverlayDialog, "field 'txtTotalOverlayDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paymentButton, "field 'paymentButton' and method 'paymentButtonClicked'");
    target.paymentButton = view;
    paymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentButtonClicked();
      }
    });
    // paymentCardView must be an ImageView, while the two overlay text fields below must be
    // AppTextView. A layout that uses a plain TextView for either of those text fields fails the
    // type check.
    target.paymentCardView = Utils.findRequiredViewAsType(source, R.id.paymentCardView, "field 'paymentCardView'", ImageView.class);
    target.paymentInstructions = Utils.findRequiredViewAsType(source, R.id.paymentInstructions, "field 'paymentInstructions'", TextView.class);
    target.promoCodeLayout = Utils.findRequiredViewAsType(source, R.id.promoCodeLayout, "field 'promoCodeLayout'", LinearLayout.class);
    target.subTotalLayout = Utils.findRequiredViewAsType(source, R.id.subTotalLayout, "field 'subTotalLayout'", LinearLayout.class);
    target.appliedPromoLayout = Utils.findRequiredViewAsType(source, R.id.appliedPromoLayout, "field 'appliedPromoLayout'", LinearLayout.class);
    target.txtSubTotalOverlayDialog = Utils.findRequiredViewAsType(source, R.id.txtSubTotalOverlayDialog, "field 'txtSubTotalOverlayDialog'", AppTextView.class);
    target.txtAppliedPromoCodeOverlayDialog = Utils.findRequiredViewAsType(source, R.id.txtAppliedPromoCodeOverlayDialog, "field 'txtAppliedPromoCodeOverlayDialog'", AppTextView.class);
    // The back button has no field on the screen. It is looked up only to attach the listener,
    // which is why its description names just the method.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the screen.
    COVIDTestResultScreen target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the screen's view references lets the views be collected even if the screen object
    // lives on.
    target.contents = null;
    target.progress = null;
    target.txtTestLabel = null;
    target.txtTestDate = null;
    target.contPatientDetails = null;
    target.contResults = null;
    target.txtInterpretation = null;
    target.contImgInterpretation = null;
    target.contTestDetails = null;
    target.contProductDetails = null;
    target.btnDownload = null;
    target.contRecommendation = null;
    target.txtRecommendation = null;
    target.btnBook = null;
    target.btnViewConsultFindings = null;
    target.dialogPaymentMethod = null;
    target.txtTotalOverlayDialog = null;
    target.paymentButton = null;
    target.paymentCardView = null;
    target.paymentInstructions = null;
    target.promoCodeLayout = null;
    target.subTotalLayout = null;
    target.appliedPromoLayout = null;
    target.txtSubTotalOverlayDialog = null;
    target.txtAppliedPromoCodeOverlayDialog = null;

    // Each anonymous listener holds the screen. Removing the listeners stops clicks on surviving
    // views from reaching an unbound screen.
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    btnBookView.setOnClickListener(null);
    btnBookView = null;
    btnViewConsultFindingsView.setOnClickListener(null);
    btnViewConsultFindingsView = null;
    paymentButtonView.setOnClickListener(null);
    paymentButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
