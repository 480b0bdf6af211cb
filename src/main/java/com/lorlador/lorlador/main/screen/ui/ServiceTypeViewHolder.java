/*
 * Renders one bookable service as a card whose visible panels depend on the service's pricing mode
 * and on the selections the subclass reports. updateObject does all the drawing: it stores the
 * service, toggles the gender and duration controls, fills either icon tags or text tags, and then
 * picks the plain main panel, a selected package panel or a selected medical test panel. The
 * current gender, duration, profile, package, external packages and items all come from abstract
 * getters, and every button forwards to an abstract callback. The subclass therefore owns the
 * selection state, and this class only shows it. initializeViewBinding must run before
 * updateObject, because binding is only assigned there.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.databinding.ViewholderServiceTypeBinding;
import com.lorlador.lorlador.main.screen.model.DurationType;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.db.Price;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.db.TagIcon;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ServiceTypeViewHolder extends ViewHolder<BookingService> {

    /**
     * Assigned in initializeViewBinding and used by updateObject and the update and click helpers;
     * it stays null until the base class binds the layout.
     */
    private ViewholderServiceTypeBinding binding;
    /**
     * Kept so updateDuration can look up the cached price for the last bound service; updateObject
     * assigns it first so it is set before updateDuration runs.
     */
    private BookingService service;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_service_type;
    }

    @Override
    protected ViewBinding initializeViewBinding(@NonNull View view) {
        binding = ViewholderServiceTypeBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(@NonNull BookingService service) {
        this.service = service;

        // A sub-label that is null, empty or only whitespace hides the subtitle; for example "  "
        // trims to length 0 and gives GONE.
        binding.subTitle.setVisibility(service.getSubLabel() != null && service.getSubLabel().trim().length() > 0 ?
                View.VISIBLE : View.GONE);

        // Gender and duration controls apply only to duration-priced services; for every other
        // pricing mode a spacer takes their place.
        boolean isDurationPricing = service.getPricing() == ServiceType.Pricing.Duration;
        binding.genderControls.setVisibility(isDurationPricing ? View.VISIBLE : View.GONE);
        binding.durationControls.setVisibility(isDurationPricing ? View.VISIBLE : View.GONE);
        binding.spacerMedicalButtons.setVisibility(isDurationPricing ? View.GONE : View.VISIBLE);

        // Both preference buttons are refreshed on every bind, so a recycled holder does not keep
        // the previous service's labels or price.
        updateGender(getGenderType());
        updateDuration(getDurationType());

        // The profile's gender chooses the gender-specific tag icons, description and overlay URL
        // below; getGender is called directly, so the profile and its gender must not be null.
        final String accountGender = getCurrentProfile().getGender().raw;
        List<TagIcon> tagIcons = service.getTagIconsGender(accountGender);
        // Icon tags take priority: when the service has any for this gender, the text tag row is
        // hidden.
        if (tagIcons.size() > 0) {
            final int ivCount = binding.tagIcons.getChildCount();
            final int count = tagIcons.size();
            // The loop walks the layout's fixed child slots, not the tag list, so tags beyond the
            // slot count are dropped and unused slots are hidden; for example 3 slots and 2 tags
            // shows slots 0 and 1 and hides slot 2.
            for (int idx = 0; idx < ivCount; ++idx) {
                View root = binding.tagIcons.getChildAt(idx);
                // Slots start as ViewStubs and are inflated the first time they are reached, even
                // if they are then hidden; inflate replaces the stub in its parent, so later binds
                // find the real view at the same index.
                if (root instanceof ViewStub) {
                    root = ((ViewStub) root).inflate();
                }

                if (idx < count) {
                    updateTagIconView(root, tagIcons.get(idx));
                }

                root.setVisibility(idx < count ?  View.VISIBLE : View.GONE);
            }

            binding.tags.setVisibility(View.GONE);
            binding.tagIcons.setVisibility(View.VISIBLE);
        } else {
            List<String> tags = service.getTags();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (tags.size() > 0) {
                // Each tag is upper-cased and wrapped in its own TagSpan, which draws a background
                // behind it, with two spaces added after each tag as a separator.
                for (String tag : tags) {
                    tag = tag.toUpperCase();
                    int start = sb.length();
                    sb.append(tag);
                    sb.setSpan(new TagSpan(binding.tags.getContext()), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append("  ");
                }
                sb.delete(sb.length() - 1, sb.length());
            }

            binding.tags.setText(sb);
            // With no tags the builder stays empty, its length is 0, and the row is hidden.
            binding.tags.setVisibility(binding.tags.length() > 0 ? View.VISIBLE : View.GONE);
            binding.tagIcons.setVisibility(View.GONE);
        }

        binding.message.setText(service.getDescriptionGender(accountGender));
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when a
        // service has no overlay URL.
        binding.more.setVisibility(TextUtils.isEmpty(service.getOverlayHtmlUrlGender(accountGender)) ? View.INVISIBLE : View.VISIBLE);

        // Package and ext-package pricing each have an unselected and a selected state; the
        // abstract package getters are only called for the matching pricing mode.
        boolean pkgSrv = (service.getPricing() == ServiceType.Pricing.Package);
        boolean extPkgSrv = (service.getPricing() == ServiceType.Pricing.ExtPackage);
        final PackagePrice currPkg = pkgSrv ? getCurrentPackagePrice() : null;
        boolean hasPkg = pkgSrv && (currPkg != null);
        if (hasPkg) {
            if (!TextUtils.isEmpty(currPkg.getIconUrl())) {
                // Picasso's OFFLINE policy serves the icon only from its cache, so no network
                // request is made from this bind.
                Picasso.with(binding.packageIcon.getContext()).load(currPkg.getIconUrl()).networkPolicy(NetworkPolicy.OFFLINE).into(binding.packageIcon);
            } else {
                // Clearing the image keeps a recycled holder from showing another package's icon.
                binding.packageIcon.setImageBitmap(null);
            }
            // Title and exact fee are placed on two lines, the title first and the amount
            // formatted by CurrencyUtils second.
            binding.packageTitle.setText(String.format(Locale.US, "%s\n%s", currPkg.getTitle(), CurrencyUtils.formatExactAmount(currPkg.getFee())));
            binding.packageDescription.setText(currPkg.getDescriptionShort());
        }
        final List<ExtPackage> currExtPkgs = extPkgSrv ? extCurrentExtPackages() : null;
        final List<ExtPackageItem> currExtPkgItems = extPkgSrv ? extCurrentExtPackageItems() : null;
        // An ext-package service counts as selected when at least one package or single item is
        // chosen; both lists are dereferenced, so the subclass must return non-null lists for this
        // pricing mode.
        boolean hasExtPkg = extPkgSrv && ((currExtPkgs.size() > 0) || (currExtPkgItems.size() > 0));
        if (hasExtPkg) {
            // The shown total is the base fee plus every selected package amount and item fee; for
            // example base 50, one package of 30 and one item of 20 give 100, with the labels
            // joined as "A, B".
            float fee = (float) service.getBaseFee();
            List<String> labels = new ArrayList<>();
            for (ExtPackage pkg : currExtPkgs) {
                labels.add(pkg.getLabel());
                fee += pkg.getAmount();
            }
            for (ExtPackageItem pkgItem : currExtPkgItems) {
                labels.add(pkgItem.getLabel());
                fee += pkgItem.getFee();
            }
            binding.medicalTestTitle.setText(TextUtils.join(", ", labels));
            binding.medicalTestDescription.setText(CurrencyUtils.formatPrice(fee));
            // Only three service names map to an icon; for any other name setSvgSrc is not called
            // on this bind.
            final String svgIconSrc = getSvgIconSrcForServiceType(service.getName());
            if (svgIconSrc != null) {
                binding.testIcon.setSvgSrc(svgIconSrc);
            }
        }

        // Exactly one of the three content panels is shown, because hasPkg and hasExtPkg need
        // different pricing modes and main is shown only when both are false.
        binding.main.setVisibility((!hasPkg && !hasExtPkg) ? View.VISIBLE : View.GONE);
        binding.packageSelected.setVisibility(hasPkg ? View.VISIBLE : View.GONE);
        binding.medicalTestSelected.setVisibility(hasExtPkg ? View.VISIBLE : View.GONE);

        // Select buttons appear only while nothing is chosen for that pricing mode, and the change
        // buttons replace them once something is.
        binding.selectPackage.setVisibility((pkgSrv && !hasPkg) ? View.VISIBLE : View.GONE);
        binding.selectTest.setVisibility((extPkgSrv && !hasExtPkg) ? View.VISIBLE : View.GONE);
        binding.changePackage.setVisibility(hasPkg ? View.VISIBLE : View.GONE);
        binding.changeTest.setVisibility(hasExtPkg ? View.VISIBLE : View.GONE);

        // setOnClickListener replaces any earlier listener, so binding again does not stack
        // handlers.
        binding.more.setOnClickListener(this::moreButtonClicked);

        binding.selectPackage.setOnClickListener(this::selectPackageButtonClicked);
        binding.selectTest.setOnClickListener(this::selectTestButtonClicked);
        binding.changeTest.setOnClickListener(this::changeTestButtonClicked);

        // Changing a package goes through the same onSelectPackage callback as selecting one.
        binding.changePackage.setOnClickListener(this::changePackageButtonClicked);
        binding.removePackage.setOnClickListener(this::removePackageButtonClicked);

        binding.genderPreferencesButton.getRoot().setOnClickListener(this::genderPreferencesButtonClicked);
        binding.durationPreferencesButton.getRoot().setOnClickListener(this::durationPreferencesButtonClicked);
    }

    @Nullable
    private String getSvgIconSrcForServiceType(String serviceType) {
        // Names are compared exactly with equals, so a null service name would throw here.
        if (serviceType.equals("service.blood_test_specimen")) {
            return "LorladorStyleKit/icon_blood_test_selected.svg";
        } else if (serviceType.equals("service.vaccination")) {
            return "LorladorStyleKit/icon_vaccination_selected.svg";
        } else if (serviceType.equals("service.iv_therapy")) {
            return "LorladorStyleKit/icon_iv_therapy_selected.svg";
        }

        return null;
    }

    @Override
    protected boolean shouldKeepView() {
        return true;
    }

    /**
     * The gender button is disabled and dimmed to 75% opacity whenever the shared identification
     * manager reports that gender selection is turned off for booking.
     */
    private void updateGender(GenderType value) {
        MainScreenUIBuilder.formatGenderPreferenceButton(binding.genderPreferencesButton.getRoot(), value);
        binding.genderPreferencesButton.getRoot().setEnabled(IdentificationManager.getSharedInstance().getBookingGenderSelectionEnabled());
        binding.genderPreferencesButton.getRoot().setAlpha(binding.genderPreferencesButton.getRoot().isEnabled() ? 1.0f : 0.75f);
    }

    private void updateDuration(DurationType value) {
        boolean isIntroPrice = service.isIntroPrice();
        // The price comes from the services manager's cache for this service and duration value;
        // when no entry is cached, -1 is passed to the formatter in place of a fee.
        Price priceEntry = ServicesManager.getSharedInstance().getCachedServiceDurationPrice(service, value.value);
        float basePrice = priceEntry != null ? (float)priceEntry.getFee() : -1f;
        MainScreenUIBuilder.formatDurationPreferenceButton(binding.durationPreferencesButton.getRoot(), value, basePrice, isIntroPrice);
    }

    private void moreButtonClicked(View view) {
        onShowMore();
    }

    private void selectPackageButtonClicked(View view) {
        onSelectPackage();
    }

    private void selectTestButtonClicked(View view) {
        onSelectTest();
    }

    private void changeTestButtonClicked(View view) {
        onChangeTest();
    }

    private void changePackageButtonClicked(View view) {
        onSelectPackage();
    }

    private void removePackageButtonClicked(View view) {
        onRemovePackage();
    }

    /**
     * Caches the icon and name views in the slot's View tag, so findViewById runs once per slot; a
     * slot whose tag holds anything else gets a new holder.
     */
    private void updateTagIconView(View view, TagIcon tag) {
        TagIconHolder holder;
        if (!(view.getTag() instanceof TagIconHolder)) {
            holder = new TagIconHolder(view);
            view.setTag(holder);
        } else {
            holder = (TagIconHolder)view.getTag();
        }

        if (!TextUtils.isEmpty(tag.getIconUrl())) {
            Picasso.with(holder.icon.getContext()).load(tag.getIconUrl()).networkPolicy(NetworkPolicy.OFFLINE).into(holder.icon);
        } else {
            holder.icon.setImageBitmap(null);
        }
        holder.tagName.setText(tag.getName());
    }

    private void genderPreferencesButtonClicked(View view) {
        // Passes the duration root first and the gender root second, the same order the duration
        // click uses.
        onChangeGender(binding.durationPreferencesButton.getRoot(), binding.genderPreferencesButton.getRoot());
    }

    private void durationPreferencesButtonClicked(View view) {
        onChangeDuration(binding.durationPreferencesButton.getRoot(), binding.genderPreferencesButton.getRoot());
    }


    /**
     * The subclass supplies the current selections, which are read again on every bind.
     */
    protected abstract DurationType getDurationType();
    protected abstract GenderType getGenderType();
    protected abstract BookingProfile getCurrentProfile();

    protected abstract PackagePrice getCurrentPackagePrice();

    protected abstract void onRemoveTest();
    protected abstract void onShowMore();
    protected abstract void onSelectPackage();
    protected abstract void onSelectTest();
    protected abstract void onChangeTest();

    protected abstract void onChangeGender(ViewGroup setCheckedIn, ViewGroup setCheckedOut);
    protected abstract void onChangeDuration(ViewGroup setCheckedIn, ViewGroup setCheckedOut);

    protected abstract List<ExtPackage> extCurrentExtPackages();
    protected abstract List<ExtPackageItem> extCurrentExtPackageItems();

    protected abstract void onRemovePackage();

    /**
     * Per-slot cache of the icon and name views, stored with View.setTag.
     */
    private static class TagIconHolder {
        final ImageView icon;
        final TextView  tagName;

        private  TagIconHolder(@NonNull View view) {
            icon = view.findViewById(R.id.icon);
            tagName = view.findViewById(R.id.tagName);
        }
    }

    /**
     * Draws a text tag over the bg_service_tag drawable, with the drawable stretched to the text's
     * width and the text centred on it.
     */
    private static class TagSpan extends DynamicDrawableSpan {

        private int minWidth;
        private int minHeight;
        private int pad;

        private TextPaint paint;
        private Drawable drawable;

        /**
         * Sizes are given in dp and converted to pixels; at a density of 2.0 this gives a minimum
         * of 180 by 36 px with 6 px of padding.
         */
        TagSpan(@NonNull Context ctx) {
            final float density = ctx.getResources().getDisplayMetrics().density;
            minWidth = Math.round(density * 90f);
            minHeight = Math.round(density * 18f);
            pad = Math.round(density * 3f);
            drawable = ContextCompat.getDrawable(ctx, R.drawable.bg_service_tag);
            paint = new TextPaint();
        }

        @Nullable
        @Override
        public Drawable getDrawable() {
            return drawable;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            this.paint.set(paint);
            // Bounds are set before calling super, because DynamicDrawableSpan.getSize measures
            // the span from the drawable's bounds; the paint copy lets getTextWidth measure with
            // the line's text size.
            drawable.setBounds(0, 0, getTextWidth(text, start, end), minHeight);
            return super.getSize(paint, text, start, end, fm);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Super draws the background drawable, then the text is centred at half the span width
            // and raised by half the padding from the baseline.
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            this.paint.set(paint);
            this.paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, start, end, x + getTextWidth(text, start, end) / 2f, y - pad / 2f, this.paint);
        }

        /**
         * Width is the text width plus padding on both sides, but never less than minWidth; at
         * density 2.0, text of 100 px gives max(180, 106) = 180, and text of 200 px gives 206.
         */
        private int getTextWidth(CharSequence text, int start, int end) {
            return Math.max(minWidth, pad * 2 + Math.round(paint.measureText(text.toString(), start, end)));
        }
    }
}
