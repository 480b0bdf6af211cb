/*
 * Screen fragment for adding a family, friend or worker profile. The profile type travels in the
 * fragment arguments and chooses the header, the analytics screen name and whether the
 * relationship row shows. initializeData builds a blank BookingProfileInfo that the click handlers
 * then fill: gender buttons, a popup list of subtypes, a photo picker, and the name field, which
 * is read when Add is pressed. save sends the profile to the shared BookingProfilesManager and, on
 * success, either shows a confirmation dialog that goes back or sets closePending so onResume goes
 * back later.
 */
package com.lorlador.lorlador.profiles.screen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.databinding.ScreenBookingProfileAddFamilyBinding;
import com.lorlador.lorlador.helper.PhotoPickerHelper;
import com.lorlador.lorlador.profiles.BookingProfileDetailsActivity;
import com.lorlador.lorlador.profiles.db.BookingProfileSubType;
import com.lorlador.lorlador.profiles.db.BookingProfileType;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.profiles.ui.SubtypeListViewHolder;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.DrawableUtil;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddBookingProfileScreen extends AppScreen {

	private String TAG = AddBookingProfileScreen.class.getName();

	//	Add new family/friend/worker profile.

    public static final long ProfileIdNew = -100;

	private long profileId;

	private BookingProfileInfo info;
	private PhotoPickerHelper photoPickerHelper;
	private BitmapDrawable myselfPlaceholder;

	private ListPopupWindow subTypeListPopUpView;
	private SubtypeAdapter subtypeAdapter;

	private ScreenBookingProfileAddFamilyBinding binding;

	private boolean closePending;

	/**
	 * The type is stored by its enum name so that bookingProfileType can rebuild it; the screen
	 * has to be created here, because without that argument the lookup throws.
	 */
	public static AddBookingProfileScreen newInstance(BookingProfileType bookingProfileType) {
		AddBookingProfileScreen screen = new AddBookingProfileScreen();
		screen.setArguments(new Bundle());
		screen.getArguments().putString("bookingProfileType", bookingProfileType.name());
		return screen;
	}

	private BookingProfileType bookingProfileType() {
		// Enum.valueOf throws if the stored name is missing or matches no constant.
		return BookingProfileType.valueOf(getArguments().getString("bookingProfileType"));
	}

	@Override
	public int getLayoutId() {
		return R.layout.screen_booking_profile_add_family;
	}

	@Override
	public void initializeData(Bundle savedState) {
		super.initializeData(savedState);

		// Every session starts as a new profile with placeholder id ProfileIdNew (-100). The id is
		// not changed again here, and it is the value reported back after a save.
		profileId = ProfileIdNew;
		info = new BookingProfileInfo();
		info.setId(ProfileIdNew);
		info.setName("");
		info.setGender(Gender.Female);
		info.setBookingSearchOption(BookingSearchOption.FavoritesFirst);
		info.setBookingProfileType(bookingProfileType());
		info.setBookingProfileSubType(null);
		photoPickerHelper = new PhotoPickerHelper(this, 512, "BookingProfile");
	}

	@Override
	public void createView(View view, Bundle savedInstanceState) {
		super.createView(view, savedInstanceState);
		binding = ScreenBookingProfileAddFamilyBinding.bind(view);
		trackScreen();

		// Only Family shows the relationship row, while Friend and Worker hide it. Any other type
		// just logs and leaves the header as laid out.
		switch (bookingProfileType()) {
			case Family:
				binding.txtHeader.setText("Add a Family Member");
				binding.llRelationship.setVisibility(View.VISIBLE);

				break;
			case Friend:
				binding.txtHeader.setText("Add a Friend");
				binding.llRelationship.setVisibility(View.GONE);

				break;
			case Worker:
				binding.txtHeader.setText("Add a Worker");
				binding.llRelationship.setVisibility(View.GONE);

				break;
			default:
				Log.d(TAG, "Booking type invalid (" + bookingProfileType() + ").");
				break;
		}

		Bitmap bitmap = SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_camera.svg", 36f, 28f, 1);
		binding.overlayCameraIcon.setImageDrawable(ToolbarUtil.navigationIcon(getActivity().getResources(), bitmap));

		Bitmap noGenderBitmap = SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_booking_profile_no_gender.svg", 36f, 28f, 1);
		binding.iconPhoto.setImageDrawable(ToolbarUtil.navigationIcon(getActivity().getResources(), noGenderBitmap));

		// DrawableUtil.createActivateDrawable gets a disabled and an enabled image for each gender
		// icon, and genderChanged sets the activated state on the matching buttons.
		binding.femaleIcon.setImageDrawable(DrawableUtil.createActivateDrawable(
				new BitmapDrawable(getActivity().getResources(),
						SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_female_disabled.svg", 75f, 90f, 1)),
				new BitmapDrawable(getActivity().getResources(),
						SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_female.svg", 75f, 90f, 1))));

		binding.maleIcon.setImageDrawable(DrawableUtil.createActivateDrawable(
				new BitmapDrawable(getActivity().getResources(),
						SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_male_disabled.svg", 75f, 90f, 1)),
				new BitmapDrawable(getActivity().getResources(),
						SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_male.svg", 75f, 90f, 1))));

		// Syncs the buttons with the Female default set in initializeData.
		genderChanged(info.getGender());

		subtypeAdapter = new SubtypeAdapter();
		subTypeListPopUpView = new ListPopupWindow(getActivity());
		subTypeListPopUpView.setAdapter(subtypeAdapter);
		subTypeListPopUpView.setAnchorView(binding.btnSelectSubtype);
		subTypeListPopUpView.setModal(true);
		subTypeListPopUpView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				setSubType(position);
				subTypeListPopUpView.dismiss();
			}
		});
        // The list holds every subtype in enum order, so a clicked position is also the index into
        // values() that setSubType uses.
        List<BookingProfileSubType> types = Arrays.asList(BookingProfileSubType.values());
        subtypeAdapter.updateList(types);
        subtypeAdapter.notifyDataSetChanged();

		binding.overlayCameraIcon.setOnClickListener(v -> overlayCameraIconClicked());
		binding.female.setOnClickListener(v -> femaleButtonClicked(v));
		binding.male.setOnClickListener(v -> maleButtonClicked(v));
		binding.btnSelectSubtype.setOnClickListener(v -> btnSelectSubtypeClicked(v));
		binding.btnAdd.setOnClickListener(v -> btnAddClicked());
		binding.backButton.setOnClickListener(v -> backButtonPressed());
	}

	@Override
	public void onResume() {
		super.onResume();
		// A save that finished while the screen was paused leaves closePending set, so going back
		// waits until here. The flag is cleared first so that it happens once.
		if (closePending && getActivity() != null) {
			closePending = false;
			getActivity().onBackPressed();
		}
	}

	private void trackScreen() {
		switch (bookingProfileType()) {
			case Family:
				LorladorAnalytics.getSharedInstance().trackScreen("Add Family profile");
				break;
			case Friend:
				LorladorAnalytics.getSharedInstance().trackScreen("Add Friend profile");
				break;
			case Worker:
				LorladorAnalytics.getSharedInstance().trackScreen("Add Worker profile");
				break;
			default:
				Log.d(TAG, "Booking type invalid (" + bookingProfileType() + ").");
				break;
		}
	}

	/**
	 * Does nothing if the photo view is gone. Besides showing the picked bitmap, it rebuilds
	 * myselfPlaceholder from the female or male asset chosen by the current gender; any gender
	 * other than Female takes the male asset.
	 */
	private void updatePhoto(Bitmap bitmap) {
		if (binding.iconPhoto == null) {
			return;
		}
		binding.iconPhoto.setImageBitmap(bitmap);

		if (info.getGender() == Gender.Female) {
			myselfPlaceholder = new BitmapDrawable(getActivity().getResources(),
					SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_booking_profile_female.svg", 86f, 86f, 1));
		} else {
			myselfPlaceholder = new BitmapDrawable(getActivity().getResources(),
					SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_booking_profile_male.svg", 86f, 86f, 1));
		}
	}

	private void setSubType(int position) {
		// position must lie within the enum's range, and the button shows the raw constant name.
		binding.btnSelectSubtype.setText(BookingProfileSubType.values()[position].name());
		info.setBookingProfileSubType(BookingProfileSubType.values()[position]);
	}

	private void save() {
		// An empty or null name stops the save before any request is made: the error shows, and
		// the field is cleared and focused.
		if (TextUtils.isEmpty(info.getName())) {
			showError("Save Error", "Please provide the name.");
			binding.name.setText("");
			binding.name.requestFocus();
			return;
		}

		// Captured before the call. For this screen it is ProfileIdNew, and that value is what the
		// host activity receives.
		long profileId = info.getId();
		showActivityIndicator();
		BaseManager.FinishCallback callback = new BaseManager.FinishCallback() {
			@Override
			public void onFinish(boolean success, String errorMessage) {
				// The callback may arrive after the view or activity is gone. In that case it
				// returns without touching the UI, and it also leaves the activity indicator
				// alone.
				if (binding == null || getActivity() == null || getView() == null) {
					return;
				}
				hideActivityIndicator();

				if (success) {
					// Only BookingProfileDetailsActivity gets an OK result with the profileId
					// extra; other hosts just go back.
					if (getActivity() instanceof BookingProfileDetailsActivity) {
						Intent intent = new Intent();
						intent.putExtra("profileId", profileId);
						getActivity().setResult(Activity.RESULT_OK, intent);
					}
					// The confirmation dialog is shown only while resumed, and it leaves the
					// screen when dismissed. Otherwise the screen goes back when it next resumes.
					if (isResumed()) {
						showInfoAndDismiss("Profile\nSaved");
					} else {
						closePending = true;
					}
				} else {
					showError("Save Error", errorMessage);
				}
			}
		};

		BookingProfilesManager.getSharedInstance().addProfile(info, callback);
	}

	private void showError(String title, String message) {
		LorladorErrorDialog.createBasicErrorMessage(title, message)
				.showSafe(getChildFragmentManager(), "ProfileError");
	}

	private void showInfoAndDismiss(String message) {
		// On dismissal the dialog sends the activity back, which closes this screen; without an
		// activity nothing happens.
		final PictureDrawable icon = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_alert_check.svg");
		new LorladorInfoDialog()
				.setTitle(message).setIcon(icon)
				.setListener(new LorladorInfoDialog.Listener() {
					@Override
					public void onDismiss(LorladorInfoDialog dialog) {
						if (getActivity() != null) {
							getActivity().onBackPressed();
						}
					}
				})
				.showSafe(getChildFragmentManager(), "ProfileInfo");
	}

	private void genderChanged(Gender gender) {
		// Exactly one button is activated for Female or Male, and any other value clears both.
		// info is updated here as well, so the click handlers' own setGender calls give the same
		// result.
		binding.female.setActivated(gender == Gender.Female);
		binding.male.setActivated(gender == Gender.Male);
		info.setGender(gender);
	}

    private void overlayCameraIconClicked() {
        // The picked bitmap and its encoded form are kept in info as an UploadFileInfo, which save
        // passes to the manager, and the bitmap is shown at once.
        photoPickerHelper.showDialog((bitmap, encoded) -> {
            info.setFileInfo(new UploadFileInfo(bitmap, encoded));
            updatePhoto(bitmap);
        });
    }

    private void femaleButtonClicked(View view) {
        info.setGender(Gender.Female);
        genderChanged(Gender.Female);
    }

    private void maleButtonClicked(View view) {
        info.setGender(Gender.Male);
        genderChanged(Gender.Male);
    }

    private void btnSelectSubtypeClicked(View view) {
        subTypeListPopUpView.show();
    }

    private void btnAddClicked() {
        // The name field is read only here, so typing changes info only when Add is pressed, just
        // before save checks it.
        info.setName(binding.name.getText().toString());
        save();
    }

    private void backButtonPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Feeds the subtype popup. Each row is a SubtypeListViewHolder, and the row id is simply its
     * position.
     */
    private class SubtypeAdapter extends ViewHolderArrayAdapter<BookingProfileSubType> {

        SubtypeAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public ViewHolder<BookingProfileSubType> getNewViewHolder(int viewType) {
            return new SubtypeListViewHolder();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
