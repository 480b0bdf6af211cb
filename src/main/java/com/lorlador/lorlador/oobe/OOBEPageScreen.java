/*
 * Fragment for one welcome page, showing an image, a Lottie animation, a title and a message. Each
 * newInstance overload writes its inputs into the arguments Bundle under fixed keys, which the
 * framework keeps with the fragment. onCreateView reads them back to fill the inflated views and
 * start the animation. reanimate lets the hosting activity rewind and replay the animation of a
 * page whose view exists.
 */
package com.lorlador.lorlador.oobe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.databinding.ScreenOobePageBinding;

public class OOBEPageScreen extends Fragment {

    private ScreenOobePageBinding binding;

    /**
     * Stores a drawable resource id under "imageRes" and no SVG or Lottie entry.
     */
    public static OOBEPageScreen newInstance(int imageResId, String title, String message) {
        OOBEPageScreen fragment = new OOBEPageScreen();

        // Initialize the data that may be passed.
        fragment.setArguments(new Bundle());
        if (fragment.getArguments() != null) {
            fragment.getArguments().putInt("imageRes", imageResId);
            fragment.getArguments().putString("title", title);
            fragment.getArguments().putString("message", message);
        }

        return fragment;
    }

    /**
     * Same as the four-argument overload without "lottieRes", so the page gets no animation asset.
     */
    public static OOBEPageScreen newInstance(String svgString, String title, String message) {
        OOBEPageScreen fragment = new OOBEPageScreen();

        // Initialize the data that may be passed.
        fragment.setArguments(new Bundle());
        if (fragment.getArguments() != null) {
            fragment.getArguments().putString("svgRes", svgString);
            fragment.getArguments().putString("title", title);
            fragment.getArguments().putString("message", message);
        }

        return fragment;
    }

    public static OOBEPageScreen newInstance(String svgString, String lottieString, String title, String message) {
        OOBEPageScreen fragment = new OOBEPageScreen();

        // Initialize the data that may be passed.
        fragment.setArguments(new Bundle());
        if (fragment.getArguments() != null) {
            fragment.getArguments().putString("svgRes", svgString);
            fragment.getArguments().putString("lottieRes", lottieString);
            fragment.getArguments().putString("title", title);
            fragment.getArguments().putString("message", message);
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = ScreenOobePageBinding.inflate(inflater, container, false);
        FrameLayout root = binding.getRoot();

        // Bind the data to the UI.
        if(getArguments() != null) {
            String svgString = getArguments().getString("svgRes");
            String lottieString = getArguments().getString("lottieRes");
            // Runs even when "svgRes" is absent, passing null; for the resource-id overload the
            // image resource is applied after this call.
            binding.oobePageImage.setSvgSrc(svgString);
            if (getArguments().containsKey("imageRes"))
                binding.oobePageImage.setImageResource(getArguments().getInt("imageRes"));
            // Only the four-argument overload sets an animation; Lottie throws on a null asset name.
            if (lottieString != null)
                binding.oobePageAnim.setAnimation(lottieString);
            // Called whether or not an animation was set above.
            binding.oobePageAnim.playAnimation();
            binding.oobePageTitle.setText(getArguments().getString("title"));
            binding.oobePageMessage.setText(getArguments().getString("message"));
        }

        return root;
    }

    public void reanimate() {
        if(binding != null) {
            // Rewinds the animation to the start and plays it again; before onCreateView has run,
            // binding is null and nothing happens.
            binding.oobePageAnim.setProgress(binding.oobePageAnim.getProgress());
            binding.oobePageAnim.setProgress(0f);
            binding.oobePageAnim.playAnimation();
        }
    }

}
