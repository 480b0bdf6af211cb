/*
 * A frame holding an inflated pop-up message layout with a title, an SVG icon and a container
 * whose gravity places its content. Setters change the title, icon, icon visibility and alignment,
 * and popUp plays a one-shot animation. Alpha keeps the view hidden outside that animation: it is
 * set to 1 when the animation starts and back to 0 when it ends or is cleared.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.animation.AnimationListenerAdapter;

public class PopUpMessageView extends FrameLayout {

    private LinearLayout container;
    private TextView titleText;
    private SVGImageView icon;

    public PopUpMessageView(Context context) {
        super(context);
        init(context);
    }

    public PopUpMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PopUpMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Clears any existing children so the inflated layout is the only one.
        removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot false, inflate returns the layout root itself, so its views are looked
        // up on root and it is added once below, match_parent wide and wrap_content tall.
        View root = layoutInflater.inflate(R.layout.view_pop_up_message, this, false);
        titleText = (TextView)root.findViewById(R.id.title);
        icon = (SVGImageView) root.findViewById(R.id.icon);
        container = (LinearLayout) root.findViewById(R.id.container);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        addView(root, layoutParams);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitle(@StringRes int title) {
        titleText.setText(title);
    }

    public void setIcon(String icon) {
        if (!TextUtils.isEmpty(icon)) {
            // A null or empty URL leaves the current image; NetworkPolicy.OFFLINE makes Picasso
            // serve this request from its cache without going to the network.
            Picasso.with(this.icon.getContext()).load(icon)
                    .networkPolicy(NetworkPolicy.OFFLINE).into(this.icon);
        }
    }

    public void setArrowCentered() {
        container.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void toggleIconVisibility(boolean showIcon) {
        icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    public void popUp() {
        Animation animation =
                AnimationUtils.loadAnimation(getContext(), R.anim.pop_up_enter_exit);
        animation.setAnimationListener(new AnimationListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view is visible only while the animation runs: alpha 1 at its start, alpha 0
                // again at its end.
                setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setAlpha(0f);
            }
        });
        startAnimation(animation);
    }

    @Override
    public void clearAnimation() {
        // Clearing the animation also hides the view, matching the state an ended animation
        // leaves.
        super.clearAnimation();
        setAlpha(0f);
    }

    public int getArrowOffset() {
        float density = getResources().getDisplayMetrics().density;
        // 20dp in pixels, rounded: at density 3 this is 60, at 1.5 it is 30.
        return Math.round(20 * density);
    }
}
