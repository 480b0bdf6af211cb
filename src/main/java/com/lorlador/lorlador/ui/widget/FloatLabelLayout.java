package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.animation.AnimatorProxy;

/**
 * Vertical layout that holds at most one EditText and one hint TextView. The hint is shown only
 * while the EditText has text.
 */
public class FloatLabelLayout extends LinearLayout {

    private EditText mEditText;
    private TextView mHintTextView;
    private AnimatorSet mHintAnimation;

    public FloatLabelLayout(Context context) {
        super(context);
        initialize();
    }

    public FloatLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public FloatLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public FloatLabelLayout(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        setOrientation(VERTICAL);
        // Focus requests go to the children first, so the EditText gets focus before this layout
        // does.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * Intercept adding a view to this layout and populate dedicated references for the hint
     * TextView and the EditText. Use these references to mediate the visibility of the hint view.
     * <p/>
     * You will be able to pull the EditText instance from this layout via reference instead of
     * manually finding a reference to it yourself which can get tricky once you transition to
     * using a style for those views.
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // EditText is a subclass of TextView, so it must be tested first. Otherwise the EditText
        // would be taken as the hint view. Views of any other type are added without being
        // tracked.
        if (child instanceof EditText) {
            // A second instance throws before super.addView runs, so it is never attached.
            if (mEditText != null) {
                throw new IllegalArgumentException(
                        "You can only add one instance of EditText.");
            }
            setEditText((EditText) child);
        } else if (child instanceof TextView) {
            if (mHintTextView != null) {
                throw new IllegalArgumentException(
                        "You can only add one instance of TextView.");
            }
            setHintTextView((TextView) child);
        }
        super.addView(child, index, params);
    }

    /**
     * Reflect the focus of the EditText to the hint TextView state.
     *
     * @param hasFocus The focus state of the EditText.
     */
    private void onFocusChanged(boolean hasFocus) {
        // On a ViewGroup the activated state is passed down to the children, so the hint and the
        // EditText can style themselves by focus through state lists.
        setActivated(hasFocus);
    }

    /**
     * Toggle the visibility of the hint, with an option to animate the change or transition.
     *
     * @param show Whether or not to show the hint.
     */
    private void setShowHint(final boolean show) {
        if (mHintTextView == null) {
            return;
        }
        if (mHintAnimation != null) {
            mHintAnimation.cancel();
            mHintAnimation = null;
        }
        // Zero width or height means the layout has not happened yet. An animation would not be
        // seen then, so the final state is applied directly.
        final boolean withAnimation = getWidth() != 0 && getHeight() != 0;

        if (!withAnimation) {
            mHintTextView.setVisibility(show ? View.VISIBLE : View.GONE);
            AnimatorProxy.wrap(mHintTextView).setAlpha(show ? 1.0f : 0.0f);
            return;
        }

        AnimatorSet visibilityAnimation = null;
        // An animator is built only when the visibility actually changes. Asking for the state the
        // hint is already in does nothing.
        if (mHintTextView.getVisibility() == View.VISIBLE && !show) {
            visibilityAnimation = new AnimatorSet();
            // The hint fades out while moving down by an eighth of its height, using integer
            // division; a 40px hint moves from 0 to 5px.
            visibilityAnimation.playTogether(
                    ObjectAnimator.ofFloat(mHintTextView, "translationY",
                            0,
                            mHintTextView.getHeight() / 8),
                    ObjectAnimator.ofFloat(mHintTextView, "alpha",
                            1.0f, 0f)
            );
        } else if (mHintTextView.getVisibility() != View.VISIBLE && show) {
            visibilityAnimation = new AnimatorSet();
            visibilityAnimation.playTogether(
                    ObjectAnimator.ofFloat(mHintTextView, "translationY",
                            mHintTextView.getHeight() / 8, 0),
                    ObjectAnimator.ofFloat(mHintTextView, "alpha", 0f, 1f)
            );
        }

        if (visibilityAnimation != null) {
            visibilityAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The hint must be VISIBLE when the animation starts, otherwise a GONE hint
                    // would not draw the fade-in.
                    mHintTextView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The end state is set again explicitly, so visibility and alpha match show
                    // whatever values the animation left.
                    mHintTextView.setVisibility(show ? View.VISIBLE : View.GONE);
                    AnimatorProxy.wrap(mHintTextView).setAlpha(show ? 1.0f : 0.0f);
                }
            });
            mHintAnimation = visibilityAnimation;
            visibilityAnimation.start();
        }
    }

    /**
     * Evaluate the initial hint state given the current state of the EditText. This applies
     * the visibility of the hint without transitions.
     */
    private void evaluateInitialState() {
        // Both views are needed. This runs after each one is set, so it only takes effect once the
        // second of the two has been added.
        if (mEditText != null && mHintTextView != null) {
            final boolean isEmpty = TextUtils.isEmpty(mEditText.getText());

            mHintTextView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
            AnimatorProxy.wrap(mHintTextView).setAlpha(!isEmpty ? 1.0f : 0.0f);
        }
    }

    /**
     * Set the EditText instance and add listeners for text and focus change events.
     *
     * @param editText The EditText instance.
     */
    private void setEditText(EditText editText) {
        mEditText = editText;

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setShowHint(!TextUtils.isEmpty(editable));
            }
        });

        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                FloatLabelLayout.this.onFocusChanged(hasFocus);
            }
        });

        // Applies the current text at once, so text filled in before the listeners were added
        // still shows the hint.
        evaluateInitialState();
    }

    /**
     * Set the TextView instance which shall be used as the hint view.
     *
     * @param textView the TextView instance to be treated as the hint view.
     */
    private void setHintTextView(TextView textView) {
        mHintTextView = textView;
        evaluateInitialState();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getHintTextView() {
        return mHintTextView;
    }
}
