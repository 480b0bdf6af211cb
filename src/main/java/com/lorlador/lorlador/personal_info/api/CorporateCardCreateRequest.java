/*
 * Sends a multipart POST that adds a corporate card for a user, carrying the card number, the
 * chosen affiliation id, an optional profile id and a JPEG photo. getParams supplies the text
 * fields. buildMultipartRequest appends the photo after the base class has written its own parts.
 * A success-only listener gets the outcome.
 */
package com.lorlador.lorlador.personal_info.api;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class CorporateCardCreateRequest extends BaseRequest {

    private long userId;
    private long profileId;
    private String cardNumber;
    /**
     * Affiliation id, sent on every request with no range check, so zero or negative values go
     * through unchanged.
     */
    private long affiliationId;

    private byte[] byteArray;

    public CorporateCardCreateRequest(long userId,
                                      long profileId,
                                      String cardNumber,
                                      long affiliationId,
                                      Listener listener) {
        super(listener);
        this.userId = userId;
        this.profileId = profileId;
        this.cardNumber = cardNumber;
        this.affiliationId = affiliationId;
    }

    /**
     * Must be called before the body is built, because buildMultipartRequest adds the photo part
     * from these bytes on every request without checking them first.
     */
    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/personal_infos/" + userId + "/cards/add_corporate";
    }

    @Override
    public Method getMethod() {
        return Method.MULTIPART_POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // A profile id of zero or below leaves the profile field out; for example, 0 sends only
        // affiliation and card_number.
        if (profileId > 0) {
            params.put("profile", profileId);
        }
        params.put("affiliation", affiliationId);
        params.put("card_number", cardNumber);
        return params;
    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {
        super.buildMultipartRequest(builder);

        // add image
        builder.addFormDataPart("card_photo_file", "image.jpg",
                        RequestBody.create(
                                        MediaType.parse("image/jpeg"),
                                        byteArray));
    }


    public static abstract class Listener extends SuccessRequestListener {

    }
}
