/*
 * Wraps the viewholder_service_type_title layout: a LinearLayout root holding two AppTextViews and
 * the AutoFitLayout subTitleBox. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves the three ids in the order subTitle, subTitleBox, title, and builds the binding
 * only when all three are present.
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
import com.lorlador.lorlador.ui.widget.AutoFitLayout;

public final class ViewholderServiceTypeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView subTitle;

  @NonNull
  public final AutoFitLayout subTitleBox;

  @NonNull
  public final AppTextView title;

  private ViewholderServiceTypeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView subTitle, @NonNull AutoFitLayout subTitleBox,
      @NonNull AppTextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.subTitleBox = subTitleBox;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderServiceTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderServiceTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root itself is returned for bind. The parent, when
    // given, only shapes layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.viewholder_service_type_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id not found stops the checks and is the one named in the exception. For example, a
   * layout lacking both subTitleBox and title reports subTitleBox.
   */
  @NonNull
  public static ViewholderServiceTypeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subTitle;
      AppTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subTitleBox;
      AutoFitLayout subTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (subTitleBox == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ViewholderServiceTypeTitleBinding((LinearLayout) rootView, subTitle, subTitleBox,
          title);
    }
    // id still holds the lookup that failed, which is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
