/*
 * Sends the answer to a screening's current question and reads back the updated screening. Each
 * constructor fills only one of answerSingle or answerMultiple. The question's type picks the URL
 * suffix, while whether answerSingle is set picks a form POST or a JSON POST. Single-selection
 * answers travel as form parameters from getParams, and multi-selection-with-condition answers
 * travel as a JSON body from getJSONObject. Listener parses the raw reply with Gson and folds
 * every failure into one onError(ResponseErrorData).
 */
package com.lorlador.lorlador.screening.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.BaseRequestListener;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.screening.api.data.ScreeningData;
import com.lorlador.lorlador.screening.api.data.ScreeningDetailMultiWithCondition;
import com.lorlador.lorlador.screening.api.data.ScreeningSelectionEntry;
import com.lorlador.lorlador.screening.api.data.ScreeningSelectionEntryWithCondition;
import com.lorlador.lorlador.util.DateUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreeningUpdateRequest extends BaseRequest {

    private final long userId;
    /**
     * Read by getUrl, getParams and getJSONObject; currentQuestion must be set, since each of them
     * calls its getType or id.
     */
    private ScreeningData screeningData;
    /**
     * Each constructor sets only one of these two answers; the other stays null.
     */
    private ScreeningSelectionEntry answerSingle;
    private ScreeningDetailMultiWithCondition answerMultiple;

    public ScreeningUpdateRequest(long userId, ScreeningData screeningData, ScreeningSelectionEntry answer, Listener listener) {
        super(listener);
        this.answerSingle = answer;
        this.userId = userId;
        this.screeningData = screeningData;
    }

    public ScreeningUpdateRequest(long userId, ScreeningData screeningData, ScreeningDetailMultiWithCondition answer, Listener listener) {
        super(listener);
        this.answerMultiple = answer;
        this.userId = userId;
        this.screeningData = screeningData;
    }

    @Override
    public String getUrl() {
        // Example: screening id 7 with a SINGLE_SELECTION question gives
        // ".../bookings/screenings/7/update_single". A missing or unknown type string reads as
        // SingleSelection, because of fromRaw's default.
        String url = "https://api.wellness-service.example/api/1/bookings/screenings/" + screeningData.id;

        switch (screeningData.currentQuestion.getType()) {
            case SingleSelection:
                url += "/update_single";
                break;

            case MultiSelection:
                url += "/update_multiple";
                break;

            case MultiSelectionWithCondition:
                url += "/update_multiple_with_condition";
                break;
        }
        return url;
    }

    @Override
    public Method getMethod() {
        // Follows which constructor ran, not the question type, so the answer kind passed in
        // should match the question type for the URL, method, params and body to agree.
        if (answerSingle != null) {
            return Method.POST;
        } else {
            return Method.JSON_POST;
        }
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();

        // Only SingleSelection adds fields here. MultiSelection adds nothing, and a
        // MultiSelectionWithCondition answer is carried in the JSON body instead.
        switch (screeningData.currentQuestion.getType()) {
            case SingleSelection:
                // The question id is sent as a string. answerSingle is needed here, which the
                // single-answer constructor supplies.
                params.put("question", Integer.toString(screeningData.currentQuestion.id));
                params.put("answer_key", answerSingle.getKey());
                break;

            case MultiSelectionWithCondition:
                break;
        }

        return params;
    }

    @Override
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();
        try {

            JSONArray answerArray = new JSONArray();

            // Uses answerMultiple, so this body is built only for requests made with a
            // multi-with-condition answer. Each entry becomes an object with "key", plus
            // "date_diagnosed" formatted by DateUtil.toStandardString when a date is set.
            for (ScreeningSelectionEntryWithCondition entry : answerMultiple.entries) {
                JSONObject entryObject = new JSONObject();

                entryObject.put("key", entry.getKey());

                if (entry.getDateDiagnosed() != null) {
                    entryObject.put("date_diagnosed", DateUtil.toStandardString(entry.getDateDiagnosed()));
                }
                answerArray.put(entryObject);
            }

            // Resulting body: {"question": "<id as string>", "answers": [ ...entries... ]}.
            object.put("question", Integer.toString(screeningData.currentQuestion.id));
            object.put("answers", answerArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    public abstract static class Listener extends BaseRequestListener {

        public abstract void onResponse(ScreeningData screeningData);

        public abstract void onError(ResponseErrorData error);

        @Override
        public void onRawResponse(ApiRequest request, String response) {

            try {
                Gson gson = new Gson();
                // The whole body is read as one ScreeningData. A body Gson cannot parse goes to
                // onError with a fixed message and never reaches onResponse.
                ScreeningData data = gson.fromJson(response, ScreeningData.class);
                onResponse(data);
            } catch (JsonParseException e) {
                onError(request, "Unable to process your request.");
            }
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // Plain errors and server errors are both wrapped into ResponseErrorData, so
            // subclasses handle a single error type.
            onError(ResponseErrorData.fromMessage(error));
        }

        @Override
        public void onServerError(ApiRequest request, int responseCode, String error) {
            onError(ResponseErrorData.fromRaw(responseCode, error));
        }
    }
}
