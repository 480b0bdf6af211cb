/*
 * Opens the promos screen for a signed-up user and checks its toolbar, reading the centered title
 * view and treating an ImageButton child as the back button.
 */
package com.lorlador.lorlador.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.promo.PromoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A screen with a bar (hasToolbar) shows its own title there and a back button that closes it.
@RunWith(RobolectricTestRunner.class)
public class ScreenTitleBarTest {

    @Test
    public void promosBarShowsItsTitleAndBackCloses() {
        AppTest.signUp();
        PromoActivity activity = Robolectric.buildActivity(PromoActivity.class).setup().visible().get();
        // Runs the main looper's pending tasks so that the toolbar setup has finished before the
        // bar is read.
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar bar = activity.getToolbar();
        assertNotNull(bar);
        assertEquals(activity.getString(R.string.str_promos),
                ((TextView) bar.findViewById(R.id.centerTitle)).getText().toString());

        View back = null;
        // Takes the last ImageButton child of the bar as the back button. The bar's other children
        // are not checked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                back = bar.getChildAt(i);
            }
        }
        assertNotNull(back);
        back.performClick();
        // Clicking back only starts finishing the activity, so isFinishing is checked rather than
        // destruction.
        assertTrue(activity.isFinishing());
    }
}
