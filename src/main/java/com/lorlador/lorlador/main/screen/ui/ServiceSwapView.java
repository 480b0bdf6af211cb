/*
 * Shows one `ServiceOptions` page at a time and swaps pages with a circular reveal. Its adapter
 * reuses released holders from `queue` before creating new ones, and every holder created is kept
 * in `holders`. That lets list updates and detaching reach each holder. `selectedIndex` is clamped
 * into the current options list, and `setServiceOptionsList` or `setSelectedIndex` shows the
 * chosen entry and gives the holder a 1-based index. The reveal starts at `revealPoint`, or the
 * top center when none is set.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.sections.ServiceOptionsViewHolder;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.SwapView;

import java.util.ArrayList;
import java.util.List;

public class ServiceSwapView extends SwapView<ServiceOptions> {

	/**
	 * Passed to holders only when they are created. Set it before the first page is shown, because
	 * later changes do not reach existing holders.
	 */
	private ServiceOptionsViewHolder.Callback callback;
	private Point revealPoint;

	private List<ServiceOptionsViewHolder> holders = new ArrayList<>();
	/**
	 * Holds released holders waiting for reuse, in release order.
	 */
	private List<ServiceOptionsViewHolder> queue = new ArrayList<>(2);

	protected List<BookingService> serviceTypeList = new ArrayList<>();

	public ServiceSwapView(Context context) {
		super(context);
		init();
	}

	public ServiceSwapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ServiceSwapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ServiceSwapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		setAdapter(new Adapter<ServiceOptions>() {

			@Override
			public ViewHolder<ServiceOptions> newViewHolder(ServiceOptions object) {
				// Reuses the oldest released holder first, and creates a new one only when the
				// queue is empty.
				ServiceOptionsViewHolder holder = (queue.size() > 0) ? queue.remove(0) : null;
				if (holder == null) {
					holder = new ServiceOptionsViewHolder(ServiceSwapView.this.getContext(), callback);

                    holder.setServiceTypeList(serviceTypeList);

                    // Only new holders are registered and padded. Reused holders keep the
                    // basket-height top padding they got at creation.
                    holders.add(holder);
					int basketHeight = ServiceSwapView.this.getResources().getDimensionPixelSize(R.dimen.main_basket_height);
					holder.getView().setPadding(0, basketHeight, 0, 0);
				}

				holder.updateObject(object);
				return holder;
			}

			@Override
			public void releaseViewHolder(ViewHolder<ServiceOptions> holder) {
				queue.add((ServiceOptionsViewHolder)holder);
			}

			@Override
			public Animator inAnimator(View view) {
				Animator animator;
				int w = ServiceSwapView.this.getWidth();
				// With no reveal point set, the origin is the top center. A width of 1080 gives x
				// 540, y 0.
				int x = w / 2;
				int y = 0;
				if (revealPoint != null) {
					x = revealPoint.x;
					y = revealPoint.y;
				}

				// The radius grows from 0 to the view's diagonal, which covers the whole view from
				// any origin that lies on its top-left corner.
				animator = ServiceSwapView.showAnimator(view, x, y, 0f, calculateMaxRadius(view));
				animator.setInterpolator(MainScreenUIBuilder.StateInterpolator);
				animator.addListener(new AnimatorListenerAdapter() {
					// The tint view is looked up once, when this listener object is created.
					View tint = view.findViewById(R.id.serviceSwapViewTint);

					@Override
					public void onAnimationStart(Animator animation) {
						// The tint fades out over the same 800 ms as the reveal, so the new page
						// clears its tint as it opens.
						ObjectAnimator anim = ObjectAnimator.ofFloat(tint, "alpha", 1, 0);
						anim.setDuration(800);
						anim.setInterpolator(MainScreenUIBuilder.StateFadeInInterpolator);
						anim.start();
					}
				});
				animator.setDuration(800);
				return animator;
			}

			@Override
			public Animator outAnimator(View view) {
				// The outgoing page dims only to 0.9 alpha rather than disappearing, while the new
				// page reveals over it.
				Animator animator = ObjectAnimator.ofFloat(view, "alpha", 1, 0.9f);
				animator.setDuration(800);
				animator.setInterpolator(MainScreenUIBuilder.StateInterpolator);
				return animator;
			}
		});
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The holders belong to this view, so their add-on loops end when it leaves its closed screen.
		for (ServiceOptionsViewHolder holder : holders) holder.releaseView();
	}

	@Override
	public ServiceOptionsViewHolder getCurrentHolder() {
		return (ServiceOptionsViewHolder)super.getCurrentHolder();
	}

	public void setRevealPoint(Point revealPoint) {
		// Copies the point, so later changes to the caller's Point do not move the origin.
		this.revealPoint = (revealPoint != null) ? new Point(revealPoint) : null;
	}

	public void setCallback(ServiceOptionsViewHolder.Callback callback) {
		this.callback = callback;
	}

	public void setServiceTypeList(List<BookingService> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
        // Also updates holders sitting in the queue, so a reused holder gets the current list.
        for (ServiceOptionsViewHolder holder : holders) holder.setServiceTypeList(serviceTypeList);
    }

    private List<ServiceOptions> serviceOptionsList = new ArrayList<>();
    /**
     * -1 means nothing is selected yet.
     */
    private int selectedIndex = -1;

    public void setServiceOptionsList(List<ServiceOptions> serviceOptionsList) {
        this.serviceOptionsList.clear();
        if (serviceOptionsList != null) this.serviceOptionsList.addAll(serviceOptionsList);
        // Clamps to the valid range: index 5 with 3 options gives 2, -1 with options gives 0, and
        // an empty list gives -1. When it is -1, nothing is shown and the current holder is left
        // as is.
        selectedIndex = Math.min(Math.max(0, selectedIndex), this.serviceOptionsList.size() - 1);
        if (selectedIndex >= 0) {
            // The first page is shown without animation, and later list updates refresh the
            // current holder in place.
            if (getCurrentHolder() == null)
                show(this.serviceOptionsList.get(selectedIndex), false);
            else getCurrentHolder().updateObject(this.serviceOptionsList.get(selectedIndex));
            getCurrentHolder().updateIndex(selectedIndex + 1);
        }
    }

    public void setSelectedIndex(int selectedIndex, boolean animate) {
        // Uses the same clamp as `setServiceOptionsList`. The index is stored even when it is -1.
        selectedIndex = Math.min(Math.max(0, selectedIndex), serviceOptionsList.size() - 1);
        this.selectedIndex = selectedIndex;
        if (selectedIndex >= 0) {
            show(this.serviceOptionsList.get(selectedIndex), animate);
            getCurrentHolder().updateIndex(selectedIndex + 1);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

	protected static Animator showAnimator(View view, int x, int y, float min, float max) {
		return ViewAnimationUtils.createCircularReveal(view, x, y, min, max);
	}

	protected static float calculateMaxRadius(View view) {
		int w = view.getWidth();
		int h = view.getHeight();
		// The view's diagonal; a 300x400 view gives 500.
		return (float)Math.sqrt(w * w + h * h);
	}
}
