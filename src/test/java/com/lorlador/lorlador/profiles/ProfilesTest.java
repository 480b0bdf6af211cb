/*
 * Tests booking profiles, medical IDs, link requests and card linking through the app's shared
 * managers and screens, run against an in-process server. Each test signs up first, or
 * pendingLinkRequest signs up for it, before building an activity or calling a manager. await
 * turns a manager's callback into a blocking assertion. find reads the profiles manager's cache,
 * so checks reload that cache first. The screen-driving helpers top, tap, hasText and the openers
 * walk the fragment stack and view trees. row and field read the server's stored rows back as JSON
 * text, to check what the server kept.
 */
package com.lorlador.lorlador.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.main.preferences.ProfilePreferencesScreen;
import com.lorlador.lorlador.profiles.screen.medical_profile.ViewMedicalProfileScreen;
import com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.maxicare.MaxicareLinkingScreen;
import com.lorlador.lorlador.profiles.dialog.linking.RequestLinkDialog;
import com.lorlador.lorlador.profiles.screen.BookingProfileDetailsScreen;
import com.lorlador.lorlador.profiles.screen.BookingProfilesScreen;
import com.lorlador.lorlador.profiles.screen.CreateMedicalScreen;
import com.lorlador.lorlador.profiles.screen.linking.RequestLinkScreen;
import com.lorlador.lorlador.personal_info.model.PersonalInfoLinkRequest;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Store;
import java.util.List;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileModel;
import com.lorlador.lorlador.profiles.db.BookingProfileSubType;
import com.lorlador.lorlador.profiles.db.BookingProfileType;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

