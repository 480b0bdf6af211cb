/*
 * Pending favorite-provider share, persisted as JSON by ReferralHelper.
 */
package com.lorlador.lorlador.referral.helper;

public class ShareInfo {
    public String inviteCode;
    public long providerId;
    public long serviceTypeId;
}
