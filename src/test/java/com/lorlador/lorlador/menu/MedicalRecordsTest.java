/*
 * Exercises the My Health medical records flows end to end against the in-process ApiServer. Each
 * test signs up, calls a callback-style MedicalManager method with a random medical id, and polls
 * AppTest.waitFor until the callback fills a slot of a shared Object array. The loaded data then
 * drives Robolectric-built activities, dialogs, fragments and view holders, whose views are tapped
 * and checked. The server store is queried directly to confirm writes such as emails, uploads and
 * inserted records. The private find helper walks nested fragment managers, so screens held by the
 * home or by child managers can be located and waited on.
 */
package com.lorlador.lorlador.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.menu.medical.db.LabResult;
import com.lorlador.lorlador.menu.medical.db.LabResultDetail;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResultDetail;
import com.lorlador.lorlador.menu.medical.db.VaccinationResult;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.medical.screen.MedicalIdRequiredDialog;
import com.lorlador.lorlador.menu.medical.api.LabResultDownloadApiLink;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationPrescriptionListData;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResult;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.menu.medical.screen.medical.ConsultationDetailActivity;
import com.lorlador.lorlador.menu.medical.screen.medical.ConsultationPrescriptionActivity;
import com.lorlador.lorlador.menu.medical.screen.medical.ConsultationListScreen;
import com.lorlador.lorlador.menu.medical.screen.medical.LabTestResultConsultScreen;
import com.lorlador.lorlador.menu.medical.screen.medical.MyHealthMedicalContentScreen;
import com.lorlador.lorlador.menu.medical.screen.medical.PrescriptionResultDetailActivity;
import com.lorlador.lorlador.menu.medical.screen.medical.PrescriptionResultListScreen;
import com.lorlador.lorlador.menu.medical.screen.medical.ResultActivity;
import com.lorlador.lorlador.menu.medical.screen.medical.TestResultListScreen;
import com.lorlador.lorlador.menu.medical.screen.medical.VaccinationResultViewHolder;
import com.lorlador.lorlador.menu.medical.screen.medical.VaccinationResultDetailScreen;
import com.lorlador.lorlador.menu.medical.screen.medical.VaccinationResultsScreen;
import com.lorlador.lorlador.personal_info.info.NewProfileInfo;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.notifications.NotificationHelper;
import com.lorlador.lorlador.profiles.MedicalProfileCreationActivity;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.promo.PromoPaymentTest;
import com.lorlador.lorlador.scheduling.ConsultAttachmentsTest;
import com.lorlador.lorlador.telemed.screen.ConsultPaymentDialog;
import com.lorlador.lorlador.notifications.data.NotificationData;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.function.Supplier;

// My Health records and uploading a prescription, through MedicalManager against the server, and My Health opened from the home.
@RunWith(RobolectricTestRunner.class)
public class MedicalRecordsTest {

    /**
     * Taken once per test instance; every call below goes through it only after AppTest.signUp has
     * created a user.
     */
    private final MedicalManager medical = MedicalManager.getSharedInstance();
    /**
     * Drawn per test instance, from 1000000 inclusive to 2000000000 exclusive, so store lookups
     * filtered on it see only rows that test wrote, such as the medical_uploads count of exactly
     * one.
     */
    private final long medicalId = ThreadLocalRandom.current().nextLong(1000000, 2000000000);

