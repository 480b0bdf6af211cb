/*
 * Shared behaviour for assessment screens: back navigation through the hosting activity, an error
 * dialog, and a two-language toggle. Each end of the toggle shows one language's flag cropped to a
 * circle. initSwitch starts two image loads; each success installs one flag drawable and its short
 * label on the switch, and either failure hides the whole toggle. getCircularBitmap is the
 * cropping step that both loads pass their bitmaps through.
 */
package com.lorlador.lorlador.assessment.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rm.rmswitch.RMSwitch;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.lorlador.lorlador.assessment.model.Assessment;
import com.lorlador.lorlador.assessment.model.AssessmentLanguage;
import com.lorlador.lorlador.ui.dialog.LorladorBottomDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.util.List;

/**
 * Base class for views related to assessments.
 */
public abstract class AssessmentBaseScreen extends AppScreen {

    // The image loader holds targets weakly, so the screen keeps them until their callbacks run.
    private Target leftFlagTarget;
    private Target rightFlagTarget;

    protected void backButtonClicked() {
        // Does nothing when the screen has no activity.
        if (getAppActivity() != null) {
            getAppActivity().onBackPressed();
        }
    }

    protected void showError(final String errorMessage) {
        // A null or empty message shows no dialog.
        if (TextUtils.isEmpty(errorMessage)) {
            return;
        }

        new LorladorBottomDialog().setMessage(errorMessage)
                .setPositiveButton("OK")
                .showSafe(getChildFragmentManager(), "assess_error_dialog");
    }

    public void initSwitch(Assessment assessment, View languageToggle, RMSwitch languageSwitch, TextView leftText, TextView rightText) {

        // If there's only one supported language, we hide any language toggling
        List<AssessmentLanguage> supportedLanguages = assessment.getSupportedLanguages();
        // Zero languages also land here, so the get(0) and get(1) calls below always find entries.
        if (supportedLanguages.size() < 2) {
            languageToggle.setVisibility(View.GONE);
            return;
        }

        // Language 0 fills the checked side and the left label, matching the location screen,
        // which checks the switch when the language index is 0.
        String leftLanguageFlag = supportedLanguages.get(0).getFlagUrl();

        // Fetch the default language flag image url to load into the circular (left)
        Picasso.with(getAppActivity()).load(leftLanguageFlag).into(leftFlagTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                languageSwitch.setSwitchToggleCheckedDrawable(new BitmapDrawable(getAppActivity().getResources(), getCircularBitmap(bitmap)));
                // The label is set only once its flag has loaded, so a failed load leaves the text
                // unchanged.
                leftText.setText(assessment.getSupportedLanguages().get(0).getShortLabel());
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // Either flag failing hides the toggle, even if the other flag has already loaded.
                languageToggle.setVisibility(View.GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // The toggle keeps its visibility until the flag loads or fails.
            }
        });


        String rightLanguageFlag = supportedLanguages.get(1).getFlagUrl();
        Picasso.with(getAppActivity()).load(rightLanguageFlag).into(rightFlagTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Language 1 fills the unchecked side and the right label.
                languageSwitch.setSwitchToggleNotCheckedDrawable(new BitmapDrawable(getAppActivity().getResources(), getCircularBitmap(bitmap)));
                rightText.setText(assessment.getSupportedLanguages().get(1).getShortLabel());
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                languageToggle.setVisibility(View.GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // The toggle keeps its visibility until the flag loads or fails.
            }
        });
    }

    public Bitmap getCircularBitmap(Bitmap bitmap) {
        Bitmap output;

        // The output is a square whose side is the shorter bitmap edge; for example, 200x100 gives
        // 100x100.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        // Source and destination both use the full bitmap bounds, so there is no scaling and only
        // the top-left square fits the output; for 200x100, the left 100x100 part remains.
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        float r = 0;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            // The radius is half the shorter edge, so a circle centred at (r, r) touches all four
            // sides of the square output; 100x100 gives r = 50.
            r = bitmap.getHeight() / 2.0f;
        } else {
            r = bitmap.getWidth() / 2.0f;
        }

        paint.setAntiAlias(true);
        // Fills the new bitmap with transparent pixels, so everything outside the circle stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(r, r, r, paint);
        // SRC_IN keeps the bitmap only where the circle was drawn, so only the circle's coverage
        // matters and its colour never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
