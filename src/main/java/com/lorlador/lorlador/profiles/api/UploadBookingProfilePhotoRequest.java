/*
 * Uploads a new photo for one booking profile as a multipart POST to its updatePhoto endpoint,
 * attaching the file under the media part. The listener then reads the photo URL out of the raw
 * JSON response and passes it to its onResponse.
 */
package com.lorlador.lorlador.profiles.api;

import com.squareup.okhttp.MultipartBuilder;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.BaseRequestListener;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;

import org.json.JSONObject;

public class UploadBookingProfilePhotoRequest extends BaseRequest {

    private long userId;
    private long profileId;
    private final UploadFileInfo fileInfo;

    public UploadBookingProfilePhotoRequest(long userId, long profileId, UploadFileInfo fileInfo, Listener listener) {
        super(listener);

        this.userId = userId;
        this.profileId = profileId;
        this.fileInfo = fileInfo;
    }

    @Override
    public Method getMethod() {
        return Method.MULTIPART_POST;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/clients/" + this.userId + "/profiles/" + this.profileId + "/updatePhoto";
    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {
        super.buildMultipartRequest(builder);

        // Base parts are added first, then the file under the field name media.
        addMultipartRequestData(builder, "media", fileInfo);
    }

    public static abstract class Listener extends BaseRequestListener {

        @Override
        public void onRawResponse(ApiRequest request, String response) {
            try {
                JSONObject json = new JSONObject(response);
                // A missing photo_url key yields an empty string, not an error.
                onResponse(request, json.optString("photo_url", ""));
            } catch(Exception e) {
                // Any exception is reported as "Response error", whether the body is not JSON or
                // onResponse itself throws.
                onError(request, "Response error");
            }
        }

        public abstract void onResponse(ApiRequest request, String photoUrl);

    }

}
