/*
 * Configures the shared preference dialog with one button per GenderType and records a screen view
 * once the view exists. Buttons are matched to types in reverse enum order through
 * genderTypeForIndex, which is public and static so a clicked index can be turned back into the
 * same GenderType.
 */
package com.lorlador.lorlador.main.preferences;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;

public class GenderPreferenceScreen extends PreferencesScreen {
    public GenderPreferenceScreen() {
        super();
    }

    public static GenderPreferenceScreen newInstance(Rect initialRect, Rect oppositeRect, int bgColor) {
        Bundle args = new Bundle();

        args.putInt("titleId",R.string.str_therapist_preference);
        args.putInt("messageId",R.string.str_therapist_preference_instruction);
        // One button per GenderType value, which keeps every index passed to genderTypeForIndex in
        // range.
        args.putInt("buttonCount", GenderType.values().length);
        args.putParcelable("initialRect",initialRect);
        args.putParcelable("oppositeRect",oppositeRect);
        args.putInt("bgColor",bgColor);

        GenderPreferenceScreen fragment = new GenderPreferenceScreen();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public GenderPreferenceScreen setListener(Listener listener) {
        // Returns the base result cast to this class; the base setListener returns this, so the
        // cast always holds.
        return (GenderPreferenceScreen) super.setListener(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Format the gender buttons
        for (int i=0;i<buttonCount;i++) {
            // buttonArray is filled by the base onCreate, so super.onCreate must run before this
            // loop.
            ViewGroup button = buttonArray.get(i);
            GenderType genderType = genderTypeForIndex(i);

            //format button text
            MainScreenUIBuilder.formatGenderPreferenceButton(button,genderType);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //track analytics
        LorladorAnalytics.getSharedInstance().trackScreen("Gender Preference");
    }

    //Convert the index to the type
    public static GenderType genderTypeForIndex(int idx) {
        // Reverses the order: with N values, index 0 gives the last value and index N-1 the first;
        // e.g. with N = 3, idx 0 gives values[2] and idx 2 gives values[0].
        return GenderType.values()[GenderType.values().length-idx-1];
    }
}
