/*
 * A layer that fades in and slides up by its own height when the health screen is dismissed, then
 * hides itself again. init inflates the layout, binds the triangle pattern view and the base view,
 * and starts the layer hidden at alpha 0 and y 0. It also sets the pattern's variance, palette and
 * cell size. Callers choose the look with prepTransitionForLorlador or prepTransitionForCorporate,
 * which reads the color given to setColor, or pass a color to onMyHealthDismissed, which then runs
 * the animation. When the animation ends, the pattern on a white base is restored.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.menu.medical.screen.MyHealthScreen;
import com.lorlador.lorlador.trianglify.models.Palette;
import com.lorlador.lorlador.trianglify.utilities.Utilities;
import com.lorlador.lorlador.trianglify.views.TrianglifyView;

public class MyHealthTransitionView extends FrameLayout {

    private MyHealthScreen.Listener listener;
    public void setListener(MyHealthScreen.Listener listener) {
        this.listener = listener;
    }

    /**
     * Hex color string for the corporate look. It is only parsed when prepTransitionForCorporate
     * runs, so a malformed value fails there and not in this setter.
     */
    private String color;
    public void setColor(String color) {
        this.color = color;
    }

    @BindView(R.id.triangleTransitionView)
    TrianglifyView transitionView;
    @BindView(R.id.bgBase)
    View bgBase;

    public MyHealthTransitionView(Context context) {
        super(context);
        init(context);
    }

    public MyHealthTransitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyHealthTransitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.screen_my_health_transition_view, this, true);
        ButterKnife.bind(this);

        // Starts invisible, outside the layout and at its resting position; only animateViewUp
        // makes it visible.
        setAlpha(0f);
        setY(0f);
        setVisibility(GONE);

        // Dimensions are read in pixels, converted to dp and rounded to whole numbers before they
        // are passed to the pattern view.
        int variance = getResources().getDimensionPixelSize(R.dimen.dashboard_triangle_variance);
        int cellSize = getResources().getDimensionPixelSize(R.dimen.dashboard_triangle_cellsize);
        transitionView
                .setVariance(Math.round(Utilities.pxToDp(variance, context)))
                .setPalette(new Palette(new int[]{
                        Color.parseColor("#636F92"),
                        Color.parseColor("#8FD6D7"),
                        Color.parseColor("#71AEC0"),
                        Color.parseColor("#A5ECE7"),
                        Color.parseColor("#7BA0BE"),
                }))
                .setCellSize(Math.round(Utilities.pxToDp(cellSize, context)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        LayoutParams params = (LayoutParams) getLayoutParams();
        setLayoutParams(params);
    }

    /**
     * Fades from alpha 0 to 1 while moving up by the measured height. For example, a view 1000 px
     * tall ends at y = -1000.
     */
    private void animateViewUp(int animDuration) {
        setAlpha(0f);
        this.setVisibility(VISIBLE);
        animate().alpha(1f).y(-getMeasuredHeight())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) { }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The end state matches prepTransitionForLorlador, whichever prep method ran
                        // before.
                        setVisibility(GONE);
                        // Moving y back to 0 returns the view to its start, so the next call
                        // slides the same distance.
                        setY(0f);
                        clearAnimation();

                        transitionView.setVisibility(VISIBLE);
                        bgBase.setBackgroundColor(Color.WHITE);
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) { }
                    @Override
                    public void onAnimationRepeat(Animator animation) { }
                })
                .setDuration(animDuration)
                .start();
    }

    public void prepTransitionForLorlador() {
        transitionView.setVisibility(VISIBLE);
        bgBase.setBackgroundColor(Color.WHITE);
    }

    public void prepTransitionForCorporate() {
        if (color != null) {
            transitionView.setVisibility(GONE);
            bgBase.setBackgroundColor(Color.parseColor(color));
        } else {
            transitionView.setVisibility(VISIBLE);
        }
    }

    public void onMyHealthDismissed(int duration, String color) {
        // A null color leaves the state set by an earlier prep call as it was.
        if (color != null) {
            transitionView.setVisibility(GONE);
            bgBase.setBackgroundColor(Color.parseColor(color));
        }

        animateViewUp(duration);
    }
}
