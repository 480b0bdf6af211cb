/*
 * Describes a multipart POST that uploads a JPEG photo for a user's personal info, optionally
 * scoped to a profile id. The caller builds it and sets the bytes with setByteArray. The listener
 * folds the base listener's success and error callbacks into one onResponse(data, error) call:
 * error is null on success and data is null on error.
 */
package com.lorlador.lorlador.personal_info.api;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoResponse;

import java.util.Map;

public class AddPersonalInfoPhotoRequest extends BaseRequest {

    private long userId;
    private long profileId;
    private byte[] byteArray;

    public AddPersonalInfoPhotoRequest(long userId, long profileId,
                                       AddPersonalInfoPhotoRequest.Listener listener) {
        super(listener);

        this.userId = userId;
        this.profileId = profileId;

    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    @Override
    public String getUrl() {

        return "https://api.service.example/api/1/personal_infos/" + userId + "/update_photo";
    }

    @Override
    public Method getMethod() {
        return Method.MULTIPART_POST;
    }

    @Override
    public Map<String, Object> getParams() {

        Map<String, Object> params = super.getParams();

        // Only positive profile ids are sent, so zero means no profile key.
        if (profileId > 0) {
            params.put("profile", profileId);
        }

        return params;

    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {

        super.buildMultipartRequest(builder);

        // The photo goes in a part named media with filename image.jpg and a JPEG content type.
        builder.addFormDataPart("media", "image.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), byteArray))
                .build();

    }

    public static abstract class Listener extends BaseObjRequestListener<PersonalInfoResponse> {

        public Listener() {
            // Hands PersonalInfoResponse.class to the base listener, which ties the success
            // callback to that type.
            super(PersonalInfoResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, PersonalInfoResponse response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // The cast pins the null to PersonalInfoResponse so the call lands on the abstract
            // data/error callback.
            onResponse((PersonalInfoResponse) null, error);
        }

        public abstract void onResponse(PersonalInfoResponse data, String error);

    }
}
