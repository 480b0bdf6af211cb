/*
 * A centered dialog with a gradient header, an SVG header icon, body text and confirm and close
 * buttons. It is built through newInstance factories that write the protected fields directly.
 * onViewCreated binds the layout, copies the fields into the views and wires both buttons; each
 * button dismisses with state loss allowed and reports onConfirm or onCancel. Nothing is stored in
 * the arguments Bundle, so a recreated instance starts with empty fields and no listener.
 */
package com.lorlador.lorlador.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenLorladorGradientDialogBinding;

/**
 * Fields are protected so subclass factories such as LorladorDisclaimerGradientDialog's can fill
 * them directly.
 */
public class LorladorGradientDialog extends BaseDialog {
	private ScreenLorladorGradientDialogBinding binding;

	// Modifiable variables
	protected String headerAsset;
	protected String headerTitle;
	protected String bodyContent;
	protected int drawableHeader;
	protected int drawablePositiveButton;
	protected int drawableNegativeButton;
	protected String positiveButton;
	protected String negativeButton;
	/**
	 * May be null, in which case the buttons only dismiss the dialog.
	 */
	protected Listener listener;

	// Don't use this
	public LorladorGradientDialog() {

	}

	/**
	 * Short form: the zero ids and null labels make setupViews skip every button and header
	 * override, so the layout defaults show.
	 */
	public static LorladorGradientDialog newInstance(Listener listener, String headerIconSvg, String headerTitle, String content) {
		Bundle args = new Bundle();

		LorladorGradientDialog fragment = new LorladorGradientDialog();
		fragment.setArguments(args);

		fragment.listener = listener;
		fragment.headerAsset = headerIconSvg;
		fragment.headerTitle = headerTitle;
		fragment.bodyContent = content;
		fragment.positiveButton = null;
		fragment.negativeButton = null;
		fragment.drawableHeader = 0;
		fragment.drawablePositiveButton = 0;
		fragment.drawableNegativeButton = 0;

		return fragment;
	}

	/**
	 * Passing 0 or R.color.transparent for a button id keeps the layout's look; a blank close
	 * title hides the close button.
	 */
	public static LorladorGradientDialog newInstance(Listener listener, String headerIconSvg, String headerTitle, String content, String confirmButtonTitle, String closeButtonTitle, @DrawableRes int gradientResId, @DrawableRes int confirmButtonResId, @DrawableRes int closeButtonResId) {
		Bundle args = new Bundle();

		LorladorGradientDialog fragment = new LorladorGradientDialog();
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
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// requireActivity throws if the fragment is not attached; the animation is chosen the same
		// way as in the sibling dialogs.
		Dialog dialog = new Dialog(requireActivity());
		int[] animStyles = LorladorAlertDialog.AnimStyles;

		if (dialog.getWindow() !=  null)
			dialog.getWindow().setWindowAnimations(
					animStyles[(int) (animStyles.length * Math.random())]);
		return dialog;
	}

	@Override
	public int getLayoutId() {
		return R.layout.screen_lorlador_gradient_dialog;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding = ScreenLorladorGradientDialogBinding.bind(view);

		setupViews();
		setupClickListeners();
	}

	private void setupViews() {
		binding.txtHeaderTitle.setText(headerTitle);
		binding.txtContent.setText(bodyContent);
		binding.iconHeader.setSvgSrc(headerAsset);

		// A header id of 0 keeps the background set by the layout.
		if (drawableHeader != 0){
			binding.bgHeader.setBackgroundResource(drawableHeader);
		}

		// 0 or transparent leave the layout styling; otherwise the id becomes the background and
		// the text turns white. Unlike LorladorGenericDialog, the close id is always treated as a
		// background.
		if (drawablePositiveButton != 0 && drawablePositiveButton != R.color.transparent){
			binding.btnConfirm.setBackgroundResource(drawablePositiveButton);
			binding.btnPositive.setTextColor(getResources().getColor(android.R.color.white));
		}

		if (drawableNegativeButton != 0 && drawableNegativeButton != R.color.transparent){
			binding.closeButton.setBackgroundResource(drawableNegativeButton);
			binding.btnNegative.setTextColor(getResources().getColor(android.R.color.white));
		}

		// A null confirm title keeps the layout's label text.
		if (positiveButton != null){
			binding.btnPositive.setText(positiveButton);
		}

		if (negativeButton != null){
			// A blank close title hides the button but is still written as its text.
			if (negativeButton.trim().isEmpty()){
				binding.closeButton.setVisibility(View.GONE);
			}
			binding.btnNegative.setText(negativeButton);
		}
	}

	private void setupClickListeners() {
		binding.btnConfirm.setOnClickListener(v -> {
			btnConfirmClicked();
		});

		binding.closeButton.setOnClickListener(v -> {
			closeButtonClicked();
		});
	}

	void btnConfirmClicked(){
		// A null view means the view is already gone, so the tap is ignored and no callback is
		// sent.
		View root = getView();
		if(root == null)
			return;

		this.dismissAllowingStateLoss();
		if (listener != null){
			listener.onConfirm();
		}
	}

	void closeButtonClicked(){
		View root = getView();
		if(root == null)
			return;

		this.dismissAllowingStateLoss();
		if (listener != null){
			// The close button reports onCancel; the Listener has no separate close callback.
			listener.onCancel();
		}
	}

	public interface Listener {
		void onCancel();
		void onConfirm();
	}
}
