/*
 * Binds the screen_location_select layout: a SlidingFrameLayout root with seventeen required
 * children covering a back control, a current-location row, a saved-location row, a
 * saved-locations header with add and view-all controls, and a search area. inflate creates the
 * tree and calls bind. bind resolves each id in field order, stops at the first that is absent,
 * and throws with that id's name. Only a complete set of views reaches the private constructor.
 * Fields are final, so the holder stays fixed to one tree.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenLocationSelectBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its concrete type.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final AppTextView currentLocationAllow;

  @NonNull
  public final AppCompatImageView currentLocationIcon;

  @NonNull
  public final AppTextView currentLocationText;

  @NonNull
  public final LinearLayout currentLocationView;

  @NonNull
  public final AppCompatImageView lastLocationIcon;

  @NonNull
  public final AppTextView savedLocationAddress;

  @NonNull
  public final AppCompatImageView savedLocationIcon;

  @NonNull
  public final AppTextView savedLocationLabel;

  @NonNull
  public final RelativeLayout savedLocationView;

  @NonNull
  public final RelativeLayout savedLocationsAdd;

  @NonNull
  public final AppCompatImageView savedLocationsAddIcon;

  @NonNull
  public final LinearLayout savedLocationsHeader;

  @NonNull
  public final AppTextView savedLocationsViewAll;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, and any view
   * class with this id satisfies bind.
   */
  @NonNull
  public final View searchButton;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final AppTextView title;

  /**
   * Arguments are positional, and many share a type: five AppCompatImageView, six AppTextView,
   * three RelativeLayout. A parameter reordered here but not in the call from bind compiles and
   * silently puts views in the wrong fields.
   */
  private ScreenLocationSelectBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout back, @NonNull AppTextView currentLocationAllow,
      @NonNull AppCompatImageView currentLocationIcon, @NonNull AppTextView currentLocationText,
      @NonNull LinearLayout currentLocationView, @NonNull AppCompatImageView lastLocationIcon,
      @NonNull AppTextView savedLocationAddress, @NonNull AppCompatImageView savedLocationIcon,
      @NonNull AppTextView savedLocationLabel, @NonNull RelativeLayout savedLocationView,
      @NonNull RelativeLayout savedLocationsAdd,
      @NonNull AppCompatImageView savedLocationsAddIcon,
      @NonNull LinearLayout savedLocationsHeader, @NonNull AppTextView savedLocationsViewAll,
      @NonNull View searchButton, @NonNull RelativeLayout searchLayout,
      @NonNull AppTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.currentLocationAllow = currentLocationAllow;
    this.currentLocationIcon = currentLocationIcon;
    this.currentLocationText = currentLocationText;
    this.currentLocationView = currentLocationView;
    this.lastLocationIcon = lastLocationIcon;
    this.savedLocationAddress = savedLocationAddress;
    this.savedLocationIcon = savedLocationIcon;
    this.savedLocationLabel = savedLocationLabel;
    this.savedLocationView = savedLocationView;
    this.savedLocationsAdd = savedLocationsAdd;
    this.savedLocationsAddIcon = savedLocationsAddIcon;
    this.savedLocationsHeader = savedLocationsHeader;
    this.savedLocationsViewAll = savedLocationsViewAll;
    this.searchButton = searchButton;
    this.searchLayout = searchLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ScreenLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps attaching under this method's control: addView runs only
   * when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ScreenLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is built until all seventeen lookups succeed, so a thrown exception never leaves a
   * partly bound holder behind.
   */
  @NonNull
  public static ScreenLocationSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup searches below rootView, and the assignment casts the generic result, so a view
      // with this id but another class throws ClassCastException instead of counting as missing.
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.currentLocationAllow;
      AppTextView currentLocationAllow = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationAllow == null) {
        break missingId;
      }

      id = R.id.currentLocationIcon;
      AppCompatImageView currentLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationIcon == null) {
        break missingId;
      }

      id = R.id.currentLocationText;
      AppTextView currentLocationText = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationText == null) {
        break missingId;
      }

      id = R.id.currentLocationView;
      LinearLayout currentLocationView = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationView == null) {
        break missingId;
      }

      // lastLocationIcon is looked up here as well as in the other location layouts' holders; each
      // holder resolves it only within its own root.
      id = R.id.lastLocationIcon;
      AppCompatImageView lastLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationIcon == null) {
        break missingId;
      }

      id = R.id.savedLocationAddress;
      AppTextView savedLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationAddress == null) {
        break missingId;
      }

      id = R.id.savedLocationIcon;
      AppCompatImageView savedLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationIcon == null) {
        break missingId;
      }

      id = R.id.savedLocationLabel;
      AppTextView savedLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationLabel == null) {
        break missingId;
      }

      id = R.id.savedLocationView;
      RelativeLayout savedLocationView = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationView == null) {
        break missingId;
      }

      // Example: if the first ten views exist and savedLocationsAdd does not, id holds
      // R.id.savedLocationsAdd at the break, the ten found views are discarded, and the six
      // remaining lookups are skipped.
      id = R.id.savedLocationsAdd;
      RelativeLayout savedLocationsAdd = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsAdd == null) {
        break missingId;
      }

      id = R.id.savedLocationsAddIcon;
      AppCompatImageView savedLocationsAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsAddIcon == null) {
        break missingId;
      }

      id = R.id.savedLocationsHeader;
      LinearLayout savedLocationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsHeader == null) {
        break missingId;
      }

      id = R.id.savedLocationsViewAll;
      AppTextView savedLocationsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsViewAll == null) {
        break missingId;
      }

      id = R.id.searchButton;
      // Accepted as any View, so this check only fails when no view carries the id.
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to SlidingFrameLayout only here, after every child was found; a root of
      // another type throws ClassCastException.
      return new ScreenLocationSelectBinding((SlidingFrameLayout) rootView, back,
          currentLocationAllow, currentLocationIcon, currentLocationText, currentLocationView,
          lastLocationIcon, savedLocationAddress, savedLocationIcon, savedLocationLabel,
          savedLocationView, savedLocationsAdd, savedLocationsAddIcon, savedLocationsHeader,
          savedLocationsViewAll, searchButton, searchLayout, title);
    }
    // Turns the numeric id left by the break into its resource name; an id the resources cannot
    // resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers can rely on every field of a returned holder
    // being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
