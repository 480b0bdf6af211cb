/*
 * Looks up the rate-therapist screen's views in a root view, stores them in the screen's fields,
 * and routes taps on the submit and home buttons to the screen's handlers through debounced click
 * listeners. The constructor lets the superclass bind its views first and then binds this class's
 * own. unbind reverses this: it clears this class's fields and listeners, then hands off to the
 * superclass. Every lookup is required, so a layout that lacks any of these ids makes the
 * constructor throw, with a message naming the field or method.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class RateTherapistScreen_ViewBinding extends BaseAppointmentScreen_ViewBinding {
  /**
   * Separate from any reference the superclass keeps. It is non-null from construction until the
   * first unbind, and a second unbind finds it null and throws.
   */
  private RateTherapistScreen target;

  /**
   * A second reference to the submit button, so unbind can still remove its listener after
   * target.submitButton has been nulled.
   */
  private View view7f090145;

  /**
   * Holds the home button, which is bound only for its click handler and has no field on the
   * screen, so this is the only reference unbind can reach.
   */
  private View view7f090311;

  public RateTherapistScreen_ViewBinding(RateTherapistScreen target, View source) {
    // Java requires this call first, so the superclass binds its own views from the same source
    // before any field below is set.
    super(target, source);

    this.target = target;

    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.therapistIcon = Utils.findRequiredViewAsType(source, R.id.providerIcon, "field 'therapistIcon'", ImageView.class);
    target.therapistName = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'therapistName'", AppTextView.class);
    target.txtProviderType = Utils.findRequiredViewAsType(source, R.id.txtProviderType, "field 'txtProviderType'", AppTextView.class);
    target.tipContainer = Utils.findRequiredViewAsType(source, R.id.tipContainer, "field 'tipContainer'", ViewGroup.class);
    target.tipGroup = Utils.findRequiredViewAsType(source, R.id.tip_group, "field 'tipGroup'", RadioGroup.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.rate_text, "field 'rateText'", AppTextView.class);
    target.rateIcon = Utils.findRequiredViewAsType(source, R.id.rate_icon, "field 'rateIcon'", SVGImageView.class);
    target.rate1 = Utils.findRequiredViewAsType(source, R.id.rate_1, "field 'rate1'", RadioButton.class);
    target.rate2 = Utils.findRequiredViewAsType(source, R.id.rate_2, "field 'rate2'", RadioButton.class);
    target.rate3 = Utils.findRequiredViewAsType(source, R.id.rate_3, "field 'rate3'", RadioButton.class);
    target.rate4 = Utils.findRequiredViewAsType(source, R.id.rate_4, "field 'rate4'", RadioButton.class);
    target.rate5 = Utils.findRequiredViewAsType(source, R.id.rate_5, "field 'rate5'", RadioButton.class);
    target.feedbackContainer = Utils.findRequiredViewAsType(source, R.id.feedbackContainer, "field 'feedbackContainer'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.feedbackTextView = Utils.findRequiredViewAsType(source, R.id.txtFeedback, "field 'feedbackTextView'", TextView.class);
    target.submitButton = Utils.findRequiredView(source, R.id.btnSubmit, "field 'submitButton' and method 'submitButtonClicked'");
    view7f090145 = target.submitButton;
    // The debounced listener drops taps that arrive before the main thread has run the re-enable
    // it posts after a handled tap, so a quick double tap reaches submitButtonClicked once.
    target.submitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitButtonClicked();
      }
    });
    target.basketContainer = Utils.findRequiredView(source, R.id.basketContainer, "field 'basketContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.homeButton, "method 'homeButtonClicked'");
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.homeButtonClicked();
      }
    });

    // Each of the six lookups throws if its id is missing, so the null filter never removes an
    // element here. tipButtons always holds six buttons, ordered tip_1 to tip_6.
    target.tipButtons = Utils.arrayFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.tip_1, "field 'tipButtons'", RadioButton.class),
      Utils.findRequiredViewAsType(source, R.id.tip_2, "field 'tipButtons'", RadioButton.class),
      Utils.findRequiredViewAsType(source, R.id.tip_3, "field 'tipButtons'", RadioButton.class),
      Utils.findRequiredViewAsType(source, R.id.tip_4, "field 'tipButtons'", RadioButton.class),
      Utils.findRequiredViewAsType(source, R.id.tip_5, "field 'tipButtons'", RadioButton.class),
      Utils.findRequiredViewAsType(source, R.id.tip_6, "field 'tipButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    RateTherapistScreen target = this.target;
    // target serves as the bound flag: a second unbind finds it null and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.therapistIcon = null;
    target.therapistName = null;
    target.txtProviderType = null;
    target.tipContainer = null;
    target.tipGroup = null;
    target.rateText = null;
    target.rateIcon = null;
    target.rate1 = null;
    target.rate2 = null;
    target.rate3 = null;
    target.rate4 = null;
    target.rate5 = null;
    target.feedbackContainer = null;
    target.recyclerView = null;
    target.feedbackTextView = null;
    target.submitButton = null;
    target.basketContainer = null;
    target.tipButtons = null;

    // Uses the private copies because the screen's submitButton field was nulled just above.
    // Detaching the listeners drops the anonymous classes, which hold the screen through the
    // captured target.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;

    // The superclass clears its own fields last, mirroring the order the constructor used.
    super.unbind();
  }
}
