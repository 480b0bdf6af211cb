package com.lorlador.lorlador.scheduling;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocument;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachmentList;
import com.lorlador.lorlador.scheduling.db.ScheduledConsult;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.scheduling.ui.attachments.MedicalDocumentPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

// Consult attachments: the patient's uploaded document is listed, selected and saved on the consult.
@RunWith(RobolectricTestRunner.class)
public class ConsultAttachmentsTest {

    @Test
    public void uploadedDocumentIsAttachedToTheConsult() {
        AppTest.signUp();
        ScheduledConsult consult = (ScheduledConsult) ScheduleTest.scheduledConsult();
        Object[] uploaded = new Object[1];
        ScheduleManager.getSharedInstance().uploadMedicalDocument(consult.getPersonalInfo().getId(),
                new UploadFileInfo(new ByteArrayInputStream("%PDF-1.4".getBytes()), "lab.pdf", "application/pdf"),
                new ScheduleManager.UploadMedicalDocumentRequestCallback() {
                    @Override public void onSuccess(MedicalDocument document) {
                        uploaded[0] = document;
                    }

                    @Override public void onError(ResponseError error) {
                        uploaded[0] = error;
                    }
                });
        AppTest.waitFor(() -> uploaded[0] != null);
        ScheduledBookingActivity activity = Robolectric.buildActivity(ScheduledBookingActivity.class).setup().get();
        MedicalDocumentPickerDialog dialog = MedicalDocumentPickerDialog.newInstance(consult);
        dialog.show(activity.getSupportFragmentManager(), "attachments");
        AppTest.waitFor(() -> dialog.getView() != null
                && ((RecyclerView) dialog.getView().findViewById(R.id.rvAttachments)).getAdapter().getItemCount() == 2);
        RecyclerView list = dialog.getView().findViewById(R.id.rvAttachments);
        list.measure(0, 0);
        list.layout(0, 0, 900, 900);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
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
