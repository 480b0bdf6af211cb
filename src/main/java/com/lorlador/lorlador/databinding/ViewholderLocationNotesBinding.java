/*
 * Holds typed references to the views of the location notes layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes its root to bind. bind looks up eight required child ids
 * in a fixed order and reports the first one missing through an exception, so every public field
 * is non-null on any instance. The fields include an editable note field and a show-more row with
 * its own icon and label, all reached only through this object.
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
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderLocationNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final AppTextView desc;

  @NonNull
  public final AppTextView label;

  @NonNull
  public final AppEditText note;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final LinearLayout showMore;

  @NonNull
  public final SVGImageView showMoreIcon;

  @NonNull
  public final AppTextView showMoreLabel;

  private ViewholderLocationNotesBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomBorder, @NonNull AppTextView desc, @NonNull AppTextView label,
      @NonNull AppEditText note, @NonNull LinearLayout notesLayout,
      @NonNull LinearLayout showMore, @NonNull SVGImageView showMoreIcon,
      @NonNull AppTextView showMoreLabel) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.desc = desc;
    this.label = label;
    this.note = note;
    this.notesLayout = notesLayout;
    this.showMore = showMore;
    this.showMoreIcon = showMoreIcon;
    this.showMoreLabel = showMoreLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLocationNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderLocationNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root; attaching to a non-null parent is done
    // below instead.
    View root = inflater.inflate(R.layout.viewholder_location_notes, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLocationNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss; for example, with note and
      // showMoreLabel both absent, only note is reported.
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.desc;
      AppTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.note;
      // The assignment casts the found view to AppEditText, so a view of another class with this
      // id throws ClassCastException instead of breaking out of the block.
      AppEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.showMore;
      LinearLayout showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.showMoreIcon;
      SVGImageView showMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (showMoreIcon == null) {
        break missingId;
      }

      id = R.id.showMoreLabel;
      AppTextView showMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ViewholderLocationNotesBinding((LinearLayout) rootView, bottomBorder, desc, label,
          note, notesLayout, showMore, showMoreIcon, showMoreLabel);
    }
    // id still holds the failed lookup here; getResourceName turns it into a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
