/*
 * Binds the screen_medical layout to ten typed child-view fields on a SlidingRelativeLayout root,
 * including two RecyclerViews and an inner CoordinatorLayout. Both inflate overloads delegate to
 * bind after the optional attach. bind walks the ids in alphabetical order of field name and stops
 * at the first absent one. It constructs the binding only once all ten are found, and otherwise
 * throws a NullPointerException naming the missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingRelativeLayout;

/**
 * Created only through bind, because the constructor is private. Each field is final and non-null
 * from then on.
 */
public final class ScreenMedicalBinding implements ViewBinding {
  @NonNull
  private final SlidingRelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SVGImageView backButton;

  /**
   * categoryPager and packagePager are both RecyclerViews; bind only fetches them and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView categoryPager;

  @NonNull
  public final AppTextView desc;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final RecyclerView packagePager;

  /**
   * rootCont is a CoordinatorLayout found by id inside the root. It is distinct from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootCont;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View searchButton;

  @NonNull
  public final RelativeLayout searchTest;

  private ScreenMedicalBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SVGImageView backButton,
      @NonNull RecyclerView categoryPager, @NonNull AppTextView desc,
      @NonNull FrameLayout overlayContainer, @NonNull ImageView overlayImage,
      @NonNull RecyclerView packagePager, @NonNull CoordinatorLayout rootCont,
      @NonNull View searchButton, @NonNull RelativeLayout searchTest) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.categoryPager = categoryPager;
    this.desc = desc;
    this.overlayContainer = overlayContainer;
    this.overlayImage = overlayImage;
    this.packagePager = packagePager;
    this.rootCont = rootCont;
    this.searchButton = searchButton;
    this.searchTest = searchTest;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build layout params of the parent's type without
    // attaching. Attachment is handled by the addView below.
    View root = inflater.inflate(R.layout.screen_medical, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after the attach, a missing id throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      // The assignment's type drives the generic lookup, so a view of a different class under this
      // id throws ClassCastException here instead of the missing-id message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categoryPager;
      RecyclerView categoryPager = ViewBindings.findChildViewById(rootView, id);
      if (categoryPager == null) {
        break missingId;
      }

      id = R.id.desc;
      AppTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.packagePager;
      RecyclerView packagePager = ViewBindings.findChildViewById(rootView, id);
      if (packagePager == null) {
        break missingId;
      }

      id = R.id.rootCont;
      CoordinatorLayout rootCont = ViewBindings.findChildViewById(rootView, id);
      if (rootCont == null) {
        break missingId;
      }

      id = R.id.searchButton;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchTest;
      RelativeLayout searchTest = ViewBindings.findChildViewById(rootView, id);
      if (searchTest == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The cast requires rootView to be a
      // SlidingRelativeLayout.
      return new ScreenMedicalBinding((SlidingRelativeLayout) rootView, appBar, backButton,
          categoryPager, desc, overlayContainer, overlayImage, packagePager, rootCont, searchButton,
          searchTest);
    }
    // Only the first missing id is reported, for example "com.lorlador.lorlador:id/categoryPager".
    String missingId = rootView.getResources().getResourceName(id);
    // Ids are checked alphabetically, so if both desc and searchTest are missing, the exception
    // names desc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
