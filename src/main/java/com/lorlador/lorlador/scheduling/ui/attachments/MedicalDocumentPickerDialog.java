/*
 * Shows a full-height bottom sheet where the user picks which medical documents are attached to a
 * scheduled consult. After the view is created, the grid gets an "add more" tile at index 0. The
 * consult's current attachments are then loaded as preselected items, and the account's other
 * medical documents are appended after them unselected. Tapping a tile toggles its selection or
 * opens the file picker. Picked local files are inserted right after the add tile as pending,
 * selected items. Submit uploads the selected pending files one at a time, then sends every
 * selected document as the consult's new attachment list and dismisses on success. All steps share
 * the adapter's mDataList.
 */
package com.lorlador.lorlador.scheduling.ui.attachments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.databinding.ScreenConsultationAttachmentsGalleryBinding;
import com.lorlador.lorlador.helper.AttachmentPickerHelper;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocument;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocumentList;
import com.lorlador.lorlador.scheduling.api.data.attachments.AttachmentPickerItem;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachment;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachmentList;
import com.lorlador.lorlador.scheduling.db.ScheduledConsult;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.util.PicassoUtil;
import com.lorlador.lorlador.util.StatusBarUtil;
import com.lorlador.lorlador.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressLint("DefaultLocale")
@SuppressWarnings({"Convert2Lambda", "CodeBlock2Expr"})
public class MedicalDocumentPickerDialog extends BaseBottomSheetDialog {

    // MIME types offered by the picker in selectMediaSource; the list is wrapped as unmodifiable
    // because it is a shared static.
    private static final List<String> DEFAULT_ATTACHMENT_MIME_TYPES = Collections
            .unmodifiableList(Arrays.asList("image/png", "image/jpeg", "application/pdf"));

    // Set in initializeViewBinding; every request callback returns early when it is null, so a
    // late response does not touch views.
    private ScreenConsultationAttachmentsGalleryBinding binding;
    // Its mDataList is the one list that all methods read and change directly, with the add tile
    // kept at index 0.
    private AttachmentsAdapter mAttachmentsAdapter;
    private AttachmentPickerHelper attachmentPickerHelper;

    // Read from the arguments in onCreate. Its id is parsed to a long for consult requests, and
    // its personal info id is used for account-level requests.
    private ScheduledConsult mScheduledConsult;

