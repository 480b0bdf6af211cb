/*
 * Wires a call screen to its layout. It finds the title toggle, contact photo, name, timer and
 * four buttons by id, stores all but the drop button on the activity, and routes each button's
 * clicks to an activity handler through debouncing listeners. The binding keeps its own references
 * to the buttons so unbind can detach their listeners after clearing the activity's fields, and
 * unbind may run only once.
 */
package com.lorlador.lorlador.call;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class CallActivity_ViewBinding implements Unbinder {
    private CallActivity target;

    /**
     * Kept here, apart from the activity's fields, so unbind can remove click listeners; the drop
     * button has no activity field at all.
     */
    private View muteButtonView;
    private View speakerButtonView;
    private View answerButtonView;
    private View dropButtonView;

    public CallActivity_ViewBinding(CallActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CallActivity_ViewBinding(CallActivity target, View source) {
        this.target = target;

        target.callTitle = Utils.findRequiredViewAsType(source, R.id.callTitle, "field 'callTitle'", ToggleButton.class);
        target.contactPhoto = Utils.findRequiredViewAsType(source, R.id.contactPhoto, "field 'contactPhoto'", ImageView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
        // Looked up as a plain View; a missing id makes the lookup fail with this description in
        // its message.
        View muteButton = Utils.findRequiredView(source, R.id.muteButton, "field 'muteButton' and method 'muteButtonClicked'");
        target.muteButton = muteButton;
        muteButtonView = muteButton;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs the
        // handler once.
        muteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.muteButtonClicked();
            }
        });
        View speakerButton = Utils.findRequiredView(source, R.id.speakerButton, "field 'speakerButton' and method 'speakerButtonClicked'");
        target.speakerButton = speakerButton;
        speakerButtonView = speakerButton;
        speakerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.speakerButtonClicked();
            }
        });
        View answerButton = Utils.findRequiredView(source, R.id.answerButton, "field 'answerButton' and method 'answerButtonClicked'");
        target.answerButton = answerButton;
        answerButtonView = answerButton;
        answerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The answer and drop handlers receive the clicked view, while the mute and
                // speaker handlers take no argument.
                target.answerButtonClicked(p0);
            }
        });
        // Only a click listener is bound here; the activity gets no field for this button.
        View dropButton = Utils.findRequiredView(source, R.id.dropButton, "method 'dropButtonClicked'");
        dropButtonView = dropButton;
        dropButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dropButtonClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CallActivity target = this.target;
        // Clearing the stored activity first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callTitle = null;
        target.contactPhoto = null;
        target.contactName = null;
        target.timer = null;
        target.muteButton = null;
        target.speakerButton = null;
        target.answerButton = null;

        // Listeners are removed through the binding's own references, since the activity fields
        // were just set to null.
        muteButtonView.setOnClickListener(null);
        muteButtonView = null;
        speakerButtonView.setOnClickListener(null);
        speakerButtonView = null;
        answerButtonView.setOnClickListener(null);
        answerButtonView = null;
        dropButtonView.setOnClickListener(null);
        dropButtonView = null;
    }
}
