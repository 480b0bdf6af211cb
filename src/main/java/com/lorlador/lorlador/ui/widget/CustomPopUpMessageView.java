/*
 * Hosts an inflated layout with a title, a top arrow and a container. Callers set the title, the
 * arrow art and the arrow's alignment, then call popUp. popUp plays the pop_up_enter_exit
 * animation and makes the view opaque while it runs. When the animation ends the view is made
 * fully transparent again.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import android.widget.FrameLayout;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewCustomPopUpMessageBinding;
import com.lorlador.lorlador.ui.animation.AnimationListenerAdapter;

/**
 * Pop-up message with an arrow on top, like PopUpMessageView, whose arrow art can be changed.
 * Shown only while its pop-up animation runs.
 */
public class CustomPopUpMessageView extends FrameLayout {

    private ViewCustomPopUpMessageBinding binding;

    public CustomPopUpMessageView(Context context) {
        super(context);
        init();
    }

    public CustomPopUpMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflated without attaching, then added by hand, so the child always gets full width and
        // wrapped height whatever its layout root declares.
        binding = ViewCustomPopUpMessageBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }

    /**
     * Arrow art: an SVG asset path.
     */
    public void setArrowSVG(String svgName) {
        // The name is handed to the arrow view as it is.
        binding.arrowTop.setSvgSrc(svgName);
    }

    public void setArrowCentered() {
        // Centers the container's children horizontally, which moves the arrow to the middle.
        binding.container.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void popUp() {
        // A fresh animation is loaded on each call, so calling popUp again restarts the pop-up
        // from its beginning.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_up_enter_exit);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Alpha 0 after the animation keeps the view invisible until the next popUp,
                // whatever its last animated frame was.
                setAlpha(0f);
            }
        });
        startAnimation(animation);
    }
}
