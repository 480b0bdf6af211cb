/*
 * Binds the screen_record_temperature layout: a SlidingFrameLayout root and seven children, namely
 * a back button frame, an AppButton, an AppEditText, a CircleImageView and three AppTextViews. The
 * inflate overloads build the tree and call bind, which resolves the seven ids in order and throws
 * on the first that is absent. Otherwise bind passes the views to the private constructor, and the
 * binding holds them in final fields for its lifetime.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout {@code R.layout.screen_record_temperature}
 */
public final class ScreenRecordTemperatureBinding implements ViewBinding {
    /**
     * bind casts the incoming root to SlidingFrameLayout, so a different root type fails with
     * ClassCastException, not the missing-view error.
     */
    @NonNull
    private final SlidingFrameLayout rootView;

    @NonNull
    public final FrameLayout backButton;

    @NonNull
    public final AppButton btnSubmit;

    /**
     * The only editable view here. A view of another class under etTemp makes the assignment in
     * bind throw ClassCastException.
     */
    @NonNull
    public final AppEditText etTemp;

    @NonNull
    public final CircleImageView imgClient;

    @NonNull
    public final AppTextView txtIDNumber;

    @NonNull
    public final AppTextView txtName;

    @NonNull
    public final AppTextView txtPosition;

    private ScreenRecordTemperatureBinding(@NonNull SlidingFrameLayout rootView,
            @NonNull FrameLayout backButton, @NonNull AppButton btnSubmit,
            @NonNull AppEditText etTemp, @NonNull CircleImageView imgClient,
            @NonNull AppTextView txtIDNumber, @NonNull AppTextView txtName,
            @NonNull AppTextView txtPosition) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnSubmit = btnSubmit;
        this.etTemp = etTemp;
        this.imgClient = imgClient;
        this.txtIDNumber = txtIDNumber;
        this.txtName = txtName;
        this.txtPosition = txtPosition;
    }

    @Override
    @NonNull
    public SlidingFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent and nothing attached, so the caller
     * places getRoot itself.
     */
    @NonNull
    public static ScreenRecordTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenRecordTemperatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root itself, as bind
        // needs; any attaching happens just below.
        View root = inflater.inflate(R.layout.screen_record_temperature, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenRecordTemperatureBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id before searching, so the break leaves id at the first absent view.
        // If etTemp and txtName are both absent, the error names etTemp.
        missingId: {
            id = R.id.backButton;
            FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etTemp;
            AppEditText etTemp = ViewBindings.findChildViewById(rootView, id);
            if (etTemp == null) {
                break missingId;
            }

            id = R.id.imgClient;
            CircleImageView imgClient = ViewBindings.findChildViewById(rootView, id);
            if (imgClient == null) {
                break missingId;
            }

            id = R.id.txtIDNumber;
            AppTextView txtIDNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtIDNumber == null) {
                break missingId;
            }

            id = R.id.txtName;
            AppTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtPosition;
            AppTextView txtPosition = ViewBindings.findChildViewById(rootView, id);
            if (txtPosition == null) {
                break missingId;
            }

            // All seven children were found; the cast to SlidingFrameLayout is the remaining check
            // on the tree's shape.
            return new ScreenRecordTemperatureBinding((SlidingFrameLayout) rootView, backButton,
                    btnSubmit, etTemp, imgClient, txtIDNumber, txtName, txtPosition);
        }
        // getResourceName converts the numeric id to its full resource name for the message thrown
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
