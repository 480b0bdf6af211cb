/*
 * Uploads an image for a client as a multipart POST to that client's images path.
 * buildMultipartRequest lets BaseRequest add its parts first and then attaches the file under the
 * "media" field. The Listener reuses GetUserPhotoRequest.RequestListener to handle the reply.
 */
package com.lorlador.lorlador.account.api;

import com.squareup.okhttp.MultipartBuilder;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.network.Method;

public class UploadUserImageRequest extends BaseRequest {
    private final long userId;
    private final UploadFileInfo fileInfo;

    public UploadUserImageRequest(UploadUserImageRequest.Listener listener, long userId, UploadFileInfo fileInfo) {
        super(listener);
        this.userId = userId;
        this.fileInfo = fileInfo;
    }

    @Override
    public Method getMethod() {
        return Method.MULTIPART_POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/" + userId + "/images";
    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {
        super.buildMultipartRequest(builder);
        // With a null fileInfo, no media part is added and only the base parts are sent.
        if (fileInfo != null) {
            addMultipartRequestData(builder, "media", fileInfo);
        }
    }

    public abstract static class Listener extends GetUserPhotoRequest.RequestListener {
    }
}
