/*
 * Menu fragment with three cards, each opening one claims list: active, completed or expired. Each
 * tap builds a fresh screen and calls its display with the activity's fragment manager and a tag
 * equal to that screen's class name. display's tag check then skips adding a screen whose tag is
 * already registered.
 */
package com.lorlador.lorlador.menu.medical.screen.maxicare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.databinding.ScreenMyMaxicareBinding;
import com.lorlador.lorlador.ui.transition.Transition;

public class MyHealthMaxicareScreen extends Fragment {

    private ScreenMyMaxicareBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenMyMaxicareBinding.inflate(inflater, container, false);

        // Kept in a local so it can be returned after the listeners are set.
        final NestedScrollView root = binding.getRoot();

        /* Setup Event Listeners */
        binding.cardActiveClaims.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ActiveClaimsScreen screen = ActiveClaimsScreen.newInstance();
                // Transition supplies the container id for the hosting activity, and the tag must
                // match the one display checks.
                screen.display(
                        requireActivity().getSupportFragmentManager(),
                        Transition.getContainerId(requireActivity()),
                        "ActiveClaimsScreen");
            }
        });

        binding.cardCompletedClaims.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CompletedClaimsScreen screen = CompletedClaimsScreen.newInstance();
                // The tag "CompletedClaimsScreen" ties this card to a single back-stack entry.
                screen.display(
                        requireActivity().getSupportFragmentManager(),
                        Transition.getContainerId(requireActivity()),
                        "CompletedClaimsScreen");
            }
        });

        binding.cardExpiredClaims.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ExpiredClaimsScreen screen = ExpiredClaimsScreen.newInstance();
                // The expired list uses its own tag, so it can sit on the stack alongside the
                // other two screens.
                screen.display(
                        requireActivity().getSupportFragmentManager(),
                        Transition.getContainerId(requireActivity()),
                        "ExpiredClaimsScreen");
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the card views once the view is destroyed.
        binding = null;
    }
}
