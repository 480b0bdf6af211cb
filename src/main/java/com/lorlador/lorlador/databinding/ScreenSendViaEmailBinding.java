/*
 * Binds the screen_send_via_email layout, whose root is a custom SlidingLinearLayout, to final
 * fields for a ListView, a message container, an EmailCompletionView and an AppButton. Both
 * inflate overloads inflate the tree detached, attach it to the parent only on request, and then
 * call bind. bind resolves the four IDs in order and builds the object through the private
 * constructor. If any ID is absent, bind throws NullPointerException naming the first absent one.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.EmailCompletionView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenSendViaEmailBinding implements ViewBinding {
  /**
   * getRoot returns this field as SlidingLinearLayout, so callers can use that type's own methods
   * without a cast.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final EmailCompletionView searchView;

  @NonNull
  public final AppButton showContactsButton;

  private ScreenSendViaEmailBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull ListView listView, @NonNull LinearLayout messageContainer,
      @NonNull EmailCompletionView searchView, @NonNull AppButton showContactsButton) {
    this.rootView = rootView;
    this.listView = listView;
    this.messageContainer = messageContainer;
    this.searchView = searchView;
    this.showContactsButton = showContactsButton;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSendViaEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSendViaEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is a separate step, which fails
    // on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.screen_send_via_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSendViaEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Field names differ from the layout IDs here: list_view and search_view map to listView and
      // searchView. A missing-view message therefore shows the underscore form.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      EmailCompletionView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.showContactsButton;
      AppButton showContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (showContactsButton == null) {
        break missingId;
      }

      // rootView must be a SlidingLinearLayout, or this cast throws ClassCastException.
      return new ScreenSendViaEmailBinding((SlidingLinearLayout) rootView, listView,
          messageContainer, searchView, showContactsButton);
    }
    // id is the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
