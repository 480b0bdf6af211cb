/*
 * Shows the accepted card types in two pagers: card images rotated in 3D, and text pages with
 * name, type and notes. Both adapters read a card list that starts empty and is replaced when
 * PaymentManager.reloadCardsList succeeds. After that, both adapters are notified and both pagers
 * jump to the middle of their range. Each range repeats the list 2 × Pad times and maps a position
 * to a card by position modulo the card count, so the user can swipe far in either direction.
 * Images are loaded from Picasso's cache only.
 */
package com.lorlador.lorlador.payment.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenPaymentsCardSupportBinding;
import com.lorlador.lorlador.payment.api.data.CardItem;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.ui.adapter.EmptyPagerAdapter;
import com.lorlador.lorlador.ui.pager.AlphaPageTransformer;
import com.lorlador.lorlador.ui.pager.SyncPageChangeListener;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardSupportScreen extends AppScreen {
    private ScreenPaymentsCardSupportBinding binding;

    private List<CardItem> cardItems;
    /**
     * The card count used by the modulo in both adapters and for the middle index; it is static,
     * so all instances share it and it holds the last loaded count.
     */
    private static int Items;
    private CardViewPagerAdapter cardViewPagerAdapter;
    private TitleViewPagerAdapter titleViewPagerAdapter;

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        getAppActivity().setCenterTitle(toolbar.getResources().getString(R.string.str_cards_accepted));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_payments_card_support;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // The adapters exist before the view; with the empty list their count is 0 until a reload
        // succeeds.
        cardItems = new ArrayList<>();
        cardViewPagerAdapter = new CardViewPagerAdapter();
        titleViewPagerAdapter = new TitleViewPagerAdapter();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        binding = ScreenPaymentsCardSupportBinding.bind(view);
        // A quarter of the screen width of padding on each side lets the neighbouring card images
        // show.
        binding.imagePager.setPadding((int)(screenWidth * 0.25f), 0, (int)(screenWidth * 0.25f), 0);
        ViewPager pager = binding.imagePager;

        ViewPager.PageTransformer transformer = new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int paddingStart = pager.getPaddingLeft();
                int paddingEnd = pager.getPaddingRight();
                float pageWidth = pager.getMeasuredWidth() - paddingStart - paddingEnd;
                // With padding p on each side and page width w, a page at position 0 gets (0 - p)
                // / w. For a 1000-pixel pager with 250 padding, w is 500, giving -0.5 and a
                // 15-degree Y rotation; position 1 gives 0.5 and -15 degrees.
                float translationX = (position * pageWidth - paddingStart) / pageWidth;
                page.setRotationY(-30f * translationX);
            }
        };

        PaymentManager.getSharedInstance().reloadCardsList(new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String errorMessage) {
                // On failure, the list, the adapters and the positions are left unchanged.
                if (success) {
                    cardItems = PaymentManager.getSharedInstance().getCachedCardList();
                    Items = cardItems.size();

                    cardViewPagerAdapter.notifyDataSetChanged();
                    titleViewPagerAdapter.notifyDataSetChanged();

                    // For example, 5 cards give a middle of 5000 out of 10000 pages, and 5000 % 5
                    // is 0, so the first card is centred.
                    int loadedMiddle = Items * InternalPager.Pad;
                    binding.imagePager.setCurrentItem(loadedMiddle, false);
                    binding.textPager.setCurrentItem(loadedMiddle, false);
                }
            }
        });

        binding.imagePager.setAdapter(cardViewPagerAdapter);
        binding.imagePager.setPageTransformer(false, transformer);
        binding.textPager.setAdapter(titleViewPagerAdapter);
        binding.textPager.clearOnPageChangeListeners();
        binding.textPager.setPageTransformer(false, new AlphaPageTransformer());
        binding.textPager.addOnPageChangeListener(new SyncPageChangeListener(binding.textPager, binding.imagePager));

        // Uses whatever Items holds at this point, which comes from an earlier load or is 0.
        int middle = Items * InternalPager.Pad;
        binding.imagePager.setCurrentItem(middle, false);
        binding.textPager.setCurrentItem(middle, false);
    }

    private class CardViewPagerAdapter extends InternalPager {

        private Map<String,String> map;

        private CardViewPagerAdapter() {
            super();
            map = new HashMap<>();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());

            View page = inflater.inflate(R.layout.viewholder_card, container, false);

            container.addView(page);

            // NetworkPolicy.OFFLINE makes Picasso serve the image only from its cache, without a
            // network fetch.
            Picasso.with(page.findViewById(R.id.card_image).getContext())
                    .load(cardItems.get(position % Items).getImageUrl())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into((ImageView)page.findViewById(R.id.card_image));

            return page;
        }
    }

    private class TitleViewPagerAdapter extends InternalPager {

        private TitleViewPagerAdapter() { super(); }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());

            View page = inflater.inflate(R.layout.viewholder_card_title, container, false);

            container.addView(page);

            String type = cardItems.get(position % Items).getType();

            ((TextView)page.findViewById(R.id.card_name)).setText(cardItems.get(position % Items).getLabel());
            ((TextView)page.findViewById(R.id.card_type)).setText(String.format("%s%s",
                    type.substring(0, 1).toUpperCase(),
                    type.substring(1)));
            ((TextView)page.findViewById(R.id.card_notes)).setText(cardItems.get(position % Items).getNotes());

            return page;
        }
    }

    private class InternalPager extends EmptyPagerAdapter {

        /**
         * Half the number of list repetitions; the middle index, count × Pad, leaves that many
         * copies on each side.
         */
        static final int Pad = 1000;

        @Override
        public int getCount() {
            // 2 × Pad copies of the list, which is 0 while the list is empty.
            return cardItems.size() * 2 * Pad;
        }

    }

}
