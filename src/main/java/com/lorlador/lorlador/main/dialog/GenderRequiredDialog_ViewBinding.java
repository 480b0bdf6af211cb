/*
 * Binds GenderRequiredDialog: the female and male views are stored on the dialog and also get
 * debounced click listeners that pass the clicked view to femaleButtonClicked or
 * maleButtonClicked. The two icons are stored as ImageViews, and updateButton gets a listener that
 * calls updateButtonClicked with no argument. unbind clears the four dialog fields, detaches the
 * three listeners and then runs the base unbind.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class GenderRequiredDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private GenderRequiredDialog target;

  private View view7f0902c0;

  private View view7f090427;

  private View view7f090789;

  public GenderRequiredDialog_ViewBinding(final GenderRequiredDialog target, View source) {
    super(target, source);

    this.target = target;

    view7f0902c0 = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'femaleButtonClicked'");
    target.female = view7f0902c0;
    view7f0902c0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so the handler receives the same object that was stored
        // in target.female.
        target.femaleButtonClicked(p0);
      }
    });
    view7f090427 = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'maleButtonClicked'");
    target.male = view7f090427;
    view7f090427.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maleButtonClicked(p0);
      }
    });
    target.femaleIcon = Utils.findRequiredViewAsType(source, R.id.female_icon, "field 'femaleIcon'", ImageView.class);
    target.maleIcon = Utils.findRequiredViewAsType(source, R.id.male_icon, "field 'maleIcon'", ImageView.class);
    // updateButton is only clicked, so its view is held solely in view7f090789 until unbind
    // detaches it.
    view7f090789 = Utils.findRequiredView(source, R.id.updateButton, "method 'updateButtonClicked'");
    view7f090789.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    GenderRequiredDialog target = this.target;
    this.target = null;

    target.female = null;
    target.male = null;
    target.femaleIcon = null;
    target.maleIcon = null;

    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
    view7f090789.setOnClickListener(null);
    view7f090789 = null;

    super.unbind();
  }
}
