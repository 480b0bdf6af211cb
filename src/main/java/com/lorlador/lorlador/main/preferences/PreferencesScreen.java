/*
 * Modal dialog that shows a title, a message and option buttons, which fan out of a screen
 * rectangle (initialRect) and collapse back into it on close. The arguments set by newInstance or
 * by subclass factories are read in onCreate, which also inflates the buttons so subclasses can
 * format them right after super.onCreate. onViewCreated fades in the background and text, then
 * waits for the first layout of the buttons container before placing the buttons, because their
 * margins come from the container's position on screen. A button tap, the close button and the
 * back key all end in close(), which acts once, animates out and dismisses.
 */
package com.lorlador.lorlador.main.preferences;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenPreferencesBinding;
import com.lorlador.lorlador.ui.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PreferencesScreen extends BaseDialog {

    /**
     * Set in onViewCreated and read by initializeButtons and close().
     */
    private ScreenPreferencesBinding binding;

    private int titleId;
    private int messageId;
    /**
     * Protected so subclass onCreate loops can use it; after onCreate it equals
     * buttonArray.size().
     */
    protected int buttonCount;
    private int bgColor;

    private Listener listener;

    private Rect initialRect;   //Rect of the originating button in the main screen
    private Rect oppositeRect;  //Rect of the corresponding option from the main screen

    /**
     * Filled in onCreate in index order; a button's position in this list is the index passed to
     * Listener.onClick.
     */
    List<ViewGroup> buttonArray;    //The array of option buttons

    private boolean close;      //Set once closing has started
    /**
     * True from onViewCreated until the first layout callback, so the buttons are placed at most
     * once per view.
     */
    private boolean initial;

    public PreferencesScreen() {
        super();
    }

    /**
     * Generic factory; the subclass factories write the same argument keys, which onCreate reads
     * back.
     */
    public static PreferencesScreen newInstance(int titleId, int messageId, int buttonCount, int bgColor,
                                                Rect initialRect, Rect oppositeRect) {
        Bundle args = new Bundle();

        args.putInt("titleId",titleId);
        args.putInt("messageId",messageId);
        args.putInt("buttonCount", buttonCount);
        args.putParcelable("initialRect",initialRect);
        args.putParcelable("oppositeRect",oppositeRect);
        args.putInt("bgColor",bgColor);

        PreferencesScreen fragment = new PreferencesScreen();
        fragment.setArguments(args);

        return fragment;
    }

    public PreferencesScreen setListener(Listener listener) {
        // The listener may stay null, in which case a tap only closes the dialog.
        this.listener = listener; return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        titleId = getSafeArguments().getInt("titleId");
        messageId = getSafeArguments().getInt("messageId");
        buttonCount = getSafeArguments().getInt("buttonCount");
        // initialRect must be non-null: its width and height size every button and the close
        // button, and its position anchors the layout.
        initialRect = getSafeArguments().getParcelable("initialRect");
        oppositeRect = getSafeArguments().getParcelable("oppositeRect");
        bgColor = getSafeArguments().getInt("bgColor");

        buttonArray = new ArrayList<>();

        //initialize buttons and buttonArray
        for (int i=0;i<buttonCount;i++) {
            ViewGroup button = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.viewholder_preferences_button,null);
            // Each option button gets initialRect's size and a top-start gravity, so the margins
            // set later act as offsets from the container's top-left corner.
            button.setLayoutParams(new FrameLayout.LayoutParams(initialRect.width(),initialRect.height(), Gravity.TOP | Gravity.START));

            // Copied into a final local so each click lambda captures its own index.
            final int index = i;
            button.setOnClickListener(v -> {
                // The listener runs on every tap, before close(); close() itself only acts on its
                // first call.
                if (listener != null) listener.onClick(index);
                close();
            });

            buttonArray.add(button);
        }
    }

    //Creates modal dialog with ModalTheme
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is not attached to an activity.
        return new Dialog(Objects.requireNonNull(getActivity()),R.style.ModalTheme);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            // The back key is consumed and sent through close(), so the collapse animation plays
            // instead of an immediate dismiss; the listener sees both the down and up events, and
            // the close flag absorbs the second one. Other keys return false and get default
            // handling.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    close();
                    return true;
                }

                return false;
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener set in onResume, so back handling is only installed while the
        // fragment is resumed.
        if (getDialog() != null) getDialog().setOnKeyListener(null);
    }

    //Layout ID
    @Override
    public int getLayoutId() {
        return R.layout.screen_preferences;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = ScreenPreferencesBinding.bind(view);

        //Set BG color and text
        binding.dialogBGColor.setBackgroundColor(Color.argb(200, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)));
        binding.dialogTitle.setText(titleId);
        binding.dialogMessage.setText(messageId);

        //Fade in opaque BG
        binding.dialogBG.setAlpha(0f);
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(binding.dialogBG,"alpha",binding.dialogBG.getAlpha(),1f);
        bgAnimator.setDuration(250);
        bgAnimator.start();

        //Fade in title+message
        binding.dialogTitle.setAlpha(0f);
        ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(binding.dialogTitle,"alpha",binding.dialogTitle.getAlpha(),1f);
        titleAnimator.setDuration(250);
        titleAnimator.start();

        binding.dialogMessage.setAlpha(0f);
        ObjectAnimator messageAnimator = ObjectAnimator.ofFloat(binding.dialogMessage,"alpha",binding.dialogMessage.getAlpha(),1f);
        messageAnimator.setDuration(250);
        messageAnimator.start();

        //Set up close button
        FrameLayout.LayoutParams closeButtonParams = (FrameLayout.LayoutParams) binding.closeButton.getLayoutParams();
        closeButtonParams.width = initialRect.width();
        closeButtonParams.height = initialRect.height();
        // Stays GONE until initializeButtons has set its margins, so it never shows at a default
        // position.
        binding.closeButton.setVisibility(View.GONE);

        initial = true;

        //Lay out the buttons once the buttonsContainer has its first layout
        binding.buttonsContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself on its first call; the initial flag guards the same
                // one-time call a second way.
                binding.buttonsContainer.removeOnLayoutChangeListener(this);

                if (initial) {
                    initial = false;
                    binding.closeButton.setVisibility(View.VISIBLE);

                    // Runs only after the container has been laid out, so getLocationOnScreen
                    // gives its real position.
                    initializeButtons();
                }

            }
        });

        //Onclick closes it all
        binding.closeButton.setOnClickListener(v -> close());
    }

    private void initializeButtons() {

        //Get position of buttons container
        int[] containerPos = new int[2];
        // initialRect and oppositeRect are taken as screen coordinates; subtracting the
        // container's screen position turns them into margins inside it, e.g. initialRect.left 300
        // with the container at x 20 gives leftMargin 280.
        binding.buttonsContainer.getLocationOnScreen(containerPos);

        FrameLayout.LayoutParams closeButtonParams = (FrameLayout.LayoutParams) binding.closeButton.getLayoutParams();
        closeButtonParams.leftMargin = initialRect.left - containerPos[0];
        closeButtonParams.topMargin = initialRect.top - containerPos[1];

        //insert and relocate buttons
        Interpolator interpolator = new OvershootInterpolator(1.5f);
        Interpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
        for (int i=0;i<buttonArray.size();i++) {
            View button = buttonArray.get(i);

            //remove button from parent if there
            if (button.getParent() != null) ((ViewGroup) button.getParent()).removeView(button);

            //set original location
            FrameLayout.LayoutParams buttonsParams = (FrameLayout.LayoutParams) button.getLayoutParams();
            buttonsParams.leftMargin = getXForIndex(i) - containerPos[0];
            buttonsParams.topMargin = getYForIndex(i) - containerPos[1];

            //Insert into container with low alpha (use animation)
            binding.buttonsContainer.addView(button,0);

            //Run animation

            //Translation
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    closeButtonParams.leftMargin-buttonsParams.leftMargin,0,closeButtonParams.topMargin-buttonsParams.topMargin,0);
            // The translation starts at the close button's offset and ends at 0, so each button
            // appears to fly out of initialRect; e.g. close margin 280 and button margin 322 give
            // a start x of -42.
            translateAnimation.setInterpolator(interpolator);
            translateAnimation.setDuration(250);

            //Alpha
            AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
            alphaAnimation.setInterpolator(accelerateInterpolator);
            alphaAnimation.setDuration(250);

            //combine
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            // Staggered start: button i begins i*50 ms later, so with 4 buttons the last one
            // starts at 150 ms and settles at 400 ms.
            animationSet.setStartOffset(i*50);

            button.startAnimation(animationSet);
        }
    }

    private void close() {
        if (close) return;  //Cannot run twice
        close = true;

        //Fade out BG
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(binding.dialogBG,"alpha",binding.dialogBG.getAlpha(),0f);
        bgAnimator.setDuration(250);
        bgAnimator.start();

        //Fade out title + message
        ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(binding.dialogTitle,"alpha",binding.dialogTitle.getAlpha(),0f);
        titleAnimator.setDuration(250);
        titleAnimator.start();

        ObjectAnimator messageAnimator = ObjectAnimator.ofFloat(binding.dialogMessage,"alpha",binding.dialogMessage.getAlpha(),0f);
        messageAnimator.setDuration(250);
        messageAnimator.start();

        //Collapse buttons into the close button
        FrameLayout.LayoutParams closeButtonParams = (FrameLayout.LayoutParams) binding.closeButton.getLayoutParams();

        Interpolator interpolator = new AccelerateDecelerateInterpolator();
        for (int i=0;i<buttonArray.size();i++) {
            View button = buttonArray.get(i);
            // The opening in reverse: each button moves from its place to the close button's
            // offset while fading out, all starting together with no stagger.
            FrameLayout.LayoutParams buttonsParams = (FrameLayout.LayoutParams) button.getLayoutParams();

            //Translation
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    0, closeButtonParams.leftMargin-buttonsParams.leftMargin,0, closeButtonParams.topMargin-buttonsParams.topMargin);
            translateAnimation.setInterpolator(interpolator);
            translateAnimation.setDuration(250);

            //Alpha
            AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
            alphaAnimation.setInterpolator(interpolator);
            alphaAnimation.setDuration(250);

            //combine
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);

            button.startAnimation(animationSet);
        }

        // Dismissal is posted for 200 ms, shortly before the 250 ms animations end.
        binding.closeButton.postDelayed(this::dismiss,200);
    }

    ////////////////////////////////
    //     BUTTON ANIMATIONS
    ////////////////////////////////

    //Screen position of each button, rows stacked upwards from the initial rect
    public int getXForIndex(int index) {
        //Each level.. goes left then right, left, right etc.
        int row = (index+1)/2;


        // row = (index+1)/2 puts index 0 alone in row 0, then two per row: 1 and 2 in row 1, 3 and
        // 4 in row 2. Each row has one button in initialRect's column and one in the side column.
        // Even rows put the even index on the side and odd rows the odd index, e.g. index 4 gives
        // row 2 and the side column, while index 2 gives row 1 and initialRect.left.
        if (index % 2 == 0) {   //EVEN
            if (row % 2 == 0) { //even row
                //Just check if left or right
                if (oppositeRect.left < initialRect.left) return initialRect.left-space()-initialRect.width();
                else return initialRect.left+initialRect.width()+space();
            } else {            //odd row
                return initialRect.left;
            }


        } else {                //ODD
            if (row % 2 == 0) { //even row
                //Just check if left or right
                return initialRect.left;
            } else {            //odd row
                // The side column lies left of initialRect when oppositeRect starts to its left,
                // otherwise to its right, with space() between them.
                if (oppositeRect.left < initialRect.left) return initialRect.left-space()-initialRect.width();
                else return initialRect.left+initialRect.width()+space();
            }
        }
    }

    public int getYForIndex(int index) {
        int row = (index+1)/2;

        // Row 0 is level with initialRect and each later row sits one button height plus space()
        // higher; e.g. height 120 and space 42 put row 2 at top - 324.
        return initialRect.top - row*(initialRect.height()+space());
    }

    //Spacing between buttons (16dp)
    private int space() {
        // Converts 16 dp to pixels and rounds; at density 2.625 this gives 42 px.
        float density = getResources().getDisplayMetrics().density;
        return Math.round(16*density);
    }

    /**
     * Receives the tapped button's position in buttonArray; DurationPreferenceScreen and
     * GenderPreferenceScreen have static helpers that map it to their types.
     */
    public interface Listener {
        void onClick(int index);
    }
}
