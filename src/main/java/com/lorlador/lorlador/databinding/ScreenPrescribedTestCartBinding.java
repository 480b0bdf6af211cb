/*
 * Binds the prescribed-test cart layout: inflate builds the tree from
 * R.layout.screen_prescribed_test_cart, and bind finds seven children by id and passes them, with
 * the LinearLayout root, to the private constructor. The resulting object only exists when every
 * child was found, so callers can use its public fields without null checks.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenPrescribedTestCartBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppButton btnConfirm;

  @NonNull
  public final FrameLayout contCartReview;

  @NonNull
  public final RecyclerView listCartReview;

  @NonNull
  public final AppTextView txtCart;

  @NonNull
  public final AppTextView txtTitle;

  @NonNull
  public final AppTextView txtTotal;

  /**
   * Receives views that bind has already checked; nothing here validates them again.
   */
  private ScreenPrescribedTestCartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull AppButton btnConfirm,
      @NonNull FrameLayout contCartReview, @NonNull RecyclerView listCartReview,
      @NonNull AppTextView txtCart, @NonNull AppTextView txtTitle, @NonNull AppTextView txtTotal) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnConfirm = btnConfirm;
    this.contCartReview = contCartReview;
    this.listCartReview = listCartReview;
    this.txtCart = txtCart;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPrescribedTestCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPrescribedTestCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; passing
    // parent lets its layout parameters be generated for that root.
    View root = inflater.inflate(R.layout.screen_prescribed_test_cart, parent, false);
    if (attachToParent) {
      // addView runs only on request, and throws on a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPrescribedTestCartBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Each lookup searches below rootView; a null result jumps straight to the error path with
      // id naming that view, and later lookups are skipped.
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.contCartReview;
      FrameLayout contCartReview = ViewBindings.findChildViewById(rootView, id);
      if (contCartReview == null) {
        break missingId;
      }

      id = R.id.listCartReview;
      RecyclerView listCartReview = ViewBindings.findChildViewById(rootView, id);
      if (listCartReview == null) {
        break missingId;
      }

      id = R.id.txtCart;
      AppTextView txtCart = ViewBindings.findChildViewById(rootView, id);
      if (txtCart == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      AppTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs a LinearLayout at the top of
      // the layout.
      return new ScreenPrescribedTestCartBinding((LinearLayout) rootView, backButton, btnConfirm,
          contCartReview, listCartReview, txtCart, txtTitle, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the resource name, such as one ending in id/txtTotal
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
