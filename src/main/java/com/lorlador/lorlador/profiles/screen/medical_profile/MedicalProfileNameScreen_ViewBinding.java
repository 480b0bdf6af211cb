/*
 * Connects a MedicalProfileNameScreen to its layout. The constructor finds the scroll view, the
 * three name EditTexts and the next button inside the given source view, stores them in the
 * screen's fields, and sends each name field's focus changes and text edits, plus the button's
 * clicks, to methods on the screen. The views that carry listeners are also held in this object's
 * own fields, so unbind can later detach exactly those listeners. unbind may succeed only once per
 * binding; a second call throws.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MedicalProfileNameScreen_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null here as a sign it has already
   * run.
   */
  private MedicalProfileNameScreen target;

  private View view2131231031;

  /**
   * Kept so unbind can remove this exact watcher instance, because the view removes a TextWatcher
   * by reference and a new instance would not match.
   */
  private TextWatcher view2131231031TextWatcher;

  private View view2131231097;

  private TextWatcher view2131231097TextWatcher;

  private View view2131231049;

  private TextWatcher view2131231049TextWatcher;

  private View view2131230793;

  public MedicalProfileNameScreen_ViewBinding(final MedicalProfileNameScreen target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // This fails with an error quoting this description if source has no such id; castView then
    // checks the type before the view is stored here and given two listeners.
    view = Utils.findRequiredView(source, R.id.txtFirstName, "field 'txtFirstName', method 'onFocusChanged', and method 'onTextChanged'");
    target.txtFirstName = Utils.castView(view, R.id.txtFirstName, "field 'txtFirstName'", EditText.class);
    view2131231031 = view;
    // All three name fields call the same onFocusChanged, which gets the view as p0, so the screen
    // must tell the fields apart by that argument.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    // Only onTextChanged is forwarded, and the screen gets just the current text, not the start,
    // before or count positions; the other two callbacks do nothing.
    view2131231031TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231031TextWatcher);
    view = Utils.findRequiredView(source, R.id.txtMiddleName, "field 'txtMiddleName', method 'onFocusChanged', and method 'onTextChanged'");
    target.txtMiddleName = Utils.castView(view, R.id.txtMiddleName, "field 'txtMiddleName'", EditText.class);
    view2131231097 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    view2131231097TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231097TextWatcher);
    view = Utils.findRequiredView(source, R.id.txtLastName, "field 'txtLastName', method 'onFocusChanged', and method 'onTextChanged'");
    target.txtLastName = Utils.castView(view, R.id.txtLastName, "field 'txtLastName'", EditText.class);
    view2131231049 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    view2131231049TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231049TextWatcher);
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap does not run btnNextOnClick twice.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNextOnClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalProfileNameScreen target = this.target;
    // The field is copied and then nulled before any cleanup, so a repeated unbind fails fast with
    // IllegalStateException instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the screen's view fields are null, so screen code that runs after unbind must not
    // read them.
    target.scrollView = null;
    target.txtFirstName = null;
    target.txtMiddleName = null;
    target.txtLastName = null;
    target.btnNext = null;

    // Listeners are removed from the views themselves because they hold the screen; if the views
    // outlive this binding, they would otherwise keep calling into it.
    view2131231031.setOnFocusChangeListener(null);
    ((TextView) view2131231031).removeTextChangedListener(view2131231031TextWatcher);
    view2131231031TextWatcher = null;
    view2131231031 = null;
    view2131231097.setOnFocusChangeListener(null);
    ((TextView) view2131231097).removeTextChangedListener(view2131231097TextWatcher);
    view2131231097TextWatcher = null;
    view2131231097 = null;
    view2131231049.setOnFocusChangeListener(null);
    ((TextView) view2131231049).removeTextChangedListener(view2131231049TextWatcher);
    view2131231049TextWatcher = null;
    view2131231049 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}
