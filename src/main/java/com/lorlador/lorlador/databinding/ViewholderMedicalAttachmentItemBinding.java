/*
 * Binds a medical attachment item laid out in a CardView root: panels for an existing file, an
 * add-more entry and an add indicator, plus the image and text views inside them. The inflate
 * overloads create the card and pass it to bind. bind resolves nine children by id in a fixed
 * order and throws on the first one absent; otherwise it builds the instance through the private
 * constructor. Because bind requires every child, a layout that omits the add-more or file panel
 * cannot be bound by this class.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderMedicalAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout addMorePanel;

  @NonNull
  public final ConstraintLayout entryPanel;

  @NonNull
  public final LinearLayout fileItemPanel;

  @NonNull
  public final SVGImageView iconAddIndicator;

  @NonNull
  public final FrameLayout iconAddIndicatorPanel;

  @NonNull
  public final SVGImageView iconAddMore;

  @NonNull
  public final AppCompatImageView imgFile;

  @NonNull
  public final AppTextView txtAddMore;

  @NonNull
  public final AppTextView txtFilename;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ViewholderMedicalAttachmentItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout addMorePanel, @NonNull ConstraintLayout entryPanel,
      @NonNull LinearLayout fileItemPanel, @NonNull SVGImageView iconAddIndicator,
      @NonNull FrameLayout iconAddIndicatorPanel, @NonNull SVGImageView iconAddMore,
      @NonNull AppCompatImageView imgFile, @NonNull AppTextView txtAddMore,
      @NonNull AppTextView txtFilename) {
    this.rootView = rootView;
    this.addMorePanel = addMorePanel;
    this.entryPanel = entryPanel;
    this.fileItemPanel = fileItemPanel;
    this.iconAddIndicator = iconAddIndicator;
    this.iconAddIndicatorPanel = iconAddIndicatorPanel;
    this.iconAddMore = iconAddMore;
    this.imgFile = imgFile;
    this.txtAddMore = txtAddMore;
    this.txtFilename = txtFilename;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMedicalAttachmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMedicalAttachmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card the parent's layout params while
    // keeping the card as the returned view, which bind needs as its root.
    View root = inflater.inflate(R.layout.viewholder_medical_attachment_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMedicalAttachmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Nine lookups, each reassigning id first; e.g. if iconAddMore were missing, the five before
    // it succeed, the sixth breaks out with id equal to R.id.iconAddMore, and the three after it
    // are never searched.
    missingId: {
      id = R.id.addMorePanel;
      LinearLayout addMorePanel = ViewBindings.findChildViewById(rootView, id);
      if (addMorePanel == null) {
        break missingId;
      }

      id = R.id.entryPanel;
      ConstraintLayout entryPanel = ViewBindings.findChildViewById(rootView, id);
      if (entryPanel == null) {
        break missingId;
      }

      id = R.id.fileItemPanel;
      LinearLayout fileItemPanel = ViewBindings.findChildViewById(rootView, id);
      if (fileItemPanel == null) {
        break missingId;
      }

      id = R.id.iconAddIndicator;
      SVGImageView iconAddIndicator = ViewBindings.findChildViewById(rootView, id);
      if (iconAddIndicator == null) {
        break missingId;
      }

      id = R.id.iconAddIndicatorPanel;
      FrameLayout iconAddIndicatorPanel = ViewBindings.findChildViewById(rootView, id);
      if (iconAddIndicatorPanel == null) {
        break missingId;
      }

      id = R.id.iconAddMore;
      SVGImageView iconAddMore = ViewBindings.findChildViewById(rootView, id);
      if (iconAddMore == null) {
        break missingId;
      }

      id = R.id.imgFile;
      AppCompatImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.txtAddMore;
      AppTextView txtAddMore = ViewBindings.findChildViewById(rootView, id);
      if (txtAddMore == null) {
        break missingId;
      }

      id = R.id.txtFilename;
      AppTextView txtFilename = ViewBindings.findChildViewById(rootView, id);
      if (txtFilename == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; another root type throws
      // ClassCastException.
      return new ViewholderMedicalAttachmentItemBinding((CardView) rootView, addMorePanel,
          entryPanel, fileItemPanel, iconAddIndicator, iconAddIndicatorPanel, iconAddMore, imgFile,
          txtAddMore, txtFilename);
    }
    // Turns the numeric id into its resource name for the exception message; reached only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
