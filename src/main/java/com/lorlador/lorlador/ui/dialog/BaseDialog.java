/*
 * Shows the dialog only for a non-null manager with no fragment already registered under the tag;
 * an IllegalStateException from show is printed instead of propagating.
 */
package com.lorlador.lorlador.ui.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.ui.screen.AppDialog;

public abstract class BaseDialog extends AppDialog {

  public void showSafe(Fragment parent, String tag) {
    showSafe(parent.getChildFragmentManager(), tag);
  }

  public void showSafe(FragmentManager parent, String tag) {
    if (parent != null && parent.findFragmentByTag(tag) == null) {
      try {
        show(parent, tag);
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
    }
  }
}
