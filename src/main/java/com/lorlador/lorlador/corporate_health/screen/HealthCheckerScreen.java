/*
 * Shows a checker's profile and a map with the office perimeter and the employee's latest
 * position, labelled in or out. initializeData takes the checker settings from CorporateManager's
 * work detail, and createView fills the text and photos and attaches or reuses the child map
 * fragment. The first map draw happens in the map-ready callback; after that, onResume and every
 * EmployeePositionUpdated event on the manager's bus redraw it. The label, camera, circle and
 * markers all come from updateMap. The scan button launches ScanEmployeeQRActivity.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.corporate_health.ScanEmployeeQRActivity;
import com.lorlador.lorlador.corporate_health.api.data.CorporateCheckerSetting;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEmployeePosition;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.databinding.ScreenHealthCheckBinding;
import com.lorlador.lorlador.location.LocationHelper;
import com.lorlador.lorlador.main.screen.map.RMDACMapFragment;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.SVGUtil;

public class HealthCheckerScreen extends AppScreen {

	public static HealthCheckerScreen newInstance() {
		Bundle arguments = new Bundle();
		HealthCheckerScreen fragment = new HealthCheckerScreen();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * May be null; initializeInfo, initializePhoto and updateMap each return early in that case.
	 */
	private CorporateCheckerSetting checker;
	private RMDACMapFragment mapFragment;
	private Marker officeMarker;
	private Marker employeeMarker;
	private Circle officeCircle;
	/**
	 * True until the first map-ready draw. It makes that first camera move unanimated and stops
	 * onResume from drawing before the map exists.
	 */
	private boolean initial;

	private ScreenHealthCheckBinding binding;

	@Override
	public int getLayoutId() { return R.layout.screen_health_check; }

	@Override
	public void initializeData(Bundle arguments) {
		super.initializeData(arguments);
		// Read once here; later position events redraw with this same checker.
		this.checker = CorporateManager.getSharedInstance().getWorkDetail().getCheckerSetting();
		this.initial = true;
	}

	@Override
	public void createView(View view, Bundle savedState) {
		super.createView(view, savedState);

		this.binding = ScreenHealthCheckBinding.bind(view);

		this.initializeInfo();
		this.initializePhoto();
		this.setupClickListeners();

		// Reuses the map fragment by tag, so a recreated view does not add a second map.
		mapFragment = ((RMDACMapFragment) this.getChildFragmentManager().findFragmentByTag("map_fragment"));
		if (mapFragment == null) {
			mapFragment = new RMDACMapFragment();
			this.getChildFragmentManager().beginTransaction()
					.replace(R.id.mapViewContainer, mapFragment, "map_fragment")
					.commit();
		}

		Context context = view.getContext();
		// The callback is set again on every view creation, including on a reused fragment, so it
		// refers to the current view.
		mapFragment.setCallback(new RMDACMapFragment.RMDACMapFragmentCallback() {
			@Override
			public void mapFragmentMapReady(RMDACMapFragment mapFragment, GoogleMap map) {
				map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.silver_gmap_style));

				// This draw runs with initial still true, so the camera jumps instead of
				// animating; clearing it afterwards enables redraws on resume.
				updateMap();
				initial = false;
			}

			@Override
			public void mapFragmentCameraChanged(RMDACMapFragment mapFragment, GoogleMap map) {
				// Do nothing
			}
		});
	}

	private void setupClickListeners() {
		binding.btnScan.setOnClickListener(v -> this.btnScanClicked());
		binding.backButton.setOnClickListener(v -> this.backButtonClicked());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Catches position changes missed while paused; skipped before the map's first draw.
		if(!initial) {
			this.updateMap();
		}

		// The listener is a field so the same instance is passed to register and unregister.
		CorporateManager.getSharedInstance().getEventBus().register(this.corpEvents);
	}

	@Override
	public void onPause() {
		CorporateManager.getSharedInstance().getEventBus().unregister(this.corpEvents);
		super.onPause();
	}

	private void initializePhoto() {
		if (this.checker != null) {

			if (!TextUtils.isEmpty(this.checker.getCorporateLogoUrl())) {
				Picasso.with(this.binding.imgCompany.getContext())
						.load(this.checker.getCorporateLogoUrl())
						.into(this.binding.imgCompany);
			}

			if (!TextUtils.isEmpty(this.checker.getEmployeePhotoUrl())) {
				Picasso.with(this.binding.checkerPhoto.getContext())
						.load(this.checker.getEmployeePhotoUrl())
						.placeholder(this.binding.checkerPhoto.getDrawable())
						.into(this.binding.checkerPhoto);
			}
		}
	}

	private void initializeInfo() {

		if (this.checker == null) {
			return;
		}

		this.binding.txtName.setText(this.checker.getEmployeeFullName());
		// Null fields become empty strings, and the visibility checks below then hide them.
		this.binding.txtPosition.setText(this.checker.getEmployeeRole() != null ? this.checker.getEmployeeRole() : "");
		this.binding.txtLocation.setText(this.checker.getLocationFloorGate() != null ? this.checker.getLocationFloorGate() : "");
		this.binding.txtCompanyName.setText(this.checker.getLocationLabel() != null ? this.checker.getLocationLabel() : "");
		this.binding.txtAddress.setText(this.checker.getLocationAddress() != null ? this.checker.getLocationAddress() : "");

		// Empty or whitespace-only texts are hidden so they leave no blank lines in the layout.
		this.binding.txtPosition.setVisibility(this.binding.txtPosition.getText().toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
		this.binding.txtCompanyName.setVisibility(this.binding.txtCompanyName.getText().toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
		this.binding.txtLocation.setVisibility(this.binding.txtLocation.getText().toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
		this.binding.txtAddress.setVisibility(this.binding.txtAddress.getText().toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
	}

	private EventBusInterface corpEvents = event -> {
		// Events arriving after the view is gone are dropped, since the binding would refer to a
		// destroyed layout.
		if (this.getView() == null) return;

		if (event instanceof CorporateManager.EmployeePositionUpdated) {
			this.updateMap();
		}
	};

	private void updateMap() {
		if (this.checker == null) {
			return;
		}

		if (this.checker.getLocationPerimeter() == null) {
			return;
		}

		LatLng center = new LatLng(this.checker.getLocationPerimeter().getLatitude(), this.checker.getLocationPerimeter().getLongitude());
		// The perimeter radius in metres. The circle radius and the in/out test use it too.
		float radius = this.checker.getLocationPerimeter().getRadiusInMeters();
		// The map spans at least 500 m: a 200 m radius gives 500, while an 800 m radius stays 800.
		float zoom = Math.max(radius, 500); // at least 500m

		// -1 means no known position, which the check below treats as outside.
		float distance = -1;
		LatLng employeePos = null;

		CorporateEmployeePosition position = CorporateManager.getSharedInstance().getEmployeePosition();
		if (position != null) {
			employeePos = new LatLng(position.getLatitude(), position.getLongitude());
			distance = LocationHelper.getDistanceInMeters(center.latitude, center.longitude, employeePos.latitude, employeePos.longitude);

			// Widens the view to reach the employee: with a 200 m radius and the employee 1500 m
			// away, zoom becomes 1500.
			zoom = Math.max(distance, zoom);
		}

		// The boundary counts as inside: a distance exactly equal to the radius shows the "in"
		// label.
		if (distance >= 0 && distance <= radius) {
			this.binding.mapLabel.setText(R.string.corp_checker_in);
			this.binding.mapLabel.setBackgroundColor(ContextCompat.getColor(this.binding.mapLabel.getContext(),R.color.corp_checker_in));
		} else {
			this.binding.mapLabel.setText(R.string.corp_checker_out);
			this.binding.mapLabel.setBackgroundColor(ContextCompat.getColor(this.binding.mapLabel.getContext(), R.color.corp_checker_out));
		}

		if (this.mapFragment == null) {
			return;
		}

		Context context = this.binding.mapLabel.getContext();
		// 12 dp converted to pixels, for example 24 px at a density of 2.0.
		int yPadding = Math.round(12 * this.binding.mapLabel.getResources().getDisplayMetrics().density);
		// Centers on the office, not the employee, and passes twice the zoom distance; the camera
		// animates only after the first draw.
		this.mapFragment.centerMapOnLocation(center, zoom * 2, !this.initial, yPadding);

		// The label is already updated at this point; the circle and markers wait until the map
		// object exists.
		if (this.mapFragment.getGoogleMap() == null) {
			return;
		}

		// The circle and markers are created once and then moved, so repeated redraws do not stack
		// duplicates.
		if (this.officeCircle == null) {
			this.officeCircle = this.mapFragment.getGoogleMap().addCircle(new CircleOptions()
					.center(center)
					.radius(radius)
					.strokeColor(Color.TRANSPARENT)
					.fillColor(0x667598ba));

		} else {
			this.officeCircle.setCenter(center);
			this.officeCircle.setRadius(radius);
		}

		if (this.officeMarker == null) {
			// Anchored at the bottom center so the pin's tip sits on the office, with a z-index of
			// 100 to stay above other markers.
			this.officeMarker = this.mapFragment.getGoogleMap().addMarker(new MarkerOptions()
					.position(center)
					.icon(BitmapDescriptorFactory.fromBitmap(SVGUtil.bitmapFromAsset(context,"LorladorStyleKit/icon_map_office.svg", 15, 20, 1)))
					.anchor(0.5f, 1.0f)
					.zIndex(100)
					.flat(false));

		} else {
			this.officeMarker.setPosition(center);
		}

		// Without a position, an employee marker drawn earlier stays at its last location.
		if (employeePos != null) {
			if (this.employeeMarker == null) {
				this.employeeMarker = this.mapFragment.getGoogleMap().addMarker(new MarkerOptions()
						.position(employeePos)
						.icon(BitmapDescriptorFactory.fromBitmap(SVGUtil.bitmapFromAsset(context,"LorladorStyleKit/icon_map_employee.svg", 12, 12, 1)))
						.anchor(0.5f, 0.5f)
						.flat(true));

			} else {
				this.employeeMarker.setPosition(employeePos);
			}
		}
	}

	// ********************************** User Actions ***********************************

	void btnScanClicked() {
		// Opens the QR scanner from the hosting activity.
		ScanEmployeeQRActivity.launch(this.getAppActivity());
	}

	void backButtonClicked() {
		this.getAppActivity().onBackPressed();
	}
}
