package com.lorlador.lorlador.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.AcActivityScreenBinding;
import com.lorlador.lorlador.databinding.AcActivityScreenNotoolbarBinding;
import com.lorlador.lorlador.ui.screen.AppScreen;

/**
 * Activity that hosts one AppScreen in R.id.fragmentContainer, with or without a toolbar.
 */
public abstract class AppScreenActivity extends AppActivity {

    /**
     * The screen placed in the container when the activity is first created.
     */
    public abstract AppScreen getFragment();

    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return hasToolbar() ? R.layout.ac_activity_screen : R.layout.ac_activity_screen_notoolbar;
    }

    @Override
    protected void initializeViewBinding() {
        binding = hasToolbar() ? AcActivityScreenBinding.inflate(getLayoutInflater())
                : AcActivityScreenNotoolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // After a re-creation the fragment manager restores the screen itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, getFragment())
                    .commit();
        }
    }

    /**
     * The root of the activity's layout.
     */
    public ViewGroup getMainContainerView() {
        return (ViewGroup) binding.getRoot();
    }
}
