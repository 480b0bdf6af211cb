/*
 * Fragment that shows two horizontal card lists for the corporate menu. The services list holds
 * the corporate bookings from CorporateManager. The content list is built locally from the cached
 * corporate event and the work detail's checker setting. Both lists use the same inner adapter,
 * which draws each card's gradient, texts, icons, badges and type tag. Tapping a card calls the
 * parent fragment, which must implement Listener: the three fixed content ids open their own
 * sections, and any other nonzero id goes to handleFeatureBooking. The parent calls
 * reloadCorpServicesPager to refresh both lists.
 */
package com.lorlador.lorlador.menu.screen;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.corporate_health.manager.CorporateHealthManager;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.corporate_health.model.CorporateWorkDetail;
import com.lorlador.lorlador.databinding.ViewCorporateMenuPagersBinding;
import com.lorlador.lorlador.featured.api.data.FeaturedCategoryData;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class CorporateMenuScreen extends Fragment {

    /**
     * This is the parent fragment, cast to Listener in onAttach; it stays null if there is no
     * parent fragment.
     */
    private Listener listener;
    private FeaturedServicesAdapter corpServicesAdapter;
    private FeaturedServicesAdapter corpNewsAdapter;
    private ViewCorporateMenuPagersBinding binding;
    /**
     * Holds the work detail that the content list was last built from; it is set on view creation
     * and on each reload.
     */
    private CorporateWorkDetail corporateWorkDetail;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listener = (Listener) getParentFragment();
        }catch (ClassCastException e) {
            throw new ClassCastException("Parent must implement ChildMenuListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewCorporateMenuPagersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The services adapter must exist first, because initCorpNewsPager ends by switching the
        // services list and its empty-state text.
        initCorpServicesPager();
        corporateWorkDetail = CorporateManager.getSharedInstance().getWorkDetail();
        initCorpNewsPager(corporateWorkDetail);
    }

    private void initCorpServicesPager() {
        // The adapter keeps the booking list it is given. asCorporate is true and category is
        // null, so taps on these cards reach handleFeatureBooking with those two values.
        corpServicesAdapter = new FeaturedServicesAdapter(getActivity(), CorporateManager.getSharedInstance().getCorporateBookings(), true, null);
        binding.corpServicesPager.setAdapter(corpServicesAdapter);
        binding.corpServicesPager.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void initCorpNewsPager(CorporateWorkDetail corpWork) {
        // Each call builds a new list and a new adapter, so a reload replaces the content cards
        // instead of changing them in place.
        List<FeaturedBooking> corpNewsBooking = new ArrayList<>();

        // show the events entry only when a corporate event is cached
        if(CorporateHealthManager.getSharedInstance().getCachedCorporateEvent() != null) {
            // A double-brace anonymous subclass fills the FeaturedBooking fields directly. Id 1111
            // is mapped in the click handler to onCorporateHealthOpened.
            corpNewsBooking.add(new FeaturedBooking() {{
                id = 1111;
                label = "Corporate Events";
                description = "";
                startColor = "#74BACD";
                endColor = "#74BACD";
                iconUrl = "http://cdn.example/public/service_featured/content_events.png";
                headerIconUrl = "http://cdn.example/public/service_featured/content_events.png";
                comingSoon = false;
            }});
        }
        // This card appears only when the work detail has a checker setting. Its id 1110 is mapped
        // to onHealthCheckingOpened. For example, with an event cached and no checker setting, the
        // list is [Corporate Events, Health News].
        if(corpWork != null && corpWork.getCheckerSetting() != null) {
            corpNewsBooking.add(new FeaturedBooking() {{
                id = 1110;
                label = "Health Scanner";
                description = "";
                startColor = "#72BFBC";
                endColor = "#72BFBC";
                iconUrl = "http://cdn.example/public/service_featured/content_health_checker2.png";
                headerIconUrl = "http://cdn.example/public/service_featured/content_health_checker2.png";
                comingSoon = false;
            }});
        }

        // Health News is always added last. It is flagged comingSoon, so it shows the coming-soon
        // badge, but a tap still calls onHealthNewsOpened because the click handler checks only
        // the id.
        corpNewsBooking.add(new FeaturedBooking() {{
            id = 1112;
            label = "Health News";
            description = "";
            startColor = "#929BB7";
            endColor = "#929BB7";
            iconUrl = "http://cdn.example/public/service_featured/content_news_health2.png";
            headerIconUrl = "http://cdn.example/public/service_featured/content_news_health2.png";
            comingSoon = true;
        }});

        corpNewsAdapter = new FeaturedServicesAdapter(getContext(), corpNewsBooking, true, null);
        binding.corpNewsPager.setAdapter(corpNewsAdapter);
        binding.corpNewsPager.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // This toggles the services list, not the content list. Zero corporate bookings show the
        // empty-state text and hide the list.
        setPagerVisibility(CorporateManager.getSharedInstance().getCorporateBookings().size() > 0);
    }

    public void reloadCorpServicesPager(CorporateWorkDetail corpWorkDetail) {
        // getView is null before onCreateView and after the view is destroyed; returning early
        // keeps the code away from a missing binding and adapter.
        if (getView() == null) return;
        corporateWorkDetail = corpWorkDetail;
        // The services adapter keeps its instance and only swaps its data. The content list is
        // rebuilt below, and initCorpNewsPager repeats the visibility update.
        corpServicesAdapter.updateData(CorporateManager.getSharedInstance().getCorporateBookings());
        setPagerVisibility(CorporateManager.getSharedInstance().getCorporateBookings().size() > 0);
        initCorpNewsPager(corpWorkDetail);
    }

    private void setPagerVisibility(boolean hasPager) {
        // Exactly one of the empty text and the services list is visible at any time.
        binding.txtEmptyServices.setVisibility(hasPager ? View.GONE : View.VISIBLE);
        binding.corpServicesPager.setVisibility(hasPager ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapters are still held after this, but no method that uses binding may run until
        // the view is created again.
        binding = null;
    }

    /**
     * This is an inner, non-static class so that click handling can reach the enclosing fragment's
     * listener.
     */
    private class FeaturedServicesAdapter extends RecyclerView.Adapter<FeaturedServicesAdapter.ViewHolder> {

        private List<FeaturedBooking> mData;
        private LayoutInflater mInflater;
        private boolean asCorporate;
        /**
         * asCorporate and category are never read by the adapter itself; they are passed unchanged
         * to handleFeatureBooking.
         */
        private FeaturedCategoryData category;

        FeaturedServicesAdapter(Context context, List<FeaturedBooking> data, boolean asCorporate, FeaturedCategoryData category) {
            mInflater = LayoutInflater.from(context);
            mData = data;
            this.asCorporate = asCorporate;
            this.category = category;
        }

        void updateData(List<FeaturedBooking> data) {
            mData = data;
            // The whole list is redrawn, since no per-item changes are tracked.
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_featured_service, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // The booking is final so the click lambda below can capture the booking of this
            // position.
            final FeaturedBooking booking = mData.get(position);

            //Gradient
            GradientDrawable gradientDrawable = new GradientDrawable();
            // String.format("%s", ...) turns a null colour into the text "null", which parseColor
            // rejects, so both colours must be valid strings such as #74BACD. Equal start and end
            // colours, as in the local cards, give a flat fill.
            gradientDrawable.setColors(new int[] {
                    Color.parseColor(String.format("%s", booking.getStartColor())),
                    Color.parseColor(String.format("%s", booking.getEndColor())) });
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setSize(450, 150);
            holder.background.setBackground(gradientDrawable);

            //Texts
            if (booking.getHeaderTextColor() != null) {
                // Both texts take the booking's header text colour, with #4A4A4A passed to
                // ColorUtil.getColor as the fallback.
                holder.txtSubTitle.setTextColor(ColorUtil.getColor(booking.getHeaderTextColor(), "#4A4A4A"));
                holder.txtTitle.setTextColor(ColorUtil.getColor(booking.getHeaderTextColor(), "#4A4A4A"));
            } else {
                // Rows are recycled, so the colours captured in the ViewHolder are restored here;
                // otherwise a row that once showed a custom colour would keep it.
                holder.txtSubTitle.setTextColor(holder.defaultSubTitleColors);
                holder.txtTitle.setTextColor(holder.defaultTitleColors);
            }
            holder.txtSubTitle.setText(booking.getDescription());
            // The length is checked after setText, so a null or empty description hides the
            // subtitle; the local content cards use "" and so show only a title.
            holder.txtSubTitle.setVisibility(holder.txtSubTitle.length() == 0 ? View.GONE : View.VISIBLE);
            holder.txtTitle.setText(booking.getLabel());

            setIcon(holder.iconFeatured, booking.getIconUrl());
            // Not-available takes priority, so the two badges are never visible together.
            if (booking.isNotAvailable()) {
                holder.contComingSoon.setVisibility(View.GONE);
                holder.contNotAvailable.setVisibility(View.VISIBLE);
            } else {
                holder.contComingSoon.setVisibility(booking.getComingSoon() ? View.VISIBLE : View.GONE);
                holder.contNotAvailable.setVisibility(View.GONE);
            }
            //Type
            if (booking.getBookingType() != null) {
                holder.cardViewType.setVisibility(View.VISIBLE);
                setIcon(holder.typeIcon, booking.getBookingType().getIconUrl());
                if (booking.getBookingType().getBgColor() != null) {
                    // A colour without '#' gets one added, so "FF0000" becomes "#FF0000"; a value
                    // that already contains '#' is parsed unchanged. The same rule applies to the
                    // foreground colour below.
                    holder.cardViewType.setCardBackgroundColor(Color.parseColor(booking.getBookingType().getBgColor().contains("#") ? booking.getBookingType().getBgColor() : String.format("#%s", booking.getBookingType().getBgColor())));
                }
                if (booking.getBookingType().getFgColor() != null) {
                    holder.txtType.setTextColor(Color.parseColor(booking.getBookingType().getFgColor().contains("#") ? booking.getBookingType().getFgColor() : String.format("#%s", booking.getBookingType().getFgColor())));
                }
                holder.txtType.setText(booking.getBookingType().getLabel());
            } else {
                holder.cardViewType.setVisibility(View.GONE);
            }

            // Setup click listener
            holder.itemView.setOnClickListener(v -> {
                // A booking with id 0 does nothing when tapped.
                if (booking.getId() == 0) return;

                // Any booking whose id is 1110, 1111 or 1112 goes to these dedicated callbacks,
                // whether it was built locally or came from the corporate bookings.
                if (booking.getId() == 1110) {
                    listener.onHealthCheckingOpened();
                    return;
                }else if(booking.getId() == 1111) {
                    listener.onCorporateHealthOpened();
                    return;
                }else if(booking.getId() == 1112) {
                    listener.onHealthNewsOpened();
                    return;
                }
                listener.handleFeatureBooking(booking, asCorporate, category);
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Views are looked up once per holder. Clicks are handled by the lambda set on itemView in
         * onBindViewHolder, not by this holder's onClick.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            View background;
            TextView txtSubTitle;
            TextView txtTitle;
            ImageView iconFeatured;
            View contComingSoon;
            View contNotAvailable;
            FrameLayout container;
            CardView cardViewType;
            ImageView typeIcon;
            TextView txtType;
            ColorStateList defaultSubTitleColors;
            ColorStateList defaultTitleColors;

            ViewHolder(View itemView) {
                super(itemView);
                background = itemView.findViewById(R.id.background);
                txtSubTitle = itemView.findViewById(R.id.txtSubTitle);
                txtTitle = itemView.findViewById(R.id.txtTitle);
                iconFeatured = itemView.findViewById(R.id.iconFeatured);
                contComingSoon = itemView.findViewById(R.id.contComingSoon);
                contNotAvailable = itemView.findViewById(R.id.contNotAvailable);
                container = itemView.findViewById(R.id.container);
                cardViewType = itemView.findViewById(R.id.cardViewType);
                typeIcon = itemView.findViewById(R.id.typeIcon);
                txtType = itemView.findViewById(R.id.txtType);
                // These are captured before any bind, so they are the layout's own colours and can
                // restore rows that had a custom header colour.
                defaultSubTitleColors = txtSubTitle.getTextColors();
                defaultTitleColors = txtTitle.getTextColors();
            }

            @Override
            public void onClick(View v) { }
        }

        /**
         * Used for both the card icon and the type icon. Picasso ties each request to its
         * ImageView, so a new load on a recycled row replaces that view's earlier one.
         */
        public void setIcon(ImageView iconView, String url) {
            // An empty or null URL skips loading; any pending load is cancelled and the view is cleared.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(iconView.getContext())
                        .load(url)
                        .into(iconView);
            } else {
                Picasso.with(iconView.getContext()).cancelRequest(iconView);
                iconView.setImageDrawable(null);
            }
        }
    }

    /**
     * This adds no methods, but the parent must implement this type itself, because onAttach casts
     * to Listener rather than to ChildMenuListener.
     */
    public interface Listener extends ChildMenuListener { }
}