    // Stores the consult under the key "scheduledConsult", which onCreate reads back.
    public static MedicalDocumentPickerDialog newInstance(ScheduledConsult scheduledConsult) {
        MedicalDocumentPickerDialog dialog = new MedicalDocumentPickerDialog();
        dialog.setArgumentsObject("scheduledConsult", scheduledConsult);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to an empty ScheduledConsult when the argument object cannot be read.
            mScheduledConsult = getArgumentsObject("scheduledConsult", ScheduledConsult.class, new ScheduledConsult());
        }
        // Built in onCreate, so it exists before any tile can be tapped.
        attachmentPickerHelper = new AttachmentPickerHelper(this, 1024, "MedPres");
    }

    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtil.setSystemBarTheme(getDialog(), true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_consultation_attachments_gallery;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenConsultationAttachmentsGalleryBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected boolean isDialogFullHeight() {
        return true;
    }

    /**
     ******************************************************************************
     * MARK: Overrides
     ******************************************************************************
     */

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter keeps this same instance; later code reaches it only through
        // mAttachmentsAdapter.mDataList.
        List<AttachmentPickerItem> mDataList = new ArrayList<>();
        mAttachmentsAdapter = new AttachmentsAdapter(getActivity(), mDataList);

        // Three tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvAttachments.setLayoutManager(gridLayoutManager);
        binding.rvAttachments.setAdapter(mAttachmentsAdapter);

        binding.ivClose.setOnClickListener((v) -> ivCloseClicked());
        binding.btnSubmit.setOnClickListener((v) -> onSubmitButtonTapped());

        // Must run after the adapter is set, because it writes into the adapter's list.
        initializeItems();
    }

    /**
     ******************************************************************************
     * MARK: Private Methods
     ******************************************************************************
     */

    private void initializeItems() {
        // Item type 0 is the "add more" tile
        AttachmentPickerItem addAttachmentItem = new AttachmentPickerItem(0, null, null, false);
        // Added first so insertions at index 1 land after it and fetched items are appended behind
        // it.
        mAttachmentsAdapter.mDataList.add(addAttachmentItem);

        mAttachmentsAdapter.notifyDataSetChanged();

        // The fetch is asynchronous, so the title set next only counts the add tile, which is not
        // added, and reads "UPDATE (NONE)" until the callbacks update it.
        fetchConsultAttachments();
        updateSubmitButtonTitle();
    }

    private void selectMediaSource() {
        this.attachmentPickerHelper.showDialog(DEFAULT_ATTACHMENT_MIME_TYPES, "attach from",
                (fileInfo, fileName) -> addPendingItemForUpload(fileInfo));
    }

    private void updateSubmitButtonTitle() {
        List<AttachmentPickerItem> dataList = mAttachmentsAdapter.mDataList;
        int selectedCount = 0;
        if (dataList.size() > 0) {
            for (AttachmentPickerItem pickerItem : dataList) {
                if (pickerItem.getIsAdded()) {
                    selectedCount++;
                }
            }
        }

        // %s takes either the boxed count or the word. Three selected items give "UPDATE (3)";
        // zero gives "UPDATE (NONE)".
        String title = String.format("UPDATE (%s)", selectedCount > 0 ? selectedCount : "NONE");
        binding.btnSubmit.setText(title);
    }

    private void appendEntries(List<MedicalDocument> medicalDocumentList) {
        List<AttachmentPickerItem> dataList = mAttachmentsAdapter.mDataList;
        // Ids come only from items already in the list, such as consult attachments loaded
        // earlier, so a document that is already attached is not shown twice. Incoming documents
        // are not checked against each other.
        List<String> uniqueFileIds = new ArrayList<>();
        for (AttachmentPickerItem item : dataList) {
            MedicalDocument medicalDocument = item.getMedicalDocument();
            if (medicalDocument != null) {
                uniqueFileIds.add(medicalDocument.id);
            }
        }
        for (MedicalDocument document : medicalDocumentList) {
            if (!uniqueFileIds.contains(document.id)) {
                // Newly listed account documents start as type 1 and unselected.
                AttachmentPickerItem item = new AttachmentPickerItem(1, document, null, false);
                mAttachmentsAdapter.mDataList.add(item);
            }
        }
        mAttachmentsAdapter.notifyDataSetChanged();
    }

    private void addPendingItemForUpload(UploadFileInfo fileInfo) {
        // Item type 2 is a local file still waiting to be uploaded
        AttachmentPickerItem newItem = new AttachmentPickerItem(2, null, fileInfo, true);
        // Index 1 keeps the add tile first and puts the newest pick next to it. Being marked added
        // makes it count in the submit title.
        mAttachmentsAdapter.mDataList.add(1, newItem);
        mAttachmentsAdapter.notifyDataSetChanged();

        updateSubmitButtonTitle();
    }

    private void ensureAllUploadsThenSubmitChanges() {
        List<AttachmentPickerItem> dataList = mAttachmentsAdapter.mDataList;

        AttachmentPickerItem pendingItem = null;

        int targetIndex = -1;
        // Finds the first pending local file (type 2) that is still selected. Deselected pending
        // files are never uploaded, and submitChanges ignores them because they have no document.
        for (int idx = 0; idx < dataList.size(); idx++) {
            AttachmentPickerItem item = dataList.get(idx);
            if (item.getItemType() == 2 && item.getIsAdded()) {
                pendingItem = item;
                targetIndex = idx;
                break;
            }
        }

        // Works as a loop through callbacks: each successful upload turns its item into type 1 and
        // calls this again. For example, two pending files A and B upload A, then B, then call
        // submitChanges.
        if (pendingItem == null) {
            submitChanges();
        } else {
            uploadFileAttachment(pendingItem, targetIndex);
        }
    }

    private void submitChanges() {
        List<AttachmentPickerItem> dataList = mAttachmentsAdapter.mDataList;

        List<MedicalDocument> addedList = new ArrayList<>();
        // The add tile and pending files hold no document, so only selected documents are sent.
        // The full selected set replaces the consult's attachments, so a deselected existing
        // attachment is left out.
        for (AttachmentPickerItem pickerItem : dataList) {
            MedicalDocument medicalDocument = pickerItem.getMedicalDocument();
            if (medicalDocument != null) {
                if (pickerItem.getIsAdded()) {
                    addedList.add(medicalDocument);
                }
            }
        }

        updateConsultAttachments(addedList);
    }

    /**
     ******************************************************************************
     * MARK: Events and Listeners
     ******************************************************************************
     */

    private void onTapSelectedAttachmentIndex(int index, AttachmentPickerItem item) {
        // Document and pending tiles toggle their selection; any other type, such as the add tile,
        // opens the media picker instead.
        if (item.getItemType() == 1 || item.getItemType() == 2) {
            item.setAdded(!item.getIsAdded());
            mAttachmentsAdapter.notifyItemChanged(index, item);

            updateSubmitButtonTitle();
        } else {
            selectMediaSource();
        }
    }

    private void ivCloseClicked() {
        dismissAllowingStateLoss();
    }

    private void onSubmitButtonTapped() {
        ensureAllUploadsThenSubmitChanges();
    }

    /**
     ******************************************************************************
     * MARK: HTTP Requests
     ******************************************************************************
     */

    private void fetchConsultAttachments() {
        // The indicator stays visible across the chained fetchMedicalDocuments request and is
        // hidden by its callbacks or by this onError.
        showActivityIndicator();

        ScheduleManager.ConsultAttachmentListRequestCallback callback = new ScheduleManager.ConsultAttachmentListRequestCallback() {
            @Override
            public void onSuccess(@NonNull ConsultAttachmentList response) {
                if (binding == null) {
                    return;
                }

                List<ConsultAttachment> consultAttachmentList = response.list;
                if (consultAttachmentList.size() > 0) {
                    for (ConsultAttachment attachment : consultAttachmentList) {
                        // Existing consult attachments become type 1 items with isAdded true, so
                        // they start selected.
                        AttachmentPickerItem pickerItem = new AttachmentPickerItem(
                                1, attachment.attachment, null, true);
                        mAttachmentsAdapter.mDataList.add(pickerItem);
                    }
                    mAttachmentsAdapter.notifyDataSetChanged();
                }

                updateSubmitButtonTitle();

                // Chained after the attachments are in the list, so appendEntries sees their ids
                // and skips those documents.
                fetchMedicalDocuments();
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                if (binding == null) {
                    return;
                }

                hideActivityIndicator();
                ToastUtil.show(requireActivity(), error.getMessage(), Toast.LENGTH_SHORT);
            }
        };

        // Long.parseLong throws NumberFormatException if the id is not a decimal number.
        long consultId = Long.parseLong(mScheduledConsult.id);
        ScheduleManager.getSharedInstance().fetchConsultationAttachments(consultId, callback);
    }

    private void fetchMedicalDocuments() {
        ScheduleManager.GetMedicalDocumentListRequestCallback callback = new ScheduleManager.GetMedicalDocumentListRequestCallback() {
            @Override
            public void onSuccess(@NonNull MedicalDocumentList response) {
                if (binding == null) {
                    return;
                }

                hideActivityIndicator();

                List<MedicalDocument> medicalDocumentList = response.list;
                appendEntries(medicalDocumentList);
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                if (binding == null) {
                    return;
                }

                hideActivityIndicator();
                ToastUtil.show(requireActivity(), error.getMessage(), Toast.LENGTH_SHORT);
            }
        };

        long accountId = mScheduledConsult.getPersonalInfo().getId();
        ScheduleManager.getSharedInstance().fetchMedicalDocuments(accountId, callback);
    }

    private void uploadFileAttachment(AttachmentPickerItem attachmentItem, final int itemIndex) {
        showActivityIndicator();

        ScheduleManager.UploadMedicalDocumentRequestCallback callback = new ScheduleManager.UploadMedicalDocumentRequestCallback() {
            @Override
            public void onSuccess(@NonNull MedicalDocument response) {
                if (binding == null) {
                    return;
                }

                // As type 1 with a document, the item passes the submitChanges filter and is no
                // longer found by the pending-item search.
                attachmentItem.setItemType(1);
                attachmentItem.setMedicalDocument(response);

                mAttachmentsAdapter.notifyItemChanged(itemIndex, attachmentItem);

                hideActivityIndicator();

                // Continues the chain with the next pending file, or submits when none are left.
                ensureAllUploadsThenSubmitChanges();
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                if (binding == null) {
                    return;
                }
                // The chain stops here. Files already uploaded stay as type 1 documents, so
                // another submit only uploads the remaining ones.
                hideActivityIndicator();
                ToastUtil.show(requireActivity(), error.getMessage(), Toast.LENGTH_SHORT);
            }
        };

        long accountId = mScheduledConsult.getPersonalInfo().getId();
        UploadFileInfo fileInfo = attachmentItem.getPendingFileInfo();

        ScheduleManager.getSharedInstance().uploadMedicalDocument(accountId, fileInfo, callback);
    }

    private void updateConsultAttachments(List<MedicalDocument> medicalDocumentList) {
        showActivityIndicator();

        ScheduleManager.ConsultAttachmentListRequestCallback callback = new ScheduleManager.ConsultAttachmentListRequestCallback() {
            @Override
            public void onSuccess(@NonNull ConsultAttachmentList response) {
                if (binding == null) {
                    return;
                }

                // Schedules are refreshed before the dialog closes.
                ScheduleManager.getSharedInstance().updateSchedules();

                hideActivityIndicator();
                // Dismisses only on success; on error the dialog stays open so the user can submit
                // again.
                dismiss();
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                if (binding == null) {
                    return;
                }
                hideActivityIndicator();
                ToastUtil.show(requireActivity(), error.getMessage(), Toast.LENGTH_SHORT);
            }
        };

        long consultId = Long.parseLong(mScheduledConsult.id);

        ScheduleManager.getSharedInstance().updateConsultationAttachments(consultId, medicalDocumentList, callback);
    }

    /**
     ******************************************************************************
     * MARK: Attachments Adapter
     ******************************************************************************
     */

    private class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.ViewHolder> {

        private final LayoutInflater mInflater;
        private final Context mContext;
        /**
         * The outer dialog reads and changes this private field directly, which Java allows inside
         * the same top-level class.
         */
        private final List<AttachmentPickerItem> mDataList;

        public AttachmentsAdapter(Context context, List<AttachmentPickerItem> dataList) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
            this.mDataList = dataList;
        }

        @Override
        public AttachmentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // One layout serves every item type; onBindViewHolder switches between them by
            // changing view visibility.
            View view = mInflater.inflate(R.layout.viewholder_medical_attachment_item,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AttachmentsAdapter.ViewHolder holder, int position) {

            AttachmentPickerItem item = mDataList.get(position);

            // The listener captures the position and item at bind time.
            holder.itemView.setOnClickListener((v) -> onTapSelectedAttachmentIndex(position, item));

            // The add tile shows only its "add more" panel on white, with the selection indicator
            // hidden.
            if (item.getItemType() == 0) {
                holder.addMorePanel.setVisibility(View.VISIBLE);
                holder.entryPanel.setBackgroundColor(getResources().getColor(R.color.white));
                holder.addIndicatorPanel.setVisibility(View.INVISIBLE);
            } else {
                holder.addMorePanel.setVisibility(View.GONE);
                MedicalDocument document = item.getMedicalDocument();
                // Selected tiles are tinted with medical_document_bg and show the indicator;
                // unselected ones revert, since holders are reused.
                if (item.getIsAdded()) {
                    holder.entryPanel.setBackgroundColor(getResources().getColor(R.color.medical_document_bg));
                    holder.addIndicatorPanel.setVisibility(View.VISIBLE);
                } else {
                    holder.entryPanel.setBackgroundColor(getResources().getColor(R.color.white));
                    holder.addIndicatorPanel.setVisibility(View.INVISIBLE);
                }
                // Server documents take their name and thumbnail from the document. Pending files
                // use the local file name and bitmap.
                if (document != null) {
                    holder.txtFilename.setText(document.file_name);
                    if (document.isImage()) {
                        // The thumbnail URL is built from the document id parsed as a long.
                        String attachmentUrl = PicassoUtil.getMedicalDocumentUrlWithId(Long.parseLong(document.id));
                        PicassoUtil.with(mContext, attachmentUrl).into(holder.imgThumbnail);
                        holder.imgThumbnail.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the thumbnail's space, so tiles keep
                        // the same layout.
                        holder.imgThumbnail.setVisibility(View.INVISIBLE);
                    }
                } else {
                    UploadFileInfo fileInfo = item.getPendingFileInfo();
                    if (fileInfo != null) {
                        holder.txtFilename.setText(fileInfo.fileName);
                        if (fileInfo.imageBitmap != null) {
                            holder.imgThumbnail.setImageBitmap(fileInfo.imageBitmap);
                            holder.imgThumbnail.setVisibility(View.VISIBLE);
                        } else {
                            holder.imgThumbnail.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView txtFilename;
            private final ImageView imgThumbnail;
            private final ConstraintLayout entryPanel;
            private final FrameLayout addIndicatorPanel;
            private final LinearLayout addMorePanel;

            public ViewHolder(View itemView) {
                super(itemView);
                // Views are looked up once per holder and reused on every bind.
                this.addMorePanel = (itemView.findViewById(R.id.addMorePanel));
                this.entryPanel = (itemView.findViewById(R.id.entryPanel));
                this.addIndicatorPanel = (itemView.findViewById(R.id.iconAddIndicatorPanel));
                this.txtFilename = (itemView.findViewById(R.id.txtFilename));
                this.imgThumbnail = (itemView.findViewById(R.id.imgFile));
            }
        }

    }
}