// Booking profiles and medical IDs, through the real managers, screens and server.
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    /**
     * This is the shared singleton, so find sees whatever the last reloadProfiles call left in its
     * cache.
     */
    private final BookingProfilesManager profiles = BookingProfilesManager.getSharedInstance();

    /**
     * Scans the cached profiles in order and returns the first whose name equals the argument
     * exactly, or null when none does. It never asks the server, so a profile that has been added
     * or changed but not reloaded is missed.
     */
    private BookingProfile find(String name) {
        for (BookingProfile p : profiles.getCachedProfiles()) {
            if (name.equals(p.getName())) {
                return p;
            }
        }
        return null;
    }

    /**
     * Blocks until a manager call reports back, then fails the test unless it succeeded. A
     * one-element array carries the result out of the lambda. Success stores TRUE; failure stores
     * the message as text, so the slot is filled either way and the wait ends on failure too. For
     * example, (false, "Not found") stores "Not found", and the assertion reports it against the
     * expected true.
     */
    private void await(java.util.function.Consumer<com.lorlador.lorlador.app.manager.BaseManager.FinishCallback> call) {
        final Object[] ok = new Object[1];
        // "" + message turns a null message into "null", so even a failure without a message fills
        // the slot.
        call.accept((success, message) -> ok[0] = success ? Boolean.TRUE : "" + message);
        AppTest.waitFor(() -> ok[0] != null);
        assertEquals(Boolean.TRUE, ok[0]);
    }

    @Test
    public void bookingProfilesAreAddedListedRegroupedAndRemoved() {
        AppTest.signUp();
        addMother();
        // addProfile alone is not relied on to update the cache; every change in this test is
        // followed by a reload before find is called.
        await(cb -> profiles.reloadProfiles(cb));
        BookingProfile added = find("Mother Cruz");
        assertNotNull(added);
        assertEquals(BookingProfileType.Family, added.getBookingProfileType());

        BookingProfilesActivity activity = Robolectric.buildActivity(BookingProfilesActivity.class).setup().get();
        AppTest.waitFor(() -> hasText(activity.getWindow().getDecorView(), "Mother Cruz"));

        // The new info is built from the cached profile, so the update sends that profile's own
        // data with only the type changed.
        BookingProfileInfo moved = new BookingProfileInfo(added);
        moved.setBookingProfileType(BookingProfileType.Friend);
        await(cb -> profiles.updateProfileType(moved, cb));
        await(cb -> profiles.reloadProfiles(cb));
        assertEquals(BookingProfileType.Friend, find("Mother Cruz").getBookingProfileType());

        // The id comes from the object found before the type change; removal goes by id, so the
        // later reload must no longer return the name.
        await(cb -> profiles.removeProfile(added.getId(), cb));
        await(cb -> profiles.reloadProfiles(cb));
        assertNull(find("Mother Cruz"));
    }

    @Test
    public void bookingProfileIsAddedEditedAndRemovedOnItsScreens() {
        AppTest.signUp();
        BookingProfilesActivity activity = Robolectric.buildActivity(BookingProfilesActivity.class).setup().get();
        // The list screen must be on top before its Add button is looked up in that screen's view.
        AppTest.waitFor(() -> top(activity) instanceof BookingProfilesScreen);
        top(activity).getView().findViewById(R.id.btnAddFriend).performClick();
        // Any screen other than the list counts as the add form; its view is read right after the
        // switch.
        AppTest.waitFor(() -> !(top(activity) instanceof BookingProfilesScreen));
        View add = top(activity).getView();
        ((TextView) add.findViewById(R.id.name)).setText("Lito Reyes");
        add.findViewById(R.id.male).performClick();
        add.findViewById(R.id.btnAdd).performClick();
        confirmedAndBack(activity);
        AppTest.waitFor(() -> hasText(top(activity).getView(), "Lito Reyes"));

        tap(top(activity).getView(), "Lito Reyes");
        View details = top(activity).getView();
        // Update is tapped once before the rename and once after it. The confirmation that follows
        // shows that the second tap saves.
        details.findViewById(R.id.btnUpdate).performClick();
        ((TextView) details.findViewById(R.id.name)).setText("Lito Cruz");
        details.findViewById(R.id.btnUpdate).performClick();
        confirmedAndBack(activity);
        // The list is waited on for the new name, and the cache is then checked too, since the
        // screens update it.
        AppTest.waitFor(() -> hasText(top(activity).getView(), "Lito Cruz"));
        assertNotNull(find("Lito Cruz"));

        tap(top(activity).getView(), "Lito Cruz");
        top(activity).getView().findViewById(R.id.delete).performClick();
        // The delete confirmation lives in the details screen's child manager under this tag, not
        // in the activity's manager.
        AppTest.waitFor(() -> top(activity).getChildFragmentManager().findFragmentByTag("ProfileDelete") != null);
        top(activity).getChildFragmentManager().findFragmentByTag("ProfileDelete").getView().findViewById(R.id.dialog_btn_positive).performClick();
        confirmedAndBack(activity);
        AppTest.waitFor(() -> !hasText(top(activity).getView(), "Lito Cruz"));
    }

    /**
     * Every call in this file passes a BookingProfilesActivity, so Java picks this overload over
     * the FragmentActivity one as the more specific. The screen is therefore the fragment in the
     * main container.
     */
    private static androidx.fragment.app.Fragment top(BookingProfilesActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.getMainContainerId());
    }

    /** The confirmation shows on the screen, closes itself after its delay and takes the user back to the list. */
    private static void confirmedAndBack(BookingProfilesActivity activity) {
        // The screen is captured first because the confirmation dialog is a child of this screen
        // and has to be looked up there.
        androidx.fragment.app.Fragment screen = top(activity);
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("ProfileInfo") != null);
        // Moves the main looper's clock three seconds forward at once instead of waiting in real
        // time. A close delay longer than that would leave the list screen not on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppTest.waitFor(() -> top(activity) instanceof BookingProfilesScreen);
    }

    /**
     * Finds the first view showing the text, then climbs its parents until one is clickable,
     * because row text often sits in a plain TextView inside the clickable row. withText's result
     * is used without a null check.
     */
    private static void tap(View root, String text) {
        View view = AppTest.withText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The condition holds at once; it is only called after the click, before the caller reads
        // the next screen.
        AppTest.waitFor(() -> true);
    }

    @Test
    public void medicalIdIsCreatedUpdatedAndDeleted() throws Exception {
        AppTest.signUp();
        MedicalProfilesManager medical = MedicalProfilesManager.getSharedInstance();
        // Created on its pages: Ana Cruz, Medical, Go, Let's start; Back on the birthdate returns to the gender.
        BookingProfilesActivity start = anaCruzDetails();
        View decor = start.getWindow().getDecorView();
        AppTest.tap(top(start).getView().findViewById(R.id.btnMedical));
        // These pages are searched on the decor view, since they are not the fragment that top
        // returns.
        AppTest.waitFor(() -> decor.findViewById(R.id.btnGo) != null);
        AppTest.tap(decor.findViewById(R.id.btnGo));
        AppTest.waitFor(() -> decor.findViewById(R.id.btnLetsStart) != null);
        AppTest.tap(decor.findViewById(R.id.btnLetsStart));
        AppTest.waitFor(() -> AppTest.withText(decor, "1 of 4") != null);
        AppTest.tap(AppTest.withText(decor, "Female"));
        // Choosing the gender moves the flow straight from page 1 to page 2 without a Next tap.
        assertNotNull(AppTest.withText(decor, "2 of 4"));
        Fragment creation = start.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Back is taken from the fragment in R.id.fragmentContainer and must return to page 1; the
        // gender is then chosen again to go on.
        AppTest.tap(creation.getView().findViewById(R.id.backButton));
        assertNotNull(AppTest.withText(decor, "1 of 4"));
        AppTest.tap(AppTest.withText(decor, "Female"));
        // This Next moves from the birthdate page to the name page, and the Next after the names
        // reaches page 4.
        AppTest.tap(AppTest.withText(decor, "Next"));
        ((TextView) decor.findViewById(R.id.txtFirstName)).setText("Ana");
        ((TextView) decor.findViewById(R.id.txtLastName)).setText("Cruz");
        AppTest.tap(AppTest.withText(decor, "Next"));
        assertNotNull(AppTest.withText(decor, "4 of 4"));
        // The photo page is a child of the creation fragment, in its own container, so the picker
        // helper needs that fragment.
        Fragment photo = creation.getChildFragmentManager().findFragmentById(R.id.llContainerView);
        AppTest.tap(photo.getView().findViewById(R.id.photoContainer));
        AppTest.pickFromGallery(start, photo, "PhotoPickerHelper.Dialog", "ana.jpg");
        AppTest.tap(photo.getView().findViewById(R.id.btnNext));
        AppTest.waitFor(() -> top(start) instanceof BookingProfileDetailsScreen);
        // Profile id 0 is the one the helpers use for the user's own profile; the cache is only
        // read after this load.
        await(cb -> medical.loadMedicalProfile(0, cb));
        assertEquals("Ana Cruz", medical.getCachedMedicalInfoByProfileId(0).getFirstName() + " " + medical.getCachedMedicalInfoByProfileId(0).getLastName());

        NewProfileInfo info = anaCruz();
        info.setLastName("Reyes");
        // Saving again for profile 0 replaces the stored last name, as the reload and assertion
        // show.
        addMedicalId(info);
        await(cb -> medical.loadMedicalProfile(0, cb));
        assertEquals("Reyes", medical.getCachedMedicalInfoByProfileId(0).getLastName());

        // Deleted from the user's own profile: the dialog's CANCEL and DELETE are tapped on their words.
        BookingProfilesActivity activity = viewMedicalId();
        Fragment view = top(activity);
        view.getView().findViewById(R.id.btnDelete).performClick();
        // Delete opens a confirmation dialog that is a child of the medical ID screen, under this
        // tag.
        AppTest.waitFor(() -> view.getChildFragmentManager().findFragmentByTag("Lorlador Gradient Dialog") != null);
        DialogFragment ask = (DialogFragment) view.getChildFragmentManager().findFragmentByTag("Lorlador Gradient Dialog");
        TextView cancel = ask.getView().findViewById(R.id.btnNegative);
        assertEquals("CANCEL", cancel.getText().toString());
        AppTest.tap(cancel);
        // After CANCEL the dialog must be gone and the cached medical ID must still be there.
        AppTest.waitFor(() -> !ask.isAdded());
        assertNotNull(medical.getCachedMedicalInfoByProfileId(0));

        view.getView().findViewById(R.id.btnDelete).performClick();
        AppTest.waitFor(() -> view.getChildFragmentManager().findFragmentByTag("Lorlador Gradient Dialog") != null);
        // A new dialog instance is looked up, because the cancelled one was removed.
        DialogFragment confirm = (DialogFragment) view.getChildFragmentManager().findFragmentByTag("Lorlador Gradient Dialog");
        TextView delete = confirm.getView().findViewById(R.id.btnPositive);
        assertEquals("DELETE", delete.getText().toString());
        AppTest.tap(delete);
        // Deleting clears the cache entry, so the wait ends only when the profile-0 lookup returns
        // null.
        AppTest.waitFor(() -> medical.getCachedMedicalInfoByProfileId(0) == null);
    }

    @Test
    public void medicalIdFormOpensAndSavesForAProfileNotYetOnThisDevice() {
        AppTest.signUp();
        BookingProfilesActivity activity = Robolectric.buildActivity(BookingProfilesActivity.class).setup().get();
        AppTest.waitFor(() -> top(activity) instanceof BookingProfilesScreen);
        // A friend added from another device: on the server, not yet in this device's cache.
        Store store = ApiServer.shared().store();
        // The row goes straight into the store, so the server has the profile but the manager's
        // cache does not; the insert returns the new row's id.
        long profileId = store.insert("booking_profiles", "{\"user_id\": " + AccountManager.getSharedInstance().getCurrentUserId()
                + ", \"name\": \"Lito Reyes\", \"gender\": \"male\", \"type\": \"FRIEND\", \"booking_option\": 0}");
        assertNull(profiles.getCachedProfile(profileId));
        CreateMedicalScreen screen = CreateMedicalScreen.newInstance(profileId);
        // commitNow attaches the form synchronously, so its view exists when the condition-free
        // wait below returns.
        activity.getSupportFragmentManager().beginTransaction().add(activity.getMainContainerId(), screen).commitNow();
        AppTest.waitFor(() -> true);
        View form = screen.getView();
        ((TextView) form.findViewById(R.id.etFirstName)).setText("Lito");
        ((TextView) form.findViewById(R.id.etSurname)).setText("Reyes");
        form.findViewById(R.id.txtBirthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so the 2 passed here is the third month.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.male).performClick();
        // Choosing the gender brings up a confirmation dialog in the form's child manager; it has
        // to be confirmed before Add is tapped.
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("confirm_family_dialog") != null);
        screen.getChildFragmentManager().findFragmentByTag("confirm_family_dialog").getView().findViewById(R.id.btnConfirm).performClick();
        form.findViewById(R.id.btnAdd).performClick();
        // The ProfileInfo confirmation only shows that the save went through; the stored name and
        // gender are then read back through a fresh load for this profile id.
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("ProfileInfo") != null);
        MedicalProfilesManager medical = MedicalProfilesManager.getSharedInstance();
        await(cb -> medical.loadMedicalProfile(profileId, cb));
        assertEquals("Lito Reyes", medical.getCachedMedicalInfoByProfileId(profileId).getFirstName() + " "
                + medical.getCachedMedicalInfoByProfileId(profileId).getLastName());
        assertEquals(Gender.Male, medical.getCachedMedicalInfoByProfileId(profileId).getGender());
    }

    /** On the booking profiles, the user taps Ana Cruz (Myself), then the medical ID. */
    private static BookingProfilesActivity viewMedicalId() {
        // Starts from the user's own details screen, then opens the medical ID from it.
        BookingProfilesActivity activity = anaCruzDetails();
        top(activity).getView().findViewById(R.id.btnMedical).performClick();
        AppTest.waitFor(() -> top(activity) instanceof ViewMedicalProfileScreen);
        return activity;
    }

    /** On the booking profiles, the user taps Ana Cruz (Myself). */
    private static BookingProfilesActivity anaCruzDetails() {
        BookingProfilesActivity activity = Robolectric.buildActivity(BookingProfilesActivity.class).setup().get();
        AppTest.waitFor(() -> AppTest.withText(activity.getWindow().getDecorView(), "Ana Cruz") != null);
        View row = AppTest.withText(activity.getWindow().getDecorView(), "Ana Cruz");
        // Climbs on hasOnClickListeners rather than isClickable, so the row that owns the handler
        // gets the click.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppTest.waitFor(() -> top(activity) instanceof BookingProfileDetailsScreen);
        return activity;
    }

    private static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Returns the last fragment in the activity's manager, or null when there are none.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Test
    public void medicalIdLinkIsRequestedAndAcceptedByItsOwner() {
        // The link is accepted through the manager, without any screen, while the owner is signed
        // in.
        long requestId = pendingLinkRequest();
        await(cb -> profiles.processLink(requestId, true, cb));
        // The stored request's status is read from the server's row, not from the app's cache.
        assertEquals("LINKED", field(row(ApiServer.shared().store(), "link_requests", requestId), "status"));
    }

    @Test
    public void linkRequestBlockedByItsOwnerStaysUnlinked() {
        long requestId = pendingLinkRequest();
        BookingProfilesActivity activity = Robolectric.buildActivity(BookingProfilesActivity.class).setup().get();
        RequestLinkDialog dialog = openPendingRequest(activity);
        assertEquals("Link request", ((TextView) dialog.getView().findViewById(R.id.txtHeaderTitle)).getText().toString());
        AppTest.tap(dialog.getView().findViewById(R.id.btnBlock));
        AppTest.waitFor(() -> !dialog.isAdded());
        // Blocking removes the request row itself, so the lookup by id finds nothing.
        assertNull(row(ApiServer.shared().store(), "link_requests", requestId));
    }

    @Test
    public void linkRequestAcceptedByItsOwnerIsListedAsLinked() {
        pendingLinkRequest();
        BookingProfilesActivity activity = Robolectric.buildActivity(BookingProfilesActivity.class).setup().get();
        RequestLinkDialog dialog = openPendingRequest(activity);
        AppTest.tap(dialog.getView().findViewById(R.id.btnAccept));
        // Waits until the accepted request moves into the linked list, which then holds exactly
        // one entry.
        AppTest.waitFor(() -> ((ListView) top(activity).getView().findViewById(R.id.listLinked)).getCount() == 1);
        // The accepted request is listed under its Linked label.
        assertEquals(View.VISIBLE, top(activity).getView().findViewById(R.id.lblLinked).getVisibility());
    }

    /** From the profiles list, the user's own profile, Manage link, then the one pending request: its dialog. */
    private static RequestLinkDialog openPendingRequest(BookingProfilesActivity activity) {
        // Waits for the list screen and for the Myself section to have a row before its first
        // child is tapped.
        AppTest.waitFor(() -> top(activity) instanceof BookingProfilesScreen
                && ((ViewGroup) top(activity).getView().findViewById(R.id.llMyself)).getChildCount() > 0);
        ((ViewGroup) top(activity).getView().findViewById(R.id.llMyself)).getChildAt(0).performClick();
        // Manage link only becomes visible once the details screen has loaded the link data, so
        // the test waits for that too.
        AppTest.waitFor(() -> top(activity) instanceof BookingProfileDetailsScreen
                && top(activity).getView().findViewById(R.id.btnManageLink).getVisibility() == View.VISIBLE);
        top(activity).getView().findViewById(R.id.btnManageLink).performClick();
        AppTest.waitFor(() -> top(activity).getView().findViewById(R.id.listPending) != null
                && ((ListView) top(activity).getView().findViewById(R.id.listPending)).getCount() == 1);
        ListView pending = top(activity).getView().findViewById(R.id.listPending);
        // performItemClick goes through the list's item listener with position 0 and id 0, using a
        // view built by the adapter.
        pending.performItemClick(pending.getAdapter().getView(0, null, pending), 0, 0);
        // The request dialog is added to the activity's manager, unlike the child dialogs used
        // elsewhere.
        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("RequestLinkDialog") != null);
        return (RequestLinkDialog) activity.getSupportFragmentManager().findFragmentByTag("RequestLinkDialog");
    }

    @Test
    public void linkRequestWithAWrongMemberIdStaysOnItsScreenAndSaysSo() {
        AppTest.signUp();
        addMother();
        BookingProfilesActivity activity = Robolectric.buildActivity(BookingProfilesActivity.class).setup().get();
        AppTest.waitFor(() -> top(activity) instanceof BookingProfilesScreen && hasText(top(activity).getView(), "Mother Cruz"));
        tap(top(activity).getView(), "Mother Cruz");
        AppTest.waitFor(() -> top(activity) instanceof BookingProfileDetailsScreen
                && top(activity).getView().findViewById(R.id.linkContainer).getVisibility() == View.VISIBLE);
        top(activity).getView().findViewById(R.id.btnLink).performClick();
        AppTest.waitFor(() -> top(activity) instanceof RequestLinkScreen);
        Fragment request = top(activity);
        ((TextView) request.getView().findViewById(R.id.etMemberID)).setText("NOSUCH7");
        AppTest.tap(request.getView().findViewById(R.id.btnRequestLink));
        // The toast is the only sign of the rejection, so the test waits for it before reading its
        // text.
        AppTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The medical ID NOSUCH7 was not found.", ShadowToast.getTextOfLatestToast());
        // Identity comparison: the very same request screen must still be on top, with no
        // navigation after the error.
        assertTrue(top(activity) == request);
    }

    @Test
    public void medicalProfilePickerOffersNoProfileOfAnEarlierUser() {
        AppTest.signUp();
        // The first user's id is kept for the locally written row, and the second sign-up becomes
        // the current user.
        long earlierUser = AccountManager.getSharedInstance().getCurrentUserId();
        AppTest.signUp();
        BookingProfilesActivity activity = Robolectric.buildActivity(BookingProfilesActivity.class).setup().get();
        AppTest.waitFor(() -> top(activity) instanceof BookingProfilesScreen
                && ((ViewGroup) top(activity).getView().findViewById(R.id.llMyself)).getChildCount() > 0);
        // Left on this device by the earlier user: their Family profile with its own medical ID.
        BookingProfileModel left = new BookingProfileModel();
        // A fixed id is written straight into the local Realm that the profile manager uses, so
        // the row belongs to the earlier user and never came from the server.
        left.setId(9999);
        left.setUserId(earlierUser);
        left.setName("Lito Reyes");
        left.setType(BookingProfileType.Family.getCode());
        left.setPersonalInfoLinkStatus("OWNED");
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("BookingProfilesManager.realm").build());
        realm.beginTransaction();
        // copyToRealmOrUpdate has to run inside the write transaction opened and committed around
        // it.
        realm.copyToRealmOrUpdate(left);
        realm.commitTransaction();

        // The profile picker of a medical service lists the profiles with a medical ID.
        ProfilePreferencesScreen picker = ProfilePreferencesScreen.newInstance(new Rect(0, 0, 200, 200), 0, 0, false, true);
        picker.showSafe(top(activity), "service_options_view");
        // "Myself" showing means the picker has filled its list; only then can the absence of the
        // earlier user's name be checked.
        AppTest.waitFor(() -> picker.getView() != null && hasText(picker.getView(), "Myself"));
        assertFalse(hasText(picker.getView(), "Lito Reyes"));
    }

    /** Adds the signed-in user's Family profile "Mother Cruz" (a parent) on the server. */
    private void addMother() {
        BookingProfileInfo mother = new BookingProfileInfo();
        mother.setName("Mother Cruz");
        mother.setGender(Gender.Female);
        mother.setBookingProfileType(BookingProfileType.Family);
        mother.setBookingProfileSubType(BookingProfileSubType.Parent);
        await(cb -> profiles.addProfile(mother, cb));
    }

    /** A second user asks to link a profile to the first user's medical ID; the owner, signed in again, has the request pending. */
    private long pendingLinkRequest() {
        // The owner's sign-in handle is kept so the owner can sign in again after the second user.
        String owner = AppTest.signUp();
        long infoId = addMedicalId(anaCruz()).getId();
        Store store = ApiServer.shared().store();
        // The value read here from the stored row is the number the second user sends in its link
        // request.
        String number = field(row(store, "personal_infos", infoId), "obfuscated_id");

        AppTest.signUp();
        addMother();
        // The second user's new profile is found in the cache, so the cache is reloaded first.
        await(cb -> profiles.reloadProfiles(cb));
        long motherId = find("Mother Cruz").getId();
        await(cb -> profiles.requestLink(motherId, number, cb));

        AppTest.signIn(owner);
        final List<?>[] pending = new List<?>[1];
        // The callback stores the list it gets, and the wait ends once a list has arrived.
        profiles.loadLinkedAccounts(0, true, false, (requests, error) -> pending[0] = requests);
        AppTest.waitFor(() -> pending[0] != null);
        // Exactly one pending request is expected; its id is what the tests accept, block or open.
        assertEquals(1, pending[0].size());
        return ((PersonalInfoLinkRequest) pending[0].get(0)).getId();
    }

    private static NewProfileInfo anaCruz() {
        // A fixed set of fields for the user's own medical ID, shared by several tests.
        NewProfileInfo info = new NewProfileInfo();
        info.setFirstName("Ana");
        info.setLastName("Cruz");
        info.setGender(Gender.Female.raw);
        info.setBirthday(new java.util.Date(631152000000L));
        return info;
    }

    /** Saves the medical ID of the user's own profile through MedicalProfilesManager; fails unless the server answers with it. */
    private static PersonalInfo addMedicalId(NewProfileInfo info) {
        Object[] saved = new Object[1];
        // The slot holds the saved PersonalInfo on success, or the error as text, so the wait ends
        // either way.
        MedicalProfilesManager.getSharedInstance().addMedicalProfile(0, info, (p, error) -> saved[0] = p != null ? p : "" + error);
        AppTest.waitFor(() -> saved[0] != null);
        // On failure the assertion message is the error text stored in the slot.
        assertTrue(String.valueOf(saved[0]), saved[0] instanceof PersonalInfo);
        return (PersonalInfo) saved[0];
    }

    // The server's rows come from another class loader than the test's: read them as JSON text.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String row(Store store, String table, long id) {
        // A raw Predicate matching every row, so find returns the whole table, which is then
        // scanned here by id.
        java.util.function.Predicate any = r -> true;
        synchronized (store) { // the server changes rows while holding the store
            for (Object r : (List<Object>) (List) store.find(table, any)) {
                // Each row's text is parsed, and its id field is compared as a long.
                if (com.google.gson.JsonParser.parseString(r.toString()).getAsJsonObject().get("id").getAsLong() == id) {
                    return r.toString();
                }
            }
        }
        // Returns null when no row has that id, which the block test relies on to show the row was
        // deleted.
        return null;
    }

    private static String field(String json, String name) {
        // getAsString also returns numbers and booleans as text, so one helper serves every field
        // read here.
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().get(name).getAsString();
    }

    @Test
    public void maxicareCardReadsItsStatusOnItsScreen() {
        // The server decides a new card on a later read: listed past its expiry is expired, unlisted is invalid.
        for (String[] card : new String[][] {{"5555666677778888", "Card is expired"}, {"1100-2233", "Card is invalid"}}) {
            // Each pass signs up a new user, so profile 0 and its medical ID are fresh for each
            // card.
            AppTest.signUp();
            addMedicalId(anaCruz());
            await(cb -> MedicalProfilesManager.getSharedInstance().addMaxicareCard(0, card[0], "Ana Cruz", new byte[] {1, 2, 3}, cb));
            BookingProfilesActivity activity = viewMedicalId();
            AppTest.waitFor(() -> top(activity).getView().findViewById(R.id.maxicareContainer).isShown());
            top(activity).getView().findViewById(R.id.maxicareContainer).performClick();
            // Waits only for the shared "Card is" prefix, so either outcome ends the wait; the
            // exact text is checked next.
            AppTest.waitFor(() -> top(activity) instanceof MaxicareLinkingScreen
                    && hasText(top(activity).getView().findViewById(R.id.lblCardStatus), "Card is"));
            assertEquals(card[1], ((TextView) top(activity).getView().findViewById(R.id.lblCardStatus)).getText().toString());
            // The bottom button reads the code's word for it, and no placeholder.
            assertNotNull(AppTest.withText(top(activity).getView().findViewById(R.id.btnBottomAction), "Remove Maxicare Card"));
            // No view may show "Continue" on this screen for either card.
            assertNull(AppTest.withText(top(activity).getView(), "Continue"));
        }
    }

    @Test
    public void maxicareAndCorporateCardsAreLinkedToTheMedicalId() throws Exception {
        AppTest.signUp();
        MedicalProfilesManager medical = MedicalProfilesManager.getSharedInstance();
        addMedicalId(anaCruz());

        await(cb -> medical.addMaxicareCard(0, "1100-2233", "Ana Cruz", new byte[] {1, 2, 3}, cb));
        await(cb -> medical.loadMedicalProfile(0, cb));
        assertEquals("1100-2233", medical.getCachedMedicalInfoByProfileId(0).getMaxicare().getCardNumber());
        long cardId = medical.getCachedMedicalInfoByProfileId(0).getMaxicare().getId();
        // The card is removed by the id the server gave it, and the reload must then show no card.
        await(cb -> medical.removeMaxicareCard(0, cardId, cb));
        await(cb -> medical.loadMedicalProfile(0, cb));
        assertNull(medical.getCachedMedicalInfoByProfileId(0).getMaxicare());

        final List<?>[] companies = new List<?>[1];
        // An empty query returns a list of companies; the first company's id is used for the
        // corporate card.
        medical.getCorporateAffiliations("", (list, error) -> companies[0] = list);
        AppTest.waitFor(() -> companies[0] != null);
        long company = ((com.lorlador.lorlador.personal_info.model.CorporateAffiliation) companies[0].get(0)).getId();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The photo bytes are kept, because the image shown later is compared with the same bytes
        // decoded.
        byte[] photo = app.getContentResolver().openInputStream(AppTest.photo(app, "card.jpg")).readAllBytes();
        await(cb -> medical.addCorporateCard(0, "CORP-7", company, photo, cb));
        await(cb -> medical.loadMedicalProfile(0, cb));
        assertNotNull(medical.getCachedMedicalInfoByProfileId(0).getCorporate());

        // The medical ID's corporate card shows the card's photo from the server's bytes.
        BookingProfilesActivity activity = viewMedicalId();
        top(activity).getView().findViewById(R.id.corporateIdContainer).performClick();
        // Picasso hands its results over (and retries) by the clock, which moves on meanwhile.
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return AppTest.showsPhoto(top(activity).getView().findViewById(R.id.imgCardPhoto), BitmapFactory.decodeByteArray(photo, 0, photo.length));
        });
    }

    /**
     * Depth-first search of the view tree that returns true at the first TextView whose text
     * contains the string. For example, "Card is" matches "Card is expired". Other views that are
     * not groups are skipped.
     */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
