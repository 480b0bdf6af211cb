/*
 * Gives typed access to the request-link dialog layout through sixteen final fields: its buttons,
 * their labels, the two avatar images and the text lines. bind fills the fields in a fixed order
 * and passes them to the private constructor. Fifteen of them are children found below the root.
 * The container field is the root LinearLayout itself. Any missing child stops bind at that point,
 * and the resulting NullPointerException names the missing id. Both inflate overloads return the
 * result of bind.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenRequestLinkDialogBinding implements ViewBinding {
  /**
   * The same instance as container, because bind casts the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgHeader;

  @NonNull
  public final AutoFitLayout btnAccept;

  @NonNull
  public final AutoFitLayout btnBlock;

  @NonNull
  public final AutoFitLayout btnReject;

  /**
   * Holds the root view, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * CircleImageView is a library view class; the lookup only checks that a view with this id
   * exists, and its type comes from the declared variable.
   */
  @NonNull
  public final CircleImageView imgRequest;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final AppTextView lblAccept;

  @NonNull
  public final AppTextView lblBlock;

  @NonNull
  public final AppTextView lblReject;

  @NonNull
  public final AppTextView txtContent;

  @NonNull
  public final AppTextView txtHeaderTitle;

  @NonNull
  public final AppTextView txtRelationship;

  @NonNull
  public final AppTextView txtRequest;

  @NonNull
  public final AppTextView txtRequestRelationship;

  @NonNull
  public final AppTextView txtUser;

  private ScreenRequestLinkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgHeader, @NonNull AutoFitLayout btnAccept,
      @NonNull AutoFitLayout btnBlock, @NonNull AutoFitLayout btnReject,
      @NonNull LinearLayout container, @NonNull CircleImageView imgRequest,
      @NonNull CircleImageView imgUser, @NonNull AppTextView lblAccept,
      @NonNull AppTextView lblBlock, @NonNull AppTextView lblReject, @NonNull AppTextView txtContent,
      @NonNull AppTextView txtHeaderTitle, @NonNull AppTextView txtRelationship,
      @NonNull AppTextView txtRequest, @NonNull AppTextView txtRequestRelationship,
      @NonNull AppTextView txtUser) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.btnAccept = btnAccept;
    this.btnBlock = btnBlock;
    this.btnReject = btnReject;
    this.container = container;
    this.imgRequest = imgRequest;
    this.imgUser = imgUser;
    this.lblAccept = lblAccept;
    this.lblBlock = lblBlock;
    this.lblReject = lblReject;
    this.txtContent = txtContent;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtRelationship = txtRelationship;
    this.txtRequest = txtRequest;
    this.txtRequestRelationship = txtRequestRelationship;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRequestLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRequestLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is
    // passed, which is what bind needs. When attachToParent is true, parent must be non-null so
    // the root can be added to it.
    View root = inflater.inflate(R.layout.screen_request_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRequestLinkDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and reports it.
    int id;
    // Before each lookup, id is set to the id being searched, so a break leaves id holding the one
    // that failed. For example, if bgHeader and btnAccept are found but btnBlock is not, the
    // message names btnBlock, and btnReject and every later id are never looked up.
    missingId: {
      id = R.id.bgHeader;
      LinearLayout bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      AutoFitLayout btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnBlock;
      AutoFitLayout btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btnReject;
      AutoFitLayout btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which searches only below the
      // root, so the root is cast here. Because this cast comes after the btnReject lookup, a root
      // that is not a LinearLayout throws ClassCastException only once bgHeader through btnReject
      // have been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imgRequest;
      CircleImageView imgRequest = ViewBindings.findChildViewById(rootView, id);
      if (imgRequest == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lblAccept;
      AppTextView lblAccept = ViewBindings.findChildViewById(rootView, id);
      if (lblAccept == null) {
        break missingId;
      }

      id = R.id.lblBlock;
      AppTextView lblBlock = ViewBindings.findChildViewById(rootView, id);
      if (lblBlock == null) {
        break missingId;
      }

      id = R.id.lblReject;
      AppTextView lblReject = ViewBindings.findChildViewById(rootView, id);
      if (lblReject == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      AppTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtRelationship;
      AppTextView txtRelationship = ViewBindings.findChildViewById(rootView, id);
      if (txtRelationship == null) {
        break missingId;
      }

      id = R.id.txtRequest;
      AppTextView txtRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtRequest == null) {
        break missingId;
      }

      id = R.id.txtRequestRelationship;
      AppTextView txtRequestRelationship = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestRelationship == null) {
        break missingId;
      }

      id = R.id.txtUser;
      AppTextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; rootView and container end up holding
      // the same instance.
      return new ScreenRequestLinkDialogBinding((LinearLayout) rootView, bgHeader, btnAccept,
          btnBlock, btnReject, container, imgRequest, imgUser, lblAccept, lblBlock, lblReject,
          txtContent, txtHeaderTitle, txtRelationship, txtRequest, txtRequestRelationship, txtUser);
    }
    // Runs only after a break. getResourceName turns the recorded numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
