/*
 * Binds a review-cart row: a LinearLayout root with ten children, namely two FrameLayouts, a
 * circular profile image, a Material floating action button, a service-charge LinearLayout and
 * five text views. Either inflate overload passes the new tree to bind, which resolves the ten ids
 * in declaration order, so a missing view is reported only if every id before it was found. The
 * holder keeps only final references. txtCharge and txtPriceCharge share their id names with the
 * separate service-charge binding.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderReviewCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAddTest;

  @NonNull
  public final CircleImageView iconProfile;

  @NonNull
  public final FrameLayout iconRemove;

  /**
   * Typed as FloatingActionButton despite its name, so the view in the layout with this id must be
   * that class.
   */
  @NonNull
  public final FloatingActionButton profileIconContainer;

  @NonNull
  public final LinearLayout serviceChargeLayout;

  @NonNull
  public final AppTextView txtCharge;

  @NonNull
  public final AppTextView txtPrice;

  @NonNull
  public final AppTextView txtPriceCharge;

  @NonNull
  public final AppTextView txtRelationship;

  @NonNull
  public final AppTextView txtService;

  /**
   * Private; bind is the only caller, after confirming all ten views exist.
   */
  private ViewholderReviewCartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnAddTest, @NonNull CircleImageView iconProfile,
      @NonNull FrameLayout iconRemove, @NonNull FloatingActionButton profileIconContainer,
      @NonNull LinearLayout serviceChargeLayout, @NonNull AppTextView txtCharge,
      @NonNull AppTextView txtPrice, @NonNull AppTextView txtPriceCharge,
      @NonNull AppTextView txtRelationship, @NonNull AppTextView txtService) {
    this.rootView = rootView;
    this.btnAddTest = btnAddTest;
    this.iconProfile = iconProfile;
    this.iconRemove = iconRemove;
    this.profileIconContainer = profileIconContainer;
    this.serviceChargeLayout = serviceChargeLayout;
    this.txtCharge = txtCharge;
    this.txtPrice = txtPrice;
    this.txtPriceCharge = txtPriceCharge;
    this.txtRelationship = txtRelationship;
    this.txtService = txtService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderReviewCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderReviewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.viewholder_review_cart, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderReviewCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching; e.g. with iconRemove missing, btnAddTest and iconProfile
    // pass, id becomes R.id.iconRemove and the seven later lookups are skipped, so the exception
    // names iconRemove even if txtService is missing too.
    missingId: {
      id = R.id.btnAddTest;
      FrameLayout btnAddTest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTest == null) {
        break missingId;
      }

      id = R.id.iconProfile;
      CircleImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.iconRemove;
      FrameLayout iconRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRemove == null) {
        break missingId;
      }

      id = R.id.profileIconContainer;
      // The generic lookup is assigned to a FloatingActionButton variable, so a view of another
      // class under this id fails with ClassCastException rather than the missing-id path.
      FloatingActionButton profileIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileIconContainer == null) {
        break missingId;
      }

      id = R.id.serviceChargeLayout;
      LinearLayout serviceChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceChargeLayout == null) {
        break missingId;
      }

      id = R.id.txtCharge;
      AppTextView txtCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtCharge == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      AppTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtPriceCharge;
      AppTextView txtPriceCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceCharge == null) {
        break missingId;
      }

      id = R.id.txtRelationship;
      AppTextView txtRelationship = ViewBindings.findChildViewById(rootView, id);
      if (txtRelationship == null) {
        break missingId;
      }

      id = R.id.txtService;
      AppTextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException unless
      // rootView is a LinearLayout.
      return new ViewholderReviewCartBinding((LinearLayout) rootView, btnAddTest, iconProfile,
          iconRemove, profileIconContainer, serviceChargeLayout, txtCharge, txtPrice,
          txtPriceCharge, txtRelationship, txtService);
    }
    // Turns the last assigned id into a package:id/entry name for the message; no lookup after the
    // missing one ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
