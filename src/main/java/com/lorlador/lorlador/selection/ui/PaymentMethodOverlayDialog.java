/*
 * Payment confirmation overlay that uses the same fade-and-slide show and hide as
 * CameraOptionsDialog and passes its button taps to a caller-supplied Listener. Only cancel hides
 * the overlay, and it then notifies the listener. Confirm and promo taps only notify the listener
 * and leave the overlay on screen. Background taps are bound but do nothing, so the overlay cannot
 * be dismissed by tapping outside the panel. setListener must be called before any button is
 * tapped, and setPromo replaces the text of the tappable promo row.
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
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.util.AnimationUtil;

import java.util.Timer;

public class PaymentMethodOverlayDialog extends FrameLayout {
    private Listener listener;

    @BindView(R.id.bgDialog)
    View bgDialog;
    @BindView(R.id.dialog)
    View dialog;
    @BindView(R.id.emptyPromosContainer)
    AppTextView emptyPromosContainer;

    private Timer timer = new Timer();

    public PaymentMethodOverlayDialog(Context context) {
        super(context);
        init(context);
    }

    public PaymentMethodOverlayDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentMethodOverlayDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * This is the single receiver for all three callbacks; a later call replaces the earlier
     * listener.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_overlay_dialog_payment_method, this, true);

        ButterKnife.bind(this);
    }

    public void show() {
        setVisibility(VISIBLE);
        // The fade starts from alpha 0 so it runs over its full range each time the overlay opens.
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
        // The panel is kept visible so the slide-out is drawn. onAnimationEnd then hides both the
        // panel and the overlay.
        dialog.setVisibility(VISIBLE);

        Animation anim = AnimationUtil.outToBottomAnimation();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.setVisibility(GONE);
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dialog.startAnimation(anim);
    }

    @OnClick(R.id.btnCancel)
    void btnCloseDialogClicked() {
        // hide() only starts the animation and returns, so onCancel runs while the overlay is
        // still sliding out.
        hide();
        listener.onCancel();
    }
    private final long DELAY = 3000;

    @OnClick(R.id.btnConfirm)
    void btnConfirmClicked() {
        // Confirm does not hide the overlay; whatever happens next is left to the listener.
        listener.onConfirm();
    }

    @OnClick(R.id.emptyPromosContainer)
    void emptyPromosContainerOnClicked(){
        listener.onPromoOnClick();
    }
    /**
     * The click listener makes the background consume taps, so they don't reach the views behind
     * the overlay. The empty body keeps the dialog open.
     */
    @OnClick(R.id.bgDialog)
    void bgDialogClicked() {

    }

    public void setPromo(String promo) {
        // Sets the text shown in the promo row, which is also the row that triggers
        // onPromoOnClick.
        emptyPromosContainer.setText(promo);
    }

    public interface Listener {
        void onPromoOnClick();

        void onConfirm();

        void onCancel();
    }
}
