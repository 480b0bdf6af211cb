/*
 * Binds the feedback tag row layout: inflate builds the view tree and passes its root to bind,
 * which finds a CircleImageView and an AppTextView by id and wraps them with the RelativeLayout
 * root. The root is stored twice, as the private rootView returned by getRoot and as the public
 * container field, so both refer to the same view.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderFeedbackTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CircleImageView imgFeedbackTag;

  @NonNull
  public final AppTextView lblFeedbackTag;

  private ViewholderFeedbackTagsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CircleImageView imgFeedbackTag,
      @NonNull AppTextView lblFeedbackTag) {
    this.rootView = rootView;
    this.container = container;
    this.imgFeedbackTag = imgFeedbackTag;
    this.lblFeedbackTag = lblFeedbackTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFeedbackTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFeedbackTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot stays false, which keeps the returned view the layout
    // root that bind needs. The root is added by hand, so attachToParent true with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.viewholder_feedback_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFeedbackTagsBinding bind(@NonNull View rootView) {
    // The first child that can't be found breaks out with its id for the error message.
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up, so it can never be missing.
      // A root that is not a RelativeLayout throws ClassCastException here, before any child is
      // searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imgFeedbackTag;
      CircleImageView imgFeedbackTag = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedbackTag == null) {
        break missingId;
      }

      id = R.id.lblFeedbackTag;
      AppTextView lblFeedbackTag = ViewBindings.findChildViewById(rootView, id);
      if (lblFeedbackTag == null) {
        break missingId;
      }

      return new ViewholderFeedbackTagsBinding((RelativeLayout) rootView, container,
          imgFeedbackTag, lblFeedbackTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
