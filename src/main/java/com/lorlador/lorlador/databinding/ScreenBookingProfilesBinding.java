/*
 * Binds the views of the screen_booking_profiles layout to typed fields, so screen code can reach
 * them without doing its own lookups. A caller either passes an already inflated view to bind, or
 * calls one of the inflate overloads, which inflate the layout and hand the result to bind. bind
 * looks up all fifteen child views in a fixed order and builds the holder only once every one of
 * them is found. The first id it cannot find stops the lookups and throws an exception that names
 * that id. The root is kept private and returned by getRoot, while the children are public final
 * fields.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;
import com.lorlador.lorlador.ui.widget.SpinView;

public final class ScreenBookingProfilesBinding implements ViewBinding {
  /**
   * Root of the inflated layout. Its class is fixed by the cast in bind, so a layout whose top
   * element is some other class fails there with a ClassCastException.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout bottomFooter;

  @NonNull
  public final AppTextView btnAddFamily;

  @NonNull
  public final AppTextView btnAddFriend;

  @NonNull
  public final AppTextView btnAddWorker;

  @NonNull
  public final SVGImageView closeButton;

  @NonNull
  public final LinearLayout llBookingProfileMain;

  @NonNull
  public final LinearLayout llFamily;

  @NonNull
  public final LinearLayout llFriends;

  @NonNull
  public final LinearLayout llMyself;

  @NonNull
  public final LinearLayout llWorkers;

  @NonNull
  public final SpinView progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppTextView txtCondition;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ScreenBookingProfilesBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull ArcLayout arcLayout, @NonNull View background, @NonNull FrameLayout bottomFooter,
      @NonNull AppTextView btnAddFamily, @NonNull AppTextView btnAddFriend,
      @NonNull AppTextView btnAddWorker, @NonNull SVGImageView closeButton,
      @NonNull LinearLayout llBookingProfileMain, @NonNull LinearLayout llFamily,
      @NonNull LinearLayout llFriends, @NonNull LinearLayout llMyself,
      @NonNull LinearLayout llWorkers, @NonNull SpinView progress, @NonNull ScrollView scrollView,
      @NonNull AppTextView txtCondition) {
    this.rootView = rootView;
    this.arcLayout = arcLayout;
    this.background = background;
    this.bottomFooter = bottomFooter;
    this.btnAddFamily = btnAddFamily;
    this.btnAddFriend = btnAddFriend;
    this.btnAddWorker = btnAddWorker;
    this.closeButton = closeButton;
    this.llBookingProfileMain = llBookingProfileMain;
    this.llFamily = llFamily;
    this.llFriends = llFriends;
    this.llMyself = llMyself;
    this.llWorkers = llWorkers;
    this.progress = progress;
    this.scrollView = scrollView;
    this.txtCondition = txtCondition;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBookingProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBookingProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested, so the parent
    // only supplies the root's layout params and the explicit addView below does the attaching.
    // With attachToParent true and a null parent, that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.screen_booking_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBookingProfilesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step assigns id before it searches, and a miss breaks out to the throw below. Example:
    // if arcLayout and background are found but bottomFooter is not, id is R.id.bottomFooter when
    // the break runs, the message names that view, and the twelve later lookups never run.
    missingId: {
      id = R.id.arcLayout;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
      ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomFooter;
      FrameLayout bottomFooter = ViewBindings.findChildViewById(rootView, id);
      if (bottomFooter == null) {
        break missingId;
      }

      id = R.id.btnAddFamily;
      AppTextView btnAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFamily == null) {
        break missingId;
      }

      id = R.id.btnAddFriend;
      AppTextView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btnAddWorker;
      AppTextView btnAddWorker = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWorker == null) {
        break missingId;
      }

      id = R.id.closeButton;
      SVGImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.llBookingProfileMain;
      LinearLayout llBookingProfileMain = ViewBindings.findChildViewById(rootView, id);
      if (llBookingProfileMain == null) {
        break missingId;
      }

      id = R.id.llFamily;
      LinearLayout llFamily = ViewBindings.findChildViewById(rootView, id);
      if (llFamily == null) {
        break missingId;
      }

      id = R.id.llFriends;
      LinearLayout llFriends = ViewBindings.findChildViewById(rootView, id);
      if (llFriends == null) {
        break missingId;
      }

      id = R.id.llMyself;
      LinearLayout llMyself = ViewBindings.findChildViewById(rootView, id);
      if (llMyself == null) {
        break missingId;
      }

      id = R.id.llWorkers;
      LinearLayout llWorkers = ViewBindings.findChildViewById(rootView, id);
      if (llWorkers == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtCondition;
      AppTextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ScreenBookingProfilesBinding((SlidingFrameLayout) rootView, arcLayout, background,
          bottomFooter, btnAddFamily, btnAddFriend, btnAddWorker, closeButton, llBookingProfileMain,
          llFamily, llFriends, llMyself, llWorkers, progress, scrollView, txtCondition);
    }
    // Turns the int id into a readable name such as "com.lorlador.lorlador:id/arcLayout" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception at bind time, so a layout that lacks a required view fails at once
    // instead of leaving a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
