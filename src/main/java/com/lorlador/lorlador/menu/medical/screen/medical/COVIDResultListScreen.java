/*
 * A fragment that inflates the COVID result list layout and can place itself into a container
 * through a fragment manager. newInstance records the profile id on the new instance, and display
 * swaps the fragment in with slide animations and a back-stack entry under the given tag.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.R;

public class COVIDResultListScreen extends Fragment {

    /**
     * Set only by newInstance, which writes it straight onto the instance and not into the
     * arguments bundle; that bundle stays empty.
     */
    private long profileId;

    public static COVIDResultListScreen newInstance(long mid) {

        Bundle b = new Bundle();
        COVIDResultListScreen screen = new COVIDResultListScreen();

        screen.setArguments(b);
        screen.profileId = mid;

        return screen;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.screen_my_health_covid_result_list, container, false);

    }

    public void display(FragmentManager fm, int viewId, String tag) {

        if(fm == null) { return; }

        // The tag check stops a second copy being added while the manager already holds a fragment
        // under that tag.
        if(fm.findFragmentByTag(tag) == null) {

            try {

                // The four animators cover entering and exiting on this replace and on the later
                // pop. commit throws IllegalStateException once the host has saved its state, and
                // that is caught and logged, so the call then does nothing.
                fm.beginTransaction()
                        .setCustomAnimations(
                                R.animator.enter_from_left,
                                R.animator.exit_to_right,
                                R.animator.enter_from_right,
                                R.animator.exit_to_left)
                        .replace(viewId, this, tag)
                        .addToBackStack(tag)
                        .commit();

            } catch (IllegalStateException e) {

                e.printStackTrace();

            }

        }

    }

}
