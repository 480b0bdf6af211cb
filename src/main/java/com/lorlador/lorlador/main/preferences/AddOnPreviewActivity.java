/*
 * Shows a full-screen preview of one add-on, opened from a tapped icon with a shared-element
 * transition on that icon. launch packs the icon URL, label and two descriptions into intent
 * extras and tags the source view with a transition name built from the URL. onCreateContent reads
 * the extras back through the getters and gives its own icon the same name so the transition can
 * pair the two views. It then fills in the image and texts.
 */
package com.lorlador.lorlador.main.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenAddOnsPreviewBinding;
import com.lorlador.lorlador.ui.activity.AppActivity;

public class AddOnPreviewActivity extends AppActivity {

    /**
     * Intent extra keys; launch writes them and the getters read the same constants.
     */
    private static final String AddOnIconUrl = "AddOnIconUrl";
    private static final String AddOnLabel = "AddOnLabel";
    private static final String AddOnDescription = "AddOnDescription";
    private static final String AddOnDescription2 = "AddOnDescription2";

    protected String getIconUrl() {
        return getIntent().getStringExtra(AddOnIconUrl);
    }

    protected String getLabel() {
        return getIntent().getStringExtra(AddOnLabel);
    }

    protected String getDescription() {
        return getIntent().getStringExtra(AddOnDescription);
    }

    protected String getDescription2() {
        return getIntent().getStringExtra(AddOnDescription2);
    }

    private static final String TransitionIcon = "AddOnPreviewActivity:icon:";

    /**
     * The source view in launch and the icon in onCreateContent both get this exact string, and
     * the scene transition pairs views only when their names match.
     */
    private static String transitionName(String iconUrl) {
        return TransitionIcon + iconUrl;
    }

    public static void launch(Activity activity, View iconView, String iconUrl, String label, String description, String description2) {
        Intent intent = new Intent(activity, AddOnPreviewActivity.class);
        intent.putExtra(AddOnIconUrl, iconUrl);
        intent.putExtra(AddOnLabel, label);
        intent.putExtra(AddOnDescription, description);
        intent.putExtra(AddOnDescription2, description2);

        ViewCompat.setTransitionName(iconView, transitionName(iconUrl));
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, iconView, transitionName(iconUrl)).toBundle();
        ActivityCompat.startActivity(activity, intent, bundle);
    }

    private ScreenAddOnsPreviewBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_add_ons_preview;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        binding = ScreenAddOnsPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewCompat.setTransitionName(binding.icon, transitionName(getIconUrl()));
        String iconUrl = getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            // The OFFLINE policy makes Picasso use only its caches and never fetch over the
            // network, so the icon appears only if the image is already cached.
            Picasso.with(binding.icon.getContext())
                    .load(iconUrl)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.icon);
        } else {
            // An empty or null URL clears any image the icon view already holds.
            binding.icon.setImageBitmap(null);
        }
        binding.title.setText(getLabel());
        binding.message.setText(getDescription());
        String description2 = getDescription2();
        // The second description is rendered as HTML markup; null leaves the view empty instead of
        // going to the HTML parser.
        binding.message2.setText(description2 == null ? null : Html.fromHtml(description2));

        // The screen name is built from the title as displayed, so a null label gives an empty
        // suffix.
        LorladorAnalytics.getSharedInstance().trackScreen("Add-Ons Description Overlay - " + binding.title.getText().toString());
        binding.backButton.setOnClickListener((it) -> onBackPressed());
    }

    @Override
    public void onDestroyContent() {

    }
}
