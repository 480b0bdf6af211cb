/*
 * Shows the first corporate event held by CorporateHealthManager's shared instance. The header
 * shows the partner label, name, employee number, date, time range, location and a member QR code,
 * and a list below shows the event's services. createView binds the layout and fills it from the
 * manager's cached response if the screen has none yet. While resumed, the screen listens on the
 * manager's event bus; each CorporateEventListUpdated event re-reads the response and redraws.
 * Tapping a service row that has a detail opens OnGoingServicesScreen for that service.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventData;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventServicesData;
import com.lorlador.lorlador.corporate_health.manager.CorporateHealthManager;
import com.lorlador.lorlador.corporate_health.model.CorporateEvent;
import com.lorlador.lorlador.corporate_health.model.CorporateEventResponse;
import com.lorlador.lorlador.databinding.ScreenCorporateEventBinding;
import com.lorlador.lorlador.databinding.ViewCorpOngoingServicesBinding;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.QrUtil;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CorporateEventScreen extends AppScreen implements EventBusInterface{

	/**
	 * The bundle is empty; all content comes from CorporateHealthManager rather than from fragment
	 * arguments.
	 */
	public static CorporateEventScreen newInstance() {

		Bundle arguments = new Bundle();

		CorporateEventScreen fragment = new CorporateEventScreen();
		fragment.setArguments(arguments);

		return fragment;
	}

	private ScreenCorporateEventBinding binding;
	/**
	 * Kept on the fragment so a recreated view reuses it instead of reading the manager again.
	 */
	private CorporateEventResponse mCorporateEventResponse;
	/**
	 * Set by reloadData to index 0 of the response's events; the label and photo methods read it.
	 */
	private CorporateEvent mCurrentCorporateEvent;
	/**
	 * Locale.US keeps the month name in English whatever the device language, giving a full month
	 * name, an unpadded day and a four-digit year.
	 */
	private SimpleDateFormat date = new SimpleDateFormat("MMMM d, yyyy", Locale.US);

	@Override
	public int getLayoutId() {
		return R.layout.screen_corporate_event;
	}

	@Override
	public void createView(View view, Bundle savedState) {

		this.binding = ScreenCorporateEventBinding.bind(view);

		this.setupClickListeners();
		// Only the first view creation pulls from the manager. If the manager has nothing yet, the
		// screen stays at its layout defaults until an update event arrives.
		if (mCorporateEventResponse == null) {
			mCorporateEventResponse = CorporateHealthManager.getSharedInstance().getCorporateEventResponse();
			if (mCorporateEventResponse != null) {
				reloadData();
			}
		} else {
			reloadData();
		}
	}

	private void setupClickListeners() {
		this.binding.closeButton.setOnClickListener(v->this.closeButtonClicked());
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registered only between onResume and onPause, so updates touch the binding only while
		// the screen is visible.
		CorporateHealthManager.getSharedInstance().getEventBus().register(this);
		// Registration comes first, so any update the manager posts while restarting reaches this
		// screen.
		CorporateHealthManager.getSharedInstance().restart();
	}

	@Override
	public void onPause() {
		super.onPause();
		CorporateHealthManager.getSharedInstance().getEventBus().unregister(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onEventMainThread(Object event) {
		// Other event types are ignored, and a null response keeps whatever is currently
		// displayed.
		if (event instanceof CorporateHealthManager.CorporateEventListUpdated) {
			mCorporateEventResponse = CorporateHealthManager.getSharedInstance().getCorporateEventResponse();
			if (mCorporateEventResponse != null) {
				reloadData();
			}
		}
	}

	private void reloadData() {
		// An empty event list clears the services list and leaves the rest of the screen untouched.
		if (mCorporateEventResponse == null || mCorporateEventResponse.getEvents().isEmpty()) {
			binding.onGoingServiceRecycler.setAdapter(null);
			return;
		}

		// Only the first event is shown; the adapter also reads index 0 directly rather than this
		// field.
		mCurrentCorporateEvent = mCorporateEventResponse.getEvents().get(0);

		// The photo and labels return early without personal info, but setRecycler still builds
		// the services list.
		updatePhoto();
		updateLabels();
		setRecycler();
	}

	private void updateLabels() {
		// Without personal info the labels keep their layout text; the partner and dates come from
		// the event itself.
		if (mCurrentCorporateEvent == null || mCorporateEventResponse.getPersonalInfo() == null) { return; }

		binding.corpName.setText(mCurrentCorporateEvent.getPartner().getLabel());
		binding.name.setText(mCorporateEventResponse.getPersonalInfo().getName());
		binding.employeeNo.setText("Employee No. "+ mCurrentCorporateEvent.getEmployeeNumber());
		binding.date.setText(date.format(mCurrentCorporateEvent.getStartDate()));
		binding.location.setText(String.format("%s, %s", mCurrentCorporateEvent.getLocationLabel(),
				mCurrentCorporateEvent.getAddress()));

		// Start and end are each formatted as hour:minutes plus AM/PM, so an event from 9:00 to
		// 17:30 shows "9:00 AM - 5:30 PM".
		binding.time.setText(String.format("%s - %s" ,
				new SimpleDateFormat("h:mm aa").format(mCurrentCorporateEvent.getStartDate()),
				new SimpleDateFormat("h:mm aa").format(mCurrentCorporateEvent.getEndDate())));

		// The label and event id are joined, so label "Checkup" with id 42 shows "Checkup (#42)".
		binding.description.setText(mCurrentCorporateEvent.getLabel() + " (#"+ mCurrentCorporateEvent.getId() +")");
		// The QR is generated from the member QR string and sized using the screen's display
		// metrics.
		binding.qr.setImageBitmap(QrUtil.generateQRCode(
				mCurrentCorporateEvent.getClientMemberQR(), binding.qr.getResources().getDisplayMetrics()));
	}

	private void updatePhoto() {
		if (mCurrentCorporateEvent == null || mCorporateEventResponse.getPersonalInfo() == null) { return; }

		String photoUrl = mCorporateEventResponse.getPersonalInfo().getPhotoUrl();

		binding.profilePic.setVisibility(View.VISIBLE);

		if (this.binding.profilePic == null) {
			return;
		}

		// All three placeholders are decoded from SVG assets at 80×80 on every call, although at
		// most two are used.
		BitmapDrawable avatarPlaceholderDrawable = new BitmapDrawable(this.binding.profilePic.getResources(), SVGUtil.bitmapFromAsset(this.getActivity(), "LorladorStyleKit/menu_avatar_placeholder.svg", 80.0f, 80.0f, 1));
		BitmapDrawable femalePlaceholderDrawable = new BitmapDrawable(this.binding.profilePic.getResources(), SVGUtil.bitmapFromAsset(this.getActivity(), "LorladorStyleKit/icon_gender_female.svg", 80.0f, 80.0f, 1));
		BitmapDrawable malePlaceholderDrawable = new BitmapDrawable(this.binding.profilePic.getResources(), SVGUtil.bitmapFromAsset(this.getActivity(), "LorladorStyleKit/icon_gender_male.svg", 80.0f, 80.0f, 1));

		// The generic avatar shows first and is then replaced by the loaded photo or a gender
		// icon.
		this.binding.profilePic.setImageDrawable(avatarPlaceholderDrawable);

		if (!TextUtils.isEmpty(photoUrl)) {

			// NetworkPolicy.OFFLINE makes Picasso read only from its cache, so a photo not cached
			// before keeps the placeholder.
			Picasso.with(this.binding.profilePic.getContext())
					.load(photoUrl)
					.networkPolicy(NetworkPolicy.OFFLINE)
					.placeholder(avatarPlaceholderDrawable)
					.noFade()
					.into(this.binding.profilePic);

		} else {

			// Genders other than Female and Male keep the generic avatar set above.
			switch (mCorporateEventResponse.getPersonalInfo().getGender()) {
				case Female:
					this.binding.profilePic.setImageDrawable(femalePlaceholderDrawable);
					break;
				case Male:
					this.binding.profilePic.setImageDrawable(malePlaceholderDrawable);
					break;
			}
		}
	}

	private void setRecycler() {
		// A fresh adapter is attached on every reload; its row count is the number of services of
		// event 0.
		if (mCorporateEventResponse.getEvents() == null || mCorporateEventResponse.getEvents().size() <= 0) { return; }

		OnGoingServicesAdapter onGoingServicesAdapter = new OnGoingServicesAdapter(getContext());
		binding.onGoingServiceRecycler.setAdapter(onGoingServicesAdapter);
	}

	private String formatName(String doctorName) {
		String formattedName = doctorName;
		if (formattedName.length() > 10) {
			formattedName = formattedName.substring(0, 16) + "..";
		} else {
			formattedName = "";
		}
		return formattedName;
	}

	/**
	 * Delegates to the activity's back handling, the same path as the system back button.
	 */
	void closeButtonClicked() {
		this.getAppActivity().onBackPressed();
	}

	/**
	 * Reads the outer mCorporateEventResponse on every call instead of keeping a copy, so it
	 * always reflects the current response field.
	 */
	class OnGoingServicesAdapter extends RecyclerView.Adapter<OnGoingServicesAdapter.OnGoingServicesViewHolder> {

		private final LayoutInflater mInflater;

		OnGoingServicesAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@NonNull
		@Override
		public OnGoingServicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = mInflater.inflate(R.layout.view_corp_ongoing_services, parent, false);
			return new OnGoingServicesViewHolder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull OnGoingServicesViewHolder holder, int position) {
			// Passes the whole service list with the position; bind looks up the row itself.
			holder.bind(position, mCorporateEventResponse.getEvents().get(0).getServices());
		}

		@Override
		public int getItemCount() {
			// Row count equals the services of the first event; reloadData ensures at least one
			// event exists before this adapter is attached.
			return mCorporateEventResponse.getEvents().get(0).getServices().size();
		}

		public class OnGoingServicesViewHolder extends RecyclerView.ViewHolder {

			private ViewCorpOngoingServicesBinding binding;
			/**
			 * The arrow visibility and text colors are captured as inflated, so rows without a
			 * detail can be restored to them after recycling.
			 */
			private final int defaultNextVisibility;
			private final ColorStateList defaultTypeColors;

			public OnGoingServicesViewHolder(View view) {
				super(view);
				binding = ViewCorpOngoingServicesBinding.bind(view);
				defaultNextVisibility = binding.next.getVisibility();
				defaultTypeColors = binding.serviceType.getTextColors();
			}

			void bind(int position, List<CorporateEventServicesData> corporateEventServicesData) {
				// The service icon is loaded cache-only, like the profile photo.
				Picasso.with(binding.icServices.getContext())
						.load(corporateEventServicesData.get(position).getType().getIcon_url())
						.networkPolicy(NetworkPolicy.OFFLINE)
						.noFade()
						.into(binding.icServices);
				binding.serviceType.setText(corporateEventServicesData.get(position).getType().getLabel());
				// A service without a detail shows an empty description.
				binding.serviceDesc.setText(corporateEventServicesData.get(position).getDetail() != null ? corporateEventServicesData.get(position).getDetail().getTitle() : "");
				// Both branches set the arrow, click listener and color, so a recycled view never
				// keeps the previous row's state. Rows without a detail are not clickable and use
				// the jumbo color.
				if (corporateEventServicesData.get(position).getDetail() != null) {
					binding.serviceType.setTextColor(defaultTypeColors);
					binding.next.setVisibility(View.VISIBLE);
					binding.onGoingService.setOnClickListener(v -> {
						// The detail screen receives the first event's id, the service type id,
						// the event itself, the personal info and the tapped service.
						OnGoingServicesScreen onGoingServicesScreen = OnGoingServicesScreen
								.newInstance(mCorporateEventResponse.getEvents().get(0).getId(),
										corporateEventServicesData.get(position).getType().getId(),
										mCorporateEventResponse.getEvents().get(0),
										mCorporateEventResponse.getPersonalInfo(),
										corporateEventServicesData.get(position));
						// Shown in the activity's fragmentContainer under the tag
						// "OnGoingServicesScreen".
						onGoingServicesScreen.display(requireActivity().getSupportFragmentManager(),
								R.id.fragmentContainer,
								"OnGoingServicesScreen");
					});
				} else {
					binding.next.setVisibility(defaultNextVisibility);
					binding.onGoingService.setOnClickListener(null);
					binding.serviceType.setTextColor(getResources().getColor(R.color.jumbo));
				}
			}
		}
	}
}
