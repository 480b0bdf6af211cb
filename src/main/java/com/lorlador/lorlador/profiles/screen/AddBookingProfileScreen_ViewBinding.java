/*
 * Connects the views of an AddBookingProfileScreen layout to that screen's fields and sends their
 * clicks to its handler methods. The constructor looks up each view under the source root and
 * stores it on the target. For each clickable view it also keeps a private reference and attaches
 * a debounced listener that calls back into the target. unbind reverses both steps and may succeed
 * only once per binding.
 */
package com.lorlador.lorlador.profiles.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class AddBookingProfileScreen_ViewBinding implements Unbinder {
  /**
   * Screen being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddBookingProfileScreen target;

  /**
   * Held so unbind can detach the female listener; the other view fields do the same for their
   * views, and for btnAdd and backButton they are the only reference because the screen has no
   * field for them.
   */
  private View view2131296356;

  private View view2131296362;

  private View view2131296670;

  private View view2131296732;

  private View view2131296333;

  private View view2131296312;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the Butter Knife
   * helper throw, with the quoted description naming the field or method, so construction fails
   * instead of leaving a field null.
   */
  public AddBookingProfileScreen_ViewBinding(final AddBookingProfileScreen target, View source) {
    this.target = target;

    View view;
    target.iconPhoto = Utils.findRequiredViewAsType(source, R.id.iconPhoto, "field 'iconPhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'femaleButtonClicked'");
    target.female = view;
    view2131296356 = view;
    // The anonymous listener captures target, so the view keeps the screen reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The gender and subtype handlers receive the clicked view; the camera, add and back
        // handlers take no argument.
        target.femaleButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'maleButtonClicked'");
    target.male = view;
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maleButtonClicked(p0);
      }
    });
    target.femaleIcon = Utils.findRequiredViewAsType(source, R.id.female_icon, "field 'femaleIcon'", ImageView.class);
    target.maleIcon = Utils.findRequiredViewAsType(source, R.id.male_icon, "field 'maleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.overlayCameraIcon, "field 'overlayCameraIcon' and method 'overlayCameraIconClicked'");
    // Found as a plain View, then cast to ImageView for the screen's field; the uncast reference
    // is kept in view2131296670 for unbind.
    target.overlayCameraIcon = Utils.castView(view, R.id.overlayCameraIcon, "field 'overlayCameraIcon'", ImageView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overlayCameraIconClicked();
      }
    });
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSelectSubtype, "field 'btnSelectSubtype' and method 'btnSelectSubtypeClicked'");
    target.btnSelectSubtype = Utils.castView(view, R.id.btnSelectSubtype, "field 'btnSelectSubtype'", TextView.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelectSubtypeClicked(p0);
      }
    });
    target.llRelationship = Utils.findRequiredView(source, R.id.llRelationship, "field 'llRelationship'");
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'btnAddClicked'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonPressed'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    AddBookingProfileScreen target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconPhoto = null;
    target.name = null;
    target.female = null;
    target.male = null;
    target.femaleIcon = null;
    target.maleIcon = null;
    target.overlayCameraIcon = null;
    target.txtHeader = null;
    target.btnSelectSubtype = null;
    target.llRelationship = null;

    // Removing each listener drops the view's hold on the listener and, through it, on the screen.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
