/*
 * Shows a bottom sheet with an image of the covered areas and a list of serviceable city names. On
 * view creation it draws at once from the cached service info, shows the activity indicator, and
 * asks ServicesManager to reload. On success it draws again from the refreshed cache. The reload
 * result reaches the screen only through the cache that refreshServiceableAreas reads. The inner
 * adapter keeps its own copy of the city list.
 */
package com.lorlador.lorlador.main.overlay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.DialogLocationNotSupportedBinding;
import com.lorlador.lorlador.databinding.ViewLocationNotSupportedCityBinding;
import com.lorlador.lorlador.services.db.ServiceInfoModel;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationNotSupportedDialogScreen extends BaseBottomSheetDialog {

    private ImageView areasCoveredImageView;

    /**
     * Created in onViewCreated; refreshServiceableAreas pushes into it, so it must exist before
     * the first refresh.
     */
    private InternalAdapter citiesAdapter;
    private RecyclerView citiesView;

    public static LocationNotSupportedDialogScreen newInstance() {
        return new LocationNotSupportedDialogScreen();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_location_not_supported;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        DialogLocationNotSupportedBinding binding = DialogLocationNotSupportedBinding.inflate(inflater, container, false);
        areasCoveredImageView = binding.areasCoveredImageView;
        citiesView = binding.cities;

        binding.closeButton.setOnClickListener(v -> closeButtonClicked());

        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        citiesView.setAdapter(citiesAdapter = new InternalAdapter());

        // Shows the cached areas straight away, so the sheet has content while the reload is in
        // flight.
        refreshServiceableAreas();

        showActivityIndicator();

        ServicesManager.getSharedInstance().reloadServiceableAreas((status, message) -> {
            if (getView() == null) {
                // Fragment was killed thus callback is ignored
                return;
            }

            // The indicator is hidden on failure as well; in that case the cached content drawn
            // earlier stays on screen.
            hideActivityIndicator();
            if(status) {
                refreshServiceableAreas();
            }
        });

        LorladorAnalytics.getSharedInstance().trackScreen("Delivery Area");
    }

    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtil.setSystemBarTheme(getDialog(), true);
    }

    private void refreshServiceableAreas() {
        // Reads the cache on both calls. After a successful reload this cache is where the new
        // data appears.
        ServiceInfoModel serviceInfo = ServicesManager.getSharedInstance().getCachedServiceInfo();

        String imageUrl = serviceInfo.getServiceableImageUrl();

        // An empty URL leaves the current image untouched. The current drawable serves as
        // placeholder and fading is off, so a redraw does not blank or flash the image.
        // NetworkPolicy.OFFLINE makes Picasso serve the image only from its cache.
        if (areasCoveredImageView != null && !TextUtils.isEmpty(imageUrl)) {
            Picasso.with(getActivity())
                    .load(imageUrl)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(areasCoveredImageView.getDrawable())
                    .noFade()
                    .into(areasCoveredImageView);
        }

        citiesAdapter.updateList(serviceInfo.getServiceableAreas());
    }

    void closeButtonClicked() {
        // dismissAllowingStateLoss still closes the sheet if the fragment's state has already been
        // saved.
        dismissAllowingStateLoss();
    }

    public static class InternalViewHolder extends RecyclerView.ViewHolder {

        private TextView label;

        public InternalViewHolder(View view) {
            super(view);
            // The label view is looked up once per holder and reused on every rebind.
            label = ViewLocationNotSupportedCityBinding.bind(view).label;
        }

        public void updateObject(String object) {
            // Replace label's text
            label.setText(object);
        }
    }

    private static class InternalAdapter extends RecyclerView.Adapter<InternalViewHolder> {

        /**
         * Owned by the adapter. Changes the caller later makes to its own list are not shown until
         * the next updateList.
         */
        private List<String> list = new ArrayList<>();

        /**
         * Replaces the contents and redraws every row. Calling it with ["A", "B"] and then ["C"]
         * leaves getItemCount at 1. Duplicate names are kept as separate rows.
         */
        void updateList(List<String> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public InternalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated without attaching, because the RecyclerView adds the row itself.
            View view = inflater.inflate(R.layout.view_location_not_supported_city,
                    parent, false);
            return new LocationNotSupportedDialogScreen.InternalViewHolder(view);
        }

        @Override
        public void onBindViewHolder(InternalViewHolder holder, int position) {
            holder.updateObject(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
