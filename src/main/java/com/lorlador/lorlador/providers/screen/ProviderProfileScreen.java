/*
 * Shows a provider's photo, name, type and rating on a screen with the toolbar hidden. The
 * provider is handed in through newInstance before the view exists, and createView reads it once
 * to fill the bound layout. The photo is loaded only from a locally cached image URL, with an SVG
 * avatar placeholder used while loading or when no URL is cached.
 */
package com.lorlador.lorlador.providers.screen;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenProviderProfileBinding;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.SVGUtil;

import java.util.Locale;

public class ProviderProfileScreen extends AppScreen {
    private ScreenProviderProfileBinding binding;
    private Provider                     provider;

    /**
     * The provider is kept in a field rather than in the arguments Bundle, which stays empty, so
     * it has to be set before createView runs.
     */
    public static ProviderProfileScreen newInstance(Provider provider) {
        ProviderProfileScreen screen = new ProviderProfileScreen();
        screen.setArguments(new Bundle());
        screen.setProvider(provider);

        return screen;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_provider_profile;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        // Hides the host toolbar entirely for this screen instead of configuring it.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenProviderProfileBinding.bind(view);
        // With no provider, the layout keeps its default contents.
        if (provider != null) {
            // The avatar placeholder is rendered from an SVG asset; it serves both as Picasso's
            // loading placeholder and as the image shown when no cached URL exists.
            BitmapDrawable placeholder = new BitmapDrawable(getActivity().getResources(),
                                                            SVGUtil.bitmapFromAsset(getActivity(),
                                                                                    "LorladorStyleKit/menu_avatar_placeholder.svg",
                                                                                    40.0F,
                                                                                    40.0F,
                                                                                    1));

            // Provider Image
            ServicesManager manager = ServicesManager.getSharedInstance();
            // TextUtils.isEmpty treats null and "" alike, so either result takes the placeholder
            // branch.
            if (!TextUtils.isEmpty(manager.getCachedProviderPhotoUrl(provider.getId()))) {
                Picasso.with(binding.imgProvider.getContext())
                       .load(manager.getCachedProviderPhotoUrl(provider.getId()))
                       .networkPolicy(NetworkPolicy.OFFLINE)
                       .placeholder(placeholder)
                       .into(binding.imgProvider);
            }
            else {
                binding.imgProvider.setImageDrawable(placeholder);
            }

            // Name and type
            binding.txtProviderName.setText(provider.getFullName());
            binding.txtProviderType.setText(provider.getType().getDisplayString());

            // Rating
            binding.txtRating.setText(String.format(Locale.US, "%.2f", provider.getRating()));
        }
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

    }
}
