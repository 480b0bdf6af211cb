/*
 * Wraps the views of the viewholder_contacted_provider layout. inflate builds the view tree and
 * hands its root to bind, which looks up six child views by id and stores them in final fields
 * next to the root FrameLayout. Callers reach the child views through the public fields and the
 * whole tree through getRoot. After construction the binding never changes which views it refers
 * to.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderContactedProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SVGImageView rankIcon;

  @NonNull
  public final AppTextView rankText;

  private ViewholderContactedProviderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull AppTextView name,
      @NonNull CircleImageView photo, @NonNull ProgressBar progressBar,
      @NonNull SVGImageView rankIcon, @NonNull AppTextView rankText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.name = name;
    this.photo = photo;
    this.progressBar = progressBar;
    this.rankIcon = rankIcon;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderContactedProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderContactedProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false and done by addView below. parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_contacted_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderContactedProviderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup so that after a break it still names the view that
    // failed. If name is absent, for example, contentView is found first, then id is R.id.name
    // when control reaches the throw.
    missingId: {
      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rank_icon;
      SVGImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rankText;
      AppTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The cast needs the layout's root
      // to be a FrameLayout; any other root type throws ClassCastException here.
      return new ViewholderContactedProviderBinding((FrameLayout) rootView, contentView, name,
          photo, progressBar, rankIcon, rankText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
