/*
 * An image view that shows an SVG asset named in XML attributes and can tint it with a
 * state-dependent color. applySVGSrc reads the tint, the asset name and a render-as-picture flag;
 * a picture is set as a drawable on a software layer, otherwise the asset is turned into a bitmap
 * sized by the declared layout width and height. When the tint is stateful, drawableStateChanged
 * re-resolves its color for the new state.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.util.SVGUtil;

public class SVGImageView extends AppCompatImageView {

    private ColorStateList tint;

    public SVGImageView(Context context) {
        super(context);
    }

    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySVGSrc(attrs);
    }

    public SVGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySVGSrc(attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A stateless tint keeps the color it already applied.
        if(tint != null && tint.isStateful())
            updateTintColor();
    }

    public void setColorFilter(ColorStateList tint) {
        this.tint = tint;
        // Resolves the color for the current drawable state, with 0 when no state matches; tint
        // must not be null here.
        super.setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }

    private void updateTintColor() {
        setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }

    private void applySVGSrc(AttributeSet attrs) {

        // In the layout editor a view without a background gets a translucent fill so it stays
        // visible.
        if(isInEditMode() && getBackground() == null)
            setBackgroundColor(0x55FF0000);

        if(attrs == null)
            return;

        // try to grab the color tint
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AppSVG);
        tint = a.getColorStateList(R.styleable.AppSVG_svgTint);
        if(tint != null)
            updateTintColor();


        // ensure that there is a name
        String name = a.getString(R.styleable.AppSVG_svgName);
        if(TextUtils.isEmpty(name)) {
            a.recycle();
            return;
        }

        // add the extension (for convenience)
        if(!name.endsWith(".svg"))
            name += ".svg";

        // update the image with the SVG image
        boolean renderAsPicture = a.getBoolean(R.styleable.AppSVG_renderAsPicture, false);
        a.recycle();

        if(!renderAsPicture) {
            // Indexes 1 and 2 of the returned array are layout_width and layout_height, in the
            // order of this list.
            int[] attributes = { android.R.attr.id, android.R.attr.layout_width, android.R.attr.layout_height };
            a = getContext().obtainStyledAttributes(attrs, attributes);
            int width = -1;
            // If the value can't be read as a dimension, the catch keeps -1.
            try {
                width = a.getDimensionPixelSize(1, -1);
            }
            catch(Exception e) {}
            int height = -1;
            try {
                height = a.getDimensionPixelSize(2, -1);
            }
            catch(Exception e) {}
            a.recycle();

            // Non-positive or unreadable sizes become 0.
            width = (width > 0) ? width : 0;
            height = (height > 0) ? height : 0;
            setSvgSrc(name, width, height);
        }

        // render as a picture drawable in a software layer
        else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            setImageDrawable(SVGUtil.drawableFromAsset(getContext(), name));
        }
    }

    public void setSvgSrc(String name, int width, int height) {
        // Only when both sizes are non-positive does it fall back to the name-only load; for
        // example 48 by 0 still takes the sized path.
        if(width <= 0 && height <= 0)
            setSvgSrc(name);
        else
            setImageBitmap(SVGUtil.bitmapFromAsset(getContext(), name, width, height, true));
    }

    public void setSvgSrc(String name) {
        setImageBitmap(SVGUtil.bitmapFromAsset(getContext(), name));
    }
}
