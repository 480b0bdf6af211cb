/*
 * One row in an attachment picker, holding an int item type, a MedicalDocument, an UploadFileInfo
 * and a Boolean added flag, any of which may be null as passed in. The item type, the document and
 * the flag can change after construction, but the pending file is fixed. getPendingFile narrows
 * that pending file to a FileUpload when it is one.
 */
package com.lorlador.lorlador.scheduling.api.data.attachments;

import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocument;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nullable;

public class AttachmentPickerItem {
    /**
     * These are the values ItemTypeDef marks. Nothing checks them at runtime, so the constructor
     * and setter accept any int.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_ENTRY = 1;
    public static final int TYPE_PENDING = 2;

    /**
     * SOURCE retention drops the annotation after compilation, so it only documents which ints are
     * intended.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemTypeDef {}

    private @ItemTypeDef int itemType;
    private MedicalDocument medicalDocument;
    private final UploadFileInfo pendingFileInfo;
    /**
     * A boxed Boolean, so getIsAdded may return null, and unboxing it in a condition would then
     * throw.
     */
    private Boolean isAdded;

    public AttachmentPickerItem(final int itemType, final MedicalDocument medicalDocument, final UploadFileInfo pendingFileInfo,
                                final Boolean isAdded) {
        this.itemType = itemType;
        this.medicalDocument = medicalDocument;
        this.pendingFileInfo = pendingFileInfo;
        this.isAdded = isAdded;
    }

    public void setItemType(final @ItemTypeDef int itemType) {
        this.itemType = itemType;
    }

    public @ItemTypeDef int getItemType() {
        return itemType;
    }

    public void setMedicalDocument(@Nullable final MedicalDocument medicalDocument) {
        this.medicalDocument = medicalDocument;
    }

    public @Nullable MedicalDocument getMedicalDocument() {
        return medicalDocument;
    }

    public void setAdded(final Boolean added) {
        isAdded = added;
    }

    public Boolean getIsAdded() {
        return isAdded;
    }

    public UploadFileInfo getPendingFileInfo() {
        return pendingFileInfo;
    }

    /** The pending file as the older picker view holds it (a FileUpload), else null. */
    public FileUpload getPendingFile() {
        // instanceof is false for null, so a missing pending file also yields null.
        return pendingFileInfo instanceof FileUpload ? (FileUpload) pendingFileInfo : null;
    }
}
