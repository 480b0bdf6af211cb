/*
 * Header fragment for the default menu. It sets up two triangle-texture views with the same
 * variance, cell size and five-colour palette. Taps on the my-health control are forwarded to the
 * parent fragment through ChildMenuListener. The triangle sizes come from dimension resources read
 * in initTriangleProperties, which must run before setHeaderGradient uses them.
 */
package com.lorlador.lorlador.menu.screen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewLorladorMenuHeaderBinding;
import com.lorlador.lorlador.trianglify.models.Palette;
import com.lorlador.lorlador.trianglify.utilities.Utilities;

public class LorladorHeaderScreen extends Fragment {

    private ChildMenuListener listener;

    private ViewLorladorMenuHeaderBinding binding;
    /**
     * Both sizes are held in dp as floats and rounded to ints only when applied to the texture
     * views.
     */
    private float triangleVariance;
    private float triangleCellSize;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Casting null succeeds, so with no parent fragment the listener stays null; only a
            // parent of the wrong type throws.
            listener = (ChildMenuListener) getParentFragment();
        }catch (ClassCastException e) {
            throw new ClassCastException("Parent must implement ChildMenuListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewLorladorMenuHeaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Until initTriangleProperties runs, both fields are 0, so swapping these calls would pass
        // 0 for both variance and cell size.
        initTriangleProperties();
        setHeaderGradient();

        binding.swipeMyHealth.setOnClickListener(v -> swipeMyHealthClicked());
    }

    private void initTriangleProperties() {
        // getDimensionPixelSize gives whole pixels, which Utilities.pxToDp converts using this
        // fragment's context.
        triangleVariance = Utilities.pxToDp(getResources().getDimensionPixelSize(R.dimen.service_card_triangle_variance), getContext());
        triangleCellSize = Utilities.pxToDp(getResources().getDimensionPixelSize(R.dimen.service_card_triangle_cellsize), getContext());
    }

    private void setHeaderGradient() {

        // The stored values already went through pxToDp once. This rounds them
        // to an int.
        binding.arcHeaderTriangleTextureLorlador.setVariance(Math.round(triangleVariance))
                .setPalette(new Palette(new int[]{
                        Color.parseColor("#636F92"),
                        Color.parseColor("#8FD6D7"),
                        Color.parseColor("#71AEC0"),
                        Color.parseColor("#A5ECE7"),
                        Color.parseColor("#7BA0BE")
                }))
                .setCellSize(Math.round(triangleCellSize));

        // The transition view gets the same settings, so both textures use matching parameters.
        // The setters return the view, which is what allows the chain.
        binding.arcHeaderTriangleTextureTransitionViewLorlador.setVariance(Math.round(triangleVariance))
                .setPalette(new Palette(new int[]{
                        Color.parseColor("#636F92"),
                        Color.parseColor("#8FD6D7"),
                        Color.parseColor("#71AEC0"),
                        Color.parseColor("#A5ECE7"),
                        Color.parseColor("#7BA0BE")
                }))
                .setCellSize(Math.round(triangleCellSize));
    }

    private void swipeMyHealthClicked() {
        listener.onMyHealthOpened();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so the binding is dropped here and must not be used
        // until onCreateView runs again.
        binding = null;
    }

}
