/*
 * Shows the saved client locations as a list with the currently selected one moved to the top and
 * highlighted, and lets the user pick one, edit one or add a new one. Location data comes from the
 * shared ZenLocationManager and is copied into two fields, cachedLocationList and
 * selectedLocation, which the inner adapter reads directly when it binds rows. The screen
 * refreshes those fields on resume and on each LocationListUpdated event, registering with the
 * manager's event bus only between onResume and onPause. Tapping a row hands the location to a
 * callback that stores it as the selection and finishes the activity.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.databinding.ScreenLocationListBinding;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import java.util.List;

public class LocationListScreen extends AppScreen implements EventBusInterface {

    private ScreenLocationListBinding binding;
    private LocationAdapter adapter;
    /**
     * Shared with the adapter, which indexes into it for every row, so it must be assigned before
     * the RecyclerView first lays out.
     */
    private List<ClientLocation> cachedLocationList;
    private ClientLocation selectedLocation;
    /**
     * One instance is built per screen and passed to the adapter; storing the selection before
     * finish() means the choice is already in the manager when the activity closes.
     */
    private final LocationCallback callback = location -> {
        ZenLocationManager.getSharedInstance().setSelectedLocation(location);
        requireActivity().finish();
    };
    private String screen;

    public LocationListScreen() {

    }

    /**
     * The value is also written into the fragment arguments, so a screen rebuilt by the framework
     * through the empty constructor can still recover it.
     */
    public LocationListScreen(String screen) {
        setScreen(screen);
    }

    /**
     * Lazily reads the value back from the arguments when the field is empty, as after recreation
     * through the no-argument constructor.
     */
    public String getScreen() {
        if (screen == null) {
            screen = getSafeArguments().getString("screen");
        }
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
        getSafeArguments().putString("screen", screen);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_list;
    }

    @Override
    public void initializeData(@Nullable Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        // Reads whatever is cached now, so the list has data before reloadLocations starts and
        // before createView builds the adapter.
        updateLocationData();
        ZenLocationManager.getSharedInstance().reloadLocations();
    }

    @Override
    public void createView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenLocationListBinding.bind(view);

        setupClickListeners();
        appBarOnOffSetChange();

        // The adapter takes no list of its own; it reads the screen's cachedLocationList and
        // selectedLocation on every bind.
        binding.locationList.setAdapter(adapter = new LocationAdapter(requireActivity(), callback));

        LorladorAnalytics.getSharedInstance().trackScreen("Saved Locations");
    }

    private void setupClickListeners() {
        binding.closeButton.setOnClickListener(view -> closeBtnOnClick());
        binding.add.setOnClickListener(view -> addBtnOnClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume picks up changes made on other screens, such as an edit or an added
        // location, while this one was paused.
        updateLocationData();
        updateLocationDisplay();
        // Registration is paired with the unregister in onPause, so events reach the screen only
        // while it is in the foreground.
        ZenLocationManager.getSharedInstance().getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ZenLocationManager.getSharedInstance().getEventBus().unregister(this);
    }

    @Override
    public void onEventMainThread(@NonNull Object event) {
        // Any other event type is ignored.
        if (event instanceof ZenLocationManager.LocationListUpdated) {
            updateLocationData();
            updateLocationDisplay();
        }
    }

    private void appBarOnOffSetChange() {
        binding.appBar.appBarOnOffSetChange(binding.title);
    }

    private void updateLocationData() {
        cachedLocationList = ZenLocationManager.getSharedInstance().getCachedLocations();
        selectedLocation = ZenLocationManager.getSharedInstance().getSelectedLocation();
    }

    /**
     * Refreshes both fields again, reorders, then redraws every row, since the order and the
     * highlighted row can both change.
     */
    private void updateLocationDisplay() {
        cachedLocationList = ZenLocationManager.getSharedInstance().getCachedLocations();
        selectedLocation = ZenLocationManager.getSharedInstance().getSelectedLocation();
        if (cachedLocationList.size() > 0) {
            setCurrentOnTop();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Locations are matched by id, not by object. For a list [A, B, C] where B has the selected
     * id, B is removed and selectedLocation is inserted at index 0, giving [selected, A, C]. With
     * no selection the order is left unchanged.
     */
    private void setCurrentOnTop() {
        if (selectedLocation != null) {
            for (int x = 0; x < cachedLocationList.size(); x++) {
                if (cachedLocationList.get(x).getLocationId() == selectedLocation.getLocationId()) {
                    cachedLocationList.remove(cachedLocationList.get(x));
                    cachedLocationList.add(0, selectedLocation);
                }
            }
        }
    }

    private void closeBtnOnClick() {
        getAppActivity().onBackPressed();
    }

    private void addBtnOnClick() {
        Transition.nextScreen(this, new LocationAddTypeScreen());
    }

    private class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {

        private final LayoutInflater mInflater;
        private final LocationCallback callback;

        LocationAdapter(Context context, LocationCallback callback) {
            this.mInflater = LayoutInflater.from(context);
            this.callback = callback;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_location, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LocationListScreen.LocationAdapter.ViewHolder holder, int position) {
            // Rows map one to one onto cachedLocationList, so after it is reordered, position 0 is
            // the selected location.
            holder.bind(cachedLocationList.get(position), callback);
        }

        @Override
        public int getItemCount() {
            return cachedLocationList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final LinearLayout card;
            private final AppCompatImageView icon;
            private final TextView label, address, currentLocation;
            private final FrameLayout edit;

            public ViewHolder(View itemView) {
                super(itemView);

                card = itemView.findViewById(R.id.card);
                icon = itemView.findViewById(R.id.icon);
                label = itemView.findViewById(R.id.label);
                address = itemView.findViewById(R.id.address);
                edit = itemView.findViewById(R.id.edit);
                currentLocation = itemView.findViewById(R.id.currentLocation);
            }

            /**
             * Holders are reused, so every bind overwrites the text, the icon and both click
             * listeners for the new item.
             */
            void bind(ClientLocation searchItem, LocationCallback callback) {
                setCardIcon(searchItem, icon);
                label.setText(searchItem.getLabel());
                address.setText(searchItem.getAddress());

                edit.setOnClickListener(view -> editLocation(searchItem));
                setSelectedCard(searchItem);
                card.setOnClickListener(view -> {
                    // The card gets a dark blue border on tap before the callback finishes the
                    // activity.
                    card.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_location_card_blue_dark));
                    callback.onLocationSelected(searchItem);
                });
            }

            /**
             * Types other than these four leave the icon as it was.
             */
            private void setCardIcon(ClientLocation searchItem, AppCompatImageView icon) {
                switch (searchItem.getType()) {
                    case "condo":
                        icon.setImageResource(R.drawable.icon_location_condo);
                        break;

                    case "office":
                        icon.setImageResource(R.drawable.icon_location_office);
                        break;

                    case "hotel":
                        icon.setImageResource(R.drawable.icon_location_hotel);
                        break;

                    case "home":
                        icon.setImageResource(R.drawable.icon_location_house);
                        break;
                }
            }

            /**
             * Uses equals on the literal, so a null type falls to the else branch; any type that
             * is not condo, hotel or office opens the home editor. The screen value is passed on
             * so the editor knows which flow opened it.
             */
            private void editLocation(ClientLocation searchItem) {
                if ("condo".equals(searchItem.getType())) {
                    Transition.nextScreen(LocationListScreen.this, LocationCondoScreen.newInstance(searchItem.getLocationId(), getScreen()));
                } else if ("hotel".equals(searchItem.getType())) {
                    Transition.nextScreen(LocationListScreen.this, LocationHotelScreen.newInstance(searchItem.getLocationId(), getScreen()));
                } else if ("office".equals(searchItem.getType())) {
                    Transition.nextScreen(LocationListScreen.this, LocationOfficeScreen.newInstance(searchItem.getLocationId(), getScreen()));
                } else {
                    Transition.nextScreen(LocationListScreen.this, LocationHomeScreen.newInstance(searchItem.getLocationId(), getScreen()));
                }
            }

            /**
             * Holders are recycled, so every bind first resets to white with the label hidden.
             * Only the row whose id matches the selected location gets a dark blue border with the
             * label shown.
             */
            private void setSelectedCard(ClientLocation searchItem) {
                this.card.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_location_card_white));
                this.currentLocation.setVisibility(View.GONE);
                if (selectedLocation != null && searchItem.getLocationId() == selectedLocation.getLocationId()) {
                    this.card.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_location_card_blue_dark));
                    this.currentLocation.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Implemented by the screen's callback field and invoked when a card is tapped.
     */
    interface LocationCallback {
        void onLocationSelected(ClientLocation clientLocation);
    }

}
