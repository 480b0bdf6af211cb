/*
 * Asks for the details of one extended package item: the item id goes into the path, and the user
 * id, plus the booking profile id when needed, are sent as GET parameters. getParams builds on the
 * base class's parameter map rather than replacing it. The listener turns both success and error
 * into one callback typed to ExtPackageItemDetailResponse.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.medical.api.data.ExtPackageItemDetailResponse;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileType;

import java.util.Map;

public class GetExtendedPackageItemDetailsRequest extends BaseRequest {
    private long itemId = 0;
    /**
     * Must be non-null by the time getParams runs, because its type is read there without a check.
     */
    private BookingProfile profile = null;
    private long userId = 0;

    public GetExtendedPackageItemDetailsRequest(long itemId, BookingProfile profile, long userId, Listener listener) {
        super(listener);
        this.itemId = itemId;
        this.profile = profile;
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return "https://api.medapp.example/api/1/services/extended_package_items/" + this.itemId + "/details";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        // Starts from the base class map, so anything the base adds is sent along with user and
        // profile.
        final Map<String, Object> params = super.getParams();

        params.put("user", this.userId);
        // Only a profile whose type is not Myself adds a profile entry; for example, such a
        // profile with id 7 sends profile=7 next to user, while a Myself profile sends user alone.
        if (this.profile.getBookingProfileType() != BookingProfileType.Myself) {
            params.put("profile", this.profile.getId());
        }

        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<ExtPackageItemDetailResponse> {

        public Listener() {
            super(ExtPackageItemDetailResponse.class);
        }

        @Override
        public void onResponse(final ApiRequest request, final ExtPackageItemDetailResponse response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            this.onResponse(null, error);
        }

        /**
         * Receives the response with a null error on success, or null with the error string on
         * failure.
         */
        public abstract void onResponse(ExtPackageItemDetailResponse response, String error);

    }
}
