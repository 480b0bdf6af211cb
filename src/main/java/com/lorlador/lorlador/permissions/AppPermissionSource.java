/*
 * Lists what AppPermissionsHelper needs from its host: a context, the rationale check, a child
 * fragment manager for its dialog, and result-launcher registration. The signatures match a
 * Fragment's own methods, so a Fragment can implement the interface directly.
 */
package com.lorlador.lorlador.permissions;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentManager;

/**
 * @see AppPermissionsHelper
 */

public interface AppPermissionSource {
    Context requireContext();

    boolean shouldShowRequestPermissionRationale(String permission);

    FragmentManager getChildFragmentManager();

    <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback);
}
