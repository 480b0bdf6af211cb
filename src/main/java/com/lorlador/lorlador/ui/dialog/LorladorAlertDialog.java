/*
 * Shows an alert dialog fragment that is configured through chained setters before it is shown.
 * onCreateDialog builds the window with a randomly picked animation style and the cancel flags.
 * onViewCreated fills the title, icon, message and optional input field from the stored fields,
 * then buildButtonsView adds up to three buttons. A button click maps the view id to a
 * DialogInterface button constant, dismisses the dialog and passes the input text to the Listener.
 * All setters must run before the dialog is created, because the fields are only read in
 * onCreateDialog, onViewCreated and onResume.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lorlador Alert Dialog
 * Holds a button group container. The number of buttons and order of buttons depends on the
 * string passed to each button.
 *
 * Null string for button will disable its visibility
 */
public class LorladorAlertDialog extends BaseDialog
    implements View.OnClickListener {

  /**
   * Values for setButtonOrientation; any value other than VERTICAL produces the horizontal layout.
   */
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;

  /**
   * onCreateDialog picks one style at random; Math.random() is in [0, 1), so with 9 entries the
   * truncated product is an index from 0 to 8 and never past the end.
   */
  public static final int[] AnimStyles = new int[] {
    R.style.DialogThemeAnimation,
    R.style.DialogThemeAnimation2,
    R.style.DialogThemeAnimation3,
    R.style.DialogThemeAnimation4,
    R.style.DialogThemeAnimation5,
    R.style.DialogThemeAnimation6,
    R.style.DialogThemeAnimation7,
    R.style.DialogThemeAnimation8,
    R.style.DialogThemeAnimation9,
  };

  /**
   * Bound in onViewCreated and cleared in onDestroyView, so code that may run after the view is
   * gone must check it for null.
   */
  private ScreenDialogBinding binding;

  private String title, message;
  private Drawable iconDrawable;
  private int iconHeight;
  /**
   * A null label leaves that button out of the layout entirely, which decides how many buttons
   * appear and in what order.
   */
  private String negative, neutral, positive;

  /**
   * Notes are drawn only in the vertical layout; only the neutral note has a setter.
   */
  private @Nullable String negativeNote = null;
  private @Nullable String neutralNote = null;
  private @Nullable String positiveNote = null;

  private Listener listener;
  /**
   * When set, the input field is shown and handed to this callback to configure; when null, the
   * field is hidden.
   */
  private InputListener input;
  private boolean canCancel;
  private int buttonOrientation = HORIZONTAL;
  /**
   * Null means the message is centered, unless an input is present, in which case the layout's own
   * gravity is kept.
   */
  private Integer messageGravity;

  @NonNull @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    final Dialog dialog = new Dialog(getAppActivity(), R.style.DialogTheme);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setWindowAnimations(AnimStyles[(int)(Math.random() * AnimStyles.length)]);
    }
    // canCancel must be set before the dialog is built; setCanCancel also updates the fragment's
    // own cancelable flag.
    dialog.setCancelable(canCancel);
    dialog.setCanceledOnTouchOutside(canCancel);
    return dialog;
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_dialog;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding = ScreenDialogBinding.bind(view);

    if (title != null) {
      binding.dialogTitle.setText(title);
    }
    else {
      binding.dialogTitle.setVisibility(View.GONE);
    }

    if (iconDrawable != null) {
      binding.dialogImage.setImageDrawable(iconDrawable);
      // Picture-based drawables are drawn through a software layer on this view; other drawable
      // types keep the default layer.
      if (iconDrawable instanceof PictureDrawable) {
        binding.dialogImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }

      // The default iconHeight of 0 keeps the height given by the layout file.
      if (iconHeight > 0) {
        binding.dialogImage.getLayoutParams().height = iconHeight;
      }
    }
    else {
      binding.dialogImage.setVisibility(View.GONE);
    }

    if (message != null) {
      binding.dialogMessage.setText(message);
    }
    else {
      binding.dialogMessage.setVisibility(View.GONE);
    }

    if (messageGravity != null) {
      binding.dialogMessage.setGravity(messageGravity);
    }
    else if (input == null) {
      binding.dialogMessage.setGravity(Gravity.CENTER);
    }

    if (input != null) {
      input.onCustomize(binding.dialogInput);
      binding.dialogInput.setVisibility(View.VISIBLE);
    }
    else {
      binding.dialogInput.setVisibility(View.GONE);
    }

    buildButtonsView();
  }

  @Override
  public void onDestroyView() {
    // Releases the views once they are destroyed; onClick checks for null because a click can
    // arrive after this.
    binding = null;
    super.onDestroyView();
  }

  /**
   * Build buttons view
   */
  private void buildButtonsView() {
    // Three parallel lists in which one index describes one button, filled in the order negative,
    // neutral, positive.
    final List<Integer> ids = new ArrayList<>();
    final List<String> texts = new ArrayList<>();
    final List<String> notes = new ArrayList<>();

    if (negative != null) {
      ids.add(R.id.dialog_btn_negative);
      texts.add(negative);
      notes.add(negativeNote);
    }

    if (neutral != null) {
      ids.add(R.id.dialog_btn_neutral);
      texts.add(neutral);
      notes.add(neutralNote);
    }

    if (positive != null) {
      ids.add(R.id.dialog_btn_positive);
      texts.add(positive);
      notes.add(positiveNote);
    }

    // The weight sum equals the button count, so in the horizontal layout each button, with weight
    // 1, gets an equal share: 2 buttons give a sum of 2 and each takes half. Separators have
    // weight 0 and do not count.
    binding.buttonsContainer.setWeightSum(ids.size());

    final float density = getResources().getDisplayMetrics().density;
    if (buttonOrientation == VERTICAL) {
      binding.buttonsContainer.setOrientation(LinearLayout.VERTICAL);
      binding.buttonsContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

      // Iterates backwards so that the vertical stack shows positive on top, then neutral, with
      // negative at the bottom.
      for (int i = ids.size()-1; i >= 0; i--) {
        final TextView view = createButton(ids.get(i));
        view.setOnClickListener(this);
        view.setBackgroundResource(R.drawable.slt_button_common);
        String text = texts.get(i);
        // Text from the first newline to the end is drawn at 80% size; for example, in "Pay
        // now\nfee applies" only the second line shrinks.
        int index = text.indexOf('\n');
        if(index != -1) {
          int end = text.length();
          Spannable span = new SpannableString(text);
          span.setSpan(new RelativeSizeSpan(0.8f), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          view.setText(span);
        } else {
          view.setText(text);
        }

        // An 8dp margin converted to pixels, so a density of 2.0 gives 16px.
        final int m = Math.round(density * 8);
        final boolean hasNotes = !TextUtils.isEmpty(notes.get(i));

        final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.weight = 0;
        // A button followed by a note gets no bottom margin so the note sits right under it; the
        // note then carries the doubled bottom margin.
        p.setMargins(m, 0, m, hasNotes ? 0 : m);
        binding.buttonsContainer.addView(view, p);

        /**
         * Button notes
         */
        if (hasNotes) {
          final LinearLayout.LayoutParams pNotes = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          pNotes.setMargins(m * 2, 0, m * 2, m * 2);
          binding.buttonsContainer.addView(createNotes(notes.get(i)), pNotes);
        }
      }
    }
    else {
      binding.buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
      binding.buttonsContainer.setBackgroundResource(R.color.preferencesBackground);
      // The horizontal bar has a fixed height of 48dp, and every button fills that height.
      binding.buttonsContainer.getLayoutParams().height = Math.round(density * 48);

      for (int i = 0; i < ids.size(); i++) {
        final TextView view = createButton(ids.get(i));
        view.setOnClickListener(this);
        view.setText(texts.get(i));

        // A width of 0 with weight 1 makes the buttons split the width evenly, whatever their text
        // length.
        final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        p.weight = 1;

        binding.buttonsContainer.addView(view, p);

        // Separators go only between buttons, so 3 buttons get 2 separators; each is
        // round(density) pixels wide, which is about 1dp.
        if (i != (ids.size() - 1)) {
          final View sepView = new View(getActivity());
          sepView.setBackgroundResource(R.color.black_10);

          final int w = Math.round(density);
          final LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
          pp.weight = 0;
          binding.buttonsContainer.addView(sepView, pp);
        }
      }
    }
  }

  /**
   * Create button based on id
   *
   * @param id resource id
   * @return button view
   */
  private TextView createButton(final @IdRes int id) {
    // Inflated without a parent, so the caller supplies layout params in addView; the id is what
    // onClick later uses to identify the button.
    final TextView view = (TextView) View.inflate(getActivity(), R.layout.view_dialog_button, null);
    view.setId(id);
    return view;
  }

  private TextView createNotes(final String notes) {
    final TextView view = (TextView) View.inflate(getActivity(), R.layout.view_dialog_button_notes, null);
    view.setText(notes);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    if (getDialog() != null) {
      getDialog().setOnKeyListener((dialog, keyCode, event) -> {
        // Returning true consumes the back key only when the dialog is not cancelable; otherwise
        // false lets the default back handling cancel it.
        return !canCancel && keyCode == KeyEvent.KEYCODE_BACK;
      });
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    if (getDialog() != null) {
      // The key listener is attached only while the fragment is resumed.
      getDialog().setOnKeyListener(null);
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);

    // Fires for back-key and outside-touch cancellation; button presses go through onClick and
    // dismiss without reaching here.
    if (listener != null) {
      listener.onCancel();
    }
  }

  @Override
  public void onClick(final View v) {
    // Views with any other id are ignored.
    if (v.getId() == R.id.dialog_btn_positive) {
      onClick(DialogInterface.BUTTON_POSITIVE);
    }
    else if (v.getId() == R.id.dialog_btn_neutral) {
      onClick(DialogInterface.BUTTON_NEUTRAL);
    }
    else if (v.getId() == R.id.dialog_btn_negative) {
      onClick(DialogInterface.BUTTON_NEGATIVE);
    }
  }

  /**
   * Called when a button on the dialog is pressed
   *
   * This function will handle dismiss as well so the caller does not have to call separately
   *
   * @param which ID of the button being pressed
   */
  private void onClick(final int which) {
    try {
      // The dialog is dismissed before the listener runs. An IllegalStateException from either
      // step is printed and swallowed, and if dismiss throws, the listener is not called.
      dismiss();
      if (listener != null) {
        String inputText = null;
        // The field is read even when it is hidden, so the text is the field's content, possibly
        // empty. It is null only after the view has been destroyed.
        if (binding != null && binding.dialogInput != null) {
          inputText = binding.dialogInput.getText().toString();
        }
        listener.onClick(which, inputText);
      }
    }
    catch (final IllegalStateException e) {
      e.printStackTrace();
    }
  }

  public LorladorAlertDialog setCanCancel(boolean cancel) {
    // Sets the fragment's flag now and keeps the value for onCreateDialog and for the back-key
    // handling in onResume.
    setCancelable(cancel);
    canCancel = cancel;
    return this;
  }

  public LorladorAlertDialog setTitle(final String title) {
    this.title = title;

    return this;
  }

  public LorladorAlertDialog setIcon(final Drawable iconDrawable) {
    this.iconDrawable = iconDrawable;

    return this;
  }

  public LorladorAlertDialog setIconHeight(final int iconHeight) {
    this.iconHeight = iconHeight;

    return this;
  }

  public LorladorAlertDialog setIcon(final Resources resources, final Bitmap bitmap) {
    // Replaces any drawable given to the other setIcon overload.
    iconDrawable = new BitmapDrawable(resources, bitmap);

    return this;
  }

  public LorladorAlertDialog setMessage(final String message) {
    this.message = message;

    return this;
  }

  public LorladorAlertDialog setButtonOrientation(int orientation) {
    buttonOrientation = orientation;
    return this;
  }

  public LorladorAlertDialog setMessageGravity(int gravity) {
    messageGravity = gravity;
    return this;
  }

  public LorladorAlertDialog setInput(InputListener listener) {
    input = listener;
    return this;
  }

  public LorladorAlertDialog setNegativeButton(final String text) {
    negative = text;

    return this;
  }

  public LorladorAlertDialog setNeutralButton(final String text) {
    neutral = text;

    return this;
  }

  public LorladorAlertDialog setNeutralButton(final String text, final String notes) {
    neutral = text;
    neutralNote = notes;

    return this;
  }

  public LorladorAlertDialog setPositiveButton(final String text) {
    positive = text;

    return this;
  }

  /**
   * Setup listener for this dialog
   *
   * @param listener listener to fire
   * @return this object
   */
  public LorladorAlertDialog setListener(final Listener listener) {
    this.listener = listener;

    return this;
  }

  /**
   * Button ids passed to onClick are DialogInterface.BUTTON_POSITIVE, BUTTON_NEUTRAL or
   * BUTTON_NEGATIVE. The text is the input field's content, or null when the view is gone.
   */
  public interface Listener {

    /**
     * Called when button is clicked
     *
     * @param id ID of the button pressed
     */
    void onClick(final int id, @Nullable String text);

    /**
     * Called when dialog is cancelled
     */
    void onCancel();
  }

  public interface InputListener {
    /**
     * Called when the dialog need to be customized
     */
    void onCustomize(@NonNull EditText editText);
  }
}
