/*
 * Fills the layout, marker and time fields of a ScheduledTimeViewHolder from its row view by id,
 * and nulls them again on unbind. Construction needs all seven views, since each required lookup
 * throws when its id is missing. Unbind works only once because it drops its target before
 * clearing the fields.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ScheduledTimeViewHolder_ViewBinding implements Unbinder {
  private ScheduledTimeViewHolder target;

  public ScheduledTimeViewHolder_ViewBinding(ScheduledTimeViewHolder target, View source) {
    this.target = target;

    // timeContainer and cardContainer are cast to LinearLayout and txtTime to TextView, while the
    // other four are kept as plain View, so the layout may use any view type for those.
    target.timeContainer = Utils.findRequiredViewAsType(source, R.id.timeContainer, "field 'timeContainer'", LinearLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", LinearLayout.class);
    target.lineBracketBottom = Utils.findRequiredView(source, R.id.lineBracketBottom, "field 'lineBracketBottom'");
    target.markerLine = Utils.findRequiredView(source, R.id.markerLine, "field 'markerLine'");
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.timeBlock = Utils.findRequiredView(source, R.id.timeBlock, "field 'timeBlock'");
    target.timeBlockAvailability = Utils.findRequiredView(source, R.id.timeBlockAvailability, "field 'timeBlockAvailability'");
  }

  @Override
  public void unbind() {
    ScheduledTimeViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeContainer = null;
    target.cardContainer = null;
    target.lineBracketBottom = null;
    target.markerLine = null;
    target.txtTime = null;
    target.timeBlock = null;
    target.timeBlockAvailability = null;
  }
}
