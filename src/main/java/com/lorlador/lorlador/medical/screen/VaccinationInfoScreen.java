/*
 * Shows one package item's detail page: a description photo and an icon taken from Picasso's
 * cache, the item label, the formatted fee, a two-colour gradient header and a Select button. The
 * item, detail and listener arrive through newInstance. When the screen is re-created and those
 * fields are empty, createView reads them back from the arguments and from the host activity. Each
 * Select tap calls the listener's onSelect and then asks isInCart to relabel the button, so the
 * listener holds the cart state and this screen only mirrors it.
 */
package com.lorlador.lorlador.medical.screen;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenVaccinationInfoBinding;
import com.lorlador.lorlador.medical.api.data.ExtPackageItemDetailData;
import com.lorlador.lorlador.medical.api.data.ExtPackageItemsData;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.medical.db.ExtPackageItemDetail;
import com.lorlador.lorlador.util.CurrencyUtils;

/**
 * Detail page for one package item. The Select button toggles the item in the cart through the
 * Listener passed in by the caller, or through the host activity's on a re-created screen.
 */
public class VaccinationInfoScreen extends BaseMedicalScreen {
    /**
     * Null on a re-created screen until createView restores them, so they must not be read before
     * createView runs.
     */
    private ExtPackageItem extPackageItem;
    private ExtPackageItemDetail extPackageItemDetail;
    private Listener listener;

    /**
     * The item, detail and listener are kept in fields; the item and detail are also kept in the
     * arguments, and a re-created screen takes its listener from the host activity.
     */
    public static VaccinationInfoScreen newInstance(ExtPackageItem extPackageItem, ExtPackageItemDetail itemDetail, Listener listener) {
        VaccinationInfoScreen screen = new VaccinationInfoScreen();
        screen.setArguments(new Bundle());
        screen.setExtPackageItemDetail(itemDetail);
        screen.setExtPackageItem(extPackageItem);
        screen.setListener(listener);
        screen.setArgumentsObject("extPackageItem", extPackageItem);
        screen.setArgumentsObject("extPackageItemDetail", itemDetail);
        return screen;
    }

    public void setExtPackageItem(ExtPackageItem extPackageItem) {
        this.extPackageItem = extPackageItem;
    }

    public ExtPackageItem getExtPackageItem() {
        return extPackageItem;
    }

    public void setExtPackageItemDetail(ExtPackageItemDetail extPackageItemDetail) {
        this.extPackageItemDetail = extPackageItemDetail;
    }

    public ExtPackageItemDetail getExtPackageItemDetail() {
        return extPackageItemDetail;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_vaccination_info;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenVaccinationInfoBinding.bind(view);
        binding.btnSelect.setOnClickListener(v -> btnSelectClicked());
        binding.backButton.setOnClickListener(v -> backButtonPressed());
        LorladorAnalytics.getSharedInstance().trackScreen("Vaccination - Item Details");

        // Fields do not survive re-creation but arguments do, so they are read back as their data
        // classes here. The host activity must implement Listener, or the cast throws
        // ClassCastException.
        if (extPackageItem == null) extPackageItem = getArgumentsObject("extPackageItem", ExtPackageItemsData.class);
        if (extPackageItemDetail == null) extPackageItemDetail = getArgumentsObject("extPackageItemDetail", ExtPackageItemDetailData.class);
        if (listener == null) listener = (Listener) getActivity();

        // Populate info
        if (!TextUtils.isEmpty(getExtPackageItemDetail().getDescPhotoUrl())) {
            // NetworkPolicy.OFFLINE serves the image only from cache, so a photo never loaded
            // before leaves the view with its layout default.
            Picasso.with(binding.imgBody.getContext()).load(getExtPackageItemDetail().getDescPhotoUrl()).networkPolicy(NetworkPolicy.OFFLINE).into(binding.imgBody);
        }
        if (!TextUtils.isEmpty(getExtPackageItem().getIconUrl())) {
            Picasso.with(binding.headerIcon.getContext()).load(getExtPackageItem().getIconUrl()).networkPolicy(NetworkPolicy.OFFLINE).into(binding.headerIcon);
        }

        binding.headerSubTitle.setText(getExtPackageItem().getLabel());
        binding.txtPrice.setText(CurrencyUtils.formatPrice(getExtPackageItem().getFee()));

        // The label follows the listener's cart state, but a disabled ad hoc flag overrides it
        // with "Coming Soon", which btnSelectClicked then treats as a no-op marker.
        String btnText = this.listener.isInCart(getExtPackageItem()) ? "Selected" : "Select";
        binding.btnSelect.setText(getExtPackageItem().getAdhocEnabled() ? btnText : "Coming Soon");

        // gradient
        GradientDrawable gd = new GradientDrawable();
        // Colours are stored without the leading '#', so "FF8800" becomes "#FF8800";
        // Color.parseColor throws IllegalArgumentException on anything it cannot parse.
        gd.setColors(new int[]{Color.parseColor(String.format("#%s", getExtPackageItem().getStartColor())), Color.parseColor(String.format("#%s", getExtPackageItem().getEndColor()))});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setOrientation(GradientDrawable.Orientation.BL_TR);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setSize(450, 150);
        binding.background.setBackground(gd);
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

    }

    private void btnSelectClicked() {
        // The button text is the only record of the disabled state, so a disabled item's taps stop
        // here and never reach the listener.
        if (binding.btnSelect.getText().toString().equalsIgnoreCase("Coming Soon")) {
            return;
        }
        // onSelect toggles the item, and the label is then re-read from isInCart rather than
        // flipped locally, so it matches whatever the listener decided.
        this.listener.onSelect(getExtPackageItem());
        String btnText = this.listener.isInCart(getExtPackageItem()) ? "Selected" : "Select";
        binding.btnSelect.setText(btnText);
    }

    private void backButtonPressed() {
        getAppActivity().onBackPressed();
    }

    @Override
    void onChartItemRemoval() {

    }

    public interface Listener {
        void onSelect(ExtPackageItem item);
        boolean isInCart(ExtPackageItem item);
    }

    /**
     * Bound in createView and null before it, so click handlers only run once it is set.
     */
    private ScreenVaccinationInfoBinding binding;
}
