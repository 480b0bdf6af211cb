/*
 * Binds a VaccinationInfoScreen layout and attaches two click handlers: btnSelect calls
 * btnSelectClicked and the back button calls backButtonPressed. Unlike the other bindings, one
 * view serves both as a stored field and as a click source. unbind clears the six fields and both
 * listeners, and throws if it has already run.
 */
package com.lorlador.lorlador.medical.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VaccinationInfoScreen_ViewBinding implements Unbinder {
  private VaccinationInfoScreen target;

  /**
   * Held separately from the screen's btnSelect field so the listener can still be removed after
   * that field is nulled.
   */
  private View viewBtnSelect;

  private View viewBackButton;

  public VaccinationInfoScreen_ViewBinding(VaccinationInfoScreen target, View source) {
    this.target = target;

    View view;
    // Requires a CircleImageView from the circleimageview library, not a plain ImageView.
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.headerIcon, "field 'headerIcon'", CircleImageView.class);
    target.headerSubTitle = Utils.findRequiredViewAsType(source, R.id.headerSubTitle, "field 'headerSubTitle'", TextView.class);
    target.imgBody = Utils.findRequiredViewAsType(source, R.id.imgBody, "field 'imgBody'", ImageView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    // One lookup serves both the field and the click handler, and the message names both so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'btnSelectClicked'");
    // castView checks that the already-found view is a TextView before it is stored in the screen.
    target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", TextView.class);
    viewBtnSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnSelectClicked();
      }
    });
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonPressed'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    VaccinationInfoScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIcon = null;
    target.headerSubTitle = null;
    target.imgBody = null;
    target.txtPrice = null;
    target.btnSelect = null;
    target.background = null;

    // Both click sources need detaching, since each anonymous listener holds the screen.
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