    @Test
    public void labResultsListOpenAndEmail() {
        AppTest.signUp();
        // There is one slot per asynchronous call. A callback that delivers a null list leaves its
        // slot empty, so the wait on that slot is never met.
        Object[] got = new Object[3];
        medical.loadLabResultList(medicalId, (list, error) -> got[0] = list);
        AppTest.waitFor(() -> got[0] != null);
        List<LabResult> results = (List<LabResult>) got[0];
        assertFalse(results.isEmpty());
        LabResult first = results.get(0);
        // The callback stores the detail, or the message when the detail is null, so the slot
        // fills either way. On failure, the instanceof assertion then reports the message text.
        medical.loadLabResultDetail(first.getId(), (detail, message) -> got[1] = detail != null ? detail : message);
        AppTest.waitFor(() -> got[1] != null);
        assertTrue(String.valueOf(got[1]), got[1] instanceof LabResultDetail);
        assertNotNull(((LabResultDetail) got[1]).getTitle());
        // A failure is stored as the error's string form, so the String check below tells a failed
        // send from a result and prints the error.
        medical.labResultEmail(first.getId(), "ana@mail.example", "for my doctor",
                (result, error) -> got[2] = result != null ? result : String.valueOf(error));
        AppTest.waitFor(() -> got[2] != null);
        assertFalse(String.valueOf(got[2]), got[2] instanceof String);
        // The raw Predicate cast lets the lambda match store rows by their string form; any match
        // proves the server recorded the email address.
        assertFalse(ApiServer.shared().store().find("medical_emails",
                (Predicate) r -> r.toString().contains("ana@mail.example")).isEmpty());
    }

    @Test
    public void uploadedPdfBecomesAPendingPrescription() {
        AppTest.signUp();
        // The bytes start with the PDF header and are sent with the application/pdf type, so the
        // upload is treated as a PDF prescription.
        byte[] pdf = "%PDF-1.4 prescription".getBytes();
        UploadFileInfo file = new UploadFileInfo(new ByteArrayInputStream(pdf), "rx.pdf", "application/pdf");
        Object[] got = new Object[1];
        medical.uploadPrescription(medicalId, file, (detail, message) -> got[0] = detail != null ? detail : message);
        AppTest.waitFor(() -> got[0] != null);
        assertTrue(String.valueOf(got[0]), got[0] instanceof PrescriptionResultDetail);
        PrescriptionResultDetail detail = (PrescriptionResultDetail) got[0];
        assertEquals("rx.pdf", detail.getAttachmentDetail().get(0).getFileName());
        // The comma after the id keeps longer ids from matching. For example, a run with 1234567
        // does not count a row for 12345678, so exactly one row is expected.
        assertEquals(1, ApiServer.shared().store().find("medical_uploads",
                (Predicate) r -> r.toString().contains("\"medical_id\":" + medicalId + ",")).size());
    }

