/*
 * Fills a RequestLinkDialog with the views of its link-request layout and hooks its accept, reject
 * and block buttons to dialog methods. Eight display views, two images and six text views, become
 * fields on the dialog, while the three buttons are held only here so unbind can detach their
 * debounced listeners. unbind nulls every field it set, clears the listeners, then hands off to
 * the base binding.
 */
package com.lorlador.lorlador.profiles.dialog.linking;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class RequestLinkDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private RequestLinkDialog target;

  private View btnAcceptView;

  private View btnRejectView;

  private View btnBlockView;

  public RequestLinkDialog_ViewBinding(final RequestLinkDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is absent or not of the requested class; for
    // example, a plain ImageView under imgRequest would fail the CircleImageView cast.
    target.imgRequest = Utils.findRequiredViewAsType(source, R.id.imgRequest, "field 'imgRequest'", CircleImageView.class);
    // The field txtRequesterName is bound to the view with id txtRequest, so renaming either side
    // must keep this pairing.
    target.txtRequesterName = Utils.findRequiredViewAsType(source, R.id.txtRequest, "field 'txtRequesterName'", TextView.class);
    target.txtRequesterRelationship = Utils.findRequiredViewAsType(source, R.id.txtRequestRelationship, "field 'txtRequesterRelationship'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircleImageView.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
    target.txtRelationship = Utils.findRequiredViewAsType(source, R.id.txtRelationship, "field 'txtRelationship'", TextView.class);
    target.lblAccept = Utils.findRequiredViewAsType(source, R.id.lblAccept, "field 'lblAccept'", TextView.class);
    target.lblReject = Utils.findRequiredViewAsType(source, R.id.lblReject, "field 'lblReject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'btnAcceptClicked'");
    btnAcceptView = view;
    // DebouncingOnClickListener drops taps that come in right after a handled one, so a quick
    // double tap calls btnAcceptClicked once; the same holds for reject and block below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReject, "method 'btnRejectClicked'");
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRejectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlock, "method 'btnBlockClicked'");
    btnBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBlockClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RequestLinkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRequest = null;
    target.txtRequesterName = null;
    target.txtRequesterRelationship = null;
    target.imgUser = null;
    target.txtUser = null;
    target.txtRelationship = null;
    target.lblAccept = null;
    target.lblReject = null;

    // Removing the listeners releases the anonymous classes that capture target.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    btnBlockView.setOnClickListener(null);
    btnBlockView = null;

    super.unbind();
  }
}
