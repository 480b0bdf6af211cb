/*
 * Describes one candidate account in a single sign-on request and decides which login methods it
 * supports. Each check asks whether login_types holds a given label, compared exactly with
 * TextUtils.equals. The Facebook and Apple checks also need their id to be non-null.
 * canAndroidLogin accepts an account that allows Facebook or email login.
 */
package com.lorlador.lorlador.account.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.util.ListUtil;

import java.util.List;

public class SsoClient {

    @Expose
    @SerializedName("id")
    protected long userId;

    @Expose
    @SerializedName("display_name")
    protected String displayName;

    @Expose
    @SerializedName("display_email")
    protected String displayEmail;

    @Expose
    @SerializedName("mobile_number")
    protected String mobileNumber;

    @Expose
    @SerializedName("email")
    protected String email;

    @Expose
    @SerializedName("facebook_id")
    protected String facebookId;

    @Expose
    @SerializedName("apple_user_id")
    protected String appleUserId;

    @Expose
    @SerializedName("match_type_label")
    protected String matchTypeLabel;

    @Expose
    @SerializedName("login_types")
    protected List<String> loginTypes;

    public SsoClient() {}

    public long getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayEmail() {
        return displayEmail;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getAppleUserId() {
        return appleUserId;
    }

    public String getMatchTypeLabel() {
        return matchTypeLabel;
    }

    public List<String> getLoginTypes() {
        return ListUtil.safe(loginTypes);
    }

    protected boolean canLogin(String loginType) {
        // Returns true when any listed type equals loginType exactly. For example, "EMAIL" matches
        // "EMAIL" but not "email".
        return ListUtil.any(getLoginTypes(), type -> TextUtils.equals(loginType, type));
    }

    protected boolean canFacebookLogin() {
        // An account that lists "FACEBOOK" but has no facebook_id fails this check.
        return getFacebookId() != null && canLogin("FACEBOOK");
    }

    protected boolean canEmailLogin() {
        return canLogin("EMAIL");
    }

    public boolean canAppleLogin() {
        return getAppleUserId() != null && canLogin("APPLE");
    }

    public boolean canAndroidLogin() {
        // Apple is not counted here, so an account whose only type is "APPLE" returns false.
        return canFacebookLogin() || canEmailLogin();
    }
}
