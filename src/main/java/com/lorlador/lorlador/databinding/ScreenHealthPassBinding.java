/*
 * Gives typed access to the views of the health pass layout through public final fields, so
 * callers need no lookups of their own. Both inflate overloads load R.layout.screen_health_pass
 * and pass the root to bind. bind looks up eleven views by id in a fixed order and builds the
 * binding only when every lookup finds a view. The first lookup that finds nothing ends the
 * search, and bind throws a NullPointerException naming that id. The binding holds no other state,
 * and the private constructor sets each field once.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppScrollView;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.CompatWebView;
import com.lorlador.lorlador.ui.widget.SpinView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenHealthPassBinding implements ViewBinding {
  /**
   * The layout's top view, cast to FrameLayout in bind; getRoot hands back this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppButton btnCTA;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final CircleImageView employeePhoto;

  @NonNull
  public final AppCompatImageView employeeQr;

  @NonNull
  public final AppCompatImageView imgCompany;

  @NonNull
  public final SpinView progressBar;

  @NonNull
  public final AppScrollView scrollView;

  @NonNull
  public final AppTextView txtIDNumber;

  @NonNull
  public final AppTextView txtName;

  @NonNull
  public final AppTextView txtPosition;

  @NonNull
  public final CompatWebView wvHealthPass;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a view.
   */
  private ScreenHealthPassBinding(@NonNull FrameLayout rootView, @NonNull AppButton btnCTA,
      @NonNull FrameLayout closeButton, @NonNull CircleImageView employeePhoto,
      @NonNull AppCompatImageView employeeQr, @NonNull AppCompatImageView imgCompany,
      @NonNull SpinView progressBar, @NonNull AppScrollView scrollView,
      @NonNull AppTextView txtIDNumber, @NonNull AppTextView txtName,
      @NonNull AppTextView txtPosition, @NonNull CompatWebView wvHealthPass) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
    this.closeButton = closeButton;
    this.employeePhoto = employeePhoto;
    this.employeeQr = employeeQr;
    this.imgCompany = imgCompany;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.txtIDNumber = txtIDNumber;
    this.txtName = txtName;
    this.txtPosition = txtPosition;
    this.wvHealthPass = wvHealthPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHealthPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, so the caller
    // must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenHealthPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.screen_health_pass, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ScreenHealthPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the id of the view just searched for
      // out of the block.
      id = R.id.btnCTA;
      AppButton btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      // Example: if btnCTA is found but closeButton is not, the block exits with id equal to
      // R.id.closeButton, and the exception names closeButton. Views later in the order are never
      // looked up.
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.employeePhoto;
      CircleImageView employeePhoto = ViewBindings.findChildViewById(rootView, id);
      if (employeePhoto == null) {
        break missingId;
      }

      id = R.id.employeeQr;
      AppCompatImageView employeeQr = ViewBindings.findChildViewById(rootView, id);
      if (employeeQr == null) {
        break missingId;
      }

      id = R.id.imgCompany;
      AppCompatImageView imgCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      AppScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtIDNumber;
      AppTextView txtIDNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtIDNumber == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      AppTextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.wvHealthPass;
      CompatWebView wvHealthPass = ViewBindings.findChildViewById(rootView, id);
      if (wvHealthPass == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's root to be
      // a FrameLayout and throws a ClassCastException otherwise.
      return new ScreenHealthPassBinding((FrameLayout) rootView, btnCTA, closeButton, employeePhoto,
          employeeQr, imgCompany, progressBar, scrollView, txtIDNumber, txtName, txtPosition,
          wvHealthPass);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means a returned binding never holds a null field, which matches the
    // @NonNull marks on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
