/*
 * Links a MedicalDocument to a consult attachment record with its id and the date it was added.
 */
package com.lorlador.lorlador.scheduling.api.data.attachments;

import com.lorlador.lorlador.scheduling.api.data.MedicalDocument;

import java.util.Date;

public class ConsultAttachment {
    public long id;
    public MedicalDocument attachment;
    public Date date_added;
}
