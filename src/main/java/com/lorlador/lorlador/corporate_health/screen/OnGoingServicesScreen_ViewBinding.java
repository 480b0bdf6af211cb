/*
 * Connects an OnGoingServicesScreen to its layout by finding thirty-six views under the root and
 * assigning them into the screen's fields, then sending close-button taps to closeButtonClicked.
 * Many fields come in pairs whose names differ only by a main or detail prefix, for example qr and
 * mainQR. Each member of a pair is found by its own id. unbind is called once, after construction,
 * and sets every field back to null and detaches the close listener, so the views and the screen
 * no longer reference each other through this binding.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class OnGoingServicesScreen_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private OnGoingServicesScreen target;

  private View viewCloseButton;

  public OnGoingServicesScreen_ViewBinding(final OnGoingServicesScreen target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and stop at the first failure. If, say, mainQR were missing,
    // IllegalStateException would be thrown after qr was already assigned, leaving the screen
    // partly bound and with no listener on the close button.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.headerBg, "field 'headerBg'", LinearLayout.class);
    target.contentBg = Utils.findRequiredViewAsType(source, R.id.contentBg, "field 'contentBg'", LinearLayout.class);
    target.fullBg = Utils.findRequiredViewAsType(source, R.id.fullBg, "field 'fullBg'", LinearLayout.class);
    target.corpName = Utils.findRequiredViewAsType(source, R.id.corpName, "field 'corpName'", AppTextView.class);
    target.onGoingService = Utils.findRequiredViewAsType(source, R.id.onGoingService, "field 'onGoingService'", AppTextView.class);
    target.onGoingServiceDesc = Utils.findRequiredViewAsType(source, R.id.onGoingServiceDesc, "field 'onGoingServiceDesc'", AppTextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", ImageView.class);
    target.detailQrProfilePic = Utils.findRequiredViewAsType(source, R.id.detailQrProfilePic, "field 'detailQrProfilePic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppTextView.class);
    target.mainQrName = Utils.findRequiredViewAsType(source, R.id.mainQrName, "field 'mainQrName'", AppTextView.class);
    target.employeeNo = Utils.findRequiredViewAsType(source, R.id.employeeNo, "field 'employeeNo'", AppTextView.class);
    target.mainQREmployeeNo = Utils.findRequiredViewAsType(source, R.id.mainQREmployeeNo, "field 'mainQREmployeeNo'", AppTextView.class);
    target.qr = Utils.findRequiredViewAsType(source, R.id.qr, "field 'qr'", AppCompatImageView.class);
    target.mainQR = Utils.findRequiredViewAsType(source, R.id.mainQR, "field 'mainQR'", AppCompatImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppTextView.class);
    target.mainQRDescription = Utils.findRequiredViewAsType(source, R.id.mainQRDescription, "field 'mainQRDescription'", AppTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppTextView.class);
    target.mainQRDate = Utils.findRequiredViewAsType(source, R.id.mainQRDate, "field 'mainQRDate'", AppTextView.class);
    target.detailIconLayout = Utils.findRequiredViewAsType(source, R.id.detailIconLayout, "field 'detailIconLayout'", FrameLayout.class);
    target.detailIcon = Utils.findRequiredViewAsType(source, R.id.detailIcon, "field 'detailIcon'", AppCompatImageView.class);
    target.detailDesc = Utils.findRequiredViewAsType(source, R.id.detailDesc, "field 'detailDesc'", AppTextView.class);
    target.detailTimer = Utils.findRequiredViewAsType(source, R.id.detailTimer, "field 'detailTimer'", LinearLayout.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", AppTextView.class);
    target.timerProgress = Utils.findRequiredViewAsType(source, R.id.timerProgress, "field 'timerProgress'", ProgressBar.class);
    // timerBg and the two expand arrows are cast to the app's SVGImageView, so the layout must
    // declare that widget class at these ids.
    target.timerBg = Utils.findRequiredViewAsType(source, R.id.timerBg, "field 'timerBg'", SVGImageView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
    target.footerIcon = Utils.findRequiredViewAsType(source, R.id.footerIcon, "field 'footerIcon'", AppCompatImageView.class);
    target.footerDesc = Utils.findRequiredViewAsType(source, R.id.footerDesc, "field 'footerDesc'", AppTextView.class);
    // The field getFooterLayout is filled from the id footerNoticeLayout, not footerLayout, which
    // fills the field of that name separately. The quoted text names the field, so an error here
    // mentions getFooterLayout.
    target.getFooterLayout = Utils.findRequiredViewAsType(source, R.id.footerNoticeLayout, "field 'getFooterLayout'", LinearLayout.class);
    target.footerNotice = Utils.findRequiredViewAsType(source, R.id.footerNotice, "field 'footerNotice'", AppTextView.class);
    target.onGoingServiceRecycler = Utils.findRequiredViewAsType(source, R.id.onGoingServiceRecycler, "field 'onGoingServiceRecycler'", RecyclerView.class);
    target.detailQRExpandArrow = Utils.findRequiredViewAsType(source, R.id.detailQRExpandArrow, "field 'detailQRExpandArrow'", SVGImageView.class);
    target.mainQRExpandArrow = Utils.findRequiredViewAsType(source, R.id.mainQRExpandArrow, "field 'mainQRExpandArrow'", SVGImageView.class);
    // mainQrCard is cast to FrameLayout while detailQrCard is cast to RelativeLayout; each cast
    // must match the class the layout actually declares at that id.
    target.mainQrCard = Utils.findRequiredViewAsType(source, R.id.mainQrCard, "field 'mainQrCard'", FrameLayout.class);
    target.detailQrCard = Utils.findRequiredViewAsType(source, R.id.detailQrCard, "field 'detailQrCard'", RelativeLayout.class);
    // findRequiredView checks only presence, not type, since the close button only needs
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeButtonClicked'");
    viewCloseButton = view;
    // Debouncing drops a tap that arrives before the main thread has run the re-enable posted by
    // the previous accepted tap; the flag is shared across all these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnGoingServicesScreen target = this.target;
    // A second unbind throws here, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared, so the screen keeps no views from a
    // layout being torn down. A field added to the constructor must also be nulled here.
    target.mainLayout = null;
    target.headerBg = null;
    target.contentBg = null;
    target.fullBg = null;
    target.corpName = null;
    target.onGoingService = null;
    target.onGoingServiceDesc = null;
    target.profilePic = null;
    target.detailQrProfilePic = null;
    target.name = null;
    target.mainQrName = null;
    target.employeeNo = null;
    target.mainQREmployeeNo = null;
    target.qr = null;
    target.mainQR = null;
    target.description = null;
    target.mainQRDescription = null;
    target.date = null;
    target.mainQRDate = null;
    target.detailIconLayout = null;
    target.detailIcon = null;
    target.detailDesc = null;
    target.detailTimer = null;
    target.timer = null;
    target.timerProgress = null;
    target.timerBg = null;
    target.footerLayout = null;
    target.footerIcon = null;
    target.footerDesc = null;
    target.getFooterLayout = null;
    target.footerNotice = null;
    target.onGoingServiceRecycler = null;
    target.detailQRExpandArrow = null;
    target.mainQRExpandArrow = null;
    target.mainQrCard = null;
    target.detailQrCard = null;

    // viewCloseButton is non-null whenever unbind gets this far, since construction either
    // assigned it or threw.
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
