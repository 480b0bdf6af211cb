/*
 * Binds the start screen's profile image, placeholder image, profile name and content text into
 * its fields, and sends taps on the back and start buttons to their handlers. Every lookup is
 * typed and required, so a missing id or a wrong view class throws during construction. unbind
 * clears the fields and listeners, and it throws if called again.
 */
package com.lorlador.lorlador.screening.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScreeningStartScreen_ViewBinding implements Unbinder {
  private ScreeningStartScreen target;

  private View backButtonView;

  private View btnLetsStartView;

  public ScreeningStartScreen_ViewBinding(final ScreeningStartScreen target, View source) {
    this.target = target;

    View view;
    // The view at this id must be a CircleImageView; a plain ImageView there fails the cast,
    // unlike the ImageView profile bindings of the other screening screens.
    target.imgProfileIcon = Utils.findRequiredViewAsType(source, R.id.imgProfileIcon, "field 'imgProfileIcon'", CircleImageView.class);
    target.imgPlaceholder = Utils.findRequiredViewAsType(source, R.id.imgPlaceholder, "field 'imgPlaceholder'", ImageView.class);
    target.txtProfileName = Utils.findRequiredViewAsType(source, R.id.txtProfileName, "field 'txtProfileName'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonOnClick'");
    backButtonView = view;
    // The debouncing listener ignores further clicks until the one being handled is re-enabled on
    // a later main-thread turn, so a quick double tap calls backButtonOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLetsStart, "method 'btnLetsStartOnClick'");
    btnLetsStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLetsStartOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScreeningStartScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfileIcon = null;
    target.imgPlaceholder = null;
    target.txtProfileName = null;
    target.txtContent = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    btnLetsStartView.setOnClickListener(null);
    btnLetsStartView = null;
  }
}
