/*
 * Runs a full-height bottom sheet where the person on a scheduled consult picks medical documents
 * to attach to it, and can add new ones from the camera, the gallery or a PDF picker. One list
 * held by the adapter drives everything: index 0 is an add-more tile, server documents are type 1,
 * and local files awaiting upload are type 2, each with an added flag the user toggles by tapping.
 * On open, the sheet loads the consult's current attachments, marked added, and then the person's
 * other documents, skipping ids already shown. Submitting uploads each added pending file in turn,
 * turns it into a type 1 document, sends every added document to the consult and closes.
 */
package com.lorlador.lorlador.scheduling.ui.attachments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocument;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocumentList;
import com.lorlador.lorlador.scheduling.api.data.attachments.AttachmentPickerItem;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachment;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachmentList;
import com.lorlador.lorlador.scheduling.api.data.attachments.FileUpload;
import com.lorlador.lorlador.scheduling.db.ScheduledConsult;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.util.BitmapUtil;
import com.lorlador.lorlador.util.DataUtil;
import com.lorlador.lorlador.util.FileUtil;
import com.lorlador.lorlador.util.PicassoUtil;
import com.lorlador.lorlador.util.StatusBarUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Must be built through newInstance so that onCreate finds the consult in its arguments;
 * onViewCreated then sets up the grid and starts loading.
 */
public class MedicalDocumentPickerView extends BaseBottomSheetDialog {

  /**
   * Request codes that tell results apart: 100 for the permission request, and 101 to 103 for the
   * camera, gallery and PDF results handled in onActivityResult.
   */
  private static final int CAMERA_STORAGE_PERMISSION_REQUEST_CODE = 100;
  private static final int CAPTURE_IMAGE_REQUEST_CODE = 101;
  private static final int SELECT_IMAGE_GALLERY_REQUEST_CODE = 102;
  private static final int SELECT_PICK_FILE_REQUEST_CODE = 103;

  @BindView(R.id.rvAttachments)
  RecyclerView rvAttachments;

  /**
   * Consult read from the arguments in onCreate; its id and its personal info id key every server
   * call below.
   */
  private ScheduledConsult mScheduledConsult;
  @BindView(R.id.btnSubmit)
  Button btnSubmit;

  /**
   * Holds mDataList, which this dialog edits directly before calling the adapter's notify methods
   * itself.
   */
  private AttachmentsAdapter mAttachmentsAdapter;

