/*
 * Exposes twenty-seven child views of the screen_rate_therapist layout, plus its
 * SlidingFrameLayout root, as public final fields. Inflation and binding follow one path: inflate
 * builds the tree, then bind checks all twenty-seven ids in turn. bind either throws on the first
 * absent view or passes every view to the private constructor. Fields are assigned once and never
 * replaced, so binding a new tree means calling bind again. Several ids use underscores (rate_1,
 * tip_group) while their fields are camelCase (rate1, tipGroup), so search by the id form when
 * tracing into the layout.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.AppointmentSelectViewHolder;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout {@code R.layout.screen_rate_therapist}
 */
public final class ScreenRateTherapistBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to SlidingFrameLayout, so a tree with
     * another root type fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    private final SlidingFrameLayout rootView;

    /**
     * Typed as plain View, so any kind of view carrying the background id satisfies the lookup.
     */
    @NonNull
    public final View background;

    /**
     * Assigned from findChildViewById, whose type parameter is bounded by View.
     * AppointmentSelectViewHolder must therefore be a View subclass for bind to compile.
     */
    @NonNull
    public final AppointmentSelectViewHolder basketContainer;

    @NonNull
    public final AppTextView btnSubmit;

    @NonNull
    public final LinearLayout feedbackContainer;

    @NonNull
    public final SVGImageView homeButton;

    @NonNull
    public final CircleImageView providerIcon;

    /**
     * rate1 through rate5 come from ids rate_1 to rate_5. They are separate fields with no array,
     * so code that loops over them has to list all five.
     */
    @NonNull
    public final RadioButton rate1;

    @NonNull
    public final RadioButton rate2;

    @NonNull
    public final RadioButton rate3;

    @NonNull
    public final RadioButton rate4;

    @NonNull
    public final RadioButton rate5;

    /**
     * Declared as LinearLayout, so through this field only LinearLayout methods are reachable
     * without a cast, unlike tipGroup.
     */
    @NonNull
    public final LinearLayout rateGroup;

    @NonNull
    public final SVGImageView rateIcon;

    @NonNull
    public final AppTextView rateText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * tip1 through tip6 come from ids tip_1 to tip_6: six buttons, against five for the rating.
     */
    @NonNull
    public final RadioButton tip1;

    @NonNull
    public final RadioButton tip2;

    @NonNull
    public final RadioButton tip3;

    @NonNull
    public final RadioButton tip4;

    @NonNull
    public final RadioButton tip5;

    @NonNull
    public final RadioButton tip6;

    @NonNull
    public final LinearLayout tipContainer;

    /**
     * Bound from id tip_group and typed RadioGroup, so methods such as getCheckedRadioButtonId can
     * be called on it directly.
     */
    @NonNull
    public final RadioGroup tipGroup;

    @NonNull
    public final AppTextView title;

    /**
     * The one editable view in this binding; its type is AppEditText, and bind fails with
     * ClassCastException if the layout holds another class under txtFeedback.
     */
    @NonNull
    public final AppEditText txtFeedback;

    @NonNull
    public final AppTextView txtProvider;

    @NonNull
    public final AppTextView txtProviderType;

    /**
     * bind passes all twenty-eight views positionally. Two neighbours of the same type, such as
     * tip2 and tip3, could trade places in the argument list without a compile error and wire the
     * wrong fields, so parameter order must match the call in bind.
     */
    private ScreenRateTherapistBinding(@NonNull SlidingFrameLayout rootView,
            @NonNull View background, @NonNull AppointmentSelectViewHolder basketContainer,
            @NonNull AppTextView btnSubmit, @NonNull LinearLayout feedbackContainer,
            @NonNull SVGImageView homeButton, @NonNull CircleImageView providerIcon,
            @NonNull RadioButton rate1, @NonNull RadioButton rate2, @NonNull RadioButton rate3,
            @NonNull RadioButton rate4, @NonNull RadioButton rate5,
            @NonNull LinearLayout rateGroup, @NonNull SVGImageView rateIcon,
            @NonNull AppTextView rateText, @NonNull RecyclerView recyclerView,
            @NonNull RadioButton tip1, @NonNull RadioButton tip2, @NonNull RadioButton tip3,
            @NonNull RadioButton tip4, @NonNull RadioButton tip5, @NonNull RadioButton tip6,
            @NonNull LinearLayout tipContainer, @NonNull RadioGroup tipGroup,
            @NonNull AppTextView title, @NonNull AppEditText txtFeedback,
            @NonNull AppTextView txtProvider, @NonNull AppTextView txtProviderType) {
        this.rootView = rootView;
        this.background = background;
        this.basketContainer = basketContainer;
        this.btnSubmit = btnSubmit;
        this.feedbackContainer = feedbackContainer;
        this.homeButton = homeButton;
        this.providerIcon = providerIcon;
        this.rate1 = rate1;
        this.rate2 = rate2;
        this.rate3 = rate3;
        this.rate4 = rate4;
        this.rate5 = rate5;
        this.rateGroup = rateGroup;
        this.rateIcon = rateIcon;
        this.rateText = rateText;
        this.recyclerView = recyclerView;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.tip3 = tip3;
        this.tip4 = tip4;
        this.tip5 = tip5;
        this.tip6 = tip6;
        this.tipContainer = tipContainer;
        this.tipGroup = tipGroup;
        this.title = title;
        this.txtFeedback = txtFeedback;
        this.txtProvider = txtProvider;
        this.txtProviderType = txtProviderType;
    }

    /**
     * Returns the stored root with its subclass type, so callers reach SlidingFrameLayout methods
     * without casting.
     */
    @Override
    @NonNull
    public SlidingFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attach; the caller must
     * add getRoot to a container itself.
     */
    @NonNull
    public static ScreenRateTherapistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenRateTherapistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself, which bind needs;
        // with true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.screen_rate_therapist, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenRateTherapistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in field order, and each sets id first, so the break leaves id at the
        // first absent view. If rate_3 and tip_group are both absent, id holds rate_3 at the break
        // and only that one is reported.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.basketContainer;
            AppointmentSelectViewHolder basketContainer = ViewBindings.findChildViewById(rootView, id);
            if (basketContainer == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.feedbackContainer;
            LinearLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContainer == null) {
                break missingId;
            }

            id = R.id.homeButton;
            SVGImageView homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) {
                break missingId;
            }

            id = R.id.providerIcon;
            CircleImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
            if (providerIcon == null) {
                break missingId;
            }

            // From here the resource ids differ in form from the variable names. A failure message
            // shows the id form, rate_1, not the field name rate1.
            id = R.id.rate_1;
            RadioButton rate1 = ViewBindings.findChildViewById(rootView, id);
            if (rate1 == null) {
                break missingId;
            }

            id = R.id.rate_2;
            RadioButton rate2 = ViewBindings.findChildViewById(rootView, id);
            if (rate2 == null) {
                break missingId;
            }

            id = R.id.rate_3;
            RadioButton rate3 = ViewBindings.findChildViewById(rootView, id);
            if (rate3 == null) {
                break missingId;
            }

            id = R.id.rate_4;
            RadioButton rate4 = ViewBindings.findChildViewById(rootView, id);
            if (rate4 == null) {
                break missingId;
            }

            id = R.id.rate_5;
            RadioButton rate5 = ViewBindings.findChildViewById(rootView, id);
            if (rate5 == null) {
                break missingId;
            }

            id = R.id.rate_group;
            LinearLayout rateGroup = ViewBindings.findChildViewById(rootView, id);
            if (rateGroup == null) {
                break missingId;
            }

            id = R.id.rate_icon;
            SVGImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
            if (rateIcon == null) {
                break missingId;
            }

            id = R.id.rate_text;
            AppTextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tip_1;
            RadioButton tip1 = ViewBindings.findChildViewById(rootView, id);
            if (tip1 == null) {
                break missingId;
            }

            id = R.id.tip_2;
            RadioButton tip2 = ViewBindings.findChildViewById(rootView, id);
            if (tip2 == null) {
                break missingId;
            }

            id = R.id.tip_3;
            RadioButton tip3 = ViewBindings.findChildViewById(rootView, id);
            if (tip3 == null) {
                break missingId;
            }

            id = R.id.tip_4;
            RadioButton tip4 = ViewBindings.findChildViewById(rootView, id);
            if (tip4 == null) {
                break missingId;
            }

            id = R.id.tip_5;
            RadioButton tip5 = ViewBindings.findChildViewById(rootView, id);
            if (tip5 == null) {
                break missingId;
            }

            id = R.id.tip_6;
            RadioButton tip6 = ViewBindings.findChildViewById(rootView, id);
            if (tip6 == null) {
                break missingId;
            }

            id = R.id.tipContainer;
            LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
            if (tipContainer == null) {
                break missingId;
            }

            // The id tip_group maps to tipGroup, while the id just above is tipContainer with no
            // underscore; both forms occur in this layout.
            id = R.id.tip_group;
            RadioGroup tipGroup = ViewBindings.findChildViewById(rootView, id);
            if (tipGroup == null) {
                break missingId;
            }

            id = R.id.title;
            AppTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txtFeedback;
            AppEditText txtFeedback = ViewBindings.findChildViewById(rootView, id);
            if (txtFeedback == null) {
                break missingId;
            }

            id = R.id.txtProvider;
            AppTextView txtProvider = ViewBindings.findChildViewById(rootView, id);
            if (txtProvider == null) {
                break missingId;
            }

            id = R.id.txtProviderType;
            AppTextView txtProviderType = ViewBindings.findChildViewById(rootView, id);
            if (txtProviderType == null) {
                break missingId;
            }

            // Reached only when all twenty-seven lookups succeeded. The root cast is the last
            // check and throws ClassCastException if the root is not a SlidingFrameLayout.
            return new ScreenRateTherapistBinding((SlidingFrameLayout) rootView, background,
                    basketContainer, btnSubmit, feedbackContainer, homeButton, providerIcon, rate1,
                    rate2, rate3, rate4, rate5, rateGroup, rateIcon, rateText, recyclerView, tip1,
                    tip2, tip3, tip4, tip5, tip6, tipContainer, tipGroup, title, txtFeedback,
                    txtProvider, txtProviderType);
        }
        // getResourceName maps the int id back to the name used in the layout resources, so the
        // message identifies the absent view by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
