/*
 * Lets a user pick medical packages and single package items into a cart shown in a bottom sheet,
 * then returns the chosen ids to the caller. launch packs ids into the intent; onCreateContent
 * rebuilds the cart from cached packages and items, shows the first screen by pricing sub-type and
 * wires the list adapter. Screens call back through the listener methods to add, remove or query
 * items. Each cart-changing method edits cartItems, then re-evaluates sheet visibility and
 * refreshes list and summary. Back or done writes the cart ids into a result intent; the same
 * extras are saved into instance state and written back into the intent before the cart is
 * rebuilt.
 */
package com.lorlador.lorlador.medical;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.info.context.BookingExtPackagePayload;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ActivityMedicalBinding;
import com.lorlador.lorlador.medical.db.CategoryItem;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.medical.screen.BaseMedicalScreen;
import com.lorlador.lorlador.medical.screen.MedicalScreen;
import com.lorlador.lorlador.medical.screen.VaccinationInfoScreen;
import com.lorlador.lorlador.medical.screen.VaccinationScreen;
import com.lorlador.lorlador.medical.screen.ui.CartAction;
import com.lorlador.lorlador.medical.screen.ui.CartItem;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.dialog.LorladorGradientDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.util.ActivityUtil;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.ListUtil;
import com.lorlador.lorlador.util.SVGUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public class MedicalActivity extends AppActivity implements Transition.Container, BaseMedicalScreen.BaseListener, VaccinationInfoScreen.Listener {
    public static final int REQUEST_MEDICAL_ACTIVITY = 99;
    /**
     * Code returned when the user finishes through the done button or a screen's onFinishAndGo; it
     * equals the literal 3 passed to setResult there, while leaving by back press returns
     * RESULT_OK instead.
     */
    public static final int RESULT_SELECT_AND_GO = 3;
    /**
     * Keys shared by the launch intent, the result intent and the saved instance state, so one key
     * set serves all three; the two active-id keys only appear in the launch intent.
     */
    public static final String EXTRA_SERVICE_TYPE_ID = "ServiceTypeId";
    public static final String EXTRA_PROFILE_ID = "ProfileId";
    public static final String EXTRA_PACKAGES = "extPackageIds";
    public static final String EXTRA_PACKAGE_ITEMS = "extPackageItemIds";
    public static final String EXTRA_ACTIVE_PACKAGE_ID = "extPackageActiveId";
    public static final String EXTRA_ACTIVE_PACKAGE_ITEM_ID = "extPackageItemActiveId";

    /**
     * The cart itself; the adapter holds this same list object, so edits here show after
     * notifyDataSetChanged. An entry counts as a package when extPackage is set, otherwise as a
     * single item.
     */
    private List<CartItem> cartItems;
    private OrderListAdapter orderListAdapter;
    /**
     * Ids the caller marked active; rows for these show no delete button. Both sets are filled
     * once in onCreateContent.
     */
    private Set<Long> activePackageIds;
    private Set<Long> activePackageItemIds;

    /**
     * Starts this activity from a screen so the result returns to that screen. Id lists travel as
     * primitive long arrays, and only the profile's id is passed, so the profile must be in
     * BookingProfilesManager's cache when the activity reads it back.
     */
    public static void launch(
            @NonNull Activity activity,
            @NonNull AppScreen screen,
            long serviceTypeId,
            @Nullable List<Long> extPackages,
            @Nullable List<Long> extPackageItems,
            @Nullable List<Long> extActivePackages,
            @Nullable List<Long> extActivePackageItems,
            @NonNull BookingProfile profile,
            int requestCode) {
        Intent intent = new Intent(activity, MedicalActivity.class);
        intent.putExtra(EXTRA_SERVICE_TYPE_ID, serviceTypeId);
        intent.putExtra(EXTRA_PROFILE_ID, profile.getId());
        intent.putExtra(EXTRA_PACKAGES, ListUtil.toPrimitiveLong(extPackages));
        intent.putExtra(EXTRA_PACKAGE_ITEMS, ListUtil.toPrimitiveLong(extPackageItems));
        intent.putExtra(EXTRA_ACTIVE_PACKAGE_ID, ListUtil.toPrimitiveLong(extActivePackages));
        intent.putExtra(EXTRA_ACTIVE_PACKAGE_ITEM_ID, ListUtil.toPrimitiveLong(extActivePackageItems));
        screen.startActivityForResult(intent, requestCode);
    }

    protected long getServiceTypeId() {
        // Defaults to 0 when the extra is absent.
        return getIntent().getLongExtra(EXTRA_SERVICE_TYPE_ID, 0);
    }

    protected long getBookingProfileId() {
        return getIntent().getLongExtra(EXTRA_PROFILE_ID, 0);
    }

    /**
     * Looked up from the cache on each call rather than stored, so the cached service type must
     * exist while the activity runs; fragment choice, totals and sheet visibility all depend on
     * it.
     */
    protected BookingService getServiceType() {
        return ServicesManager.getSharedInstance().getCachedServiceType(getServiceTypeId());
    }

    /**
     * Same cache dependency for the profile, looked up by the id from the intent.
     */
    protected BookingProfile getBookingProfile() {
        return BookingProfilesManager.getSharedInstance().getCachedProfile(getBookingProfileId());
    }

    /**
     * Rebuilds cart entries from the id arrays in the intent, packages first and then items; ids
     * missing from the ServicesManager cache are dropped without notice. Example: packages [5, 9]
     * with only 5 cached and items [12] gives two entries, package 5 then item 12.
     */
    protected List<CartItem> getInitialCartItems() {
        List<CartItem> items = new ArrayList<>();

        ServicesManager servicesManager = ServicesManager.getSharedInstance();
        long[] longArray = getIntent().getLongArrayExtra(EXTRA_PACKAGES);
        for (long id : longArray) {
            ExtPackage extPackage = servicesManager.getCachedExtPackage(id);
            if(extPackage != null)
                items.add(new CartItem(extPackage));
        }

        longArray = getIntent().getLongArrayExtra(EXTRA_PACKAGE_ITEMS);
        for (long id : longArray) {
            ExtPackageItem extPackageItem = servicesManager.getCachedExtPackageItem(id);
            if(extPackageItem != null)
                items.add(new CartItem(extPackageItem));        }
        return items;
    }

    public Set<Long> getActivePackageIds() {
        return activePackageIds;
    }

    public Set<Long> getActivePackageItemIds() {
        return activePackageItemIds;
    }

    private ActivityMedicalBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical;
    }

    @Override
    public int getMainContainerId() {
        return R.id.fragmentContainer;
    }

    private BottomSheetBehavior sheetBehavior;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        binding = ActivityMedicalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Pads the sheet's bottom by the system bar inset so its content sits above the navigation
        // bar; the insets are returned unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomSheet, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bars.bottom);
            return windowInsets;
        });
        // Asks for an insets pass now so the padding applies on the first layout.
        ViewCompat.requestApplyInsets(binding.bottomSheet);

        // Active sets are read from the launch intent only; the saved instance state does not
        // carry them.
        activePackageIds = new HashSet<>(ListUtil.toObjectLong(getIntent().getLongArrayExtra(EXTRA_ACTIVE_PACKAGE_ID)));
        activePackageItemIds = new HashSet<>(ListUtil.toObjectLong(getIntent().getLongArrayExtra(EXTRA_ACTIVE_PACKAGE_ITEM_ID)));

        ActivityUtil.renderAsFullscreenAdjustResize(this, binding.rootLayout);

        /** Present the first screen. */
        Transition.initialScreen(this, getFragment());

        // Set up bottom menu
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        // Converts 100 dp to pixels for the collapsed sheet height: densityDpi 480 gives 100 * 3 =
        // 300 px.
        sheetBehavior.setPeekHeight((int) (100 * (getResources().getDisplayMetrics().densityDpi / 160f)));
        binding.orderList.setLayoutManager(new LinearLayoutManager(this));
        // init list data
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_PACKAGES)) {
            getIntent().putExtra(EXTRA_PACKAGES, savedInstanceState.getLongArray(EXTRA_PACKAGES));
            getIntent().putExtra(EXTRA_PACKAGE_ITEMS, savedInstanceState.getLongArray(EXTRA_PACKAGE_ITEMS));
        }
        cartItems = getInitialCartItems();
        if (cartItems == null) {
            cartItems = new ArrayList<>();
        }
        // set adapter
        orderListAdapter = new OrderListAdapter(this, cartItems);
        binding.orderList.setAdapter(orderListAdapter);
        // divider
        binding.orderList.addItemDecoration(new DividerItemDecoration(binding.orderList.getContext(), DividerItemDecoration.VERTICAL) {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });
        // Update cart summary
        updateCartSummary();
        evaluateBottomSheetVisibility();

        // Fab and done button are wired once the cart exists, since both click handlers read
        // cartItems.
        updateFab();
        binding.fabChat.setOnClickListener(v -> fabChatBtnClicked());
        binding.btnDone.setOnClickListener(v -> btnDoneOnClick());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cartItems != null) {
            // Stores service type, profile and the current package and item id arrays under the
            // launch keys, which onCreateContent reads back on recreation.
            outState.putAll(generateResultIntent().getExtras());
        }
    }

    private void updateFab() {
        ColorStateList bgColor = ColorStateList.valueOf(getResources().getColor(R.color.medical_chat_btn));
        binding.fabChat.setBackgroundTintList(bgColor);
        binding.fabChat.setRippleColor(getResources().getColor(R.color.black_20));

        BitmapDrawable bmpIcon = new BitmapDrawable(getResources(), SVGUtil.bitmapFromAsset(this, "LorladorStyleKit/icon_medical_chat.svg", 60, 60));
        binding.fabChat.setImageDrawable(bmpIcon);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // Gives each medical screen this activity as its base listener so it can add, query and
        // finish through it.
        if (fragment instanceof BaseMedicalScreen) {
            ((BaseMedicalScreen) fragment).setBaseListener(this);
        }
    }

    @Override
    public void onFinishAndGo() {
        // 3 is RESULT_SELECT_AND_GO; the result intent carries the cart's ids.
        setResult(3, generateResultIntent());
        finish();
    }

    /**
     * Listener of a re-created VaccinationInfoScreen, whose pager page is gone. As that page does,
     * it keeps at most one item in the sheet: a tap on an item not in it replaces the sheet with
     * the item, and a tap on an item in it clears the sheet.
     */
    @Override
    public void onSelect(ExtPackageItem item) {
        // Membership is tested before clearing, since after clearing every item would look absent.
        boolean add = !isInCart(item);
        clearBottomSheet();
        if (add) addToBottomSheet(new CartItem(item));
    }

    @Override
    public boolean isInCart(ExtPackageItem item) {
        // Matches by item id through a throwaway CartItem wrapper.
        return isInBottomSheet(new CartItem(item));
    }

    public AppScreen getFragment() {
        // Default pricing shows the medical package screen; any other pricing sub-type shows the
        // vaccination screen, which also needs the profile and its cached medical info.
        if (getServiceType().getPricingSub() == ServiceType.PricingSub.Default) {
            return MedicalScreen.newInstance(this.getServiceType());
        } else {
            return VaccinationScreen.newInstance(
                    this.getServiceType(),
                    getBookingProfile(),
                    MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoByProfileId(getBookingProfileId())
            );
        }
    }

    @Override
    public void onBackPressed() {
        /** Pop stacked fragment; else, dismiss. */
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // Only leaving the activity sets a result, RESULT_OK with the cart ids; popping a
            // stacked screen leaves the result untouched.
            setResult(Activity.RESULT_OK, generateResultIntent());
            super.onBackPressed();
        }
    }

    /**
     * Splits the cart into package ids and item ids; an entry with a package counts only as a
     * package. Example: cart [package 7, item 12, package 8] gives packages [7, 8] and items [12].
     */
    private Intent generateResultIntent() {
        Intent returnIntent = new Intent();
        List<Long> packageIds = new ArrayList<>();
        List<Long> packageItemIds = new ArrayList<>();
        for (CartItem item : cartItems) {
            if (item.extPackage != null) {
                packageIds.add(item.extPackage.getId());
            } else if (item.extPackageItem != null) {
                packageItemIds.add(item.extPackageItem.getId());
            }
        }
        returnIntent.putExtra(EXTRA_SERVICE_TYPE_ID, getServiceTypeId());
        returnIntent.putExtra(EXTRA_PROFILE_ID, getBookingProfileId());
        returnIntent.putExtra(EXTRA_PACKAGES, ListUtil.toPrimitiveLong(packageIds));
        returnIntent.putExtra(EXTRA_PACKAGE_ITEMS, ListUtil.toPrimitiveLong(packageItemIds));
        return returnIntent;
    }

    /** Evaluate if bottom sheet must be visible. */
    public boolean evaluateBottomSheetVisibility() {
        double total = getTotalFromBottomSheet();

        // The sheet shows only with a positive total under Default pricing, so vaccination flows
        // never show it; an empty cart totals 0 and hides it.
        boolean showBottomView = total > 0
                && (getServiceType().getPricingSub() == ServiceType.PricingSub.Default);

        this.binding.bottomSheet.setVisibility(showBottomView ? View.VISIBLE : View.GONE);
        return showBottomView;
    }

    private void updateCartDisplay() {
        // refresh the list and amount
        orderListAdapter.notifyDataSetChanged();
        updateCartSummary();
    }

    private void updateCartSummary() {
        // Locale.US fixes the digit format; the count is cart entries only, not the service charge
        // row. Example: two entries totalling 80 read as the formatted 80 followed by (2 items).
        binding.txtAmount.setText(String.format(
                Locale.US,
                "%s (%d items)",
                CurrencyUtils.formatExactAmount(getTotalFromBottomSheet()),
                cartItems.size()));
    }

    /**
     * Duplicate check by id comes first, then the similarity rule, which may add at once, add
     * after a confirm, or refuse.
     */
    public void addToBottomSheet(CartItem item) {
        // Make sure this item is not already in the list
        if (isInBottomSheet(item)) return;

        // add item to the bottom sheet
        checkForSimilarPackage(item, () -> {
            addCartItemToBottomSheet(item);
        });
    }


    public void addCartItemToBottomSheet(CartItem item) {

        // Adds with no duplicate or similarity check; addToBottomSheet is the checked path.
        cartItems.add(item);

        // Floating effect
        animateAddToBottomSheet(item);

        // Toggle visibility
        evaluateBottomSheetVisibility();

        // refresh the list and amount
        updateCartDisplay();
    }

    /**
     * Add calls the listener now, Warn calls it only if the user confirms the dialog, and Block
     * shows a dialog whose buttons do nothing, so the item is not added. Any other action makes no
     * call.
     */
    public void checkForSimilarPackage(CartItem item, CartListener listener) {
        CartAction cartAction = checkForSimilarPackage(item);
        switch (cartAction) {
            case Add:
                listener.onAddToCart();
                break;
            case Warn:
                showSimilarDialog(new LorladorGradientDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        listener.onAddToCart();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case Block:
                showSameDialog(new LorladorGradientDialog.Listener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    /**
     * Returns the action for adding item given the packages already in the cart. Only a new
     * package changes the score: for a new single item it stays 0, so the result is Add.
     */
    public CartAction checkForSimilarPackage(CartItem item) {

        // Highest share of the item's categories already covered by one package in the cart
        double countSameItems = 0;
        for (CartItem itemCurrent : cartItems) {
            // Compares only against cart packages, skipping the entry that is the same object as
            // item.
            if (itemCurrent != item && itemCurrent.type == CartItem.Type.Package) {
                switch (item.type) {
                    case Item:
                        List<Integer> listCategory = new ArrayList<>();
                        if (item.extPackage != null)
                            for (CategoryItem i : item.extPackage.getCategoryList())
                                listCategory.add(i.getCategoryItem());
                        if (listCategory.contains(item.extPackageItem.getId())) {

                        }
                        break;
                    case Package:
                        List<Integer> itemCategories = new ArrayList<>();
                        List<Integer> currentCategories = new ArrayList<>();
                        for (CategoryItem i : item.extPackage.getCategoryList())
                            itemCategories.add(i.getCategoryItem());
                        for (CategoryItem i : itemCurrent.extPackage.getCategoryList())
                            currentCategories.add(i.getCategoryItem());


                        long sameItems = 0;
                        for (Integer i : itemCategories)
                            if (currentCategories.contains(i))
                                sameItems++;
                        // Fraction of the new package's categories that this cart package also
                        // has, keeping the largest over all cart packages. For 4 categories with 2
                        // shared the fraction is 0.5. A new package with no categories is skipped.
                        if (!itemCategories.isEmpty())
                            countSameItems = Math.max(countSameItems, (double) sameItems / itemCategories.size());
                        break;
                }
            }
        }

        // Thresholds on the best overlap: 0 gives Add, 0.5 or more gives Block, anything between
        // gives Warn. Example: 4 categories with 1 shared scores 0.25 and warns; with 2 shared it
        // scores 0.5 and blocks.
        CartAction result = CartAction.None;
        if (countSameItems == 0) {
            Log.d("MedicalActivity", "Add to cart");
            result = CartAction.Add;
        } else if (countSameItems >= 0.5) {
            Log.e("MedicalActivity", "Same dialog");
            result = CartAction.Block;
        } else if (countSameItems < 0.5) {
            Log.e("MedicalActivity", "Similar dialog");
            result = CartAction.Warn;
        }

        return result;
    }

    /**
     * Warning dialog for partial overlap; the listener's confirm is what adds the item in
     * checkForSimilarPackage.
     */
    public void showSimilarDialog(LorladorGradientDialog.Listener listener) {
        LorladorGradientDialog.newInstance(
                listener,
                "LorladorStyleKit/icon_medical_package_dialog_warning.svg",
                getResources().getString(R.string.str_medical_test_similar_dialog_header),
                getResources().getString(R.string.str_medical_test_similar_dialog_content),
                getResources().getString(R.string.str_medical_test_proceed_anyway),
                getResources().getString(R.string.str_medical_test_update_selected_package),
                R.drawable.bg_gradient_carrisma_melon,
                R.drawable.bg_round_rect_rosebud,
                R.drawable.bg_round_rect_wewak
        ).showSafe(getSupportFragmentManager(), "Lorlador Gradient Dialog");
    }

    /**
     * Dialog for an overlap of half or more; it has a single Ok button, with an empty second label
     * and a transparent second background.
     */
    public void showSameDialog(LorladorGradientDialog.Listener listener) {
        LorladorGradientDialog.newInstance(
                listener,
                "LorladorStyleKit/icon_medical_package_dialog_warning.svg",
                getResources().getString(R.string.str_medical_test_same_dialog_header),
                getResources().getString(R.string.str_medical_test_same_dialog_content),
                "Ok",
                "",
                R.drawable.bg_gradient_carrisma_melon,
                R.drawable.bg_round_rect_wewak,
                R.color.transparent
        ).showSafe(getSupportFragmentManager(), "Lorlador Gradient Dialog");
    }

    /**
     * Flashes a full overlay in the package's start color, or in the default hex for single items,
     * as feedback for an add.
     */
    private void animateAddToBottomSheet(CartItem item) {
        String colorHex = "FF3E8EA4";
        if (item.extPackage != null) {
            colorHex = item.extPackage.getStartColor();
        }

        // override color and reset alpha
        binding.overlayBackground.setBackgroundColor(Color.parseColor(String.format("#%s", colorHex)));
        binding.overlayBackground.setAlpha(0.f);
        binding.overlayBackground.setVisibility(View.VISIBLE);

        // Fades in to half opacity over 500 ms, then the end callback fades back to 0 over 500 ms.
        binding.overlayBackground.animate().alpha(.5f).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (binding.overlayBackground != null) {
                    // The listener is cleared so the fade-out's end does not rerun this callback
                    // and restart the flash; the overlay stays VISIBLE at alpha 0.
                    binding.overlayBackground.animate().alpha(0.f).setDuration(500).setListener(null).start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }


    /**
     * Removes the first entry matching by package id or item id; with no match it still refreshes
     * the sheet. Fragments are not told here; the adapter's delete button calls notifyRemoval
     * after this.
     */
    public void removeFromBottomSheet(CartItem item) {
        for (Iterator<CartItem> iterator = cartItems.iterator(); iterator.hasNext(); ) {
            CartItem current = iterator.next();
            if (current.extPackage != null && item.extPackage != null && current.extPackage.getId() == item.extPackage.getId()) {
                iterator.remove();
                break;
            } else if (current.extPackageItem != null && item.extPackageItem != null && current.extPackageItem.getId() == item.extPackageItem.getId()) {
                iterator.remove();
                break;
            }
        }
        // Toggle visibility
        evaluateBottomSheetVisibility();

        // refresh the list and amount
        updateCartDisplay();
    }

    /**
     * Empties the cart, entries from the active sets included.
     */
    public void clearBottomSheet() {
        cartItems.clear();

        // Toggle visibility
        evaluateBottomSheetVisibility();

        // refresh the list and amount
        updateCartDisplay();
    }

    /**
     * Notify Fragments that a cartItem was removed
     */
    protected void notifyRemoval(CartItem item) {
        // Only the fragment in the main container is notified, and only if it is a medical screen.
        Fragment f = getSupportFragmentManager().findFragmentById(getMainContainerId());
        if (f instanceof BaseMedicalScreen) {
            BaseMedicalScreen medicalScreen = (BaseMedicalScreen) f;
            medicalScreen.notifyCartItemRemoval(item);
        }
    }

    /**
     * Adds each entry's package amount or item fee, plus the service type's base fee once if the
     * cart is not empty. Example: package 50 and item 20 with base fee 10 total 80; an empty cart
     * totals 0.
     */
    public double getTotalFromBottomSheet() {
        double total = 0;
        for (CartItem item : cartItems) {
            if (item.extPackageItem != null) {
                total += item.extPackageItem.getFee();
            }
            if (item.extPackage != null) {
                total += item.extPackage.getAmount();
            }
        }
        if (cartItems.size() > 0) {
            total += getServiceType().getBaseFee();
        }
        return total;
    }

    /**
     * True when any entry shares the package id or the item id with newItem; the loop keeps going
     * after a match.
     */
    public boolean isInBottomSheet(CartItem newItem) {
        boolean flag = false;
        for (CartItem item : cartItems) {
            if (newItem.extPackage != null && item.extPackage != null && item.extPackage.getId() == newItem.extPackage.getId()) {
                flag = true;
            }
            if (newItem.extPackageItem != null && item.extPackageItem != null && item.extPackageItem.getId() == newItem.extPackageItem.getId()) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Returns the first cart package whose category list holds a category value equal to newItem's
     * item id, or null when there is none or newItem has no item.
     */
    public ExtPackage findBottomSheetPackageWithItem(CartItem newItem) {
        for (CartItem item : cartItems) {
            if (item.extPackage != null && newItem.extPackageItem != null) {
                for (CategoryItem i : item.extPackage.getCategoryList()) {
                    if (i.getCategoryItem() == newItem.extPackageItem.getId()) {
                        return item.extPackage;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks package ids only; a newItem without a package gives false.
     */
    public boolean isPackageInBottomSheetPackage(CartItem newItem) {
        if (newItem.extPackage != null) {
            for (CartItem item : cartItems) {
                if (item.extPackage != null && newItem.extPackage.getId() == item.extPackage.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows one row per cart entry plus a final service charge row; it reads the cart list
     * directly and calls the outer activity's methods and fields.
     */
    class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

        private List<CartItem> mData;
        private LayoutInflater mInflater;

        // data is passed into the constructor
        OrderListAdapter(Context context, List<CartItem> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public OrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_medical_cart_list, parent, false);
            return new OrderListAdapter.ViewHolder(view);
        }

        // binds the data to the textview in each row
        @Override
        public void onBindViewHolder(OrderListAdapter.ViewHolder holder, int position) {
            // Positions past the cart are the service charge row appended by getItemCount; it
            // shows the base fee and no delete button.
            if (position >= mData.size()) {
                // bottom line item (Service charge)
                double fee = getServiceType().getBaseFee();
                holder.name.setText("Service Charge");
                holder.price.setText(CurrencyUtils.formatPrice(fee));

                // Hide x button
                holder.iconDelete.setVisibility(View.GONE);
            } else {
                // regular items
                CartItem item = mData.get(position);
                String name = "";
                double fee = 0;
                // Type decides which field is read, so a Package entry needs extPackage and any
                // other type needs extPackageItem.
                if (item.type == CartItem.Type.Package) {
                    name = item.extPackage.getLabel();
                    fee = item.extPackage.getAmount();
                } else {
                    name = item.extPackageItem.getLabel();
                    fee = item.extPackageItem.getFee();
                }

                // set data
                holder.name.setText(name);
                holder.price.setText(CurrencyUtils.formatPrice(fee));

                // Set tag then register onClick
                holder.iconDelete.setTag(item);
                holder.iconDelete.setOnClickListener(v -> {
                    // Removes from the cart first, then tells the current screen so it can update
                    // its own selection.
                    removeFromBottomSheet((CartItem) v.getTag());
                    notifyRemoval((CartItem) v.getTag());
                });

                // Hide the delete button if the package is set from the Active Set
                if (item.extPackage != null
                        && activePackageIds.contains(item.extPackage.getId())) {
                    holder.iconDelete.setVisibility(View.INVISIBLE);
                } else if (item.extPackageItem != null
                        && activePackageItemIds.contains(item.extPackageItem.getId())) {
                    holder.iconDelete.setVisibility(View.INVISIBLE);
                } else {
                    holder.iconDelete.setVisibility(View.VISIBLE);
                }
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size() + 1; // +1 to ensure that the Service charge will always show
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView name;
            TextView price;
            SVGImageView iconDelete;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                price = itemView.findViewById(R.id.price);
                iconDelete = itemView.findViewById(R.id.iconDelete);
            }

            @Override
            public void onClick(View view) {

            }
        }

    }

    /**
     * Sends the cart's ids, split as in generateResultIntent, with the service type and profile to
     * support chat on the medical customer channel.
     */
    private void fabChatBtnClicked() {
        List<Long> packageIds = new ArrayList<>();
        List<Long> packageItemIds = new ArrayList<>();
        for (CartItem item : cartItems) {
            if (item.extPackage != null) {
                packageIds.add(item.extPackage.getId());
            } else if (item.extPackageItem != null) {
                packageItemIds.add(item.extPackageItem.getId());
            }
        }

        BookingExtPackagePayload payload = new BookingExtPackagePayload(getServiceType(), getBookingProfile(), packageIds, packageItemIds);

        SupportChatHelper.launch(this, SupportChatChannel.CUSTOMER_MEDICAL,
                SupportChatContextBuilder.create("Service Package Selection").withPayload(payload).build());
    }

    private void btnDoneOnClick() {
        onFinishAndGo();
    }

}
