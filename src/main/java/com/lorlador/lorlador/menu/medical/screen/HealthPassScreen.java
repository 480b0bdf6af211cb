/*
 * Shows an employee health pass built from a CorporateWorkDetail: the partner logo, the employee's
 * photo, name, role and ID number, a QR code drawn from the pass hash, and a web page loaded from
 * the setting's health pass URL. createView binds the views and applies the detail through
 * setWorkDetail, then installs the WebView client and the Handler. setWorkDetail compares the new
 * setting with the stored one so an unchanged QR is not redrawn, then stores the new setting and
 * reloads the page. The client's webError and webFinished flags drive a retry of a failed pass
 * page every ten seconds until a load finishes cleanly.
 */
package com.lorlador.lorlador.menu.medical.screen;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.assessment.AssessmentHelper;
import com.lorlador.lorlador.corporate_health.model.CorporatePartner;
import com.lorlador.lorlador.corporate_health.model.CorporateSetting;
import com.lorlador.lorlador.corporate_health.model.CorporateWorkDetail;
import com.lorlador.lorlador.databinding.ScreenHealthPassBinding;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.QrUtil;

public class HealthPassScreen extends AppScreen {

	private ScreenHealthPassBinding binding;
	private AssessmentHelper helper;

	public interface Listener {
		AppScreen getReferenceScreen();
		void onSwipeUp(String screenTag);
	}

	/**
	 * Puts the detail in a field that createView hands to setWorkDetail; with a null detail,
	 * setWorkDetail returns at once and the views keep their layout defaults.
	 */
	public static HealthPassScreen newInstance(CorporateWorkDetail corporateWorkDetail) {
		HealthPassScreen screen = new HealthPassScreen();
		screen.corporateWorkDetail = corporateWorkDetail;
		return screen;
	}

	private CorporateWorkDetail corporateWorkDetail;

	/**
	 * Set only when the pass URL itself fails to load, and cleared when that URL starts loading
	 * again; onPageFinished reads it to choose between showing the page and scheduling a retry.
	 */
	private boolean webError;
	/**
	 * Set after a finish without error and never cleared in this class, so any retry that is still
	 * queued does nothing once the page has shown.
	 */
	private boolean webFinished;
	private Handler handler;

	/**
	 * The last applied setting. It is the baseline for the QR comparison, the source of the URL
	 * the WebView client matches against, and the assessment used by the CTA button.
	 */
	private CorporateSetting setting;
	private String color;

	@Override
	public int getLayoutId() {
		return R.layout.screen_health_pass;
	}

	@Override
	public void initializeData(Bundle savedInstanceState) {
		super.initializeData(savedInstanceState);
		helper = new AssessmentHelper(this);
	}

	@Override
	public void createView(View rootView, Bundle savedInstanceState) {
		super.createView(rootView, savedInstanceState);
		binding = ScreenHealthPassBinding.bind(rootView);

		setWorkDetail(corporateWorkDetail);

		initWebViewSettings();
		handler = new Handler();

		binding.closeButton.setOnClickListener(this::closeButtonClicked);
		binding.btnCTA.setOnClickListener(l -> btnCTAClicked());
	}