  /**
   * Stores the consult under the key "scheduledConsult", the same key onCreate reads back.
   */
  public static MedicalDocumentPickerView newInstance (ScheduledConsult scheduledConsult) {
    MedicalDocumentPickerView instance = new MedicalDocumentPickerView();

    instance.setArgumentsObject("scheduledConsult", scheduledConsult);

    return instance;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A new ScheduledConsult is passed as the default value for the lookup; with no arguments at
    // all the field stays null, so the sheet depends on newInstance.
    if (getArguments() != null) {
      mScheduledConsult = getArgumentsObject(
          "scheduledConsult",
          ScheduledConsult.class,
          new ScheduledConsult()
      );
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    StatusBarUtil.setSystemBarTheme(getDialog(), true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The request goes out when either permission is not granted.
    if (!this.checkPermissionForCamera() || !this.checkPermissionToWriteStorage()) {
      this.requestPermissionForCameraAndWriteStorage();
    }

    // The adapter starts empty, and initializeItems must run after it is assigned because it
    // writes to mAttachmentsAdapter.mDataList.
    List<AttachmentPickerItem> dataList = new ArrayList<>();
    mAttachmentsAdapter = new AttachmentsAdapter(getActivity(), dataList);

    // Three tiles per row.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
    rvAttachments.setLayoutManager(gridLayoutManager);
    rvAttachments.setAdapter(mAttachmentsAdapter);

    this.initializeItems();
  }

  /**
   * dismissAllowingStateLoss closes the sheet even after state has been saved, where plain dismiss
   * would throw.
   */
  @OnClick(R.id.ivClose)
  void ivCloseClicked() { dismissAllowingStateLoss(); }

  @OnClick(R.id.btnSubmit)
  void onSubmitButtonTapped () {
    this.ensureAllUploadsThenSubmitChanges();
  }

  private void initializeItems () {
    // Item type 0 is the "add more" tile
    AttachmentPickerItem headerItem = new AttachmentPickerItem(0, null, null, false);
    // Adding the tile first keeps it at index 0, so addPendingItemForUpload can insert new files
    // right after it.
    mAttachmentsAdapter.mDataList.add(headerItem);
    mAttachmentsAdapter.notifyDataSetChanged();

    // Consult attachments load first and are marked added; fetchMedicalDocuments runs after that
    // request completes so its de-duplication sees them.
    this.fetchConsultAttachments();
    // Runs before either request returns, so the button first reads UPDATE (NONE), because the
    // only item is the unadded tile.
    this.updateSubmitButtonTitle();
  }

  private void selectMediaSource () {
    // Taps are matched by label text in the listener, so these strings and the checks below must
    // change together.
    final CharSequence[] items = { "Take Photo", "Choose from Gallery", "Choose from Files", "Cancel" };

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Attach Photo");
    builder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int item) {
        if (items[item].equals("Take Photo")) {
          dispatchTakePictureIntent();
        } else if (items[item].equals("Choose from Gallery")) {
          dispatchSelectPhotoChooserIntent();
        } else if (items[item].equals("Choose from Files")) {
          dispatchFilePickerIntent();
        } else if (items[item].equals("Cancel")) {
          dialog.dismiss();
        }
      }
    });
    builder.show();
  }

  private void dispatchTakePictureIntent() {
    // No output Uri is supplied, so the camera app returns its picture as a Bitmap in the "data"
    // extra that onActivityResult reads.
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    try {
      startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
    }
  }

  private void dispatchSelectPhotoChooserIntent() {
    // The pick is limited to images, and the chosen content Uri comes back as the result's data.
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType("image/*");

    try {
      startActivityForResult(intent, SELECT_IMAGE_GALLERY_REQUEST_CODE);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
    }
  }

  private void dispatchFilePickerIntent() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    // Only PDFs are offered, and CATEGORY_OPENABLE limits results to content that can be opened as
    // a stream.
    intent.setType("application/pdf");
    intent.addCategory(Intent.CATEGORY_OPENABLE);

    this.startActivityForResult(intent, SELECT_PICK_FILE_REQUEST_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    ContentResolver contentResolver = getActivity().getContentResolver();

    // Each branch acts only on RESULT_OK; cancelled picks and any other request code change
    // nothing.
    if (requestCode == CAPTURE_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      Bitmap taken = (Bitmap) data.getExtras().get("data");
      byte[] takenBytes = BitmapUtil.toBytes(taken);

      // The camera Bitmap becomes an image/jpeg upload under the fixed name asset.jpg.
      FileUpload fileUpload = new FileUpload(takenBytes, "asset.jpg", "image/jpeg");

      this.addPendingItemForUpload(fileUpload);
    } else if (requestCode == SELECT_IMAGE_GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      try {
        Uri selectedFile = data.getData();
        String mimeType = contentResolver.getType(selectedFile);
        String fileName = DataUtil.getFileName(contentResolver, selectedFile);

        InputStream inputStream = getActivity().getContentResolver()
            .openInputStream(selectedFile);
        // The image is decoded to a Bitmap and then encoded again by BitmapUtil.toBytes, so the
        // uploaded bytes differ from the stream's bytes, while the name and MIME type come from
        // the resolver.
        Bitmap selectedImage = BitmapFactory.decodeStream(inputStream);
        inputStream.close();

        byte[] selectedBytes = BitmapUtil.toBytes(selectedImage);

        FileUpload fileUpload = new FileUpload(selectedBytes, fileName, mimeType);

        this.addPendingItemForUpload(fileUpload);
      } catch (IOException e) {
        e.printStackTrace();
        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
      }
    } else if (requestCode == SELECT_PICK_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      try {
        Uri selectedFile = data.getData();
        String mimeType = contentResolver.getType(selectedFile);
        String fileName = DataUtil.getFileName(contentResolver, selectedFile);
        // The PDF is read from a file path that FileUtil resolves from the Uri, not from the
        // content stream; any exception on the way ends in the toast below.
        String filePath = FileUtil.getPath(getActivity(), selectedFile);

        byte[] selectedFileBytes = FileUtil.toBytesFromFilepath(filePath);

        FileUpload fileUpload = new FileUpload(selectedFileBytes, fileName, mimeType);
        this.addPendingItemForUpload(fileUpload);
      } catch (Exception e) {
        e.printStackTrace();
        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
      }
    }
  }

  private boolean checkPermissionForCamera() {
    int result = ContextCompat.checkSelfPermission(getActivity(), CAMERA);

    return result == PackageManager.PERMISSION_GRANTED;
  }

  private boolean checkPermissionToWriteStorage() {
    int result = ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE);

    return result == PackageManager.PERMISSION_GRANTED;
  }

  private void requestPermissionForCameraAndWriteStorage () {
    // When the system says a rationale is due for either permission, only a toast is shown and
    // nothing is requested this time; otherwise both permissions are requested together under code
    // 100.
    if (
        shouldShowRequestPermissionRationale(CAMERA) ||
        shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)
    ) {
      Toast.makeText(getActivity(), getString(R.string.str_camera_permissions_q), Toast.LENGTH_LONG)
          .show();
    } else {
      requestPermissions(
          new String[] { CAMERA, WRITE_EXTERNAL_STORAGE },
          CAMERA_STORAGE_PERMISSION_REQUEST_CODE
      );
    }
  }

  /**
   * Counts every item whose added flag is set, whether it is a consult attachment, a chosen
   * document or a pending upload. For example, two added documents and one pending photo give
   * UPDATE (3), and zero gives UPDATE (NONE). The add-more tile is created with the flag false and
   * tapping it never toggles the flag, so it is never counted.
   */
  private void updateSubmitButtonTitle () {
    int addedItemCount = 0;
    String caption;

    List<AttachmentPickerItem> dataList = mAttachmentsAdapter.mDataList;

    if (dataList.size() > 0) {
      for (AttachmentPickerItem item : dataList) {
        if (item.getIsAdded()) addedItemCount++;
      }
    }

    if (addedItemCount > 0) {
      caption = String.format("UPDATE (%s)", addedItemCount);
    } else {
      caption = String.format("UPDATE (%s)", "NONE");
    }

    btnSubmit.setText(caption);
  }

  /**
   * Appends fetched documents whose id is not yet in the list, as unselected type 1 items. Ids are
   * gathered from every item that holds a document, so consult attachments loaded earlier are
   * skipped. For example, with attachment id 7 present and fetched ids 7 and 9, only 9 is added.
   * existingDocuments is not updated inside the loop, so a repeated id within documentList is
   * added each time.
   */
  private void appendEntries (List<MedicalDocument> documentList) {
    List<AttachmentPickerItem> dataList = mAttachmentsAdapter.mDataList;
    List<String> existingDocuments = new ArrayList<>();

    for (AttachmentPickerItem entry : dataList) {
      MedicalDocument document = entry.getMedicalDocument();

      if (document != null) {
        existingDocuments.add(document.id);
      }
    }

    for (MedicalDocument medicalDocument : documentList) {
      if (!existingDocuments.contains(medicalDocument.id)) {
        AttachmentPickerItem item = new AttachmentPickerItem(
            1,
            medicalDocument,
            null,
            false
        );

        mAttachmentsAdapter.mDataList.add(item);
      }
    }

    mAttachmentsAdapter.notifyDataSetChanged();
  }

  /**
   * Builds a type 2 item that holds the unsent file and has no document yet.
   */
  private void addPendingItemForUpload (FileUpload fileUpload) {
    AttachmentPickerItem pendingItem = new AttachmentPickerItem(
        2,
        null,
        fileUpload,
        true
    ); // Marked as added so it gets uploaded on submit.

    // Index 1 puts the newest file first, just after the add-more tile at index 0; this insert
    // needs at least one item already in the list, which initializeItems guarantees.
    mAttachmentsAdapter.mDataList.add(1, pendingItem);
    mAttachmentsAdapter.notifyDataSetChanged();

    this.updateSubmitButtonTitle();
  }

  /**
   * Finds the first type 2 item that is still added and uploads it; the upload's success callback
   * calls back here, so files go up one at a time in list order until none remain and
   * submitChanges runs. With two added pending files, for example, this method runs three times:
   * two uploads, then the submit. Type 2 items the user has deselected are neither uploaded nor
   * submitted.
   */
  private void ensureAllUploadsThenSubmitChanges () {
    boolean hasPendingUploads = false;
    int pendingUploadIndex = -1;
    AttachmentPickerItem fileItem = null;

    List<AttachmentPickerItem> dataList = mAttachmentsAdapter.mDataList;

    for (int index = 0; index < dataList.size(); index++) {
      AttachmentPickerItem item = dataList.get(index);

      if (
          item.getItemType() == 2 &&
          item.getIsAdded()
      ) {
        hasPendingUploads = true;
        fileItem = item;
        pendingUploadIndex = index;

        break;
      }
    }

    if (!hasPendingUploads || fileItem == null) {
      this.submitChanges();
    } else {
      this.uploadFileAttachment(fileItem, pendingUploadIndex);
    }
  }

  /**
   * Collects the documents of added items only; pending type 2 items have no document yet, which
   * is why uploads must finish first. When nothing is selected, an empty list is sent.
   */
  private void submitChanges () {
    List<AttachmentPickerItem> dataList = mAttachmentsAdapter.mDataList;
    List<MedicalDocument> documents = new ArrayList<>();

    for (AttachmentPickerItem entryEntity : dataList) {
      MedicalDocument document = entryEntity.getMedicalDocument();

      if (document != null && entryEntity.getIsAdded()) {
        documents.add(document);
      }
    }

    this.updateConsultAttachments(documents);
  }

  /**
   * Any tile that is not type 1 or 2, which here means the add-more tile, opens the source
   * chooser; any other tile flips its added flag, redraws only its own position and refreshes the
   * count.
   */
  private void onTapSelectedAttachmentIndex (int index, AttachmentPickerItem item) {
    if (
        item.getItemType() != 1 &&
        item.getItemType() != 2
    ) {
      this.selectMediaSource();

      return;
    }

    item.setAdded(!item.getIsAdded());

    mAttachmentsAdapter.notifyItemChanged(index, item);
    this.updateSubmitButtonTitle();
  }

  /**
   * The indicator shown here is hidden only in fetchMedicalDocuments' callbacks, which both
   * outcomes of this request lead to.
   */
  private void fetchConsultAttachments () {
    showActivityIndicator();

    // The consult id is a string parsed as a long, so it must hold a number.
    ScheduleManager.getSharedInstance().fetchConsultationAttachments(
        Long.parseLong(mScheduledConsult.id),
        new ScheduleManager.ConsultAttachmentListRequestCallback() {
          @Override
          public void onSuccess(@NonNull ConsultAttachmentList response) {
            List<ConsultAttachment> consultAttachments = response.list;

            if (consultAttachments.size() > 0) {
              for (ConsultAttachment entry : consultAttachments) {
                // Existing attachments enter as type 1 and already added, so they count on the
                // button and are sent again on submit unless the user deselects them.
                AttachmentPickerItem item = new AttachmentPickerItem(
                    1,
                    entry.attachment,
                    null,
                    true
                );
                mAttachmentsAdapter.mDataList.add(item);
              }

              mAttachmentsAdapter.notifyDataSetChanged();
            }

            updateSubmitButtonTitle();

            fetchMedicalDocuments();
          }

          @Override
          public void onError(ResponseError error) {
            Log.d(getActivity().getClass().getName(), "onError");

            // If the attachments fail to load, the person's documents still load, but all of them
            // then appear unselected.
            fetchMedicalDocuments();
          }
        }
    );
  }

  private void fetchMedicalDocuments () {
    // Documents are looked up by the person's id from the consult's personal info, not by the
    // consult id.
    ScheduleManager.getSharedInstance().fetchMedicalDocuments(
        mScheduledConsult.getPersonalInfo().getId(),
        new ScheduleManager.GetMedicalDocumentListRequestCallback() {
          @Override
          public void onSuccess(@NonNull MedicalDocumentList response) {
            hideActivityIndicator();

            appendEntries(response.list);
          }

          @Override
          public void onError(ResponseError error) {
            Log.d(getActivity().getClass().getName(), "onError");

            hideActivityIndicator();
          }
        }
    );
  }

  /**
   * Upload the document first to the server before submitting the changes.
   * If all upload have been completed, submit changes.
   *
   * @param attachmentItem
   * @param index
   */
  private void uploadFileAttachment (
      AttachmentPickerItem attachmentItem,
      int index
  ) {
    // The indicator stays up through the upload; each success hides it, and the next round of
    // ensureAllUploadsThenSubmitChanges shows it again for the next upload or the final update.
    showActivityIndicator();

    long consumerId = mScheduledConsult.getPersonalInfo().getId();
    FileUpload dataFile = attachmentItem.getPendingFile();

    if (dataFile != null) {
      ScheduleManager.getSharedInstance().uploadMedicalDocument(
          consumerId,
          dataFile,
          new ScheduleManager.UploadMedicalDocumentRequestCallback() {
            @Override
            public void onSuccess(@NonNull MedicalDocument medicalDocument) {
              // Turning the item into type 1 with the server's document removes it from the
              // pending search, and because its added flag stays set, submitChanges includes it.
              attachmentItem.setItemType(1);
              attachmentItem.setMedicalDocument(medicalDocument);

              mAttachmentsAdapter.notifyItemChanged(index, attachmentItem);

              hideActivityIndicator();

              ensureAllUploadsThenSubmitChanges();
            }

            @Override
            public void onError(ResponseError error) {
              Log.d(getActivity().getClass().getName(), "onError");

              // A failed upload stops the chain without submitting; files already uploaded are now
              // type 1, so tapping submit again retries only the rest.
              hideActivityIndicator();
            }
          }
      );
    }
  }

  private void updateConsultAttachments (List<MedicalDocument> documents) {
    showActivityIndicator();

    // Sends the selected documents as the consult's attachment list.
    ScheduleManager.getSharedInstance().updateConsultationAttachments(
        Long.parseLong(mScheduledConsult.id),
        documents,
        new ScheduleManager.ConsultAttachmentListRequestCallback() {
          @Override
          public void onSuccess(@NonNull ConsultAttachmentList response) {
            // On success the shared schedules are refreshed before the sheet closes; on error the
            // sheet stays open with the selection intact.
            ScheduleManager.getSharedInstance().updateSchedules();

            hideActivityIndicator();
            dismiss();
          }

          @Override
          public void onError(ResponseError error) {
            Log.d(getActivity().getClass().getName(), "onError");

            hideActivityIndicator();
          }
        }
    );
  }

  @Override
  protected boolean isDialogFullHeight() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_consultation_attachments_gallery;
  }

  /**
   * Draws the list as grid tiles from one layout for every item type and picks what to show per
   * item in onBindViewHolder. The dialog shares the list reference, changes it and calls the
   * notify methods itself.
   */
  private class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<AttachmentPickerItem> mDataList;
    private Context mContext;

    public AttachmentsAdapter (Context context, List<AttachmentPickerItem> dataList) {
      this.mContext = context;
      this.mInflater = LayoutInflater.from(context);
      this.mDataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.viewholder_medical_attachment_item, parent, false);

      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int index) {
      AttachmentPickerItem entryEntity = mDataList.get(index);

      // The listener is replaced on every bind and captures the position and item from that bind.
      holder.itemView.setOnClickListener((view) -> {
        onTapSelectedAttachmentIndex(index, entryEntity);
      });

      // Holders are reused, so both panels are reset to the file layout before each item decides
      // what to show.
      holder.addMorePanel.setVisibility(View.GONE);
      holder.fileItemPanel.setVisibility(View.VISIBLE);

      // The add-more tile shows only its own panel, on white and without the added marker, and
      // skips the rest.
      if (entryEntity.getItemType() == 0) {
        holder.addMorePanel.setVisibility(View.VISIBLE);
        holder.fileItemPanel.setVisibility(View.GONE);
        holder.entryPanel.setBackgroundColor(getResources().getColor(R.color.white));
        holder.addIndicatorPanel.setVisibility(View.INVISIBLE);

        return;
      }

      MedicalDocument attachmentDocument = entryEntity.getMedicalDocument();
      FileUpload pendingFile = entryEntity.getPendingFile();

      // Added items get the highlighted background and the marker; toggling the flag and calling
      // notifyItemChanged runs this again.
      if (entryEntity.getIsAdded()) {
        holder.entryPanel.setBackgroundColor(getResources().getColor(R.color.medical_document_bg));
        holder.addIndicatorPanel.setVisibility(View.VISIBLE);
      } else {
        holder.entryPanel.setBackgroundColor(getResources().getColor(R.color.white));
        holder.addIndicatorPanel.setVisibility(View.INVISIBLE);
      }

      if (attachmentDocument != null) {
        holder.txtFilename.setText(attachmentDocument.file_name);

        // Server images load from a URL built from the numeric document id; other files clear the
        // thumbnail so a recycled holder keeps no old image.
        if (attachmentDocument.isImage()) {
          String urlWithId = PicassoUtil.getMedicalDocumentUrlWithId(
              Long.parseLong(attachmentDocument.id)
          );

          PicassoUtil.with(mContext, urlWithId).into(holder.imgThumbnail);
        } else {
          holder.imgThumbnail.setImageBitmap(null);
          holder.fileItemPanel.setVisibility(View.VISIBLE);
        }
      } else if (pendingFile != null) {
        holder.txtFilename.setText(pendingFile.getFileName());

        // Pending images are decoded from the bytes held in memory for upload.
        if (pendingFile.isImage()) {
          Bitmap bitmap = BitmapUtil.fromBytes(pendingFile.getDataFile());

          holder.imgThumbnail.setImageBitmap(bitmap);
        } else {
          holder.imgThumbnail.setImageBitmap(null);
          holder.fileItemPanel.setVisibility(View.VISIBLE);
        }
      }
    }

    @Override
    public int getItemCount() { return mDataList.size(); }

    /**
     * Finds its views with findViewById once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
      private LinearLayout addMorePanel;
      private ConstraintLayout entryPanel;
      private FrameLayout addIndicatorPanel;
      private TextView txtFilename;
      private ImageView imgThumbnail;
      private LinearLayout fileItemPanel;

      public ViewHolder (View itemView) {
        super(itemView);

        this.addMorePanel = itemView.findViewById(R.id.addMorePanel);
        this.entryPanel = itemView.findViewById(R.id.entryPanel);
        this.addIndicatorPanel = itemView.findViewById(R.id.iconAddIndicatorPanel);
        this.txtFilename = itemView.findViewById(R.id.txtFilename);
        this.imgThumbnail = itemView.findViewById(R.id.imgFile);
        this.fileItemPanel = itemView.findViewById(R.id.fileItemPanel);
      }
    }
  }
}
