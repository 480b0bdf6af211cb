/*
 * Customizes the AppCompat SearchView for location entry. Every constructor funnels into init,
 * which sets a hint, styles the inner query text field and replaces the search button icon with an
 * image rendered from an SVG asset. getSearchDrawable reads that icon back from the same button,
 * and it returns the custom drawable because every constructor has already run init.
 */
package com.lorlador.lorlador.zen_location.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.util.ViewUtils;
import com.lorlador.lorlador.util.SVGUtil;

/**
 * Location search view. Sets custom design values.
 */
public class LocationSearchView extends SearchView {

    public LocationSearchView(Context context) {
        super(context);
        init(context);
    }

    public LocationSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocationSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The inner text field and button are looked up by AppCompat's own ids, so this depends on the
     * super constructor having already inflated SearchView's layout.
     */
    private void init(Context context) {
        Resources resources = context.getResources();

        setQueryHint(resources.getString(R.string.str_enter_location));

        TextView queryText = findViewById(R.id.search_src_text);

        queryText.setTextColor(resources.getColor(R.color.grayText));
        queryText.setHintTextColor(resources.getColor(R.color.grayText_70));
        queryText.setTypeface(ViewUtils.getTypeFace(context, "BrandonG-Regular.otf"));
        // The size is given in scaled pixels, so it follows the user's font-size setting.
        queryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        queryText.setBackground(null);
        // The input type capitalizes each word and turns off suggestions, and setSingleLine below
        // keeps the query to one line.
        queryText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS |
                             InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        queryText.setSingleLine(true);

        // The SVG asset is rendered to a 24 by 24 bitmap. Passing resources to BitmapDrawable lets
        // it take the display density from them.
        Drawable searchDrawable = new BitmapDrawable(
                resources,
                SVGUtil.bitmapFromAsset(
                        context,
                        "LorladorStyleKit/icon_search_blue.svg",
                        24,
                        24,
                        1
                )
        );

        ImageView searchButton = findViewById(R.id.search_button);

        searchButton.setImageDrawable(searchDrawable);
    }


    /**
     * Returns whatever drawable the search button currently shows, which is the SVG icon set in
     * init unless something has replaced it since.
     */
    public Drawable getSearchDrawable() {
        ImageView searchButton = findViewById(R.id.search_button);
        return searchButton.getDrawable();
    }
}
