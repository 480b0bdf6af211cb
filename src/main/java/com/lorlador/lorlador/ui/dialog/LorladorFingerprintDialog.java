/*
 * A full-width dialog fragment that shows an optional header title and a cancel button. The title
 * and listener are set by chained calls after newInstance and are kept only in fields. A random
 * window animation is picked when the dialog is created, and onStart stretches the window to the
 * screen width. Tapping cancel dismisses the dialog and then calls onClose.
 */
package com.lorlador.lorlador.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenLorladorFingerprintDialogBinding;

public class LorladorFingerprintDialog extends BaseDialog {
	private ScreenLorladorFingerprintDialogBinding binding;
	private Listener listener;
	private String title;

	/**
	 * The arguments Bundle stays empty, so the title and listener are lost if the system recreates
	 * the fragment.
	 */
	public static LorladorFingerprintDialog newInstance() {
		Bundle args = new Bundle();

		LorladorFingerprintDialog fragment = new LorladorFingerprintDialog();
		fragment.setArguments(args);
		return fragment;
	}

	public LorladorFingerprintDialog listener(Listener listener) {
		this.listener = listener;
		return this;
	}

	public LorladorFingerprintDialog title(String title){
		this.title = title;
		return this;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// getAppActivity comes from BaseDialog and supplies the context for a plain Dialog, which
		// has no bottom-sheet or frame styling.
		Dialog dialog = new Dialog(getAppActivity());
		int[] animStyles = LorladorAlertDialog.AnimStyles;

		if (dialog.getWindow() !=  null)
			dialog.getWindow().setWindowAnimations(animStyles[(int) (animStyles.length * Math.random())]);

		return dialog;
	}

	@Override
	public int getLayoutId() {
		return R.layout.screen_lorlador_fingerprint_dialog;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding = ScreenLorladorFingerprintDialogBinding.bind(view);

		// With a null title, the header text set by the layout is left as it is.
		if (title != null){
			binding.txtHeaderTitle.setText(title);
		}

		binding.btnCancel.setOnClickListener(v -> {
			// State loss is allowed so a tap made after the state is saved still dismisses the
			// dialog; onClose runs after the dismiss is requested.
			dismissAllowingStateLoss();
			if (listener != null){
				listener.onClose();
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null && getDialog().getWindow() != null){
			// The width follows the screen and the height follows the content; both window checks
			// avoid failing when no dialog or window exists yet.
			getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
	}

	public interface Listener {
		void onClose();
		void onConfirm();
	}
}
