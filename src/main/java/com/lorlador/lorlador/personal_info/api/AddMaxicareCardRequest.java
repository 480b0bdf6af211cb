/*
 * Describes a multipart POST that adds a Maxicare card to a user's personal info, sending card
 * number, owner name and an optional profile id as form params. The owner name and photo come from
 * setters called after construction. The photo part is skipped when absent, but the
 * card_owner_name key is always put, with a null value if setCardName was never called.
 */
package com.lorlador.lorlador.personal_info.api;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class AddMaxicareCardRequest extends BaseRequest {

    private long userId;
    private long profileId;
    private String cardName;
    private String cardNumber;
    private byte[] byteArray;

    public AddMaxicareCardRequest(long userId, long profileId, String cardNumber, AddMaxicareCardRequest.Listener listener) {
        super(listener);

        this.userId = userId;
        this.profileId = profileId;
        this.cardNumber = cardNumber;

    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    @Override
    public String getUrl() {

        return "https://api.service.example/api/1/personal_infos/" + userId + "/cards/add_maxicare";
    }

    @Override
    public Method getMethod() {
        return Method.MULTIPART_POST;
    }

    @Override
    public Map<String, Object> getParams() {

        Map<String, Object> params = super.getParams();

        // Zero or negative profile ids are skipped, leaving the request scoped only by the user id
        // in the path.
        if (profileId > 0) {
            params.put("profile", profileId);
        }

        params.put("card_number",  cardNumber);
        params.put("card_owner_name",  cardName);


        return params;

    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {

        super.buildMultipartRequest(builder);

        // Without setByteArray the photo part is left out and only the base parts are sent.
        if (byteArray != null) {
            builder.addFormDataPart("card_photo_file", "image.jpg",
                    RequestBody.create(MediaType.parse("image/jpeg"), byteArray))
                    .build();
        }

    }

    public static abstract class Listener extends SuccessRequestListener {

    }
}