	public void setWorkDetail(CorporateWorkDetail corporateWorkDetail) {
		if (corporateWorkDetail == null) {
			return;
		}
		CorporatePartner corporatePartner = corporateWorkDetail.getCorporatePartner();
		CorporateSetting corporateSetting = corporateWorkDetail.getCorporateSetting();
		/*
			set default color
			"FFFFFFFF": rgb value (hex) with alpha = color white
		 */
		color = corporatePartner != null ? corporatePartner.getBackgroundColor() : "#FFFFFFFF";
		// The logo is loaded only when the partner exists and has a non-empty URL; otherwise the
		// image view keeps whatever it already shows.
		if (corporatePartner != null && !TextUtils.isEmpty(corporatePartner.getLogoUrl())) {
			Picasso.with(binding.imgCompany.getContext())
					.load(corporatePartner.getLogoUrl())
					.into(binding.imgCompany);
		}

		if (corporateSetting != null) {
			if (!TextUtils.isEmpty(corporateSetting.getEmployeePhotoUrl())) {
				// Using the current drawable as the placeholder keeps the previous photo visible
				// while the new one loads.
				Picasso.with(binding.employeePhoto.getContext())
						.load(corporateSetting.getEmployeePhotoUrl())
						.placeholder(binding.employeePhoto.getDrawable())
						.into(binding.employeePhoto);
			}
			binding.txtName.setText(corporateSetting.getEmployeeFullName());
			binding.txtPosition.setText(corporateSetting.getEmployeeRole());
			// The role is hidden when it is empty or only whitespace; for example, " " trims to
			// length 0 and gives GONE.
			binding.txtPosition.setVisibility(binding.txtPosition.getText().toString().trim().length() == 0 ?
					View.GONE : View.VISIBLE);
			binding.txtIDNumber.setText(String.format("ID Number: %s", corporateSetting.getEmployeeCardNumber()));
			if (!TextUtils.isEmpty(corporateSetting.getHealthPassHash())) {
				// The QR is regenerated only if there is no previous setting, the previous hash or
				// colour is empty, or either one differs. This must run before setting is replaced
				// further down, or the check would compare the setting with itself.
				if (setting == null ||
						TextUtils.isEmpty(setting.getHealthPassHash()) ||
						TextUtils.isEmpty(setting.getQrColor()) ||
						!setting.getHealthPassHash().equals(corporateSetting.getHealthPassHash()) ||
						!setting.getQrColor().equals(corporateSetting.getQrColor())) {
					// This local shadows the colour field. It falls back to black when parseColor
					// throws, for example on a null or malformed QR colour.
					int color = Color.BLACK;
					try {
						color = Color.parseColor(corporateSetting.getQrColor());
					} catch (Exception e) {

					}
					// Draws the hash in the chosen colour on white, using the view's display
					// metrics for sizing.
					Bitmap qr = QrUtil.generateQRCode(corporateSetting.getHealthPassHash(),
							binding.employeeQr.getResources().getDisplayMetrics(),
							color,
							Color.WHITE);
					binding.employeeQr.setImageBitmap(qr);
				}
			} else {
				// An empty hash clears the QR even when an earlier call drew one.
				binding.employeeQr.setImageBitmap(null);
			}
		}
		// Stored even when null, so the next call compares against this detail. initWebView then
		// reloads the pass page on every call.
		setting = corporateSetting;
		initWebView();
	}

	private void initWebViewSettings() {
		// An HTTPS pass page cannot pull in HTTP subresources.
		binding.wvHealthPass.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		binding.wvHealthPass.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		binding.wvHealthPass.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// avoid NullPointerException onPageFinished is called after the screen gone
				if (getView() == null) {
					return;
				}
				// A clean finish cancels every queued retry, because null removes all of the
				// handler's callbacks. It then swaps the progress bar for the page.
				if (!webError) {
					handler.removeCallbacksAndMessages(null);
					webFinished = true;
					binding.progressBar.setVisibility(View.GONE);
					view.setVisibility(View.VISIBLE);
				} else {
					// WebView failure recovery.
					handler.postDelayed(() -> {
						// The retry runs only if no clean load happened in the ten seconds since
						// and the screen still has a view.
						if (!webFinished && getView() != null) {
							initWebView();
						}
					}, 10_000);
				}
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Only the pass URL, or a null URL, resets the error flag and hides the page
				// behind the progress bar. Other URLs, such as links opened inside the page, leave
				// the state as it is.
				if (url == null || url.equals(setting.getHealthPassUrl())) {
					webError = false;
					view.setVisibility(View.GONE);
					binding.progressBar.setVisibility(View.VISIBLE);
				}
			}

			// before api 23
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Errors for subresources or other URLs are ignored, so a single broken image does
				// not trigger a retry of the whole pass page.
				if (failingUrl.equals(setting.getHealthPassUrl())) {
					webError = true;
				}
			}

			// from api 23
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				if (request.getUrl().toString().equals(setting.getHealthPassUrl())) {
					webError = true;
				}
			}

			// cancel loading on ssl error
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Here, handler is the SslErrorHandler parameter, which shadows the screen's
				// Handler field.
				handler.cancel();
			}
		});
	}

	private void initWebView() {
		// Nothing is loaded when the setting or its URL is missing.
		if (setting != null && !TextUtils.isEmpty(setting.getHealthPassUrl())) {
			binding.wvHealthPass.loadUrl(setting.getHealthPassUrl());
		}
	}

	private void closeButtonClicked(View view) {
		getAppActivity().onBackPressed();
	}

	private void btnCTAClicked() {
		// The button does nothing unless the setting has an assessment. It runs for the Myself
		// booking profile, and its completion callback is left empty.
		if (setting != null && setting.getAssessment() != null) {
			helper.show(setting, corporateWorkDetail.getCorporatePartner(), BookingProfilesManager.MyselfBookingProfile, async -> {
			});
		}
	}
}
