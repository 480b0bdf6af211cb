/*
 * A builder-style version of the gradient dialog that reuses its layout and binding. Each chained
 * setter stores a field, and onViewCreated reads all of them once. It differs in how the
 * close-button id is used: a drawable id becomes the background, and any other id is read as a
 * text color. Both buttons dismiss the dialog with state loss allowed and then call onConfirm or
 * onClose.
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
import com.lorlador.lorlador.util.DrawableUtil;

public class LorladorGenericDialog extends BaseDialog {
	private ScreenLorladorGradientDialogBinding binding;

	// Modifiable variables
	private String headerAsset;
	private String headerTitle;
	private String bodyContent;
	private int drawableHeader;
	private int drawablePositiveButton;
	private int drawableNegativeButton;
	private String positiveButton;
	private String negativeButton;
	private Listener listener;

	/**
	 * The Bundle stays empty, so the builder values are lost if the system recreates the fragment.
	 */
	public static LorladorGenericDialog newInstance() {
		Bundle args = new Bundle();

		LorladorGenericDialog fragment = new LorladorGenericDialog();
		fragment.setArguments(args);

		return fragment;
	}

	public LorladorGenericDialog gradientResId(@DrawableRes int drawableId){
		this.drawableHeader = drawableId;
		return this;
	}

	public LorladorGenericDialog headerIconSvg(String asset){
		this.headerAsset = asset;
		return this;
	}

	public LorladorGenericDialog title(String title){
		this.headerTitle = title;
		return this;
	}

	public LorladorGenericDialog content(String content){
		this.bodyContent = content;
		return this;
	}

	/**
	 * One call sets both the label and the background id; an id of 0 keeps the layout's styling.
	 */
	public LorladorGenericDialog confirmButton(String title, @DrawableRes int drawableId){
		this.drawablePositiveButton = drawableId;
		this.positiveButton = title;
		return this;
	}

	public LorladorGenericDialog closeButton(String title, @DrawableRes int drawableId){
		this.drawableNegativeButton = drawableId;
		this.negativeButton = title;
		return this;
	}

	public LorladorGenericDialog listener(Listener listener){
		this.listener = listener;
		return this;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// requireActivity throws if the fragment is not attached; the window animation is picked
		// at random from the shared AnimStyles array.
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

		binding.txtHeaderTitle.setText(headerTitle);
		binding.txtContent.setText(bodyContent);
		// The header icon is loaded from an SVG asset name, which is passed on unchanged even when
		// it is null.
		binding.iconHeader.setSvgSrc(headerAsset);

		if (drawableHeader != 0){
			binding.bgHeader.setBackgroundResource(drawableHeader);
		}

		// Both 0 and the transparent color id mean the layout's own confirm-button look is kept.
		if (drawablePositiveButton != 0 && drawablePositiveButton != R.color.transparent){
			binding.btnConfirm.setBackgroundResource(drawablePositiveButton);
			binding.btnPositive.setTextColor(getResources().getColor(android.R.color.white));
		}

		if (drawableNegativeButton != 0 && drawableNegativeButton != R.color.transparent){

			// DrawableUtil decides whether the id names a drawable. If it does, the id becomes the
			// background and the label turns white; if not, the background is cleared to
			// transparent and the id is read as the label's color.
			if (DrawableUtil.isDrawableResource(binding.closeButton.getContext(), drawableNegativeButton)){

				binding.closeButton.setBackgroundResource(drawableNegativeButton);
				binding.btnNegative.setTextColor(getResources().getColor(android.R.color.white));

			} else {
				binding.closeButton.setBackgroundResource(R.color.transparent);
				binding.btnNegative.setTextColor(getResources().getColor(drawableNegativeButton));
			}
		}

		if (positiveButton != null){
			binding.btnPositive.setText(positiveButton);
		} else {
			// Without a confirm title the confirm button is hidden, unlike LorladorGradientDialog,
			// which keeps it.
			binding.btnConfirm.setVisibility(View.GONE);
		}

		if (negativeButton != null){
			// A blank title such as " " hides the close button, while null keeps the layout's
			// text; the text is still set when the button is hidden.
			if (negativeButton.trim().length() == 0){
				binding.closeButton.setVisibility(View.GONE);
			}
			binding.btnNegative.setText(negativeButton);
		}

		// The dismiss is requested before the callback, so a listener that shows something else
		// does not have to remove this dialog itself.
		binding.btnConfirm.setOnClickListener(v -> {
			dismissAllowingStateLoss();
			if (listener != null){
				listener.onConfirm();
			}
		});

		binding.closeButton.setOnClickListener(v -> {
			dismissAllowingStateLoss();
			if (listener != null){
				listener.onClose();
			}
		});

	}

	public interface Listener {
		void onClose();
		void onConfirm();
	}
}
