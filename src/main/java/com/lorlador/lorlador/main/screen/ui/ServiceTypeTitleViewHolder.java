/*
 * Shows a service's title and its trimmed sub-label, and hides the sub-label box when that text is
 * empty.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderServiceTypeTitleBinding;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class ServiceTypeTitleViewHolder extends ViewHolder<BookingService> {

	@Override
	protected int getResourceId() {
		return R.layout.viewholder_service_type_title;
	}

	@Override
	protected ViewBinding initializeViewBinding(View view) {
		return ViewholderServiceTypeTitleBinding.bind(view);
	}

	private ViewholderServiceTypeTitleBinding getBinding() {
		binding = binding == null ? null : (ViewholderServiceTypeTitleBinding)binding;
		return (ViewholderServiceTypeTitleBinding)binding;
	}

	public void updateObject(BookingService object) {
		ViewholderServiceTypeTitleBinding viewBinding = getBinding();

		if (viewBinding == null) return;

		viewBinding.title.setText(object.getDisplayName());
		// A null or whitespace-only sub-label becomes "", which hides the box just below.
		viewBinding.subTitle.setText(object.getSubLabel() != null ? object.getSubLabel().trim() : "");
		viewBinding.subTitleBox.setVisibility(
				viewBinding.subTitle.length() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected boolean shouldKeepView() {
		return true;
	}
}
