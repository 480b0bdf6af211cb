/*
 * Cross-fades ViewPager pages in place: each page is moved back over the centre and only its alpha
 * changes.
 */
package com.lorlador.lorlador.ui.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadePageTransformer implements ViewPager.PageTransformer{

    public void transformPage(View view, float position) {
        // This cancels the pager's own offset; a 400px page at position 0.5 is shifted by -200px.
        view.setTranslationX(view.getWidth() * -position);

        if(position <= -1.0F || position >= 1.0F) {
            view.setAlpha( 0.0F);
        } else if( position == 0.0F ) {
            view.setAlpha(1.0F);
        } else {
            // position is between -1.0F & 0.0F OR 0.0F & 1.0F
            view.setAlpha(1.0F - Math.abs(position));
        }
    }
}
