/*
 * Factory for a gradient-dialog variant that fills every inherited field from its parameters and
 * changes only the layout id.
 */
package com.lorlador.lorlador.ui.dialog;

import android.os.Bundle;

import androidx.annotation.DrawableRes;

import com.lorlador.lorlador.R;

/**
 * Uses its own layout, but all view setup and click handling come from LorladorGradientDialog.
 */
public class LorladorDisclaimerGradientDialog extends LorladorGradientDialog {
	/**
	 * The settings live in fields, not in the empty Bundle, so a fragment recreated by the system
	 * comes back with null titles, zero resource ids and no listener.
	 */
	public static LorladorDisclaimerGradientDialog newInstance(Listener listener, String headerIconSvg, String headerTitle, String content, String confirmButtonTitle, String closeButtonTitle, @DrawableRes int gradientResId, @DrawableRes int confirmButtonResId, @DrawableRes int closeButtonResId) {
		Bundle args = new Bundle();

		LorladorDisclaimerGradientDialog fragment = new LorladorDisclaimerGradientDialog();
		fragment.setArguments(args);

		fragment.listener = listener;
		fragment.headerAsset = headerIconSvg;
		fragment.headerTitle = headerTitle;
		fragment.bodyContent = content;
		fragment.positiveButton = confirmButtonTitle;
		fragment.negativeButton = closeButtonTitle;
		fragment.drawableHeader = gradientResId;
		fragment.drawablePositiveButton = confirmButtonResId;
		fragment.drawableNegativeButton = closeButtonResId;

		return fragment;
	}

	@Override
	public int getLayoutId() {
		// This layout must provide the view ids of ScreenLorladorGradientDialogBinding, because
		// the inherited onViewCreated binds with that class.
		return R.layout.screen_lorlador_disclaimer_gradient_dialog;
	}
}
