package com.lorlador.lorlador.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

/**
 * A view holder acts as a middle-man between a view and its data.
 *
 * A view holder can be re-used in some situations to recycle a view that's no longer in use. It is
 * the developer's responsibility to determine whether view re-use is appropriate and to override
 * {@link #shouldKeepView()} accordingly.
 */
public abstract class ViewHolder<T> {
    /**
     * view and binding are set together in updateHeldView and cleared together in releaseView.
     */
    protected View view = null;
    protected ViewBinding binding = null;
    protected OnEventCallback onEventCallback = null;
    protected Object tag = null;

    /**
     * Used only as the inflation parent for layout params; the view is never attached to it here.
     */
    private ViewGroup parentView = null;

    /// Main Binding Driver ///

    /**
     * Does the actual work of binding data to holder's view.
     */
    public abstract void updateObject(T object);

    /// View Lifecycle ///

    /**
     * Gets the parent view associated with this holder.
     * @return the view parent
     */
    public ViewGroup getParentView() {
        return parentView;
    }

    /**
     * Sets the view parent of this holder for later creation of the corresponding view (if needed).
     * @param parentView {@link ViewGroup} representing the parent of this holder's view
     */
    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * Gets the view held by this view holder. If this method returns null, you may want to debug to
     * ensure that {@link #createAndHoldView(Context)} has been called with a valid non-null parameter.
     * @return the view held by this holder
     */
    public View getView() {
        return view;
    }

    /**
     * Gets the current context of the view.
     * @return the view's context
     */
    public Context getContext() {
        // Null until a view is held, and again after it is released.
        if(view == null)
            return null;
        else
            return view.getContext();
    }

    /**
     * Sets a listener for any event/messages.
     *
     * @param callback {@link OnEventCallback} to observe events
     */
    public void setOnEventCallback(OnEventCallback callback) {
        this.onEventCallback = callback;
    }

    /**
     * Get a reference to the object that was given to {@link #setTag(Object)} for later use.
     * @return the objected assigned to this view holder
     */
    public Object getTag() {
        return tag;
    }

    /**
     * Sets a tag onto this view so that it may be assigned later on in the view holder lifecycle.
     * @param tag an object to later associate with this view holder instance
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Gets the target resource to be used by a {@link LayoutInflater} when creating a view for
     * this {@link ViewHolder}. If it returns 0, an empty {@link View} is created instead.
     */
    protected abstract int getResourceId();

    /**
     * Some views cannot be gracefully recycled, so developers are given a chance to flag views
     * to be destroyed instead of being reusing as holders.
     * @return {@link boolean} representing whether or not a view should be kept in the holder
     */
    protected boolean shouldKeepView() {
        return false;
    }

    /**
     * Initializes the view binding for the given holder. By default, the view binding of this
     * holder is null. However, subclasses can override this method and add a strongly-typed view
     * binding class for later reference.
     * @param view reference to the bound view this holder represents
     * @return {@link ViewBinding} an instance of a view binding corresponding to the given view
     */
    protected ViewBinding initializeViewBinding(View view) {
        return null;
    }

    /**
     * Creates this holder's view (inflating {@link #getResourceId()} into the parent view's layout
     * params) and holds it, unless a view is already held and should be kept.
     *
     * @param context the context used to create the view
     */
    public void createAndHoldView(Context context) {
        // Without a context nothing is created, and any view already held stays as it is.
        if(context == null)
            return;

        // A kept view is reused; otherwise every call inflates a fresh view and drops the old one.
        if(view != null && shouldKeepView())
            return;

        View newView;
        if(getResourceId() == 0)
            newView = new View(context);
        else
            newView = LayoutInflater.from(context).inflate(getResourceId(), getParentView(), false);

        updateHeldView(newView);
    }

    /**
     * Attempts to eagerly release any held view for this holder. Generally used to ensure views are
     * not leaked and that the holder is not referenced any longer.
     */
    public void releaseView() {
        // Does nothing for kept views, so a view meant for reuse is never dropped here.
        if(shouldKeepView())
            return;

        // The most we can do is clear the reference to the held view.
        this.view = null;
        this.binding = null;
    }

    /**
     * Updates the view held by this instance with the given view. If there was an old view that
     * should not be kept, its reference is released first. The view binding is then initialized
     * for the new view.
     */
    private void updateHeldView(View newView) {
        // The old references are cleared before the new view is assigned.
        releaseView();

        this.view = newView;
        ButterKnife.bind(this, newView);
        // The binding is always built from the view just stored. It is null unless a subclass
        // overrides initializeViewBinding.
        this.binding = initializeViewBinding(newView);
    }

    /**
     * Removes the holder's view from its parent, if available.
     */
    public void removeFromParent() {
        // Assumes the parent is a ViewGroup; any other ViewParent makes the cast throw.
        if(getView() != null && getView().getParent() != null)
            ((ViewGroup)getView().getParent()).removeView(getView());
    }
}
