/*
 * A two-button toggle that switches between single and group sessions. Two static maps translate
 * between `SessionType` and button ids in both directions. `check` leaves only the chosen button
 * checked and disables it so it cannot be tapped again. The listener fires only when a tap
 * actually changes the type; `setSessionType` updates the buttons, and the checked-change callback
 * it triggers finds the type already set, so it does not notify.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewMainSessionTypeBinding;
import com.lorlador.lorlador.main.screen.model.SessionType;

import java.util.HashMap;
import java.util.Map;

public class MainSessionTypeView extends LinearLayout {
	public static interface Listener {
		void onSelect(SessionType type, float xPos);
	}

	/**
	 * The two maps are kept as inverses. A new `SessionType` needs entries in both, and a button
	 * added to `buttons`.
	 */
	private static Map<SessionType, Integer> typeToView = new HashMap<>();
	private static Map<Integer, SessionType> viewToType = new HashMap<>();
	static {
		typeToView.put(SessionType.Single, R.id.single);
		typeToView.put(SessionType.Group, R.id.group);
		viewToType.put(R.id.single, SessionType.Single);
		viewToType.put(R.id.group, SessionType.Group);
	}

	/**
	 * Starts on the first enum constant, and `init` checks its button.
	 */
	private SessionType sessionType = SessionType.values()[0];
	private RadioButton[] buttons;
	private ViewMainSessionTypeBinding binding;
	private Listener listener;

	public MainSessionTypeView(Context context) {
		super(context);
		init(context);
	}

	public MainSessionTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		LayoutInflater inflater = LayoutInflater.from(context);
		binding = ViewMainSessionTypeBinding.inflate(inflater, this);
		buttons = new RadioButton[] { binding.single, binding.group };
		check(typeToView.get(sessionType));

		for (final RadioButton button : buttons) {
			button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton v, boolean isChecked) {
					// Ignores uncheck events, because `check` unchecks the other button as a side
					// effect.
					if (!isChecked) return;
					check(v.getId());
					SessionType type = viewToType.get(v.getId());
					if (_setSessionType(type) && listener != null) {
						// The position is the button's horizontal center inside this layout. A
						// button at x 200 with width 100 reports 250.
						listener.onSelect(type, button.getX() + button.getWidth() / 2f);
					}
				}
			});
		}
	}
	
	private void check(int id) {
		for (RadioButton btn : buttons) {
			btn.setChecked(btn.getId() == id);
			// The selected button is disabled, so tapping it again cannot fire a redundant
			// selection.
			btn.setEnabled(btn.getId() != id);
		}
	}

	public SessionType getSessionType() {
		return sessionType;
	}
	
	public void setSessionType(SessionType type) {
		// The type is stored before `check` runs. The `onCheckedChanged` that `check` triggers
		// then gets false from `_setSessionType` and does not call the listener.
		if (_setSessionType(type)) {
			check(typeToView.get(type));
		}
	}

	/**
	 * Returns true only when the stored type actually changed.
	 */
	private boolean _setSessionType(SessionType type) {
		if (this.sessionType != type) {
			this.sessionType = type;
			return true;
		}
		return false;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
