/*
 * Lets the user turn a stored booking profile into a family profile by choosing a subtype from a
 * popup list and confirming. The profile id travels in the arguments bundle. createView wires the
 * buttons and fills the popup with every subtype, a pick in setSubType builds the pending
 * BookingProfileInfo, and btnDoneClicked sends it to BookingProfilesManager. The owner hears back
 * through Listener: onUpdate after a successful save and onDismiss whenever the dialog closes.
 */
package com.lorlador.lorlador.profiles.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenAddFamilyBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.profiles.db.BookingProfileSubType;
import com.lorlador.lorlador.profiles.db.BookingProfileType;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.profiles.ui.SubtypeListViewHolder;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddFamilyDialog extends BaseInterstitialDialog {

  private ScreenAddFamilyBinding binding;

  private BookingProfileInfo bookingProfileInfo;

  private SubtypeAdapter subtypeAdapter;

  private ListPopupWindow subTypeListPopUpView;

  private Listener listener;

  /**
   * Keeps the profile id in the arguments bundle under "profileId", where getProfileId reads it
   * back; Bundle.getLong yields 0 if the key is absent.
   */
  public static AddFamilyDialog newInstance(long profileId) {
    AddFamilyDialog dialog = new AddFamilyDialog();
    dialog.setArguments(new Bundle());
    dialog.getArguments().putLong("profileId", profileId);
    return dialog;
  }

  private long getProfileId() {
    return getArguments().getLong("profileId");
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_add_family;
  }

  protected ScreenAddFamilyBinding initializeViewBinding(View container) {
    return ScreenAddFamilyBinding.bind(container);
  }

  @Override
  public void createView(View view, Bundle savedInstanceState) {
    binding = initializeViewBinding(view);
    binding.btnDone.setOnClickListener(v -> btnDoneClicked());
    binding.btnSelectSubtype.setOnClickListener(v -> btnSelectSubtypeClicked(v));
    // The popup opens anchored to the subtype button, and an item click records the choice before
    // closing it.
    subtypeAdapter = new SubtypeAdapter();
    subTypeListPopUpView = new ListPopupWindow(getActivity());
    subTypeListPopUpView.setAdapter(subtypeAdapter);
    subTypeListPopUpView.setAnchorView(binding.btnSelectSubtype);
    subTypeListPopUpView.setModal(true);
    subTypeListPopUpView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        setSubType(position);
        subTypeListPopUpView.dismiss();
      }
    });

    // The adapter lists values() in declaration order, so a row position indexes values() directly
    // in setSubType; row 2, for example, maps to values()[2].
    List<BookingProfileSubType> subTypes = Arrays.asList(BookingProfileSubType.values());
    subtypeAdapter.updateList(subTypes);
    subtypeAdapter.notifyDataSetChanged();
  }

  /**
   * Each pick rebuilds bookingProfileInfo from the cached profile, so only the latest choice is
   * kept, and its type is always set to Family.
   */
  private void setSubType(int position) {
    binding.btnSelectSubtype.setText(BookingProfileSubType.values()[position].name());

    bookingProfileInfo =
        new BookingProfileInfo(BookingProfilesManager.getSharedInstance().getCachedProfile(getProfileId()));
    bookingProfileInfo.setBookingProfileType(BookingProfileType.Family);
    bookingProfileInfo.setBookingProfileSubType(BookingProfileSubType.values()[position]);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // listener is called without a null check, so it has to be set through listener() before the
    // dialog closes.
    super.onDismiss(dialog);
    listener.onDismiss();
  }

  public AddFamilyDialog listener(Listener listener) {
    this.listener = listener;
    return this;
  }

  void btnDoneClicked() {
    // Done does nothing until a subtype has been chosen, because bookingProfileInfo stays null
    // until setSubType runs.
    if (bookingProfileInfo == null) {
      return;
    }
    showActivityIndicator();
    BookingProfilesManager.getSharedInstance().updateProfileType(bookingProfileInfo, new BaseManager.FinishCallback() {
      @Override
      public void onFinish(boolean success, String message) {
        hideActivityIndicator();
        // onUpdate fires only when the update succeeded, and the message is not shown.
        if (success) {
          listener.onUpdate(getProfileId());
        }
        // The dialog closes after the request finishes, whether or not it succeeded.
        dismissAllowingStateLoss();
      }
    });
  }

  void btnSelectSubtypeClicked(View v) {
    subTypeListPopUpView.show();
  }

  private class SubtypeAdapter extends ViewHolderArrayAdapter<BookingProfileSubType> {

    SubtypeAdapter() {
      super(new ArrayList<>());
    }

    @Override
    public ViewHolder<BookingProfileSubType> getNewViewHolder(int position) {
      return new SubtypeListViewHolder();
    }

    @Override
    public long getItemId(int position) {
      return position;
    }
  }

  public interface Listener {

    void onUpdate(long profileId);

    void onDismiss();
  }
}
