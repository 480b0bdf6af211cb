package com.lorlador.lorlador.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;

public final class DrawableUtil {

    public static final int[] State_Pressed = new int[] { android.R.attr.state_pressed };
    public static final int[] State_Checked = new int[] { android.R.attr.state_checked };
    public static final int[] State_Activated = new int[] { android.R.attr.state_activated };
    /**
     * An empty state set matches every state. It is always added last, because a StateListDrawable
     * uses the first state that matches.
     */
    public static final int[] State_Default = new int[] { };

    /**
     * Creates a drawable that changes depending on its pressed-state.
     *
     * @param unpressed The normal drawable.
     * @param pressed The pressed drawable.
     * @return The resulting drawable.
     */
    public static Drawable createPressDrawable(Drawable unpressed, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(State_Pressed, pressed);
        drawable.addState(State_Default, unpressed);
        return drawable;
    }

    /**
     * Creates a drawable that changes depending on its pressed-state.
     *
     * @param unpressed The normal drawable.
     * @param pressed The pressed drawable.
     * @param mask The masking drawable.
     * @param rippleColor The ripple color.
     * @return The resulting drawable.
     */
    public static Drawable createPressDrawable(Drawable unpressed, Drawable pressed, Drawable mask, int rippleColor) {
        return createRipplePressDrawable(unpressed, pressed, mask, rippleColor);
    }

    /**
     * Creates a drawable that changes depending on its pressed-state. An
     * additional masking is added to the source. This requires at least
     * Android Lollipop.
     *
     * @param unpressed The normal drawable.
     * @param pressed   The pressed drawable.
     * @param mask      The masking drawable.
     * @param rippleColor The ripple color.
     * @return The resulting drawable.
     */
    public static Drawable createRipplePressDrawable(Drawable unpressed, Drawable pressed, Drawable mask, int rippleColor) {
        // A single default state gives a constant ripple color. RippleDrawable needs API 21 or
        // newer.
        return new RippleDrawable(
                new ColorStateList(new int[][]{ State_Default }, new int[]{ rippleColor }),
                createPressDrawable(unpressed, pressed), mask);
    }

    /**
     * Creates a drawable that changes depending on its check-state.
     *
     * @param unchecked The normal drawable.
     * @param checked The checked drawable.
     * @return The resulting drawable.
     */
    public static Drawable createCheckDrawable(Drawable unchecked, Drawable checked) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(State_Checked, checked);
        drawable.addState(State_Default, unchecked);
        return drawable;
    }

    /**
     * Creates a drawable that changes depending on its activation-state.
     *
     * @param normal    The normal drawable.
     * @param active    The active drawable.
     * @return The resulting drawable.
     */
    @SuppressWarnings("WeakerAccess")
    public static Drawable createActivateDrawable(Drawable normal, Drawable active) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(State_Activated, active);
        drawable.addState(State_Default, normal);
        return drawable;
    }

    /**
     * Creates a drawable with padding on all sides.
     *
     * @param source  The inner drawable.
     * @param padding The padding value.
     * @return The resulting drawable.
     */
    public static Drawable createPaddedDrawable(Drawable source, int padding) {
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{ source });
        // The same inset is applied to all four sides of the one layer.
        drawable.setLayerInset(0, padding, padding, padding, padding);
        return drawable;
    }

    /**
     * Determines whether the specified resource ID refers to a drawable resource.
     *
     * @param context    The context.
     * @param drawableId The drawable resource ID.
     * @return True if drawable, else false.
     */
    public static boolean isDrawableResource(Context context, int drawableId) {
        TypedValue val = new TypedValue();
        // The final argument resolves references, so an alias to a color is judged by its target.
        context.getResources().getValue(drawableId, val, true);
        // Any resolved value that is not a color int counts as a drawable.
        return val.type < TypedValue.TYPE_FIRST_COLOR_INT || val.type > TypedValue.TYPE_LAST_COLOR_INT;
    }

}
