/*
 * Describes a multipart POST that adds a corporate card to a user's personal info. It sends the
 * card number, affiliation id and an optional profile id as form params, plus a JPEG photo part.
 * The caller builds it with ids and a listener, then calls setByteArray before the body is built,
 * because buildMultipartRequest reads the photo bytes.
 */
package com.lorlador.lorlador.personal_info.api;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class AddCorporateCardRequest extends BaseRequest {

    private long userId;
    private long profileId;
    private String cardNumber;
    private long affiliationId;
    /**
     * Raw JPEG bytes for the card photo, set only through setByteArray and never by the
     * constructor.
     */
    private byte[] byteArray;

    public AddCorporateCardRequest(long userId, long profileId, String cardNumber, long affiliationId,
                                 AddCorporateCardRequest.Listener listener) {
        super(listener);

        this.userId = userId;
        this.profileId = profileId;
        this.cardNumber = cardNumber;
        this.affiliationId = affiliationId;

    }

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

        // A profile id of zero or below counts as absent and the key is left out, so the server
        // gets only affiliation and card_number.
        if (profileId > 0) {
            params.put("profile", profileId);
        }

        params.put("affiliation", affiliationId);
        params.put("card_number",  cardNumber);


        return params;

    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {

        // Base parts are added first, then the photo part named card_photo_file with filename
        // image.jpg.
        super.buildMultipartRequest(builder);

        builder.addFormDataPart("card_photo_file", "image.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), byteArray))
                .build();

    }

    public static abstract class Listener extends SuccessRequestListener {

    }
}
