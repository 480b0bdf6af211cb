/*
 * Places a paid consult on the timeline and attaches a PDF to it, split into public static steps
 * so they can be chained. paidFeaturedConsult signs up, sets a medical ID, opens the home's
 * featured consult, picks the own profile and confirms payment, returning the service page.
 * timeline then waits for that page to start the timeline activity and builds it.
 * placeConfirmAndAttach places and confirms the consult, then picks a PDF through the attachment
 * picker and the system file chooser. It finishes once the card counts the attachment.
 */
package com.lorlador.lorlador.scheduling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.medical.LabAndVaccineTest;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.scheduling.ui.attachments.MedicalDocumentPickerDialog;
import com.lorlador.lorlador.selection.SelectionTest;
import com.lorlador.lorlador.selection.ServiceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;

// A consult from the home's featured entry: paid, placed and confirmed on the timeline, then a PDF the patient picks
// from the files is uploaded and saved on it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // real text sizes, so the card's rows can be tapped
public class ConsultAttachmentsTest {

    @Test
    public void featuredConsultIsPlacedConfirmedAndGetsAPickedPdf() throws Exception {
        // The whole flow runs through the two public helpers, in this order.
        placeConfirmAndAttach(paidFeaturedConsult());
    }

    /** A new user with a medical ID takes the home's featured "Doctor Consult" for their own profile and confirms its payment; gives the page, which opens the timeline. */
    public static ServiceInfoActivity paidFeaturedConsult() {
        AppTest.signUp();
        LabAndVaccineTest.myMedicalId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the pager and the cached booking profiles, since a profile row is tapped
        // later.
        AppTest.waitFor(() -> main.findViewById(R.id.featuredCategoryPager) != null
                && !BookingProfilesManager.getSharedInstance().getCachedProfiles().isEmpty());
        RecyclerView featured = main.findViewById(R.id.featuredCategoryPager);
        // Scrolling to position 2 brings the consult's row into view so its text can be found.
        featured.scrollToPosition(2);
        AppTest.waitFor(() -> AppTest.withText(featured, "Doctor Consult") != null);
        View row = AppTest.withText(featured, "Doctor Consult");
        // Climbs from the matching text to the pager's direct child, so the click goes to the item
        // view itself.
        while (row.getParent() != featured) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The intent the home screen started is used to build the service page.
        ServiceInfoActivity info = Robolectric.buildActivity(ServiceInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTest.waitFor(() -> true);
        Fragment page = info.getSupportFragmentManager().findFragmentById(info.getMainContainerId());
        // The user's own profile, then Confirm on the payment sheet.
        page.requireView().findViewById(R.id.btnCTA).performClick();
        // A second of looper time lets the profile list appear before its first row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) page.requireView().findViewById(R.id.listProfiles)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits for the payment sheet's view as well, because its confirm button is looked up in
        // that view.
        AppTest.waitFor(() -> page.getChildFragmentManager().findFragmentByTag("consult_payment") != null
                && page.getChildFragmentManager().findFragmentByTag("consult_payment").getView() != null);
        page.getChildFragmentManager().findFragmentByTag("consult_payment").requireView().findViewById(R.id.btnConfirm).performClick();
        return info;
    }

    /** The timeline the activity opens, shown. */
    public static ScheduledBookingActivity timeline(Activity from) {
        // A one-element array lets the wait lambda keep the intent it pops.
        Intent[] next = new Intent[1];
        // Each call to getNextStartedActivity consumes one intent, so other started activities are
        // discarded until one targets the timeline.
        AppTest.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && ScheduledBookingActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // visible() shows the timeline so that taps and isShown checks work on it.
        return Robolectric.buildActivity(ScheduledBookingActivity.class, next[0]).setup().visible().get();
    }

    /** The timeline the activity opens: its consult placed and confirmed, then a PDF from the files attached on its card. */
    public static void placeConfirmAndAttach(Activity from) throws Exception {
        ScheduledBookingActivity activity = timeline(from);
        // place returns the slot time, which is then used to wait for the consult in the schedule
        // manager.
        Date time = SelectionTest.place(activity);
        AppTest.waitFor(() -> ScheduleTest.consultOn(ScheduleManager.getSharedInstance(), time) != null);
        // Its card, tapped open, shows the attachments, which open the picker.
        View[] card = new View[1];
        AppTest.waitFor(() -> (card[0] = ScheduleTest.withChild(activity.getWindow().getDecorView(), R.id.cardContainer, R.id.attachmentContainer)) != null);
        // Tapping the card's parent opens the card; a second of idle time passes before the
        // attachments are tapped.
        AppTest.tap((View) card[0].getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTest.tap(card[0].findViewById(R.id.attachmentContainer));
        Fragment screen = ScheduleTest.screen(activity);
        // The picker dialog is tagged with its class name.
        AppTest.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag(MedicalDocumentPickerDialog.class.getName()) != null);
        MedicalDocumentPickerDialog dialog = (MedicalDocumentPickerDialog) screen.getChildFragmentManager()
                .findFragmentByTag(MedicalDocumentPickerDialog.class.getName());
        AppTest.waitFor(() -> dialog.getView() != null);
        RecyclerView list = dialog.getView().findViewById(R.id.rvAttachments);
        // The list is measured and laid out by hand at 900 by 900, so that a view holder exists at
        // position 0 to click.
        list.measure(0, 0);
        list.layout(0, 0, 900, 900);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTest.waitFor(() -> dialog.getChildFragmentManager().findFragmentByTag("attach from") != null);
        DialogFragment picker = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("attach from");
        // Item 2 of the chooser dialog; the assertion below checks that it starts
        // ACTION_OPEN_DOCUMENT.
        shadowOf((AlertDialog) picker.requireDialog()).clickOnItem(2);
        AppTest.waitFor(() -> true);
        ShadowActivity.IntentForResult files = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, files.intent.getAction());
        File pdf = new File(activity.getCacheDir(), "lab.pdf");
        // Writes a tiny file with a PDF header into the cache dir to act as the picked document.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        Uri picked = FileProvider.getUriForFile(activity, "com.lorlador.lorlador.provider", pdf);
        // The content URI is fed back as the chooser's OK result.
        shadowOf(activity).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The pick is done once the picker's list holds two items.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 2);
        dialog.getView().findViewById(R.id.btnSubmit).performClick();
        // Submitting closes the dialog; its removal ends this wait.
        AppTest.waitFor(() -> !dialog.isAdded());
        // The timeline reloads and the card counts it.
        AppTest.waitFor(() -> AppTest.withText(activity.getWindow().getDecorView(), "1 attachments") != null);
    }
}
