/*
 * Shows a clickable bookmark whose background is a state drawable built by
 * DrawableUtil.createPressDrawable from three BookmarkDrawable instances.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.drawable.BookmarkDrawable;
import com.lorlador.lorlador.util.DrawableUtil;

public class BookmarkView extends FrameLayout {

    public BookmarkView(Context context) {
        super(context);
        init();
    }

    public BookmarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookmarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BookmarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        // A view only enters the pressed state when it is clickable, and the pressed variant of
        // the background depends on that state.
        setClickable(true);

        Resources resources = getResources();
        int background = resources.getColor(R.color.black_10);
        int border = resources.getColor(R.color.black_15);
        int foreground = resources.getColor(R.color.lightText);

        // Normal uses the light black_10 fill, pressed swaps in the darker black_15, and checked
        // draws both the fill and the foreground in solid black.
        BookmarkDrawable normal = new BookmarkDrawable(resources, background, foreground);
        BookmarkDrawable pressed = new BookmarkDrawable(resources, border, foreground);
        BookmarkDrawable checked = new BookmarkDrawable(resources, Color.BLACK, Color.BLACK);

        // The border colour is passed as well; which drawable shows for which state is decided
        // inside createPressDrawable.
        Drawable toggleChecked = DrawableUtil.createPressDrawable(normal, pressed, checked, border);

        setBackground(toggleChecked);
    }
}
