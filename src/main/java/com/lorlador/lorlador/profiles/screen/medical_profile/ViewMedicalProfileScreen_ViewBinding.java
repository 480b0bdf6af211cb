/*
 * Connects a ViewMedicalProfileScreen to its layout. The constructor finds the profile icon, the
 * name, gender and birthday labels, two status containers with their status labels and icons, and
 * a personal-ID container, and stores each one on the screen. Taps on the icon, the three labels,
 * the two containers and the back and delete buttons each go to their own no-argument handler on
 * the screen. The eight clickable views are kept in this object so that unbind, after nulling the
 * screen's eleven view fields, can clear each view's click listener.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class ViewMedicalProfileScreen_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already gone and a further unbind throws.
   */
  private ViewMedicalProfileScreen target;

  /**
   * Each of these eight fields holds one view that has a click listener, and unbind clears them in
   * the same order the constructor set them.
   */
  private View view2131230889;

  private View view2131231020;

  private View view2131231019;

  private View view2131231017;

  private View view2131231046;

  private View view2131231045;

  private View view2131230876;

  private View view2131230805;

  public ViewMedicalProfileScreen_ViewBinding(final ViewMedicalProfileScreen target, View source) {
    this.target = target;

    View view;
    // The icon and the three labels below serve both as displayed values and as tap targets; each
    // tap calls a separate handler, so the screen does not learn which view was clicked.
    view = Utils.findRequiredView(source, R.id.imgProfileIcon, "field 'imgProfileIcon' and method 'imgProfileIconOnClick'");
    target.imgProfileIcon = Utils.castView(view, R.id.imgProfileIcon, "field 'imgProfileIcon'", ImageView.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgProfileIconOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lblName, "field 'lblName' and method 'lblNameOnClick'");
    target.lblName = Utils.castView(view, R.id.lblName, "field 'lblName'", TextView.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lblNameOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lblGender, "field 'lblGender' and method 'lblGenderOnClick'");
    target.lblGender = Utils.castView(view, R.id.lblGender, "field 'lblGender'", TextView.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lblGenderOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lblBirthday, "field 'lblBirthday' and method 'lblBirthdayOnClick'");
    target.lblBirthday = Utils.castView(view, R.id.lblBirthday, "field 'lblBirthday'", TextView.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lblBirthdayOnClick();
      }
    });
    // Both containers become screen fields and tap targets, and the screen's handlers get no
    // arguments, as with the labels.
    view = Utils.findRequiredView(source, R.id.maxicareContainer, "field 'maxicareContainer' and method 'maxicareContainerOnClick'");
    target.maxicareContainer = Utils.castView(view, R.id.maxicareContainer, "field 'maxicareContainer'", RelativeLayout.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maxicareContainerOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.corporateIdContainer, "field 'corporateIdContainer' and method 'corporateIdContainerOnClick'");
    target.corporateIdContainer = Utils.castView(view, R.id.corporateIdContainer, "field 'corporateIdContainer'", RelativeLayout.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.corporateIdContainerOnClick();
      }
    });
    // These five views only display values: they are stored on the screen after a type check but
    // get no listener, so this binding keeps no reference to them.
    target.lblMaxicareStatus = Utils.findRequiredViewAsType(source, R.id.lblMaxicareStatus, "field 'lblMaxicareStatus'", TextView.class);
    target.lblCorporateIdStatus = Utils.findRequiredViewAsType(source, R.id.lblCorporateIdStatus, "field 'lblCorporateIdStatus'", TextView.class);
    target.personalIdContainer = Utils.findRequiredViewAsType(source, R.id.personalIdContainer, "field 'personalIdContainer'", LinearLayout.class);
    target.imgMaxicareIcon = Utils.findRequiredViewAsType(source, R.id.imgMaxicareIcon, "field 'imgMaxicareIcon'", SVGImageView.class);
    target.imgCorporateIdIcon = Utils.findRequiredViewAsType(source, R.id.imgCorporateIdIcon, "field 'imgCorporateIdIcon'", SVGImageView.class);
    // The back and delete buttons are the reverse case: they have handlers but no screen field, so
    // only this binding holds them.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonOnClick'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'btnDeleteOnClick'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDeleteOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewMedicalProfileScreen target = this.target;
    // The local copy keeps the screen reachable for the cleanup below, while nulling the field
    // makes a repeated call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every view field on the screen is null, so screen code that runs after
    // unbind must not use them.
    target.imgProfileIcon = null;
    target.lblName = null;
    target.lblGender = null;
    target.lblBirthday = null;
    target.maxicareContainer = null;
    target.corporateIdContainer = null;
    target.lblMaxicareStatus = null;
    target.lblCorporateIdStatus = null;
    target.personalIdContainer = null;
    target.imgMaxicareIcon = null;
    target.imgCorporateIdIcon = null;

    // Clearing each listener breaks the link from view to screen; skipping this would leave taps
    // able to call handlers on an unbound screen.
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
