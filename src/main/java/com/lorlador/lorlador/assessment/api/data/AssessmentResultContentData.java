/*
 * Holds the image address and description text of an assessment result, mapped from the API.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.assessment.model.AssessmentResultContent;

public class AssessmentResultContentData implements AssessmentResultContent {

    @SerializedName("image_url")
    public String imageUrl;
    public String description;

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
