/*
 * Displays one featured content entry with a title, a header gradient built from the content's two
 * colours, analytics tracking and a back button. newInstance sets the fields directly and also
 * stores the objects as arguments. createView falls back to the arguments only when a field is
 * null, so a screen the system re-creates without newInstance still gets its data. Taps on
 * external links inside the content open a view intent for the URL.
 */
package com.lorlador.lorlador.selection.screen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenServiceInfoDetailBinding;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.featured.model.FeaturedContent;
import com.lorlador.lorlador.selection.ui.FeaturedContentView;
import com.lorlador.lorlador.ui.screen.AppScreen;

/**
 * Shows one FeaturedContent under a toolbar with a gradient header. Content and booking are held
 * in fields set by newInstance, and kept in the fragment arguments for a re-created screen.
 */
public class ServiceInfoDetailScreen extends AppScreen {

    private ScreenServiceInfoDetailBinding binding;

    private FeaturedContent featuredContent;
    private FeaturedBooking featuredBooking;


    public static ServiceInfoDetailScreen newInstance(FeaturedContent featuredContent, FeaturedBooking featuredBooking) {
        ServiceInfoDetailScreen fragment = new ServiceInfoDetailScreen();
        fragment.setFeaturedContent(featuredContent);
        fragment.setFeaturedBooking(featuredBooking);
        fragment.setArgumentsObject("featuredContent", featuredContent);
        fragment.setArgumentsObject("featuredBooking", featuredBooking);
        return fragment;
    }

    public void setFeaturedContent(FeaturedContent featuredContent) {
        this.featuredContent = featuredContent;
    }

    public void setFeaturedBooking(FeaturedBooking featuredBooking) {
        this.featuredBooking = featuredBooking;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_service_info_detail;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenServiceInfoDetailBinding.bind(view);

        // A re-created fragment has null fields, so the objects are restored from the arguments
        // saved in newInstance.
        if (featuredContent == null) featuredContent = getArgumentsObject("featuredContent", FeaturedContent.class);
        if (featuredBooking == null) featuredBooking = getArgumentsObject("featuredBooking", FeaturedBooking.class);

        // Pads the root by the system bar heights so content stays clear of the status and
        // navigation bars, and keeps the left and right padding as they are.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, windowInsets) -> {
            int top = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            int bottom = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;

            // Apply the insets as padding to the view
            v.setPadding(
                    v.getPaddingLeft(),
                    top,
                    v.getPaddingRight(),
                    bottom
            );

            return windowInsets;
        });
        //request some insets.
        ViewCompat.requestApplyInsets(binding.getRoot());

        // Selecting linked content does nothing here; only external links are handled.
        binding.contentDetails.setListener(new FeaturedContentView.Listener() {
            @Override
            public void onLinkedContentSelected(FeaturedContent linkedContent) {
            }

            @Override
            public void onExternalLinkSelected(String externalLinkUrl) {
                // Hands the URL to whichever app can view it, such as a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalLinkUrl));
                requireActivity().startActivity(intent);

            }
        });
        binding.contentDetails.setFeaturedContent(featuredContent);

        // A null label shows as an empty title.
        binding.toolbarTitle.setText((featuredContent.getLabel() != null) ? featuredContent.getLabel() : "");
        initBackground();


        // Two screen events are tracked each time the view is created: one titled with the content
        // label, and one with a fixed name carrying the names and labels of both content and
        // booking.
        LorladorAnalytics.getSharedInstance().trackScreen(String.format("Content - %s", featuredContent.getLabel()), Prop.start().opt("content_id", String.valueOf(featuredContent.getId())).opt("booking", featuredBooking.getLabel()).end());

        LorladorAnalytics.getSharedInstance().trackScreen("Dashboard Service Details",
                Prop.start()
                        .set("entry_name", featuredContent.getName())
                        .set("entry_label", featuredContent.getLabel())
                        .set("booking_name", featuredBooking.getName())
                        .set("booking_label", featuredBooking.getLabel())
                        .end());

        // Back is delegated to the host activity's onBackPressed.
        binding.backButton.setOnClickListener(view1 -> {
            getAppActivity().onBackPressed();
        });

    }

    private void initBackground() {
        GradientDrawable shape = new GradientDrawable();
        // Color.parseColor accepts strings such as #FF8800, so the header colours must be in that
        // form or parseColor throws IllegalArgumentException. Because of BOTTOM_TOP, the start
        // colour sits at the bottom and the end colour at the top.
        int[] colors = {Color.parseColor(String.format("%s", featuredContent.getHeaderStartColor())), Color.parseColor(String.format("%s", featuredContent.getHeaderEndColor())) };
        shape.setColors(colors);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        shape.setShape(GradientDrawable.RECTANGLE);
        // Gives an intrinsic size of 450 by 450 pixels; as a background, the drawable is stretched
        // to the view's bounds.
        shape.setSize(450, 450);


        binding.background.setBackground(shape);
    }
}
