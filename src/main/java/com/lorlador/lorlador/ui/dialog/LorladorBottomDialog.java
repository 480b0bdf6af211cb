/*
 * A bottom-sheet dialog that is set up through chained setters before it is shown; the setters
 * store the title, icon, message, button text and cancel rule in fields. onCreateDialog applies
 * the cancel rule to the dialog, and onViewCreated binds the layout and copies the stored fields
 * into the views. The positive button and cancel events go to the Listener. The setters only write
 * fields, so any change made after the view exists is never shown.
 */
package com.lorlador.lorlador.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenDialogBottomBinding;

public class LorladorBottomDialog extends BaseBottomSheetDialog {
	private ScreenDialogBottomBinding binding;
	private String title;
	private Drawable iconDrawable;
	/**
	 * Height in dp; zero or a negative value keeps the height set by the layout.
	 */
	private float iconHeight;
	private String message;
	private String positive;
	private boolean canCancel;

	private Listener listener;

	public interface Listener {
		void onClick(int button);
		void onCancel();
	}

	/**
	 * Cancelling is allowed by default until setCanCancel(false) is called.
	 */
	public LorladorBottomDialog() {
		setCanCancel(true);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// canCancel is read here, so setCanCancel only reaches the dialog's own flags if it is
		// called before the dialog is created.
		dialog.setCancelable(canCancel);
		dialog.setCanceledOnTouchOutside(canCancel);
		return dialog;
	}

	@Override
	public int getLayoutId() {
		return R.layout.screen_dialog_bottom;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding = ScreenDialogBottomBinding.bind(view);

		setupViews();
		setupClickListeners();
	}

	private void setupViews() {
		if(title != null) {
			binding.dialogTitle.setText(title);
		} else {
			binding.dialogTitle.setVisibility(View.GONE);
		}

		if(iconDrawable != null) {
			binding.dialogImage.setImageDrawable(iconDrawable);

			if(iconDrawable instanceof PictureDrawable) {
				// A PictureDrawable is drawn through a software layer because replaying a Picture
				// is not supported on hardware canvases on every API level.
				binding.dialogImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}

			if(iconHeight > 0) {
				// Converts dp to pixels by changing the existing layout params in place, e.g.
				// iconHeight 48 at density 2.0 gives 96 px.
				binding.dialogImage.getLayoutParams().height = Math.round(binding.dialogImage.getResources().getDisplayMetrics().density * iconHeight);
			}

			binding.dialogImage.setVisibility(View.VISIBLE);
		} else {
			binding.dialogImage.setVisibility(View.GONE);
		}

		if(message != null) {
			binding.dialogMessage.setText(message);
		} else {
			binding.dialogMessage.setVisibility(View.GONE);
		}

		binding.dialogBtnPositive.setText(positive);
		// Visibility depends on the text the button actually shows, so a null or empty positive
		// label hides the button.
		binding.dialogBtnPositive.setVisibility(binding.dialogBtnPositive.getText().length() > 0 ? View.VISIBLE : View.GONE);
	}

	private void setupClickListeners() {
		binding.dialogBtnPositive.setOnClickListener(v -> positiveButtonClicked());
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getDialog() != null) {
			// Returning true consumes the key, so Back is swallowed only when canCancel is false;
			// otherwise the default handling cancels the dialog and onCancel runs.
			getDialog().setOnKeyListener((dialog, keyCode, event) ->
					(!canCancel && keyCode == KeyEvent.KEYCODE_BACK
					));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getDialog() != null) {
			// The key listener is removed while paused and installed again on the next resume with
			// the current canCancel.
			getDialog().setOnKeyListener(null);
		}
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		super.onCancel(dialog);
		// Runs for Back or an outside touch; the positive button dismisses without cancelling, so
		// it never reaches this callback.
		if (listener != null) {
			listener.onCancel();
		}
	}

	void positiveButtonClicked() {
		onClick(DialogInterface.BUTTON_POSITIVE);
	}

	private void onClick(int which) {
		try {
			// If dismiss throws IllegalStateException, the catch below handles it and the listener
			// is not called.
			dismiss();

			if (listener != null) {
				listener.onClick(which);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public LorladorBottomDialog setCanCancel(boolean canCancel) {
		// Sets the fragment's cancelable flag at once; the dialog's own flags take the value only
		// when onCreateDialog runs.
		this.setCancelable(canCancel);
		this.canCancel = canCancel;
		return this;
	}

	public LorladorBottomDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public LorladorBottomDialog setIcon(Drawable drawable) {
		this.iconDrawable = drawable;
		return this;
	}

	public LorladorBottomDialog setIconHeight(float height){
		this.iconHeight = height;
		return this;
	}

	public LorladorBottomDialog setIcon(Resources resources, Bitmap bitmap) {
		this.iconDrawable = new BitmapDrawable(resources, bitmap);
		return this;
	}

	public LorladorBottomDialog setMessage(String message) {
		this.message = message;
		return this;
	}

	public LorladorBottomDialog setPositiveButton(String positive) {
		this.positive = positive;
		return this;
	}

	public LorladorBottomDialog setListener(Listener listener) {
		this.listener = listener;
		return this;
	}
}
