/*
 * Shows booking profiles as a row of pager buttons that grow out of a rectangle given in screen
 * coordinates, inside a modal dialog that lets the user pick a profile, open an editor, or close.
 * newInstance stores every input in the fragment arguments. onViewCreated waits for the first
 * layout of the buttons container, converts the rectangle into container coordinates, and calls
 * open(), which sizes the close button, the new button and the pager around that rectangle, fills
 * the adapter and animates everything in. A pick runs through select(), which notifies the
 * listener and then calls close(); close() animates out and dismisses. onResume and
 * onActivityResult keep the selection in step with the cached profile list.
 */
package com.lorlador.lorlador.main.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenPreferencesProfileBinding;
import com.lorlador.lorlador.main.preferences.ui.BookingProfileViewHolder;
import com.lorlador.lorlador.profiles.BookingProfileDetailsActivity;
import com.lorlador.lorlador.profiles.BookingProfilesActivity;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderPagerAdapter;
import com.lorlador.lorlador.ui.dialog.BaseDialog;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.List;

public class ProfilePreferencesScreen
    extends BaseDialog
{
    /**
     * Gets the chosen profile id, both when the user picks one and when onResume falls back to the
     * last profile.
     */
    public interface Listener
    {
        void onSelect(long profileId);
    }

    /**
     * One request code is shared by the details and list launches in edit(), so onActivityResult
     * handles both the same way.
     */
    private static final int RequestDetails = 0x101;

    private ButtonAdapter adapter;
    /**
     * Set once close() starts and never reset, so repeated back presses, close clicks or item
     * clicks during the fade-out do nothing.
     */
    private boolean close;
    /**
     * Becomes true only at the end of open(), so onResume refreshes the pager only after
     * initialRect exists; the page sizing in updateObject reads it.
     */
    private boolean open;
    private ScreenPreferencesProfileBinding binding;
    /**
     * Null until the first layout of buttonsContainer; after that it is in container coordinates.
     */
    private Rect initialRect;
    /**
     * Gap in pixels between buttons and pages, worked out from 16dp in onViewCreated.
     */
    private int space;
    private Listener listener;

    /**
     * Keeping the values in arguments rather than fields lets them survive fragment recreation.
     */
    public static ProfilePreferencesScreen newInstance(Rect initialRect, int bgColor, long profileId, boolean asAddGroup, boolean medical)
    {
        ProfilePreferencesScreen fragment = new ProfilePreferencesScreen();
        fragment.getSafeArguments().putParcelable("initialRect", initialRect);
        fragment.getSafeArguments().putInt("bgColor", bgColor);
        fragment.getSafeArguments().putLong("profileId", profileId);
        fragment.getSafeArguments().putBoolean("asAddGroup", asAddGroup);
        fragment.getSafeArguments().putBoolean("isMedical", medical);
        return fragment;
    }

    private long getProfileId()
    {
        // With no stored id this returns 0.
        return getSafeArguments().getLong("profileId", 0);
    }

    private void setProfileId(long profileId)
    {
        // Writing back to the arguments means later calls to getProfileId, such as the activation
        // check in updateObject, see the fallback choice.
        getSafeArguments().putLong("profileId", profileId);
    }

    private boolean isAsAddGroup()
    {
        return getSafeArguments().getBoolean("asAddGroup", false);
    }

    private boolean isMedical()
    {
        return getSafeArguments().getBoolean("isMedical", false);
    }

    public List<BookingProfile> getProfiles()
    {
        // The medical flag picks which cached list the manager returns; both the pager and the
        // fallbacks read from here.
        return isMedical() ?
               BookingProfilesManager.getSharedInstance().getCachedProfilesWithMedicalID() :
               BookingProfilesManager.getSharedInstance().getMyselfCachedProfiles();
    }

    public ProfilePreferencesScreen setListener(Listener listener)
    {
        this.listener = listener;
        // Returns this so the call can be chained after newInstance.
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return new Dialog(requireActivity(), R.style.ModalTheme);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.screen_preferences_profile;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        binding = ScreenPreferencesProfileBinding.bind(view);

        // For example, a density of 2.0 gives 32px.
        space = Math.round(16f * getResources().getDisplayMetrics().density);

        int bgColor = getSafeArguments().getInt("bgColor");
        // Keeps the RGB of the passed colour but forces alpha to 200 of 255, so the backdrop is
        // translucent whatever alpha the caller gave.
        binding.dialogBGColor.setBackgroundColor(Color.argb(200, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)));

        binding.dialogBG.setAnimation(alphaIn(binding.dialogBG, 250));
        binding.dialogText.setAnimation(alphaIn(binding.dialogText, 250));

        binding.buttons.setAdapter(adapter = new ButtonAdapter());

        binding.notes.setText(isAsAddGroup() ?
                              R.string.str_profile_preference_instruction_group :
                              R.string.str_profile_preference_instruction);

    /* hide by default*/
        binding.closeButton.setVisibility(View.GONE);
        // Both buttons stay hidden until the container has a size, so they never flash at their
        // default layout positions before open() places them.
        binding.newButton.setVisibility(View.GONE);
        binding.buttonsContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                // Removed on the first callback so open() and its entry animation run only once.
                binding.buttonsContainer.removeOnLayoutChangeListener(this);

                binding.closeButton.setVisibility(View.VISIBLE);
                binding.newButton.setVisibility(View.VISIBLE);

                int[] loc = new int[2];
                binding.buttonsContainer.getLocationOnScreen(loc);

                // For example, a rectangle with left 300 and a container at screen x 40 gives a
                // left margin of 260 in open().
                initialRect = getSafeArguments().getParcelable("initialRect");

                if (initialRect == null)
                {
                    // Without a rectangle the buttons and pages get zero width and height.
                    initialRect = new Rect();
                }
                else
                {
                    // Screen coordinates to container coordinates, on a copy so the arguments keep the original.
                    initialRect = new Rect(initialRect);
                    initialRect.offset(-loc[0], -loc[1]);
                }

                open();
            }
        });

        binding.closeButton.setOnClickListener(view1 -> close());

        // A negative id makes edit() open the profile list instead of a profile's details.
        binding.newButton.setOnClickListener(view1 -> edit(-1));

        LorladorAnalytics.getSharedInstance().trackScreen("Booking Profiles - Overlay");
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (getDialog() != null)
        {
            // Back is taken over so it plays the close animation instead of dismissing at once.
            getDialog().setOnKeyListener((dialog, keyCode, event) ->
            {
                if (KeyEvent.KEYCODE_BACK == keyCode)
                {
                    close();
                    return true;
                }

                return false;
            });
        }

        List<BookingProfile> profiles = getProfiles();

        BookingProfile currentProfile = BookingProfilesManager.getSharedInstance().getCachedProfile(getProfileId());
        // For example, with three profiles and a stored id that is not cached, the third profile's
        // id is stored and sent to the listener; an empty list leaves the stored id as it is.
        if (currentProfile == null && profiles.size() > 0)
        {
            // No profile is selected - Select the last one.
            long newProfileId = profiles.get(profiles.size() - 1).getId();
            setProfileId(newProfileId);

            if (listener != null)
            {
                listener.onSelect(newProfileId);
            }
        }

        if (open)
        {
            adapter.updateList(profiles);
            // With more than two profiles the pager shows the second page, otherwise the first,
            // matching open().
            binding.buttons.setCurrentItem(adapter.getCount() <= 2 ? 0 : 1);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        if (getDialog() != null)
        {
            // Clears the back handler while paused; onResume sets it again.
            getDialog().setOnKeyListener(null);
        }
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before super so the view's bindings are not held after the view is destroyed.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case RequestDetails:
            {
                if (resultCode == Activity.RESULT_OK && data != null)
                {
                    long profileId = data.getLongExtra("profileId", -1);

                    // A returned id of zero or more is picked directly; a missing or negative one
                    // falls back to the last profile, and nothing happens when the list is empty.
                    if (profileId >= 0)
                    {
                        select(profileId);
                    }
                    else
                    {
                        List<BookingProfile> profiles = getProfiles();
                        if (!profiles.isEmpty())
                        {
                            select(profiles.get(profiles.size() - 1).getId());
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds the layout from initialRect. The close button sits exactly on the rectangle, the new
     * button sits one width plus space to its right, and the pager's pages are placed one row
     * higher.
     */
    private void open()
    {
        ViewGroup.MarginLayoutParams closeParams = (ViewGroup.MarginLayoutParams) binding.closeButton.getLayoutParams();
        closeParams.width = initialRect.width();
        closeParams.height = initialRect.height();
        closeParams.leftMargin = initialRect.left;
        closeParams.topMargin = initialRect.top;
        binding.closeButton.requestLayout();

        ViewGroup.MarginLayoutParams newParams = (ViewGroup.MarginLayoutParams) binding.newButton.getLayoutParams();
        newParams.width = initialRect.width();
        newParams.height = initialRect.height();

        newParams.leftMargin = initialRect.left + initialRect.width() + space;
        newParams.topMargin = initialRect.top;
        binding.newButton.requestLayout();

        // Set the paddings to fit the view pager
        final int pad = (binding.buttons.getWidth() - initialRect.width()) / 2;
        binding.buttons.setPadding(pad, pad, pad, 0);
        binding.buttons.setPageMargin(space);

        ViewGroup.MarginLayoutParams buttonsParams = (ViewGroup.MarginLayoutParams) binding.buttons.getLayoutParams();
        // Because the top padding pad sits inside the pager, page content starts at top − height −
        // space. For example, top 1000, height 200, space 32 and pad 390 give a margin of 378, so
        // content starts at 768. The bottom margin ends the pager at the rectangle's bottom edge.
        buttonsParams.topMargin = initialRect.top - initialRect.height() - space - pad;
        buttonsParams.bottomMargin = binding.buttonsContainer.getHeight() - initialRect.bottom;
        binding.buttons.requestLayout();


    /* force data updating */
        adapter.updateList(getProfiles());
        binding.buttons.setCurrentItem(adapter.getCount() > 2 ? 1 : 0);

        binding.closeButton.startAnimation(alphaIn(binding.closeButton, 350));
        // The new button starts over the close button's spot and slides right to its own place.
        binding.newButton.startAnimation(translateIn(binding.newButton, -initialRect.width() - space, 0, 0, 0, 350));

        for (int i = 0; i < binding.buttons.getChildCount(); i++)
        {
            View child = binding.buttons.getChildAt(i);
            // Each child starts shifted sideways by its child index minus the current item, times
            // width plus space, and down by height plus space, so it rises into its final place.
            child.startAnimation(translateIn(child, -(i - binding.buttons.getCurrentItem()) * (initialRect.width() + space), 0, initialRect.height() + space, 0, 350));
        }

        open = true;
    }

    private void close()
    {
        if (close)
        {
            return;
        }

        close = true;

        for (int i = 0; i < binding.buttons.getChildCount(); i++)
        {
            View child = binding.buttons.getChildAt(i);
            // Plays the entry motion in reverse, ending at the offsets each child started from in
            // open().
            child.startAnimation(translateOut(child, 0, -(i - binding.buttons.getCurrentItem()) * (initialRect.width() + space), 0, initialRect.height() + space, 250));
        }

        binding.newButton.startAnimation(translateOut(binding.newButton, 0, -initialRect.width() - space, 0, 0, 250));
        binding.closeButton.startAnimation(alphaOut(binding.closeButton, 250));
        binding.dialogText.startAnimation(alphaOut(binding.dialogText, 250));
        binding.dialogBG.startAnimation(alphaOut(binding.dialogBG, 250));

        // Dismisses 220 ms after the 250 ms animations begin, so the dialog goes just before they
        // finish.
        binding.dialogBG.postDelayed(this::dismiss, 220);
    }

    private void select(long profileId)
    {
        // The listener hears about the pick before the close animation starts.
        if (listener != null)
        {
            listener.onSelect(profileId);
        }

        close();
    }

    private void edit(long profileId)
    {
        // A zero or positive id opens that profile's details; any negative id opens the profile
        // list. Both results come back with RequestDetails.
        startActivityForResult(profileId >= 0 ?
                               BookingProfileDetailsActivity.getLaunchIntent(getActivity(), profileId) :
                               BookingProfilesActivity.getLaunchIntent(getActivity()), RequestDetails);

    }

    private static Animation alphaIn(View view, long duration)
    {
        // Fades up to the view's current alpha rather than to 1, so a partly transparent view
        // keeps its alpha.
        AlphaAnimation animation = new AlphaAnimation(0, view.getAlpha());
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(duration);

        return animation;
    }

    private static Animation alphaOut(View view, long duration)
    {
        AlphaAnimation animation = new AlphaAnimation(view.getAlpha(), 0);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(duration);

        return animation;
    }

    private static Animation translateIn(View view, float fromX, float toX, float fromY, float toY, long duration)
    {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        animation.setInterpolator(new OvershootInterpolator());

        // With false, each child keeps its own interpolator: the move overshoots while the fade
        // accelerates.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaIn(view, duration));
        animationSet.addAnimation(animation);
        animationSet.setDuration(duration);

        return animationSet;
    }

    private static Animation translateOut(View view, float fromX, float toX, float fromY, float toY, long duration)
    {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());

        // No duration is set on this set itself; each child already carries one.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaOut(view, duration));
        animationSet.addAnimation(animation);

        return animationSet;
    }

    private class ButtonAdapter
        extends ViewHolderPagerAdapter<BookingProfile>
    {
        @Override
        public void updateList(List<BookingProfile> list)
        {
            // notifyDataSetChanged is called after every refresh so the pager asks for its pages
            // again.
            super.updateList(list);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder<BookingProfile> getNewViewHolder(int viewType)
        {
            return new BookingProfileViewHolder()
            {
                // Kept so the click handlers know which profile this page shows.
                BookingProfile profile;

                @Override
                public void updateObject(BookingProfile profile)
                {
                    this.profile = profile;
                    super.updateObject(profile);

                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getActual().actual.getRoot().getLayoutParams();
                    // Each page takes the size of initialRect, so it matches the close and new
                    // buttons.
                    params.height = initialRect.height();
                    params.width = initialRect.width();
                    getActual().actual.getRoot().requestLayout();

                    // Every page except the stored profile's is set to activated.
                    getActual().actual.getRoot().setActivated(getProfileId() != profile.getId());
                }

                @Override
                public void onItemClicked()
                {
                    // Clicks that arrive during the close animation are ignored, so the listener
                    // fires once.
                    if(close) return;

                    select(profile.getId());
                }

                @Override
                public boolean onItemLongClicked()
                {
                    // A long click opens that profile's details, and returning true consumes the
                    // event.
                    edit(profile.getId());
                    return true;
                }
            };
        }
    }
}
