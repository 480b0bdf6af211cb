/*
 * Binds a wrapper FrameLayout whose single required child, actual, is itself bound as a profile
 * button. bind finds actual, then passes it to ViewholderProfileButtonBinding.bind, so the nested
 * holder's genderIcon and name are checked before the wrapper is built.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

public final class ViewholderProfileButtonWrapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested holder rather than a plain view; the inner children are reached as actual.genderIcon
   * and actual.name.
   */
  @NonNull
  public final ViewholderProfileButtonBinding actual;

  private ViewholderProfileButtonWrapBinding(@NonNull FrameLayout rootView,
      @NonNull ViewholderProfileButtonBinding actual) {
    this.rootView = rootView;
    this.actual = actual;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfileButtonWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileButtonWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_profile_button_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileButtonWrapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actual;
      // Looked up as a plain View because its typed access comes from the nested binding.
      View actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }
      // A failure here does not go through missingId: the nested bind throws its own exception
      // naming genderIcon or name, and it also casts actual to FrameLayout.
      ViewholderProfileButtonBinding binding_actual = ViewholderProfileButtonBinding.bind(actual);

      return new ViewholderProfileButtonWrapBinding((FrameLayout) rootView, binding_actual);
    }
    // Reached only when actual itself is absent, so the message always names the actual id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
