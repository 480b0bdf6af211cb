/*
 * Assembles a SupportChatContext from a source label and a data map filled by payloads. create
 * must be used to obtain a builder, because it is the only place data is initialized. With any
 * other instance, withPayload would fail on a null map. Each withPayload call stores a payload's
 * details under the payload's name. build then hands that same map instance to the new context.
 */
package com.lorlador.lorlador.chat.info;

public class SupportChatContextBuilder {

    /**
     * Source labels meant for create. They are stored unchanged as the context's source.
     */
    public static final String SourceWelcome = "Initial or Welcome";
    public static final String SourceLoginViaEmail = "Login via Email";
    public static final String SourceSideMenu = "Side Menu";
    public static final String SourceAccountLinking = "Account Linking";
    public static final String SourceMobileNumberVerifyCode = "Mobile Number - Verify Code";
    public static final String SourceDeepLink = "Deep Link";
    public static final String SourceFeaturedBooking = "Featured Booking";
    public static final String SourcePushNotification = "Push Notification";
    public static final String SourceBookingFinished = "Booking Finished";
    public static final String SourceBookingHistory = "Booking History Details";
    public static final String SourceBookingWaiting = "Booking Waiting For Provider";
    public static final String SourceServicePackageSelection = "Service Package Selection";
    public static final String SourceServiceSelection = "Service Selection";

    private String source;
    private SupportChatContextData data;

    public static SupportChatContextBuilder create(String source) {
        final SupportChatContextBuilder b = new SupportChatContextBuilder();
        b.source = source;
        b.data = new SupportChatContextData();
        return b;
    }

    public SupportChatContextBuilder withPayload(SupportChatPayload payload) {
        // A second payload with the same name replaces the first. A null name or null details is
        // skipped by withEntry.
        data.withEntry(payload.name, payload.details);
        return this;
    }

    public SupportChatContext build() {
        // The data map is not copied, so a withPayload call made after build also changes the
        // context already built.
        return new SupportChatContext(source, data);
    }
}
