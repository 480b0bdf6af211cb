/*
 * Builds the request for one patient's vaccination results and reduces every outcome to one
 * callback. The URL embeds medicalId. Listener passes VaccinationResultList.class to its base
 * listener, which hands back that type. Listener then routes both a good reply and a detailed
 * error into the abstract onResponse(list, error). Callers see either a list with a null error, or
 * a null list with the error data.
 */
package com.lorlador.lorlador.menu.medical.api;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.db.VaccinationResult;
import com.lorlador.lorlador.util.ListUtil;

import java.util.List;

public class VaccinationResultListRequest extends BaseRequest {

    private final long medicalId;

    public VaccinationResultListRequest(long medicalId, @Nullable Listener listener) {
        super(listener);
        this.medicalId = medicalId;
    }

    @Override
    public String getUrl() {
        return "https://api.app.example/api/1/medical/patients/" + medicalId + "/vax_results";
    }


    public static abstract class Listener extends BaseObj2RequestListener<VaccinationResultList> {

        public Listener() {
            super(VaccinationResultList.class);
        }

        @Override
        public void onResponse(ApiRequest request, VaccinationResultList response) {
            // On success the list goes through ListUtil.safe and the error slot is always null,
            // which is how callers tell success from failure.
            onResponse(ListUtil.safe(response.list), null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData responseErrorData) {
            // Failures reach callers through the same abstract method, with a null list and the
            // error data set.
            onResponse((List<VaccinationResult>) null, responseErrorData);
        }

        public abstract void onResponse(List<VaccinationResult> response, @Nullable ResponseErrorData error);
    }


    /*package*/ static class VaccinationResultList {
        /**
         * The reply's list field; the listener hands it on only after ListUtil.safe.
         */
        public List<VaccinationResult> list;
    }
}
