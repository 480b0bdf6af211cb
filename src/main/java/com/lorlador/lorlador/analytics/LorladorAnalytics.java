/*
 * Supplies the app's analytics identity and a catalogue of named events to the AppAnalytics base
 * class through one eagerly created shared instance. startAnalytics has to run first: it stores
 * the default SharedPreferences that the anonymous-user helpers read and write, and until then
 * those helpers still return values but persist nothing. Identity comes from AccountManager's
 * current user when there is one, and otherwise from a generated anonymous id kept in preferences.
 * identifyUser pushes that id to Branch and, the first time a logged-in user is seen, aliases the
 * anonymous id to the real one. Most track methods build a property map with Prop and pass it,
 * with a fixed event name, to the inherited trackEvent.
 */
package com.lorlador.lorlador.analytics;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.segment.analytics.Traits;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.profiles.db.BookingProfile;

import io.branch.referral.Branch;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LorladorAnalytics extends AppAnalytics {

    /**
     * Built when the class loads, and the private constructor keeps getSharedInstance the only way
     * to reach it, so all callers share the one prefs field below.
     */
    private static final LorladorAnalytics ourInstance = new LorladorAnalytics();

    /**
     * Because this is false, allowAnonymous returns false and the early return at the top of
     * clearUser is never taken.
     */
    private static final boolean TRACK_ANONYMOUS = false;

    public static LorladorAnalytics getSharedInstance() {
        return ourInstance;
    }

    /**
     * Stays null until startAnalytics runs. Every anonymous-user helper checks for null, so calls
     * made before setup fall back to unsaved or default values rather than failing.
     */
    private SharedPreferences prefs;

    private LorladorAnalytics() {

    }


    /**
     * Initializes prefs and the Branch instance
     * @param app application
     */
    @Override
    public void startAnalytics(Application app){
        super.startAnalytics(app);
        // Setting prefs here is what lets the anonymous id, name and claimed flag survive
        // restarts. The Branch singleton obtained just below from the application is the one that
        // identifyUser and clearUser later reach through Branch.getInstance().
        prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // branch
        Branch.getAutoInstance(app);
    }

    @Override
    public String getSegmentWriteKey() {
        return "YOUR_SEGMENT_WRITE_KEY";
    }

    @Override
    public boolean allowAnonymous() {
        return TRACK_ANONYMOUS;
    }

    @Override
    public boolean isLoggedIn() {
        return AccountManager.getSharedInstance().isLoggedIn();
    }

    /**
     * A logged-in user is keyed by the numeric user id as a decimal string, so id 42 becomes "42".
     * With no current user the stored anonymous id is used instead, and it is created and saved on
     * the first such call.
     */
    @Override
    public String getDistinctId() {
        User currUser = AccountManager.getSharedInstance().getCurrentUser();
        if(currUser == null) {
            return getAnonUserId();
        }
        else {
            return Long.toString(currUser.getUserId());
        }
    }

    /**
     * Anonymous sessions get only a tempId and a generated firstName, so the profile shows a
     * stable pseudo-name before login. For a logged-in user every nullable field is replaced by an
     * empty string, so no trait value is ever null.
     */
    @Override
    public Traits getUserTraits() {
        User currUser = AccountManager.getSharedInstance().getCurrentUser();
        if(currUser == null) {
            Traits traits = new Traits();
            traits.put("tempId", getAnonUserId());
            traits.put("firstName", getAnonUserName());
            return traits;
        }
        else {
            Traits traits = new Traits();
            // If any getter throws, the exception is logged and the traits filled so far are
            // returned, so a single bad field drops only the keys that come after it.
            try {
                traits.put("id", currUser.getUserId());
                traits.put("email", (currUser.getEmail() != null ? currUser.getEmail() : ""));
                traits.put("firstName", (currUser.getFirstName() != null ? currUser.getFirstName() : ""));
                traits.put("lastName", (currUser.getLastName() != null ? currUser.getLastName() : ""));
                // Joins first and last name with one space whatever is missing: first "Ana" with a
                // null last name gives "Ana ", and both missing gives a lone " ".
                traits.put("name", (currUser.getFirstName() != null ? currUser.getFirstName() : "") + " " + (currUser.getLastName() != null ? currUser.getLastName() : ""));
                traits.put("avatar", (currUser.getPhotoUrl() != null ? currUser.getPhotoUrl() : ""));
                traits.put("facebookId", (currUser.getFacebookId() != null ? currUser.getFacebookId() : ""));
                traits.put("created", (currUser.getDateCreated() != null ? currUser.getDateCreated() : ""));
                traits.put("phone", (currUser.getMobileNumber() != null ? currUser.getMobileNumber() : ""));
                traits.put("gender", (currUser.getGenderRaw() != null ? currUser.getGenderRaw() : ""));
                traits.put("birthday", (currUser.getBirthday() != null ? currUser.getBirthday() : ""));
                // Age bounds are put as returned, with no null substitution like the string fields
                // above.
                traits.put("ageMin", currUser.getAgeMin());
                traits.put("ageMax", currUser.getAgeMax());
                traits.put("App Open", (currUser.getAppOpened() != null ? currUser.getAppOpened() : ""));
                traits.put("Operating System", "Android");
                traits.put("role", "client");
                // Comes from IdentificationManager rather than from the User record, so it
                // reflects that manager's state at identify time.
                traits.put("First Time", IdentificationManager.getSharedInstance().isFirstTimeUser());
            }
            catch(Exception ex) {
                logException(ex, "Analytics: " + ex.getMessage());
            }
            return traits;
        }
    }

    // identifies current user to segment
    public void identifyUser() {
        // The base identify always runs. The Branch identity and the alias step after it only run
        // when shouldTrack allows.
        super.identifyUser();

        if(!shouldTrack()) {
            return;
        }

        // The same id is handed to Branch twice: as its identity and as request metadata under the
        // key on the next line, so Branch requests carry the id this class reports elsewhere.
        String distinctId = getDistinctId();

        // Identify to Branch
        Branch.getInstance().setIdentity(distinctId);
        Branch.getInstance().setRequestMetadata("$mixpanel_distinct_id", distinctId);


        // Links the anonymous history to the account once per login. The claimed flag is set
        // before aliasing, so a repeat identify skips this, and clearUser resets the flag to false
        // so the next login aliases again.
        if(isLoggedIn() && !getAnonUserClaimed()) {
            setAnonUserClaimed(true);
            aliasUserId(getAnonUserId());
        }
    }

    // alias userId
    public void aliasUser() {

        // Shares the claimed flag with identifyUser. Whichever of the two runs first after login
        // does the aliasing, and the other returns at the check below.
        if(!isLoggedIn()) {
            return;
        }

        if(getAnonUserClaimed()) {
            return;
        }

        // Claims first, then saves the user's first name as the anonymous name. A null or empty
        // first name clears the stored name through setAnonUserName, and getAnonUserName will then
        // generate a new one.
        setAnonUserClaimed(true);
        setAnonUserName(AccountManager.getSharedInstance().getCurrentUser().getFirstName());
        super.aliasUser();
    }

    /**
     * The order matters. The base state and the Branch session are cleared, then the stored
     * anonymous id, name and claimed flag are wiped, and identifyUser runs last. Because the
     * stored id was just removed, getDistinctId inside identifyUser generates and saves a fresh
     * anonymous id whenever no current user remains.
     */
    public void clearUser() {
        if(allowAnonymous()) {
            return;
        }

        super.clearUser();
        Branch.getInstance().logout();
        clearAnonUserId();
        clearAnonUserName();
        setAnonUserClaimed(false);
        identifyUser();
    }

    /**
     * Lazily creates the anonymous id as a random UUID, a dash and the current epoch milliseconds,
     * then persists it so later calls return the same value. A stored empty string counts as
     * missing and is replaced. With prefs still null, each call returns a different, unsaved id.
     */
    private String getAnonUserId() {
        String anonId = null;
        if(this.prefs != null && this.prefs.contains("anonymous_user_id")) {
            anonId = this.prefs.getString("anonymous_user_id", "");
        }

        if(TextUtils.isEmpty(anonId)) {
            anonId = UUID.randomUUID() + "-" + System.currentTimeMillis();
            if(this.prefs != null) {
                this.prefs.edit().putString("anonymous_user_id", anonId).apply();
            }
        }

        return anonId;
    }

    private void clearAnonUserId() {
        if(this.prefs != null) {
            this.prefs.edit().remove("anonymous_user_id").apply();
        }
    }

    /**
     * Works like getAnonUserId but builds a display name. With 1000 ms and a random draw of 0.25
     * it yields "Anonymous" + 1000 + 250000000, which is "Anonymous1000250000000", since the
     * random part is rounded to a whole number up to 1E09.
     */
    private String getAnonUserName() {
        String anonName = null;
        if(this.prefs != null && this.prefs.contains("anonymous_user")) {
            anonName = this.prefs.getString("anonymous_user", "");
        }

        if(TextUtils.isEmpty(anonName)) {
            anonName = "Anonymous" + System.currentTimeMillis() + Math.round(Math.random() * 1E09);
            if(this.prefs != null) {
                this.prefs.edit().putString("anonymous_user", anonName).apply();
            }
        }

        return anonName;
    }

    /**
     * Null and empty names remove the key instead of storing a blank value, so an empty name can
     * never be read back and mistaken for a valid one.
     */
    private void setAnonUserName(String anonName) {
        if(!TextUtils.isEmpty(anonName)) {
            if(this.prefs != null) {
                this.prefs.edit().putString("anonymous_user", anonName).apply();
            }
        }
        else {
            clearAnonUserName();
        }
    }

    private void clearAnonUserName() {
        if(this.prefs != null) {
            this.prefs.edit().remove("anonymous_user").apply();
        }
    }

    /**
     * Reports false both when the flag was never written and when prefs is not yet set, which lets
     * the alias logic run in either case.
     */
    private boolean getAnonUserClaimed() {
        if(this.prefs != null) {
            return this.prefs.getBoolean("anonymous_user_claimed", false);
        }
        return false;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getAnonUserClaimed call made straight after this already sees the new value.
     */
    private void setAnonUserClaimed(boolean claimed) {
        if(this.prefs != null) {
            this.prefs.edit().putBoolean("anonymous_user_claimed", claimed).apply();
        }
    }

    public void trackAppLaunchOrLogin() {
    }

    @Override
    public boolean shouldActivateFBEvents() {
        return true;
    }

    @Override
    public boolean shouldUseCrashlytics() {
        return true;
    }


    /**
     * Compares against the literal, so a null location passes through unchanged. Any casing of
     * "home" is reported as "house", and every other value is sent as given.
     */
    public void trackAddedALocationEvent(String location) {
        if ("home".equalsIgnoreCase(location))
            location = "house";
        trackEvent("Added a location", Prop.start().set("location_type", location).end());
    }

    public void trackRemovedALocaton() {
        trackEvent("Removed a location", Prop.start().end());
    }

    public void trackAddedAPaymentMethod(String type) {
        trackEvent("Added a payment method", Prop.start().end());
    }

    public void trackRemovedPaymentMethod() {
        trackEvent("Removed a payment method", Prop.start().end());
    }

    public void trackAllowedAccessToLocation() {
        trackEvent("Allowed access to location", Prop.start().end());
    }

    /**
     * The integer available_provider is sent under the key "priority". The duration, package,
     * profile, promo code and add-on fields go through opt, and the others through set.
     */
    public void trackBookedAService(String serviceType,
                                    String gender,
                                    String serviceDuration,
                                    String bookingType,
                                    String profile,
                                    String promoCode,
                                    int available_provider,
                                    String addons,
                                    String city) {

        trackEvent("Booked a service", Prop.start()
                .set("service_type", serviceType)
                .set("provider_gender", gender)
                .opt("service_duration", serviceDuration)
                .opt("service_package", bookingType)
                .opt("profile", profile)
                .opt("promo_code", promoCode)
                .set("priority", available_provider)
                .opt("addons", addons)
                .set("booking_city", city)
                .end());



        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int hour = cal.get(Calendar.HOUR_OF_DAY);

    }

    public void trackCalledAProvider() {
        trackEvent("Called a provider", Prop.start().end());
    }

    public void trackConnectedACall() {
        trackEvent("Connected a call", Prop.start().end());
    }

    /**
     * The error text goes through opt, so the event is sent whatever value it holds.
     */
    public void trackConnectACallError(String error) {
        trackEvent("Error connecting a call", Prop.start().opt("error", error).end());
    }

    public void trackDisconnectedACall() {
        trackEvent("Disconnected a call", Prop.start().end());
    }

    /**
     * Uses the event name spelled "Canceled" while the method name says Cancelled. Provider name,
     * gender, duration and package are passed through opt.
     */
    public void trackCancelledAService(String serviceType, String providerName, String gender, String serviceDuration, String bookingType) {
        trackEvent("Canceled a service", Prop.start()
                .set("service_type", serviceType)
                .opt("provider_name", providerName)
                .opt("gender", gender)
                .opt("duration", serviceDuration)
                .opt("service_package", bookingType)
                .end());

        Map<String, Object> data = new HashMap<>();
        data.put("type", serviceType);
        data.put("gender", gender);
        if (serviceDuration != null) {
            data.put("duration", serviceDuration);
        }
        if (bookingType != null) {
            data.put("package", bookingType);
        }
    }

    public void trackCancelledAServiceRequest(String serviceType) {
        trackEvent("Canceled a service request", Prop.start().set("service_type", serviceType).end());

        Map<String, Object> data = new HashMap<>();
        data.put("type", serviceType);
    }

    public void trackExtendedAService(String serviceType, String extension) {
        trackEvent("Extended a service", Prop.start().set("service_type", serviceType).set("extended_duration", extension).end());
    }

    public void trackCancelledFootScrub() {
        trackEvent("Canceled foot scrub", Prop.start().end());
    }

    /**
     * Price and provider name are passed as strings under set. Duration, package and city use opt.
     */
    public void trackFinishedAService(String serviceType, String providerName, String duration, String bookingType, String price, String city) {
        trackEvent("Finished a service", Prop.start()
                .set("service_type", serviceType)
                .set("provider_name", providerName)
                .opt("service_duration", duration)
                .opt("service_package", bookingType)
                .set("service_cost", price)
                .opt("booking_city", city)
                .end());
    }

    public void trackLoggedIn(String pathway) {
        trackEvent("Logged in", Prop.start().set("pathway", pathway).end());
    }

    public void trackMessagedAProvider() {
        trackEvent("Messaged a provider", Prop.start().end());
    }

    public void trackRatedAProvider(String name, String rating) {
        trackEvent("Rated a provider", Prop.start()
                .set("provider_name", name)
                .set("experience_rating", rating)
                .end());
    }

    public void trackTippedAProvider(String name, String tip) {
        trackEvent("Tipped a provider", Prop.start()
                .set("provider_name", name)
                .set("tip", tip)
                .end());
    }

    public void trackTippedAProviderError(String name, String tip, String errorMessage) {
        trackEvent("Error on tipping provider", Prop.start()
                .set("provider_name", name)
                .set("tip", tip)
                .opt("error", errorMessage)
                .end());
    }

    public void trackSentFeedback() {
        trackEvent("Sent feedback", Prop.start().end());
    }

    /**
     * A null or empty referral code is replaced by "undefined", so the referral_code property
     * always holds a non-empty string.
     */
    public void trackSharedReferralsWithPathway(String pathway, String referralCode, String method) {
        if (TextUtils.isEmpty(referralCode))
            referralCode = "undefined";

        trackEvent("Shared referral", Prop.start().set("pathway", pathway).set("source", method).set("referral_code", referralCode).end());

    }

    public void trackUsedPromoCode(String promoCode, String method) {
        trackEvent("Used Promo Code", Prop.start().set("promo code", promoCode).set("source", method).end());
    }

    public void trackSignedOut() {
        trackEvent("Logged out", Prop.start().end());
    }

    public void trackSignedUpWithPathway(String pathway) {
        trackEvent("Signed up", Prop.start().set("pathway", pathway).end());
    }

    public void trackForgotPassword() {
        trackEvent("Forgot password", Prop.start().end());
    }

    public void trackStoppedAService(String serviceType) {
        trackEvent("Stopped a service", Prop.start().set("service_type", serviceType).end());
    }

    public void trackVerifiedLocation() {
        trackEvent("Verified location", Prop.start().end());
    }

    public void trackMobileNumberActivated() {
        trackEvent("Activated mobile number", Prop.start().end());
    }

    public void trackAllowPushNotifAccess() {
        trackEvent("Allowed push notification", Prop.start().end());
    }

    /**
     * Records a user property through setPeopleProperty rather than sending an event, so the value
     * is attached to the user and not to a point in time.
     */
    public void trackAllowedPushNotifications(boolean allowed) {
        setPeopleProperty("Allowed push notifications", allowed);
    }


    public void trackFavoritesSettingsChanged(String settings) {
        trackEvent("Changed favorite settings", Prop.start().set("preference", settings).end());
    }

    public void trackFavoriteAProvider(String providerName, String serviceType) {
        trackEvent("Favorited a provider", Prop.start().set("provider_name", providerName).set("service_type", serviceType).end());
    }

    public void trackUnFavoriteAProvider(String providerName, String serviceType) {
        trackEvent("Unfavorited provider", Prop.start().set("provider", providerName).set("service type", serviceType).end());
    }

    public void trackCreditCardVerifyError(String message) {
        trackEvent("Failed credit card verification", Prop.start().set("error_message", message).end());
    }

    public void trackCreditCardActionError(String action, String message) {
        trackEvent("Credit card action error", Prop.start().set("pathway", action).set("error_message", message).end());
    }

    /**
     * Puts the error before the message in parentheses: error "E42" with message "Timeout" becomes
     * "E42(Timeout)". A null or empty error sends the message alone. The code is sent through opt.
     */
    public void trackBookingError(String message, String error, String code) {
        String errorMessage = (!TextUtils.isEmpty(error)) ? String.format("%s(%s)", error, message) : message;
        trackEvent("Booking error", Prop.start()
                .set("error_message", errorMessage)
                .opt("error_code", code)
                .end());
    }

    /**
     * Same message building as trackBookingError, with a different event name so scheduled
     * bookings are counted apart.
     */
    public void trackScheduledBookingError(String message, String error, String code) {
        String errorMessage = (!TextUtils.isEmpty(error)) ? String.format("%s(%s)", error, message) : message;
        trackEvent("Scheduled Booking error", Prop.start()
                .set("error_message", errorMessage)
                .opt("error_code", code)
                .end());
    }

    /**
     * The login type depends only on whether fbId is null. An empty but non-null fbId still
     * reports "facebook". Email and fbId are added through opt and combined with the same
     * error(message) formatting as the booking errors.
     */
    public void trackLogInError(String message, String error, String email, String fbId, String fbToken) {
        String errorMessage = (!TextUtils.isEmpty(error)) ? String.format("%s(%s)", error, message) : message;
        trackEvent("Login error", Prop.start()
                .set("error_message", errorMessage)
                .set("type", (fbId != null) ? "facebook" : "email")
                .opt("email", email)
                .opt("fb_id", fbId)
                .end());
    }

    /**
     * Same error(message) combination as the other error trackers, with no other properties.
     */
    public void trackFBLinkError(String message, String error) {
        String errorMessage = (!TextUtils.isEmpty(error)) ? String.format("%s(%s)", error, message) : message;
        trackEvent("Facebook link error", Prop.start().set("error_message", errorMessage).end());
    }

    /**
     * Mirrors trackLogInError field for field under the "Signup error" event name.
     */
    public void trackSignUpError(String message, String error, String email, String fbId, String fbToken) {
        String errorMessage = (!TextUtils.isEmpty(error)) ? String.format("%s(%s)", error, message) : message;
        trackEvent("Signup error", Prop.start()
                .set("error_message", errorMessage)
                .set("type", (fbId != null) ? "facebook" : "email")
                .opt("email", email)
                .opt("fb_id", fbId)
                .end());
    }

    /**
     * Sends the phone number and message through set, and the extra details through opt.
     */
    public void trackNumberVerificationError(String number, String message, String error) {
        trackEvent("Number verification error", Prop.start()
                .set("mobile_number", number)
                .set("error_message", message)
                .opt("error_details", error)
                .end());
    }

    /**
     * Overload that also sends the verification code under "code". It shares the event name with
     * the shorter overload, so both land in one event stream.
     */
    public void trackNumberVerificationError(String number, String message, String error, String verificationCode) {
        trackEvent("Number verification error", Prop.start()
                .set("mobile_number", number)
                .set("error_message", message)
                .opt("error_details", error)
                .set("code", verificationCode)
                .end());
    }

    public void trackSavingLocationError(String error) {
        trackEvent("Saving location error", Prop.start().set("error_message", error).end());
    }

    /**
     * The city argument is sent under the key "notification_type".
     */
    public void trackEnabledNotifyMe(String city) {
        trackEvent("Enabled notify me", Prop.start().set("notification_type", city).end());
    }

    public void trackResendConfirmationCode() {
        trackEvent("Resend confirmation code", Prop.start().end());
    }


    public void trackSearchedLocation() {
        trackEvent("Searched location", Prop.start().end());
    }

    public void trackSelectedCity(String city) {
        trackEvent("Selected a city", Prop.start().set("city_name", city).end());
    }

    public void trackLocationError(String message) {
        trackEvent("Location error displayed", Prop.start().set("error_message", message).end());
    }

    public void trackNoServicesErrorScreenDisplayed(String reason) {
        trackEvent("No services error message", Prop.start().set("reason", reason).end());
    }

    public void trackRespondedToPushNotification(String message) {
        trackEvent("Responded to push notification", Prop.start().set("push_message", message).end());
    }

    public void trackAllowedAccessToContacts() {
        trackEvent("Allowed access to contacts", Prop.start().end());
    }

    public void trackOpenedFacebookMessenger() {
        trackEvent("Opened Facebook Messenger", Prop.start().end());
    }

    public void trackOpenedFacebookShare() {
        trackEvent("Opened Facebook Share", Prop.start().end());
    }

    public void trackOpenedTwitter() {
        trackEvent("Opened Twitter", Prop.start().end());
    }

    public void trackShowedUpdateDialog() {
        trackEvent("Showed update dialog", Prop.start().end());
    }

    public void trackShowedAppStore() {
        trackEvent("Did launch App Store from update", Prop.start().end());
    }

    public void trackDidCancelVersion() {
        trackEvent("Did cancel version", Prop.start().end());
    }

    /**
     * Reports the gender as the enum constant's name() and the search option as a readable label
     * from getBookingProfilePref.
     */
    public void trackAddBookingProfile(BookingProfile profile) {
        trackEvent("Added a booking profile", Prop.start().set("profile_name", profile.getName())
                .opt("profile_gender", profile.getGender().name())
                .opt("profile_booking_preference", getBookingProfilePref(profile))
                .end());
    }

    /**
     * Sends the same fields as trackAddBookingProfile under the "Edited a booking profile" event
     * name.
     */
    public void trackUpdateBookingProfile(BookingProfile profile) {
        trackEvent("Edited a booking profile", Prop.start().set("profile_name", profile.getName())
                .opt("profile_gender", profile.getGender().name())
                .opt("profile_booking_preference", getBookingProfilePref(profile))
                .end());
    }

    public void trackRemoveBookingProfile() {
        trackEvent("Removed a booking profile", Prop.start().end());
    }

    /**
     * Turns each of the three search options into a readable label. Any other option falls out of
     * the switch and returns null, which is then passed to opt.
     */
    private String getBookingProfilePref(BookingProfile profile) {
        switch(profile.getBookingSearchOption()) {
            case FavoritesFirst:
                return "Book favorites first";
            case FavoritesOnly:
                return "Book favorites only";
            case Anyone:
                return "Book anyone";
        }

        return null;
    }

    /**
     * The integer available_provider is again reported as "priority", matching
     * trackBookedAService, while type, options and city go through opt.
     */
    public void trackBookedAnAddOn(String type, String options, int available_provider, String city) {
        trackEvent("Booked an add-on", Prop.start().opt("type", type).opt("options", options).set("priority", available_provider).opt("booking_city", city).end());
    }

    public void trackAddedAnAddOn(String type, String options, String pathway) {
        trackEvent("Added an add-on", Prop.start().opt("type", type).opt("options", options).opt("pathway", pathway).end());
    }

    public void trackRemovedAnAddOn(String type, String pathway) {
        trackEvent("Deleted an add-on", Prop.start().opt("type", type).opt("pathway", pathway).end());
    }

    public void trackReorderedServices() {
        trackEvent("Reordered services", Prop.start().end());
    }

    public void trackSentInAppMessage() {
        trackEvent("Sent in-app message", Prop.start().end());
    }

    public void trackSelectedSessionType(String session) {
        trackEvent("Selected session type", Prop.start().opt("type", session).end());
    }

    /**
     * The group size is sent as a number under "number", with types and add-ons as the strings the
     * caller passes.
     */
    public void trackBookedAGroupSession(int numberOfPeople, String types, String addons, String promoCode, String city) {
        trackEvent("Booked a group session", Prop.start()
                .set("number", numberOfPeople)
                .set("types", types)
                .set("addons", addons)
                .opt("promo_code", promoCode)
                .opt("booking_city", city)
                .end());
    }

    public void trackCancelledGroupBooking() {
        trackEvent("Canceled group booking", Prop.start().end());
    }

    public void trackCancelledSubGroupBooking() {
        trackEvent("Canceled a service in group session", Prop.start().end());
    }

    public void trackReBookedSubGroupBooking() {
        trackEvent("Re booked a service in group session", Prop.start().end());
    }

    /**
     * Empty referral codes become "undefined" here and in the two methods below, so all three
     * events always carry a referral_code value.
     */
    public void trackSharedFavoriteProviderWithPathway(String pathway, String referralCode, String providerName, String serviceType) {
        if (TextUtils.isEmpty(referralCode))
            referralCode = "undefined";

        trackEvent("Shared favorite provider", Prop.start().set("pathway", pathway).set("referral_code", referralCode).set("provider_name", providerName).set("service", serviceType).end());
    }

    public void trackAcceptedFavoriteProviderWithPathway(String referralCode, String providerName,String serviceType) {
        if (TextUtils.isEmpty(referralCode))
            referralCode = "undefined";

        trackEvent("Accepted referred provider", Prop.start().set("referral_code", referralCode).set("provider_name", providerName).set("service", serviceType).end());
    }

    public void trackCancelledFavoriteProviderWithPathway(String referralCode, String providerName,String serviceType) {
        if (TextUtils.isEmpty(referralCode))
            referralCode = "undefined";

        trackEvent("Canceled referred provider", Prop.start().set("referral_code", referralCode).set("provider_name", providerName).set("service", serviceType).end());
    }

    /**
     * Sorts the raw eta into a label: negative means no provider, zero shows "-", 1 to 59 shows
     * "<1 mins", and larger values use whole-number division, so 150 gives "2 mins" and 119 gives
     * "1 mins". The raw eta is also sent so the label can be checked against it.
     */
    public void trackDisplayedBookingETAMap(long eta) {
        String eta_message;
        if (eta < 0) {
            eta_message = "no provider available";
        } else if (eta == 0) {
            eta_message = "-";
        } else if (eta < 60) {
            eta_message = "<1 mins";
        } else {
            eta_message = (eta / 60) +" mins";
        }
        trackEvent("Displayed booking ETA map", Prop.start().set("eta_message", eta_message).set("eta", eta).end());
    }

    public void trackCreatedMedicalId() {
        trackEvent("Created a medical ID", Prop.start().end());
    }

    public void trackLinkedMedicalIdToPerson() {
        trackEvent("Linked a medical ID to a person", Prop.start().end());
    }

    public void trackRemovedMedicalId() {
        trackEvent("Removed personal medical ID", Prop.start().end());
    }

    public void trackRemoveMedicalIdLinkedBookingProfile() {
        trackEvent("Removed a medical ID-linked booking profile", Prop.start().end());
    }

    public void trackAccessMyHealthInDashboard() {
        trackEvent("Access MyHealth in dashboard", Prop.start().end());
    }

    public void trackNavigateMyHealth(String type) {
        trackEvent("Navigate to MyHealth Tab", Prop.start().set("tab", type).end());
    }

    public void trackLinkHMO(String type) {
        trackEvent("Link HMO", Prop.start().set("brand", type).end());
    }

    public void trackUnlinkHMO(String type) {
        trackEvent("Unlink HMO", Prop.start().set("brand", type).end());
    }

    public void trackChatMessage(String type) {
        trackEvent("Message chat", Prop.start().set("chat_type", type).end());
    }

    public void trackLinkCorporateId() {
        trackEvent("Link Corporate ID", Prop.start().end());
    }

    public void trackUnlinkCorporateId() {
        trackEvent("Unlink Corporate ID", Prop.start().end());
    }

    public void trackAssessmentCompleted(String status, String title) {
        trackEvent("Assessment completed", Prop.start()
                .set("status", status).set("title", title).end());
    }

    /**
     * Takes no arguments and always reports the fixed service type "General Consultation".
     */
    public void trackBookedAConsultation() {
        trackEvent("Booked a consultation", Prop.start().set("service type", "General Consultation").end());
    }

    public void trackCancelledAConsultationRequest() {
        trackEvent("Canceled a consultation request", Prop.start().set("service_type", "General Consultation").end());

    }

    /**
     * The consultation type is fixed. Doctor name and duration are optional and go through opt.
     */
    public void trackCancelledAConsultation(String doctorName, String duration) {
        trackEvent("Canceled a consultation", Prop.start()
                .set("consultation_type", "General Consultation")
                .opt("provider_name", doctorName)
                .opt("service_duration", duration)
                .end());
    }


    public void trackBookedAnyone() {
        trackEvent("Booked anyone on a service in group session", Prop.start().end());
    }

    /**
     * Only the tab name goes through set. The entry point and featured label use opt and are sent
     * under entry_name and entry_label.
     */
    public void trackTabSelected(String tabName, String entryPoint, String featured) {
        trackEvent("Navigate to Dashboard Tab", Prop.start()
                .set("type", tabName)
                .opt("entry_name", entryPoint)
                .opt("entry_label", featured)
                .end());
    }

    /**
     * The pathway comes from the sign of the id alone: zero or more reports "My Health", and any
     * negative id reports "Dashboard Service". The id itself is not sent.
     */
    public void trackUploadedPrescription(long appointmentId) {
        String pathway = (appointmentId >= 0) ? "My Health" : "Dashboard Service";
        trackEvent("Uploaded a prescription", Prop.start()
            .set("pathway", pathway)
            .end());
    }

}
