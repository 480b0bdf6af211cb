/*
 * Tells the user that no package is selected for a service. The service's display name is kept in
 * the arguments Bundle and sent with the screen-tracking event. The select-package button clears
 * the cancelled flag, dismisses the dialog and calls the listener.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenPackageMissingBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.services.db.ServiceType;

public class PackageMissingDialog extends BaseInterstitialDialog {

    public static PackageMissingDialog newInstance(ServiceType serviceType) {
        PackageMissingDialog fragment = new PackageMissingDialog();
        fragment.setArguments(new Bundle());
        // serviceType is dereferenced here, so newInstance needs a non-null argument.
        fragment.setServiceName(serviceType.getDisplayName());
        return fragment;
    }

    protected void setServiceName(String serviceName) {
        getArguments().putString("serviceName", serviceName);
    }

    protected String getServiceName() {
        // Reads an empty string when the name was never set.
        return getArguments().getString("serviceName", "");
    }

    private ScreenPackageMissingBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_package_missing;
    }

    @Override
    public void createView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenPackageMissingBinding.bind(view);
        binding.selectPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPackageButtonClicked();
            }
        });

        LorladorAnalytics.getSharedInstance().trackScreen("No Package Selected", new Prop()
                .opt("type", getServiceName())
                .end());
    }

    public interface Listener {
        void onSelectPackage();
    }

    private Listener listener;

    void selectPackageButtonClicked() {
        // The flag is cleared before dismiss. The listener runs after dismiss has been requested,
        // and runs only if one was set.
        cancelled = false;
        dismiss();
        if (listener != null)
            listener.onSelectPackage();
    }

    public PackageMissingDialog listener(Listener listener) {
        this.listener = listener;
        return this;
    }

}
