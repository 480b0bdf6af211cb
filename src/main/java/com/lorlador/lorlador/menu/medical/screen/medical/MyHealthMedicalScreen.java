/*
 * Hosts a tabbed pager of a profile's health screens. It first loads the medical profile, then
 * fetches corporate health measurements. Only after both callbacks return does it build the tab
 * titles, the tabs and the pager, in that order, because both the tabs and the adapter read the
 * titles list. The Medical tab is always first, and the APE tab is added only when a corporate
 * event measurement is cached. Tabs and pages are linked by title: selecting a tab looks up its
 * title's index in titles and moves the pager to that index.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.manager.CorporateHealthManager;
import com.lorlador.lorlador.databinding.ScreenMyMedicalBinding;
import com.lorlador.lorlador.menu.medical.screen.ape.MyHealthAPEScreen;
import com.lorlador.lorlador.menu.medical.screen.maxicare.MyHealthMaxicareScreen;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.ui.screen.AppFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyHealthMedicalScreen extends AppFragment {

    private static final String TAB_TITLE_MEDICAL = "Medical";
    private static final String TAB_TITLE_APE = "APE";
    private static final String TAB_TITLE_MAXICARE = "Maxicare";

    private ScreenMyMedicalBinding binding;
    /**
     * Null until setTitleTab runs after both loads. The tab listener and the pager adapter both
     * index into it, so pager position i corresponds to titles.get(i).
     */
    private List<String> titles;

    public static MyHealthMedicalScreen newInstance(long profileId) {
        MyHealthMedicalScreen screen = new MyHealthMedicalScreen();
        screen.getSafeArguments().putLong("profileId", profileId);

        return screen;
    }

    protected long getProfileId() {
        return getSafeArguments().getLong("profileId", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_my_medical;
    }

    @Override
    public void createView(View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenMyMedicalBinding.bind(view);

        // The progress bar stays visible until both loads finish or the profile load fails.
        binding.progressBar.setVisibility(View.VISIBLE);

        MedicalProfilesManager.getSharedInstance().loadMedicalProfile(getProfileId(), (success, error) -> {
            if (getView() == null) {
                return;
            }

            if (success) {
                // The APE tab needs the measurement, so it is fetched before the tabs are built.
                CorporateHealthManager.getSharedInstance().fetchMeasurements((measurement, message) -> {
                    // The callback's arguments are ignored. setTitleTab reads the cached
                    // measurement instead, and this callback builds the tabs whatever the
                    // arguments hold.
                    if (getView() == null) {
                        return;
                    }
                    setTitleTab();
                    setTabLayout();
                    setViewPager();
                    binding.progressBar.setVisibility(View.GONE);
                });
                return;
            }

            // Runs on failure, but not when the view is already gone.
            binding.progressBar.setVisibility(View.GONE);
        });
    }

    private void setTitleTab() {
        titles = new ArrayList<>();
        titles.add(TAB_TITLE_MEDICAL);

        // The APE tab only appears when the corporate event measurement fetched before is cached.
        if (CorporateHealthManager.getSharedInstance().getCachedCorporateEventMeasurement() != null) {
            titles.add(TAB_TITLE_APE);
        }
    }

    private void setTabLayout() {
        for (String title : titles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        // This selection happens before the listener is attached, so it does not move the pager.
        // setViewPager sets item 0 itself.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));

        // Each tab gets a custom view inflated from the typeface layout and cast to TextView,
        // carrying the tab's text.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.tab_dashboard_typeface, null);
            TabLayout.Tab currentTab = binding.tabLayout.getTabAt(i);

            if (currentTab != null) {
                ((TextView) tab).setText(currentTab.getText());
                currentTab.setCustomView(tab);
            }
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches tabs by text. For example, with titles [Medical, APE], selecting the APE
                // tab sets pager item 1.
                for (int i = 0; i < titles.size(); i++) {
                    if (titles.get(i).equals(Objects.requireNonNull(tab.getText()).toString())) {
                        binding.screenPager.setCurrentItem(i);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setViewPager() {
        binding.screenPager.setAdapter(new MyHealthMedicalAdapter(getChildFragmentManager()));
        binding.screenPager.setCurrentItem(0);
    }

    private class MyHealthMedicalAdapter extends FragmentPagerAdapter {

        MyHealthMedicalAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Any title without its own case gets the Medical content screen, which receives the
            // profile id. The other screens are created without arguments.
            switch (titles.get(position)) {
                case TAB_TITLE_APE:
                    return  new MyHealthAPEScreen();
                case TAB_TITLE_MAXICARE:
                    return new MyHealthMaxicareScreen();
                case TAB_TITLE_MEDICAL:
                default:
                    return MyHealthMedicalContentScreen.newInstance(getProfileId());
            }
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt rather than reused by position.
            return POSITION_NONE;
        }
    }
}
