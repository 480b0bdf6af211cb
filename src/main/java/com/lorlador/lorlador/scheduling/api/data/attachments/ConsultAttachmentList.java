/*
 * Wraps a list of ConsultAttachment entries in one field.
 */
package com.lorlador.lorlador.scheduling.api.data.attachments;

import java.util.List;

public class ConsultAttachmentList {
    public List<ConsultAttachment> list;
}
