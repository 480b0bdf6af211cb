/*
 * Binds viewholder_corporate_view_card. inflate produces the tree, and bind fetches the card image
 * and three text labels by id, storing them with the root LinearLayout. A binding exists only when
 * all four views were found, because bind throws before calling the constructor otherwise.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.CardImageView;

public final class ViewholderCorporateViewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor. It is never null, because bind checks each lookup before building
   * the instance.
   */
  @NonNull
  public final CardImageView imgCardPhoto;

  @NonNull
  public final AppTextView lblCardStatus;

  @NonNull
  public final AppTextView lblCode;

  @NonNull
  public final AppTextView lblCompanyName;

  private ViewholderCorporateViewCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardImageView imgCardPhoto, @NonNull AppTextView lblCardStatus,
      @NonNull AppTextView lblCode, @NonNull AppTextView lblCompanyName) {
    this.rootView = rootView;
    this.imgCardPhoto = imgCardPhoto;
    this.lblCardStatus = lblCardStatus;
    this.lblCode = lblCode;
    this.lblCompanyName = lblCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCorporateViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCorporateViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. Attachment happens through addView only
    // when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_corporate_view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCorporateViewCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is imgCardPhoto, lblCardStatus, lblCode, lblCompanyName, and id holds the one
    // being tried. If only lblCode is absent, the first two lookups succeed and the exception
    // names lblCode.
    missingId: {
      id = R.id.imgCardPhoto;
      CardImageView imgCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCardPhoto == null) {
        break missingId;
      }

      id = R.id.lblCardStatus;
      AppTextView lblCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblCardStatus == null) {
        break missingId;
      }

      id = R.id.lblCode;
      AppTextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblCompanyName;
      AppTextView lblCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (lblCompanyName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires a LinearLayout root.
      return new ViewholderCorporateViewCardBinding((LinearLayout) rootView, imgCardPhoto,
          lblCardStatus, lblCode, lblCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
