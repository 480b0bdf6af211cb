/*
 * Sends a POST that removes one card from a user's personal info. It names the card by id and,
 * when positive, the profile it belongs to, and a success-only listener reports the outcome.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class MaxicareCardRemoveRequest extends BaseRequest {

    private final long userId;
    private final long card;
    private final long profileId;

    /**
     * The constructor takes profileId before card, while the fields are declared card before
     * profileId, so callers must pass arguments in this parameter order.
     */
    public MaxicareCardRemoveRequest(long userId,
                                     long profileId,
                                     long card,
                                     Listener listener) {
        super(listener);
        this.userId = userId;
        this.card = card;
        this.profileId = profileId;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/personal_infos/" + userId + "/cards/remove_card";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        if (profileId > 0) {
            params.put("profile", profileId);
        }
        params.put("card", card);
        return params;
    }

    public static abstract class Listener extends SuccessRequestListener {
    }
}
