/*
 * Binds the screen_medical_profile_name layout, whose root is a ScrollView holding a next label
 * and three AppEditText fields. inflate creates the tree and passes its root to bind. bind finds
 * each child by id, takes the root itself for scrollView, and throws, naming the first missing id,
 * if any lookup fails. The scrollView field and getRoot therefore return the same object.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenMedicalProfileNameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppTextView btnNext;

  /**
   * Not a child view: bind fills it from the root, so it is the same object as rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppEditText txtFirstName;

  @NonNull
  public final AppEditText txtLastName;

  @NonNull
  public final AppEditText txtMiddleName;

  /**
   * Private, so values arrive only from bind, after every lookup has succeeded.
   */
  private ScreenMedicalProfileNameBinding(@NonNull ScrollView rootView,
      @NonNull AppTextView btnNext, @NonNull ScrollView scrollView,
      @NonNull AppEditText txtFirstName, @NonNull AppEditText txtLastName,
      @NonNull AppEditText txtMiddleName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.scrollView = scrollView;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtMiddleName = txtMiddleName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the ScrollView root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.screen_medical_profile_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalProfileNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnNext is checked before the root is cast, so a layout missing btnNext reports that id
      // even when its root is some other type.
      id = R.id.btnNext;
      AppTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      ScrollView scrollView = (ScrollView) rootView;

      // From here on, the cast above has succeeded, so a non-ScrollView root would already have
      // thrown ClassCastException before this lookup.
      id = R.id.txtFirstName;
      AppEditText txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      AppEditText txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtMiddleName;
      AppEditText txtMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (txtMiddleName == null) {
        break missingId;
      }

      // The cast repeats the one used for scrollView, so the rootView and scrollView fields end up
      // holding the same object.
      return new ScreenMedicalProfileNameBinding((ScrollView) rootView, btnNext, scrollView,
          txtFirstName, txtLastName, txtMiddleName);
    }
    // For example, if only txtLastName is absent, id is R.id.txtLastName at the break and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
