/*
 * Shows one self-assessment result as a name, an image loaded from a URL and a preformatted date
 * string, with a back button that hands off to the host activity. newInstance stores the three
 * strings in fields and also in the arguments bundle. onCreateView reads them back from the
 * arguments, so a copy the system rebuilds through the empty constructor still has its data.
 * display pushes the screen onto a container through a replace transaction that goes on the back
 * stack under a tag.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenSelfAssessmentResultDetailBinding;

public class SelfAssessmentResultDetailScreen extends Fragment {

    private String name;
    private String imageUrl;
    private String date;

    private static final String ARG_NAME = "name";
    private static final String ARG_IMAGE_URL = "imageUrl";
    private static final String ARG_DATE = "date";

    private ScreenSelfAssessmentResultDetailBinding binding;

    /**
     * Fragments must keep a public no-argument constructor so the framework can recreate them; the
     * data then comes only from the arguments.
     */
    public SelfAssessmentResultDetailScreen() {
    }

    /**
     * Name, imageUrl and date are kept in the arguments bundle so they survive recreation.
     */
    public static SelfAssessmentResultDetailScreen newInstance(String name, String imageUrl, String date) {
        Bundle args = new Bundle();
        SelfAssessmentResultDetailScreen fragment = new SelfAssessmentResultDetailScreen();
        args.putString(ARG_NAME, name);
        args.putString(ARG_IMAGE_URL, imageUrl);
        args.putString(ARG_DATE, date);
        fragment.setArguments(args);
        fragment.name = name;
        fragment.imageUrl = imageUrl;
        fragment.date = date;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_self_assessment_result_detail, container, false);
        binding = ScreenSelfAssessmentResultDetailBinding.bind(view);

        // Arguments take priority over the fields, because a recreated instance has null fields
        // and only its arguments.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString(ARG_NAME);
            imageUrl = args.getString(ARG_IMAGE_URL);
            date = args.getString(ARG_DATE);
        }

        // Set data
        binding.txtName.setText(name);
        // Picasso is called only for a non-empty URL; otherwise the image view keeps whatever its
        // layout sets.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(binding.imgResult.getContext())
                    .load(imageUrl)
                    .into(binding.imgResult);
        }
        binding.txtDate.setText(date);

        // Init buttons
        binding.btnBack.setOnClickListener(v -> backButtonClicked());

        return view;
    }

    //=================================================================================================================
    // LAYOUT
    //=================================================================================================================

    /**
     * Displays this screen on a container
     */
    public void display(FragmentManager fragmentManager, int containerId, String stackTag) {
        if(fragmentManager == null) return;

        // If a fragment with the same tag is already in the manager, the call does nothing, so
        // repeated taps do not stack duplicate copies.
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(stackTag);
        if(fragmentByTag == null) {
            // The same fragment is not loaded, we can proceed
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // Enable transitions
                transaction.setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_right, R.animator.enter_from_right, R.animator.exit_to_left);

                // Set this as the current fragment
                transaction.replace(containerId, this, stackTag);

                // Add this transaction to back stack
                transaction.addToBackStack(stackTag);

                // Commit the changes
                transaction.commit();
            } catch (IllegalStateException e) {
                // commit throws IllegalStateException after the host's state has been saved; the
                // exception is only logged, and the screen is simply not shown.
                e.printStackTrace();
            }
        }
    }

    void backButtonClicked() {
        // This goes through the activity's back handling, which pops the back stack entry added in
        // display.
        getActivity().onBackPressed();
    }

}
