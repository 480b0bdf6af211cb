/*
 * Wraps the schedule_select_provider_item_view layout: a LinearLayout root holding a card, a
 * circular photo, name and designation labels, a favorite row with its label, and an
 * ineligible-notes text. inflate creates the view, optionally adds it to the parent and passes it
 * to bind. bind looks up the seven children in a fixed order and throws a NullPointerException
 * naming the first one absent. Because fields are set only after every lookup succeeds, every
 * instance holds all seven views non-null.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScheduleSelectProviderItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView content;

  @NonNull
  public final AppTextView designationLabel;

  @NonNull
  public final AppTextView favoriteLabel;

  @NonNull
  public final LinearLayout favoriteView;

  @NonNull
  public final AppTextView ineligibleNotesView;

  @NonNull
  public final AppTextView nameLabel;

  @NonNull
  public final CircleImageView photo;

  private ScheduleSelectProviderItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView content, @NonNull AppTextView designationLabel,
      @NonNull AppTextView favoriteLabel, @NonNull LinearLayout favoriteView,
      @NonNull AppTextView ineligibleNotesView, @NonNull AppTextView nameLabel,
      @NonNull CircleImageView photo) {
    this.rootView = rootView;
    this.content = content;
    this.designationLabel = designationLabel;
    this.favoriteLabel = favoriteLabel;
    this.favoriteView = favoriteView;
    this.ineligibleNotesView = ineligibleNotesView;
    this.nameLabel = nameLabel;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleSelectProviderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSelectProviderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters during inflation. Attaching is done
    // separately, so the same root reaches bind whether or not it is attached.
    View root = inflater.inflate(R.layout.schedule_select_provider_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSelectProviderItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if content, designationLabel and favoriteLabel are
    // found but favoriteView is not, the block breaks with id equal to R.id.favoriteView, and the
    // exception message ends with that view's resource name.
    missingId: {
      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.designationLabel;
      AppTextView designationLabel = ViewBindings.findChildViewById(rootView, id);
      if (designationLabel == null) {
        break missingId;
      }

      id = R.id.favoriteLabel;
      AppTextView favoriteLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLabel == null) {
        break missingId;
      }

      id = R.id.favoriteView;
      LinearLayout favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.ineligibleNotesView;
      AppTextView ineligibleNotesView = ViewBindings.findChildViewById(rootView, id);
      if (ineligibleNotesView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      AppTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. Casting the root to LinearLayout
      // throws ClassCastException for any other root type.
      return new ScheduleSelectProviderItemViewBinding((LinearLayout) rootView, content,
          designationLabel, favoriteLabel, favoriteView, ineligibleNotesView, nameLabel, photo);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