    @Test
    public void drugPrescriptionShowsItsItemAgainAfterARotation() {
        AppTest.signUp();
        Object[] got = new Object[2];
        medical.getPrescriptionList(medicalId, (list, error) -> got[0] = list);
        AppTest.waitFor(() -> got[0] != null);
        // Stays 0 when no row is labelled Drug prescription; when several are, the loop keeps the
        // id of the last one.
        long drugId = 0;
        for (PrescriptionResult result : (List<PrescriptionResult>) got[0]) {
            drugId = result.getLabel().equals("Drug prescription") ? result.getId() : drugId;
        }
        // The slot holds either the prescription or the message, so a failure ends the wait but
        // then fails the cast below.
        medical.getConsultationPrescription(drugId, (result, message) -> got[1] = result != null ? result : message);
        AppTest.waitFor(() -> got[1] != null);
        ConsultationPrescriptionListData prescription = (ConsultationPrescriptionListData) got[1];
        // Opened as the prescription list opens it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Launched with 0, the type's serverStr, null and the prescription. Robolectric only
        // records the start, so the recorded intent is replayed into a real activity next.
        ConsultationPrescriptionActivity.launch(main, 0, prescription.getType().serverStr, null, prescription);
        ActivityController<ConsultationPrescriptionActivity> controller = Robolectric.buildActivity(
                ConsultationPrescriptionActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AppTest.waitFor(() -> PromoPaymentTest.texts(controller.get().getWindow().getDecorView()).contains("Amoxicillin 500 mg"));

        // A rotation re-creates the screen, which shows the same prescription.
        ConsultationPrescriptionActivity rotated = controller.recreate().get();
        // recreate destroys and rebuilds the activity with the same intent and saved state, so the
        // drug line must return without the test supplying the prescription again.
        AppTest.waitFor(() -> PromoPaymentTest.texts(rotated.getWindow().getDecorView()).contains("Amoxicillin 500 mg"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real text sizes, so the timeline card's rows can be tapped
    public void labResultPushOpensTheResult() throws Exception {
        AppTest.signUp();
        Object[] got = new Object[1];
        medical.loadLabResultList(medicalId, (list, error) -> got[0] = list);
        AppTest.waitFor(() -> got[0] != null);
        // A real lab result id from the server is needed, so the push below points at a record
        // that exists.
        long labId = ((List<LabResult>) got[0]).get(0).getId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is true at once; the call lets pending main-looper work run, such as the
        // home screen being placed, before the container is read.
        AppTest.waitFor(() -> true);
        AppScreen home = (AppScreen) main.getSupportFragmentManager().findFragmentById(main.getMainContainerId());
        // Payload shaped as a LAB_RESULT push whose parameters carry this test's medical id and
        // the first lab result's id.
        NotificationData push = new Gson().fromJson("{\"screen\":\"LAB_RESULT\",\"parameters\":{\"medical_id\":"
                + medicalId + ",\"lab_test_result_id\":" + labId + "}}", NotificationData.class);
        // An anonymous Source supplies the home screen and the activity from which
        // redirectToScreen routes the push.
        new NotificationHelper(new NotificationHelper.Source() {
            public AppScreen getAppScreen() {
                return home;
            }

            public AppActivity getActivity() {
                return main;
            }
        }).redirectToScreen(push);
        // Each poll pops the next recorded start. Starts of other activities are skipped until one
        // targets ResultActivity, and the one-element array keeps that intent for the build below.
        Intent[] next = new Intent[1];
        AppTest.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(ResultActivity.class.getName()));

        // The result offers a doctor's consult: booked and paid on its sheets, it goes on to the timeline.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next[0]).setup().visible().get();
        // The book button is tapped only once it is visible on the built and shown result
        // activity.
        AppTest.waitFor(() -> result.findViewById(R.id.btnBook).getVisibility() == View.VISIBLE);
        result.findViewById(R.id.btnBook).performClick();
        // The consult screen may sit in a child fragment manager, hence the recursive find rather
        // than a lookup in the activity's own manager.
        AppTest.waitFor(() -> find(result.getSupportFragmentManager(), LabTestResultConsultScreen.class) != null);
        find(result.getSupportFragmentManager(), LabTestResultConsultScreen.class).requireView().findViewById(R.id.btnBook).performClick();
        AppTest.waitFor(() -> find(result.getSupportFragmentManager(), ConsultPaymentDialog.class) != null);
        // Confirming the payment sheet hands over to the shared helper, which completes the
        // booking on the same activity.
        find(result.getSupportFragmentManager(), ConsultPaymentDialog.class).requireView().findViewById(R.id.btnConfirm).performClick();
        ConsultAttachmentsTest.placeConfirmAndAttach(result);
    }

    @Test
    public void labResultPdfDownloadsFromItsLink() {
        AppTest.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The request for lab result 42, with the flag false, is expected to enqueue one
        // DownloadManager request right away, since the count is checked without waiting.
        medical.getDownloadHelper().smartDownload(main, new LabResultDownloadApiLink(42, false));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The shadow keeps queued requests in a static requestMap field, read here by reflection;
        // its single entry's URI path must name result 42.
        Map<Long, DownloadManager.Request> queued = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "requestMap");
        Uri uri = shadowOf(queued.values().iterator().next()).getUri();
        assertEquals("/api/1/medical/lab_results/42/download", uri.getPath());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Downloading"));
    }

    @Test
    public void medicalIdRequiredSendsTheUserToCreateOne() {
        AppTest.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> true);
        // The dialog gets a one-element list holding 0L as its argument.
        MedicalIdRequiredDialog dialog = MedicalIdRequiredDialog.newInstance(Collections.singletonList(0L));
        dialog.show(main.getSupportFragmentManager(), "medical_id");
        AppTest.waitFor(() -> dialog.getView() != null);
        assertNotNull(AppTest.withText(dialog.getView(), main.getString(R.string.str_medical_id_required)));
        assertNotNull(AppTest.withText(dialog.getView(), main.getString(R.string.str_medical_id_warning_dialog_body)));
        // Proceeding must both start profile creation and remove the dialog from the fragment
        // manager.
        dialog.getView().findViewById(R.id.btnProceedMedicalIdRequired).performClick();
        AppTest.waitFor(() -> true);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MedicalProfileCreationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void vaccinationRecordRowReusedForARecordWithoutContentsShowsNoContents() {
        AppTest.signUp();
        // Inserted straight into the store beside the record the server already holds for any id,
        // so the list returns two records.
        ApiServer.shared().store().insert("medical_vax_results", "{\"medical_id\":" + medicalId
                + ",\"label\":\"Tetanus toxoid\",\"date_added\":\"2026-09-01T01:00:00Z\"}");
        Object[] got = new Object[1];
        medical.getVaccinationResults(medicalId, (list, error) -> got[0] = list);
        AppTest.waitFor(() -> got[0] != null);
        // Newest first: the influenza record lists its contents, the tetanus record has none.
        List<VaccinationResult> results = (List<VaccinationResult>) got[0];
        assertEquals(2, results.size());
        // One holder, created once, is bound to both records as a scrolling list would recycle it.
        // The contents container is taken before binding, so both counts read the same view.
        VaccinationResultViewHolder row = new VaccinationResultViewHolder();
        row.createAndHoldView(RuntimeEnvironment.getApplication());
        ViewGroup contents = row.getView().findViewById(R.id.contContents);
        row.updateObject(results.get(0));
        assertEquals(1, contents.getChildCount());
        // Scrolled away, the row is reused for the record without contents.
        row.updateObject(results.get(1));
        assertEquals("Tetanus toxoid", ((TextView) row.getView().findViewById(R.id.txtVaccine)).getText().toString());
        // A count of zero shows that binding the record without contents clears the row left by
        // the earlier record.
        assertEquals(0, contents.getChildCount());
    }

    /** The first shown fragment of the class, looked for through the activity's and every child fragment manager. */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        // Depth-first search. A fragment of the class counts only once it has a view; otherwise
        // its child manager is searched if the fragment is added, so detached fragments are
        // skipped. It returns null when nothing matches, which callers poll on.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws: text has its real height
    public void myHealthListsItsEntriesOpensEachAndAConsultsCertificateAndPrescription() {
        AppTest.signUp();
        // A medical profile is created first, with the names, gender and birthday the profile flow
        // requires.
        NewProfileInfo info = new NewProfileInfo();
        info.setFirstName("Ana");
        info.setLastName("Cruz");
        info.setGender(Gender.Female.raw);
        info.setBirthday(new java.util.Date(631152000000L));
        Object[] saved = new Object[1];
        // An error is stored as a string, so a failure also ends the wait rather than leaving the
        // slot empty.
        MedicalProfilesManager.getSharedInstance().addMedicalProfile(0, info, (p, error) -> saved[0] = p != null ? p : "" + error);
        AppTest.waitFor(() -> saved[0] != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppTest.waitFor(() -> true);
        main.findViewById(R.id.swipeMyHealth).performClick();
        FragmentManager screens = main.getSupportFragmentManager();
        AppTest.waitFor(() -> find(screens, MyHealthMedicalContentScreen.class) != null);
        // The screen's root view is the RecyclerView itself, so the cast applies to getView
        // directly.
        RecyclerView entries = (RecyclerView) find(screens, MyHealthMedicalContentScreen.class).getView();
        AppTest.waitFor(() -> entries.getChildCount() > 0);
        assertEquals(4, entries.getAdapter().getItemCount());
        String[] titles = {"Consultation Records", "Laboratory Test Results", "Vaccination Records", "Medical Prescriptions"};
        Class<?>[] opens = {ConsultationListScreen.class, TestResultListScreen.class, VaccinationResultsScreen.class,
                PrescriptionResultListScreen.class};
        // Walked from the last entry to the first. Every opened screen except the first entry's is
        // backed out of, so the consultation list stays open for the checks after the loop.
        for (int i = titles.length - 1; i >= 0; i--) {
            int position = i;
            // A record opened from a list replaces the home, so My Health's list is looked up anew.
            AppTest.waitFor(() -> find(screens, MyHealthMedicalContentScreen.class) != null);
            RecyclerView list = (RecyclerView) find(screens, MyHealthMedicalContentScreen.class).getView();
            // Scrolling lays the row out; findViewByPosition returns null until it is attached,
            // hence the wait.
            list.scrollToPosition(position);
            Supplier<View> row = () -> list.getLayoutManager().findViewByPosition(position);
            AppTest.waitFor(() -> row.get() != null);
            assertEquals(titles[i], ((TextView) row.get().findViewById(R.id.title)).getText().toString());
            row.get().findViewById(R.id.card).performClick();
            Class<?> screen = opens[i];
            AppTest.waitFor(() -> find(screens, screen) != null);
            if (i == 2) {
                // A vaccination record opens with each of its detail rows, the last one too.
                RecyclerView records = find(screens, screen).getView().findViewById(R.id.listRecords);
                AppTest.waitFor(() -> records.getChildCount() > 0);
                // Opens the first vaccination record's detail screen by tapping its container.
                records.getChildAt(0).findViewById(R.id.container).performClick();
                Supplier<View> last = () -> find(screens, VaccinationResultDetailScreen.class) == null ? null
                        : AppTest.withText(find(screens, VaccinationResultDetailScreen.class).getView(), "Nurse Cruz");
                AppTest.waitFor(() -> last.get() != null);
                // Idling the main looper for a second lets pending layout and animation finish, so
                // the last row is checked on the settled screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the screen has settled
                assertNotNull(last.get());
                // Back closes only the detail screen; the vaccination list is closed by the shared
                // step below.
                main.onBackPressed();
                AppTest.waitFor(() -> find(screens, VaccinationResultDetailScreen.class) == null);
            }
            if (i > 0) {
                main.onBackPressed();
                AppTest.waitFor(() -> find(screens, screen) == null);
            }
        }

        // The consultation's detail lists its rest certificate; its issued prescription offers no Cancel.
        ListView consults = find(screens, ConsultationListScreen.class).getView().findViewById(R.id.listConsultations);
        AppTest.waitFor(() -> consults.getCount() > 0);
        // getView builds a fresh row for position 0, passed with id 0, so the list's item click
        // listener opens the consultation detail activity.
        consults.performItemClick(consults.getAdapter().getView(0, null, consults), 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ConsultationDetailActivity.class.getName(), open.getComponent().getClassName());
        // The recorded start is replayed into a real detail activity, whose certificate list fills
        // asynchronously.
        ConsultationDetailActivity detail = Robolectric.buildActivity(ConsultationDetailActivity.class, open).setup().get();
        RecyclerView certificates = detail.findViewById(R.id.contCertificate);
        AppTest.waitFor(() -> certificates.getChildCount() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.contMedicalCertificate).getVisibility());
        detail.findViewById(R.id.btnViewPrescription).performClick();
        open = shadowOf(detail).getNextStartedActivity();
        assertEquals(PrescriptionResultDetailActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<PrescriptionResultDetailActivity> opened = Robolectric.buildActivity(PrescriptionResultDetailActivity.class, open);
        // Setup and the tap both run while the store's monitor is held, so server work that locks
        // the store stalls until the block exits.
        synchronized (ApiServer.shared().store()) { // the server waits: Book is tapped before the prescription loads
            AppTest.tap(opened.setup().get().findViewById(R.id.btnBook));
        }
        PrescriptionResultDetailActivity prescription = opened.get();
        // After the lock is released the prescription rows arrive, and the Cancel button must stay
        // hidden for this issued prescription.
        AppTest.waitFor(() -> ((android.view.ViewGroup) prescription.findViewById(R.id.contPrescription)).getChildCount() > 0);
        assertEquals(View.GONE, prescription.findViewById(R.id.btnCancel).getVisibility());
    }
}
