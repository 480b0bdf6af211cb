/*
 * Reuses the location screen's layout but adds no behaviour beyond the base assessment screen.
 */
package com.lorlador.lorlador.assessment.screen;

import com.lorlador.lorlador.R;

public class AssessmentLocationUpdateScreen extends AssessmentBaseScreen {

    @Override
    public int getLayoutId() {
        return R.layout.screen_assessment_location;
    }
}
