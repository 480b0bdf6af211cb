/*
 * Shows a booking profile's photo and name in a small card that scales and fades in when first
 * laid out. update only stores the profile as the view's tag. The binding happens in onMeasure,
 * once the photo container's measured size is known, so the photo can be resized to fit it.
 */
package com.lorlador.lorlador.selection.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.databinding.ViewCartProfileBinding;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.util.SVGUtil;

public class CartProfileView extends FrameLayout {

    private Context mContext;
    private ViewCartProfileBinding binding;
    private BitmapDrawable placeholder;
    public CartProfileView(Context context) {
        super(context);

        init(context);
    }

    public CartProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public CartProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    private void init(Context context) {

        mContext = context;
        binding = ViewCartProfileBinding.inflate(LayoutInflater.from(mContext), this, true);

        // The placeholder is rendered once from an SVG asset at 50 by 50 and reused for missing or
        // loading photos.
        placeholder = new BitmapDrawable(mContext.getResources(), SVGUtil.bitmapFromAsset(mContext, "LorladorStyleKit/menu_avatar_placeholder.svg", 50, 50, 1));
    }


    /**
     * Must be called before the view is first measured, because onMeasure casts the tag to
     * BookingProfile and reads from it.
     */
    public void update(BookingProfile profile) {
        setTag(profile);
    }

    /**
     * Calls super onMeasure(), then shows the tagged profile's photo and name, animating the view in if it is hidden.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        BookingProfile profile = (BookingProfile) getTag();

        if (!TextUtils.isEmpty(profile.getPhotoUrl())) {
            // OFFLINE makes Picasso use only cached images. The photo is resized to the container
            // size measured by the super call above.
            Picasso.with(binding.profileIcon.getContext()).load(profile.getPhotoUrl()).networkPolicy(NetworkPolicy.OFFLINE).resize(binding.profileIconContainer.getMeasuredWidth(), binding.profileIconContainer.getMeasuredHeight()).placeholder(placeholder).into(binding.profileIcon);
        } else {
            binding.profileIcon.setImageDrawable(placeholder);
        }

        binding.txtName.setText(profile.getDisplayName());

        // Only a fully transparent view is animated, growing from scale 0 and alpha 0 to full size
        // and opacity.
        if (this.getAlpha() == 0) {
            this.setScaleX(0);
            this.setScaleY(0);
            this.animate().scaleX(1).scaleY(1).alpha(1).start();
        }
    }
}
