/*
 * Wraps a layout whose root is itself a RecyclerView, so no child lookup is needed. bind checks
 * the root for null, casts it, and stores it both as the root and as the recyclerView field.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;

public final class ScreenMyMedicalContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ScreenMyMedicalContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyMedicalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyMedicalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_my_medical_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyMedicalContentBinding bind(@NonNull View rootView) {
    // Explicit check, because the cast below accepts null; without it a null root would yield a
    // binding whose non-null fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The public field and the private root refer to the same view object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ScreenMyMedicalContentBinding((RecyclerView) rootView, recyclerView);
  }
}
