package com.lorlador.lorlador.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenDialogInfoBinding;

/**
 * Non-cancelable popup that dismisses itself after delay ms, 2000 by default. Every dismissal is
 * reported to the listener.
 */
public class LorladorInfoDialog extends BaseDialog {
	private ScreenDialogInfoBinding binding;

	private String title;
	private Drawable iconDrawable;

	private Listener listener;
	private boolean shouldDismiss;
	private long delay = 2000;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogInfoTheme);

        /*
            Create the Dialog to be shown. This is needed to prevent user from
            tapping outside the dialog or dismissing it.
         */

		Dialog dialog = new Dialog(requireActivity(), R.style.DialogInfoTheme);
		// Both flags are false, so neither back nor an outside touch closes it; only dismiss()
		// does.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

        /*
            This is needed to prevent FLAG_DIM_BEHIND from being set on the default dialog.
         */

		if (dialog.getWindow() != null)
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		return dialog;
	}

	@Override
	public int getLayoutId() {
		return R.layout.screen_dialog_info;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding = ScreenDialogInfoBinding.bind(view);

		if(title != null) {
			binding.dialogTitle.setText(title);
		} else {
			binding.dialogTitle.setVisibility(View.GONE);
		}

		if(iconDrawable != null) {
			binding.dialogImage.setImageDrawable(iconDrawable);

			// PictureDrawable icons get a software layer, so the Picture is drawn by the software
			// canvas.
			if(iconDrawable instanceof PictureDrawable) {
				binding.dialogImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		} else {
			binding.dialogImage.setVisibility(View.GONE);
		}

		/*
			Self dismiss
		 */

		shouldDismiss = false;
		// The timer sets shouldDismiss before checking state. If the fragment is not resumed when
		// it fires, onResume dismisses instead. For example, paused at 1.5 s and resumed at 5 s
		// means dismissed at 5 s. The listener may leave the screen that holds this dialog, so its
		// removal then lands on a stopped fragment manager: state loss is allowed.
		new Handler().postDelayed(() -> {
			this.shouldDismiss = true;
			if (getActivity() != null && isResumed())
				dismissAllowingStateLoss();
		}, delay);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Completes a dismissal that the timer could not perform while paused.
		if (shouldDismiss && getActivity() != null && isResumed())
			dismissAllowingStateLoss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		if (listener != null){
			// Runs for every dismissal, whether from the timer or elsewhere.
			listener.onDismiss(this);
		}
	}

	public LorladorInfoDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public LorladorInfoDialog setIcon(Drawable drawable) {
		this.iconDrawable = drawable;
		return this;
	}

	public LorladorInfoDialog setIcon(Resources resources, Bitmap bitmap) {
		this.iconDrawable = new BitmapDrawable(resources, bitmap);
		return this;
	}

	/**
	 * Milliseconds, read when the view is created, so set it before showing.
	 */
	public LorladorInfoDialog setDelay(long delay) {
		this.delay = delay;
		return this;
	}

	public LorladorInfoDialog setListener(Listener listener) {
		this.listener = listener;
		return this;
	}

	public interface Listener {
		void onDismiss(LorladorInfoDialog fragment);
	}
}
