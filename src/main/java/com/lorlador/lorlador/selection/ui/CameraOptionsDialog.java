/*
 * Slide-up overlay with a dimmed background. show() makes the whole frame visible, fades the
 * background from 0 to 1 and slides the dialog panel in from the bottom. hide() fades the
 * background out and slides the panel down, and it hides the frame only when that slide ends.
 * Every constructor goes through init, so the layout is inflated and its views are bound before
 * either method can run. Taps on the background or the close button lead back into hide().
 */
package com.lorlador.lorlador.selection.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.util.AnimationUtil;

public class CameraOptionsDialog extends FrameLayout {
    @BindView(R.id.bgDialog)
    View bgDialog;
    @BindView(R.id.dialog)
    View dialog;

    public CameraOptionsDialog(Context context) {
        super(context);
        init(context);
    }

    public CameraOptionsDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraOptionsDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The layout is attached directly to this frame, so bgDialog, dialog and btnCloseDialog
        // become children that the bind call below can find by id.
        LayoutInflater.from(context).inflate(R.layout.view_overlay_dialog_camera_options, this, true);

        ButterKnife.bind(this);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Alpha is reset to 0 before the fade, so the fade-in always covers the full range, even
        // if a hide was still in progress.
        bgDialog.setAlpha(0);
        bgDialog.animate().alpha(1).start();
        dialog.setVisibility(VISIBLE);

        Animation anim = AnimationUtil.inFromBottomAnimation();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dialog.startAnimation(anim);
    }

    public void hide() {
        bgDialog.setAlpha(1);
        bgDialog.animate().alpha(0).start();
        // The panel stays visible while it slides out; it is removed only in onAnimationEnd.
        dialog.setVisibility(VISIBLE);

        Animation anim = AnimationUtil.outToBottomAnimation();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The frame is hidden only after the slide finishes, so the dimmed background
                // covers the content for the whole animation.
                dialog.setVisibility(GONE);
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dialog.startAnimation(anim);
    }

    @OnClick(R.id.bgDialog)
    void bgDialogClicked() {
        // A background tap closes the dialog only once the fade-in has reached exactly 1. A tap
        // while the dialog is still appearing, or already fading out, is ignored.
        if (bgDialog.getAlpha() == 1) {
            hide();
        }
    }

    @OnClick(R.id.btnCloseDialog)
    void btnCloseDialogClicked() {
        hide();
    }
}
