/*
 * Uploads a new photo for a user's personal info as a multipart POST, optionally scoped to one
 * profile, and returns the updated owner data. getParams supplies the profile field.
 * buildMultipartRequest adds the file under the media part name through the base helper. The
 * listener merges success and error into one callback.
 */
package com.lorlador.lorlador.personal_info.api;

import com.squareup.okhttp.MultipartBuilder;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoOwnerData;

import java.util.Map;

public class PersonalInfoOwnerPhotoUpdateRequest extends BaseRequest {

    private final long userId;
    private final long profileId;
    /**
     * Describes the file to upload; it is handed to the base class helper as given when the body
     * is built.
     */
    private final UploadFileInfo fileInfo;

    public PersonalInfoOwnerPhotoUpdateRequest(long userId,
                                               long profileId,
                                               UploadFileInfo fileInfo,
                                               Listener listener) {
        super(listener);
        this.userId = userId;
        this.profileId = profileId;
        this.fileInfo = fileInfo;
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
        if (profileId > 0) {
            params.put("profile", profileId);
        }
        return params;
    }


    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {
        // The base parts are written first, so the file part comes after them in the body.
        super.buildMultipartRequest(builder);

        addMultipartRequestData(builder, "media", fileInfo);

    }


    public static abstract class Listener extends BaseObjRequestListener<PersonalInfoOwnerData> {

        public Listener() {
            super(PersonalInfoOwnerData.class);
        }

        @Override
        public void onResponse(ApiRequest request, PersonalInfoOwnerData data) {
            // The parsed owner data is passed on without checks, paired with a null error.
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((PersonalInfoOwnerData) null, error);
        }

        public abstract void onResponse(PersonalInfoOwnerData data, String error);
    }
}
