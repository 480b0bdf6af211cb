/*
 * Sends a multipart POST that registers a card for a user with its number, the owner name and,
 * when set, a JPEG photo of the card. The constructor takes the required values, and the two
 * setters add the optional ones before the request builds its parameters and body. A success-only
 * listener reports the outcome.
 */
package com.lorlador.lorlador.personal_info.api;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class MaxicareCardCreateRequest extends BaseRequest {

    private long userId;
    private long profileId;
    private String cardNumber;
    /**
     * Owner name, set only through setCardName; if it is never set it stays null and is still
     * placed in the params as card_owner_name.
     */
    private String cardName;

    private byte[] byteArray;

    public MaxicareCardCreateRequest(long userId,
                                     long profileId,
                                     String cardNumber,
                                     Listener listener) {
        super(listener);
        this.userId = userId;
        this.profileId = profileId;
        this.cardNumber = cardNumber;
    }

    /**
     * Optional; call it after construction and before the request builds its parameters.
     */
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
        if (profileId > 0) {
            params.put("profile", profileId);
        }
        params.put("card_number", cardNumber);
        params.put("card_owner_name", cardName);
        return params;
    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {
        super.buildMultipartRequest(builder);

        // add image
        if (byteArray != null) {
            // Reached only when photo bytes were set, so without them the request carries the text
            // fields alone. The corporate card create request instead adds its photo part on every
            // call.
            builder.addFormDataPart("card_photo_file", "image.jpg",
                    RequestBody.create(
                            MediaType.parse("image/jpeg"),
                            byteArray));
        }
    }


    public static abstract class Listener extends SuccessRequestListener {

    }
}
