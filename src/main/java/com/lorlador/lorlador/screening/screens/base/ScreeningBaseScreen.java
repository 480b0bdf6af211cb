package com.lorlador.lorlador.screening.screens.base;

import android.os.Bundle;

import com.lorlador.lorlador.screening.api.data.ScreeningData;
import com.lorlador.lorlador.screening.manager.ScreeningManager;
import com.lorlador.lorlador.ui.screen.AppScreen;

/**
 * Base for screening screens. The data is read once from ScreeningManager in initializeData, so
 * getScreening returns null before that runs.
 */
public abstract class ScreeningBaseScreen extends AppScreen {

    private ScreeningData data;

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        // Get screening data from the manager
        data = ScreeningManager.getSharedInstance().getScreeningData();
    }

    /**
     * Retrieves the ScreeningManager screening data, to be used in subclasses.
     * */
    public ScreeningData getScreening() {
        return this.data;
    }
}
