/*
 * Wires a PromoScreen to its inflated layout with ButterKnife. The constructor looks up each
 * required view in source, stores it in the screen's fields and attaches debouncing click
 * listeners that forward to the screen's handler methods. unbind reverses this. The four view
 * fields of this binding hold the clickable views so that unbind can remove their listeners.
 * unbind may be called only once, after construction.
 */
package com.lorlador.lorlador.promo.screen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class PromoScreen_ViewBinding implements Unbinder {
  private PromoScreen target;

  /**
   * Keeps the clickable views so unbind can detach each listener, including views the screen has
   * no field for.
   */
  private View view2131230836;

  private View view2131230800;

  private View view2131230807;

  private View view2131230791;

  public PromoScreen_ViewBinding(final PromoScreen target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the quoted text names the field or
    // method in that error.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.promosHeader = Utils.findRequiredView(source, R.id.promos_header, "field 'promosHeader'");
    target.promosHeaderActivated = Utils.findRequiredView(source, R.id.promos_header_activated, "field 'promosHeaderActivated'");
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'codeEditText'", EditText.class);
    // code_clear is both stored as a field and wired to a click handler, so one lookup serves both
    // uses.
    view = Utils.findRequiredView(source, R.id.code_clear, "field 'codeClear' and method 'codeClearButtonClicked'");
    target.codeClear = view;
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeClearButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeButton' and method 'codeButtonClicked'");
    // castView checks that the view already found is a Button, since findRequiredView alone
    // returns a plain View.
    target.codeButton = Utils.castView(view, R.id.code_btn, "field 'codeButton'", Button.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeButtonClicked();
      }
    });
    target.creditsTextView = Utils.findRequiredViewAsType(source, R.id.credits_text, "field 'creditsTextView'", TextView.class);
    // refer_btn has no field on the screen: it is looked up only to attach the listener, which
    // passes the clicked view through to the handler.
    view = Utils.findRequiredView(source, R.id.refer_btn, "method 'referButtonClicked'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.referButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoButton, "method 'infoButtonClicked'");
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling this.target first means a second call hits the null check and
    // throws instead of clearing twice.
    PromoScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the screen no longer holds its views, and any later use of these fields
    // sees null.
    target.progress = null;
    target.promosHeader = null;
    target.promosHeaderActivated = null;
    target.codeEditText = null;
    target.codeClear = null;
    target.codeButton = null;
    target.creditsTextView = null;

    // Removing the listeners breaks the link from each view back to the screen through the
    // anonymous listener classes.
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
