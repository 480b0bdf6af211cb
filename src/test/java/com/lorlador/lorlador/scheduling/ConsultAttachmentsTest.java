package com.lorlador.lorlador.scheduling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachmentList;
import com.lorlador.lorlador.scheduling.db.ScheduledConsult;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.scheduling.ui.attachments.MedicalDocumentPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

// Consult attachments: a PDF the patient picks from the files is uploaded and saved on the consult.
@RunWith(RobolectricTestRunner.class)
public class ConsultAttachmentsTest {

    @Test
    public void pickedPdfIsUploadedAndAttachedToTheConsult() throws Exception {
        AppTest.signUp();
        ScheduledConsult consult = (ScheduledConsult) ScheduleTest.scheduledConsult();
        ScheduledBookingActivity activity = Robolectric.buildActivity(ScheduledBookingActivity.class).setup().get();
        MedicalDocumentPickerDialog dialog = MedicalDocumentPickerDialog.newInstance(consult);
        dialog.show(activity.getSupportFragmentManager(), "attachments");
        AppTest.waitFor(() -> dialog.getView() != null);
        RecyclerView list = dialog.getView().findViewById(R.id.rvAttachments);
        list.measure(0, 0);
        list.layout(0, 0, 900, 900);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTest.waitFor(() -> dialog.getChildFragmentManager().findFragmentByTag("attach from") != null);
        DialogFragment picker = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("attach from");
        shadowOf((AlertDialog) picker.requireDialog()).clickOnItem(2);
        AppTest.waitFor(() -> true);
        ShadowActivity.IntentForResult files = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, files.intent.getAction());
        File pdf = new File(activity.getCacheDir(), "lab.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        Uri picked = FileProvider.getUriForFile(activity, "com.lorlador.lorlador.provider", pdf);
        shadowOf(activity).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(picked));
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 2);
        dialog.getView().findViewById(R.id.btnSubmit).performClick();
        AppTest.waitFor(() -> !dialog.isAdded());
        Object[] saved = new Object[1];
        ScheduleManager.getSharedInstance().fetchConsultationAttachments(Long.parseLong(consult.id),
                new ScheduleManager.ConsultAttachmentListRequestCallback() {
                    @Override public void onSuccess(ConsultAttachmentList list) {
                        saved[0] = list.list.size();
                    }

                    @Override public void onError(ResponseError error) {
                        saved[0] = error;
                    }
                });
        AppTest.waitFor(() -> saved[0] != null);
        assertEquals(1, saved[0]);
    }
}
