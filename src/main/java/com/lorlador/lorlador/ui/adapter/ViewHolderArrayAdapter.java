/*
 * Binds list items to ViewHolder objects: getView creates or reuses a holder, stores it as the row
 * view's tag, tags the holder with its position and pushes the item into it. Events from a holder
 * come back through onViewMessage, which reads the position from the holder tag and forwards it to
 * the registered OnAdapterMessage listener.
 */
package com.lorlador.lorlador.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nhaarman.listviewanimations.ArrayAdapter;
import com.lorlador.lorlador.ui.viewholder.OnEventCallback;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.List;

public abstract class ViewHolderArrayAdapter<T> extends ArrayAdapter<T> implements OnEventCallback {

  OnAdapterMessage onAdapterMessage = null;

  public ViewHolderArrayAdapter() {
    super(null);
  }

  public ViewHolderArrayAdapter(List<T> items) {
    super(items);
  }

  public void updateList(List<T> list) {
    updateListAntNotify(list, false);
  }

  /**
   * Replaces the contents in place; without notifyNow the caller must call notifyDataSetChanged
   * itself before the list redraws.
   */
  public void updateListAntNotify(List<T> list, boolean notifyNow) {
    getItems().clear();
    getItems().addAll(list);
    if (notifyNow) notifyDataSetChanged();
  }

  public void setOnAdapterMessage(OnAdapterMessage onAdapterMessage) {
    this.onAdapterMessage = onAdapterMessage;
  }

  @NonNull
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (!reuseViews() || convertView == null) {
      ViewHolder<T> viewHolder = getNewViewHolder(position);
      viewHolder.setOnEventCallback(this);
      viewHolder.setParentView(parent);
      viewHolder.createAndHoldView(parent.getContext());
      convertView = viewHolder.getView();
      convertView.setTag(viewHolder);
    }
    ViewHolder<T> viewHolder = (ViewHolder<T>) convertView.getTag();
    viewHolder.setTag(position);
    // Binding is skipped when the position is past the end of the item list, so the holder keeps
    // whatever item it showed before.
    if (position < getItems().size()) viewHolder.updateObject(getItems().get(position));
    return convertView;
  }

  @Override
  public void onViewMessage(ViewHolder viewHolder, String message) {
    if (onAdapterMessage == null) return;
    // The cast relies on getView having set the holder tag to an Integer position.
    int pos = (int) viewHolder.getTag();
    onAdapterMessage.onAdapterMessage(this, pos, message);
  }

  public boolean reuseViews() {
    return true;
  }

  public abstract ViewHolder<T> getNewViewHolder(int position);
}
