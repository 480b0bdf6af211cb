/*
 * Shows one medical package and lets the user add it to or remove it from the cart that
 * MedicalActivity holds. The package is not passed in the arguments: updatePackage must store it
 * in a static field before the screen is created, while only the service id travels in the
 * arguments bundle and is resolved in initializeData. createView builds a gradient header from the
 * package's colour strings and fills the tags, icons, linked content, quote and price. It then
 * wires the select button, whose state updateSelectionText re-reads from MedicalActivity after
 * every cart change, including matching removals reported through notifyCartItemRemoval.
 */
package com.lorlador.lorlador.medical.screen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenPackageDetailsBinding;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.featured.model.FeaturedContent;
import com.lorlador.lorlador.medical.CartListener;
import com.lorlador.lorlador.medical.MedicalActivity;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.screen.ui.CartItem;
import com.lorlador.lorlador.selection.screen.ServiceInfoDetailScreen;
import com.lorlador.lorlador.selection.ui.FeaturedContentView;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.SVGUtil;

public class PackageDetailsScreen extends BaseMedicalScreen {
    private ScreenPackageDetailsBinding binding;
    private BookingService serviceType;
    /**
     * Static, so every instance shares it. It is null in a fresh process until updatePackage runs,
     * and createView then leaves the screen.
     */
    private static ExtPackage cachedExtPackage;

    /**
     * Only the service id goes into the arguments; the displayed package still comes from
     * cachedExtPackage.
     */
    public static PackageDetailsScreen newInstance(ServiceType service) {
        PackageDetailsScreen screen = new PackageDetailsScreen();
        screen.setServiceId(service.getId());
        return screen;
    }

    private void setServiceId(long serviceId) {
        getSafeArguments().putLong("serviceId", serviceId);
    }

    private long getServiceId() {
        // Yields 0 when no id was stored.
        return getSafeArguments().getLong("serviceId", 0L);
    }

    static void updatePackage(ExtPackage extPackage) {
        cachedExtPackage = extPackage;
    }

    private ExtPackage getPackage() {
        return cachedExtPackage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_package_details;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        serviceType = ServicesManager.getSharedInstance().getCachedServiceType(getServiceId());
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = ScreenPackageDetailsBinding.bind(view);

        // Pads the container by the system bar heights at top and bottom, keeps the existing side
        // padding and returns the insets unconsumed; requestApplyInsets makes the listener run
        // even if insets were dispatched before it was attached.
        View contHeader = binding.getRoot().findViewById(R.id.rootCont);

        if (contHeader != null) {
            ViewCompat.setOnApplyWindowInsetsListener(contHeader, (v, insets) -> {
                int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
                int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
                v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), bottom);
                return insets;
            });

