package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.animation.AnimationListenerAdapter;

/**
 * Custom view that plays an animation resource once it is shown and attached to a window,
 * optionally after a delay.
 */
public class AnimationView extends FrameLayout {
    /**
     * 0 means no animation; start() ignores any id <= 0.
     */
    private int animationRes;
    private long animationDelay;

    /**
     * This constructor skips init, so the view has no delay and no animation until they are set.
     */
    public AnimationView(Context context) {
        super(context);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public AnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AnimationView);

        // The delay is set before the resource, because setAnimationRes starts the animation right
        // away.
        setAnimationDelay(a.getInteger(R.styleable.AnimationView_animationDelay, 0));
        setAnimationRes(a.getResourceId(R.styleable.AnimationView_animation, 0));

        a.recycle();
    }

    private void start() {
        // start() is called from attach, visibility changes and setAnimationRes. It proceeds only
        // when the view is shown and attached, and never in the layout editor.
        if(animationRes <= 0 || isInEditMode() || !isShown() || !isAttachedToWindow())
            return;

        final Animation actual = AnimationUtils.loadAnimation(getContext(), animationRes);
        Animation animation = actual;

        // When a delay is present, an invisible *first* animation will be shown.
        if(animationDelay > 0) {
            // An alpha of 0 to 0 keeps the view transparent for the whole delay.
            Animation delayAnimation = new AlphaAnimation(0, 0);
            delayAnimation.setDuration(animationDelay);
            delayAnimation.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The real animation only follows a delay that reports it has fully ended.
                    if(!animation.hasEnded())
                        return;

                    // View may have been removed from the view when the animation was
                    // running. If that's the case, stop here.
                    if(!isShown() || !isAttachedToWindow())
                        return;

                    // The same instance loaded before the delay is started here.
                    startAnimation(actual);
                }
            });

            animation = delayAnimation;
        }

        startAnimation(animation);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if(visibility == View.VISIBLE) {
            // An animation still set is left alone. Hiding clears it, so showing the view again
            // replays it.
            if(getAnimation() == null)
                start();
        }
        else
            clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before super, so no animation outlives the detach; attaching again restarts it.
        clearAnimation();

        super.onDetachedFromWindow();
    }

    /**
     * Sets a delay in milliseconds, during which the view is kept invisible, before the animation
     * starts. Negative values are treated as 0.
     * @param animationDelay the delay in milliseconds
     */
    public void setAnimationDelay(long animationDelay) {
        this.animationDelay = Math.max(0, animationDelay);
    }

    public void setAnimationRes(int animationRes) {
        this.animationRes = animationRes;
        start();
    }
}
