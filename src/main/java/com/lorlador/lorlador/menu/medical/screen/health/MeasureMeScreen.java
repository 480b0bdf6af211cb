/*
 * Lays out a measurement-entry screen. onCreateView builds four label arrays once, sets each
 * picker's range to match its array, and gives each picker a toggle icon that shows or hides it.
 * Pickers with the same unit share one array: cm labels serve height and both waist pickers, and
 * kg labels serve both weight pickers. The pickers are only configured here; no selected value is
 * read or stored.
 */
package com.lorlador.lorlador.menu.medical.screen.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.databinding.ScreenMyHealthMeasureMeBinding;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import java.util.Locale;

/**
 * Holds collapsible number pickers for height, weight, waist, BMI and blood pressure. A picker's
 * index equals the number in its label, so index 0 shows "0 cm", "0 kg", "0" or "0 mmHg".
 */
public class MeasureMeScreen extends Fragment {

    /**
     * Valid between onCreateView and onDestroyView; every click listener reads it, so they work
     * only while the view exists.
     */
    private ScreenMyHealthMeasureMeBinding binding;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads from it.
     */
    public static MeasureMeScreen newInstance() {

        MeasureMeScreen screen = new MeasureMeScreen();
        screen.setArguments(new Bundle());

        return screen;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ScreenMyHealthMeasureMeBinding.inflate(inflater, container, false);
        // Hands back navigation to the activity; getActivity() returns null once the fragment is
        // detached, so this relies on the click happening while attached.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().onBackPressed();
            }
        });

        // Each array is built once per view and reused across pickers, rather than once per
        // picker.
        String[] cmStringArray = getCMStringArray();
        String[] kgStringArray = getKGStringArray();
        String[] bmiStringArray = getBMIStringArray();
        String[] bloodPressureStringArray = getBloodPressureStringArray();

        // Min 0 and max length - 1 give exactly one index per label, so index 170 shows "170 cm".
        // NumberPicker rejects a displayed array shorter than that range. Wrapping lets a scroll
        // past "249 cm" land back on "0 cm".
        binding.npHeight.setMinValue(0);
        binding.npHeight.setMaxValue(cmStringArray.length - 1);
        binding.npHeight.setDisplayedValues(cmStringArray);
        binding.npHeight.setWrapSelectorWheel(true);

        binding.iconAddHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips the picker between VISIBLE and GONE, then reads the new state to pick the
                // icon: the remove icon while open, the add icon while closed. The cast requires
                // the clicked icon to be an SVGImageView; the other toggles below work the same
                // way.
                binding.npHeight.setVisibility(binding.npHeight.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ((SVGImageView) view).setSvgSrc(binding.npHeight.getVisibility() == View.VISIBLE ? "LorladorStyleKit/icon_list_remove.svg" : "LorladorStyleKit/icon_add.svg");
            }
        });

        // The kg array has 200 labels, so the max index is 199 and the top label is "199 kg".
        binding.npCurrentWeight.setMinValue(0);
        binding.npCurrentWeight.setMaxValue(kgStringArray.length - 1);
        binding.npCurrentWeight.setDisplayedValues(kgStringArray);
        binding.npCurrentWeight.setWrapSelectorWheel(true);

        binding.iconAddWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.npCurrentWeight.setVisibility(binding.npCurrentWeight.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ((SVGImageView) view).setSvgSrc(binding.npCurrentWeight.getVisibility() == View.VISIBLE ? "LorladorStyleKit/icon_list_remove.svg" : "LorladorStyleKit/icon_add.svg");
            }
        });

        // Goal weight shares the kg labels, so current and goal weight have the same 0 to 199
        // range while keeping separate selections.
        binding.npGoalWeight.setMinValue(0);
        binding.npGoalWeight.setMaxValue(kgStringArray.length - 1);
        binding.npGoalWeight.setDisplayedValues(kgStringArray);
        binding.npGoalWeight.setWrapSelectorWheel(true);

        binding.iconAddGoalWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.npGoalWeight.setVisibility(binding.npGoalWeight.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ((SVGImageView) view).setSvgSrc(binding.npGoalWeight.getVisibility() == View.VISIBLE ? "LorladorStyleKit/icon_list_remove.svg" : "LorladorStyleKit/icon_add.svg");
            }
        });

        // Both waist pickers reuse the cm labels built for height, so their range is 0 to 249.
        binding.npCurrentWaist.setMinValue(0);
        binding.npCurrentWaist.setMaxValue(cmStringArray.length - 1);
        binding.npCurrentWaist.setDisplayedValues(cmStringArray);
        binding.npCurrentWaist.setWrapSelectorWheel(true);

        binding.iconAddWaist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.npCurrentWaist.setVisibility(binding.npCurrentWaist.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ((SVGImageView) view).setSvgSrc(binding.npCurrentWaist.getVisibility() == View.VISIBLE ? "LorladorStyleKit/icon_list_remove.svg" : "LorladorStyleKit/icon_add.svg");
            }
        });

        binding.npGoalWaist.setMinValue(0);
        binding.npGoalWaist.setMaxValue(cmStringArray.length - 1);
        binding.npGoalWaist.setDisplayedValues(cmStringArray);
        binding.npGoalWaist.setWrapSelectorWheel(true);

        binding.iconAddGoalWaist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.npGoalWaist.setVisibility(binding.npGoalWaist.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ((SVGImageView) view).setSvgSrc(binding.npGoalWaist.getVisibility() == View.VISIBLE ? "LorladorStyleKit/icon_list_remove.svg" : "LorladorStyleKit/icon_add.svg");
            }
        });

        // BMI labels are plain numbers, "0" to "99" (index 0–99), since BMI has no unit.
        binding.npCurrentBMI.setMinValue(0);
        binding.npCurrentBMI.setMaxValue(bmiStringArray.length - 1);
        binding.npCurrentBMI.setDisplayedValues(bmiStringArray);
        binding.npCurrentBMI.setWrapSelectorWheel(true);

        binding.iconAddCurrentBMI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.npCurrentBMI.setVisibility(binding.npCurrentBMI.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ((SVGImageView) view).setSvgSrc(binding.npCurrentBMI.getVisibility() == View.VISIBLE ? "LorladorStyleKit/icon_list_remove.svg" : "LorladorStyleKit/icon_add.svg");
            }
        });

        // Same labels and 0 to 99 range as current BMI, so current and goal line up index for
        // index.
        binding.npGoalBMI.setMinValue(0);
        binding.npGoalBMI.setMaxValue(bmiStringArray.length - 1);
        binding.npGoalBMI.setDisplayedValues(bmiStringArray);
        binding.npGoalBMI.setWrapSelectorWheel(true);
        binding.iconAddGoalBMI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.npGoalBMI.setVisibility(binding.npGoalBMI.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ((SVGImageView) view).setSvgSrc(binding.npGoalBMI.getVisibility() == View.VISIBLE ? "LorladorStyleKit/icon_list_remove.svg" : "LorladorStyleKit/icon_add.svg");
            }
        });

        // One picker covers blood pressure in mmHg; with max 249, a reading of 120 sits at index
        // 120.
        binding.npBloodPressure.setMinValue(0);
        binding.npBloodPressure.setMaxValue(bloodPressureStringArray.length - 1);
        binding.npBloodPressure.setDisplayedValues(bloodPressureStringArray);
        binding.npBloodPressure.setWrapSelectorWheel(true);
        binding.iconAddBloodPressure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.npBloodPressure.setVisibility(binding.npBloodPressure.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ((SVGImageView) view).setSvgSrc(binding.npBloodPressure.getVisibility() == View.VISIBLE ? "LorladorStyleKit/icon_list_remove.svg" : "LorladorStyleKit/icon_add.svg");
            }
        });

        // The root is returned with every picker configured; a picker's visibility changes only
        // when its icon is tapped.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // A listener that fires after this point would find binding null.
        binding = null;
    }

    private String[] getCMStringArray() {
        // Builds 250 labels, "0 cm" to "249 cm".
        return getLabelArray(250, "%d cm");
    }

    /**
     * Builds 200 labels, "0 kg" to "199 kg".
     */
    private String[] getKGStringArray() {
        return getLabelArray(200, "%d kg");
    }

    private String[] getBMIStringArray() {
        // Builds 100 labels, "0" to "99", with no unit.
        return getLabelArray(100, "%d");
    }

    private String[] getBloodPressureStringArray() {
        // Builds 250 labels, "0 mmHg" to "249 mmHg".
        return getLabelArray(250, "%d mmHg");
    }

    private String[] getLabelArray(int count, String format) {
        // Label i shows the number i in the format. Locale.US keeps the digits from following the
        // device locale.
        String[] labels = new String[count];

        // With count 0 the array is empty, and the caller would then set a max value of -1.
        for (int i = 0; i < count; i++) {
            // Because the loop index itself is formatted, the label at index i always names i,
            // which keeps picker index and shown number equal.
            labels[i] = String.format(Locale.US, format, i);
        }

        return labels;
    }

}