            ViewCompat.requestApplyInsets(contHeader);
        }

        // Runs after the insets setup, so padding is still applied while the screen backs out for
        // a missing package.
        if (getPackage() == null) {
            triggerBackPress();
            return;
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Blood Test & Lab Specimens - Package Details");

        GradientDrawable gd = new GradientDrawable();
        // Colour strings may arrive with or without '#': "FF8800" becomes "#FF8800", while
        // "#FF8800" is kept as is. Color.parseColor throws IllegalArgumentException on any other
        // format, and neither start nor end colour is null-checked.
        gd.setColors(new int[]{Color.parseColor(getPackage().getHeaderStartColor().contains("#") ? getPackage().getHeaderStartColor() : String.format("#%s", getPackage().getHeaderStartColor())),
                Color.parseColor(getPackage().getHeaderEndColor().contains("#") ? getPackage().getHeaderEndColor() : String.format("#%s", getPackage().getHeaderEndColor()))});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setOrientation(GradientDrawable.Orientation.BL_TR);
        gd.setShape(GradientDrawable.RECTANGLE);

        gd.setSize(450, 150);

        binding.background.setBackground(gd);
        binding.background.bringToFront();

        // verticalOffset runs from 0 down to minus the total scroll range, so the ratio grows from
        // 0 to 1. With a range of 400, an offset of -100 gives alpha 1 - 2 × 0.25 = 0.5, and -200
        // gives 0. The header is fully faded by half the collapse.
        binding.background.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            final float range = -(float) appBarLayout.getTotalScrollRange();
            binding.contHeader.setAlpha(1 - (2 * (verticalOffset / range)));
        });

        // Unlike the start and end colours, the text colour is optional; when present it gets the
        // same '#' handling and is applied to all four header texts.
        if (cachedExtPackage.getHeaderTextColor() != null) {
            binding.txtTitle.setTextColor(Color.parseColor(cachedExtPackage.getHeaderTextColor().contains("#") ? cachedExtPackage.getHeaderTextColor() : String.format("#%s", cachedExtPackage.getHeaderTextColor())));
            binding.txtDescription.setTextColor(Color.parseColor(cachedExtPackage.getHeaderTextColor().contains("#") ? cachedExtPackage.getHeaderTextColor() : String.format("#%s", cachedExtPackage.getHeaderTextColor())));

            binding.txtLabel.setTextColor(Color.parseColor(cachedExtPackage.getHeaderTextColor().contains("#") ? cachedExtPackage.getHeaderTextColor() : String.format("#%s", cachedExtPackage.getHeaderTextColor())));
            binding.txtDuration.setTextColor(Color.parseColor(cachedExtPackage.getHeaderTextColor().contains("#") ? cachedExtPackage.getHeaderTextColor() : String.format("#%s", cachedExtPackage.getHeaderTextColor())));
        }

        binding.txtTitle.setText(getPackage().getLabel());
        binding.txtDescription.setText(getPackage().getHeaderDescription());

        // The first tag drives the label row and the second the duration row. Each row becomes
        // visible only when its tag has a label. Icons use NetworkPolicy.OFFLINE, so Picasso
        // serves them only from its cache and never fetches them.
        if (getPackage().getTags() != null && getPackage().getTags().size() > 0) {
            binding.contTags.setVisibility(View.VISIBLE);

            if (getPackage().getTags().get(0).getIconUrl() != null) {
                Picasso.with(binding.iconLabel.getContext())
                        .load(getPackage().getTags().get(0).getIconUrl())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(binding.iconLabel);
            }

            if (getPackage().getTags().get(0).getLabel() != null) {
                binding.labelLayout.setVisibility(View.VISIBLE);
                binding.txtLabel.setText(getPackage().getTags().get(0).getLabel());
            }

            // The second tag holds the duration
            if (getPackage().getTags().size() > 1) {
                if (getPackage().getTags().get(1).getIconUrl() != null) {
                    Picasso.with(binding.iconDuration.getContext())
                            .load(getPackage().getTags().get(1).getIconUrl())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(binding.iconDuration);
                }

                if (getPackage().getTags().get(1).getLabel() != null) {
                    binding.durationLayout.setVisibility(View.VISIBLE);
                    binding.txtDuration.setText(getPackage().getTags().get(1).getLabel());
                }
            }

        }
        if (getPackage().getHeaderIconUrl() != null) {
            Picasso.with(binding.iconPackage.getContext())
                    .load(getPackage().getHeaderIconUrl())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.iconPackage);
        }

        // A linked item opens ServiceInfoDetailScreen with an empty FeaturedBooking. An external
        // link is handed to any app that handles ACTION_VIEW for the URL.
        binding.contentDetails.setListener(new FeaturedContentView.Listener() {
            @Override
            public void onLinkedContentSelected(FeaturedContent featuredContent) {
                Transition.nextScreen(PackageDetailsScreen.this, ServiceInfoDetailScreen.newInstance(featuredContent, new FeaturedBooking()));

            }

            @Override
            public void onExternalLinkSelected(String url) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                requireActivity().startActivity(browserIntent);
            }
        });

        binding.contentDetails.setFeaturedContent(cachedExtPackage.getFeaturedContent());

        // The end colour always gets a '#' prefix, so it must be stored without one.
        binding.note.setTextColor(Color.parseColor(String.format("#%s", getPackage().getEndColor())));

        // Sets the button's activated state from cart membership before the click listener below
        // relies on it.
        updateSelectionText();

        binding.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedicalActivity medicalActivity = (MedicalActivity) getAppActivity();
                final CartItem cartItem = new CartItem(getPackage());

                // Activated means the package is already in the bottom sheet. Adding goes through
                // checkForSimilarPackage, and the item is added only when onAddToCart is called
                // back, yet the button is raised 100dp at once. Removing takes effect immediately
                // and drops the button back to 0.
                if (!v.isActivated()) {
                    medicalActivity.checkForSimilarPackage(cartItem, new CartListener() {
                        @Override
                        public void onAddToCart() {
                            ((MedicalActivity) getAppActivity()).addCartItemToBottomSheet(cartItem);
                            updateSelectionText();
                        }
                    });
                    binding.select.animate().translationY(-TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
                } else {
                    ((MedicalActivity) getAppActivity()).removeFromBottomSheet(cartItem);
                    updateSelectionText();
                    binding.select.animate().translationY(0);
                }
            }
        });

        // Applies the same 100dp lift when the bottom sheet is already showing as the screen
        // opens.
        initializeSelectButton();
        binding.note.setText(getPackage().getQuote());
        binding.author.setText(getPackage().getAuthor());
        binding.occupation.setText(getPackage().getOccupation());
        // The avatar is a placeholder rendered from a bundled SVG at 60×60.
        binding.iconImage.setImageDrawable(new BitmapDrawable(getAppActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/menu_avatar_placeholder.svg", 60, 60, 1)));

        binding.txtPrice.setText(CurrencyUtils.formatPrice(getPackage().getAmount()));

        binding.backButton.setOnClickListener(v -> backButtonPressed());
    }

    private void initializeSelectButton() {
        if (((MedicalActivity) getAppActivity()).evaluateBottomSheetVisibility())
            binding.select.animate().translationY(-TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
    }

    @Override
    public void notifyCartItemRemoval(CartItem cartItem) {
        super.notifyCartItemRemoval(cartItem);

        // A fresh CartItem is built from the package and compared with isSame, so only a removal
        // matching this package refreshes the button.
        if (new CartItem(getPackage()).isSame(cartItem)) {
            updateSelectionText();
        }
    }

    @Override
    void onChartItemRemoval() {

    }

    /**
     * Activation follows membership in the bottom sheet. The button is disabled and hidden (GONE)
     * when the package id is among the active package ids. Text, background and colour then switch
     * between the remove and add styles according to activation.
     */
    private void updateSelectionText() {
        TextView select = binding.select;
        boolean isPackageIncluded = ((MedicalActivity) getAppActivity())
                .isPackageInBottomSheetPackage(new CartItem(getPackage()));
        binding.select.setActivated(isPackageIncluded);

        binding.select.setEnabled(!(((MedicalActivity) getAppActivity()).getActivePackageIds().contains(getPackage().getId())));
        binding.select.setVisibility(binding.select.isEnabled() ? View.VISIBLE : View.GONE);

        if (select.isActivated()) {
            binding.select.setText(getResources().getString(R.string.remove_from_cart));
            binding.select.setBackground(getResources().getDrawable(R.drawable.bg_round_rect_red_lt_01_30dp));
            binding.select.setTextColor(getResources().getColor(R.color.lightRed));
        } else {
            binding.select.setText(getResources().getString(R.string.add_to_cart));
            binding.select.setBackground(getResources().getDrawable(R.drawable.bg_round_rect_half_baked_30dp));
            binding.select.setTextColor(getResources().getColor(R.color.white));
        }
    }

    void backButtonPressed() {
        triggerBackPress();
    }
}
