/*
 * Pages a ViewPager with ViewHolder objects recycled per item type. instantiateItem takes a pooled
 * or new holder in a Wrap, binds the item at that position and adds its view; destroyItem detaches
 * and releases the view and returns the Wrap to its pool. The Wrap is the page key the pager
 * keeps, and getItemPosition re-binds it when the pager checks whether a page moved.
 */
package com.lorlador.lorlador.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorlador.lorlador.ui.viewholder.OnEventCallback;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ViewHolderPagerAdapter<T> extends PagerAdapter implements OnEventCallback {

  public ViewHolderPagerAdapter() {}

  /**
   * Holder plus its type, fixed so it goes back to the right pool, and the item and position it
   * was last bound to.
   */
  private static class Wrap<T> {

    public final ViewHolder<T> holder;
    public final int type;

    public T item;
    public int lastPosition;

    private Wrap(ViewHolder<T> holder, int type) {
      this.holder = holder;
      this.type = type;
    }
  }

  /**
   * Pools of released Wraps, keyed by the value getItemType returned for them.
   */
  Map<Integer, List<Wrap<T>>> viewHoldersMap = new HashMap<>();

  List<T> items = new ArrayList<>();

  public ViewHolderPagerAdapter(List<T> items) {
    this();
    this.items.addAll(items);
  }

  /**
   * Does not notify the pager; call notifyDataSetChanged afterwards.
   */
  public void updateList(List<T> items) {
    this.items.clear();
    this.items.addAll(items);
  }

  public int getItemCount() {
    return items.size();
  }

  public T getItemAt(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == ((Wrap<T>) object).holder.getView();
  }

  @NonNull @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Wrap<T> wrap = getViewHolderWrap(position);
    wrap.holder.createAndHoldView(container.getContext());
    updateWrapPosition(wrap, position);

    container.addView(wrap.holder.getView());
    return wrap;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    Wrap<T> wrap = (Wrap<T>) object;
    container.removeView(wrap.holder.getView());
    // make the view not hold any resources
    wrap.holder.getView().layout(0, 0, 0, 0);
    // The copy constructor gives the pooled view a plain ViewGroup.LayoutParams keeping only width
    // and height, dropping the container's subclass fields.
    wrap.holder.getView().setLayoutParams(new ViewGroup.LayoutParams(wrap.holder.getView().getLayoutParams()));
    wrap.holder.releaseView();
    getQueue(wrap.type).add(wrap);
  }

  private void updateWrapPosition(Wrap<T> wrap, int position) {
    wrap.item = items.get(position);
    wrap.lastPosition = position;
    wrap.holder.updateObject(wrap.item);
  }

  private List<Wrap<T>> getQueue(int type) {
    List<Wrap<T>> list = viewHoldersMap.get(type);
    if (list == null) {
      list = new ArrayList<>();
      viewHoldersMap.put(type, list);
    }
    return list;
  }

  private Wrap<T> getViewHolderWrap(int position) {
    int type = getItemType(position);
    List<Wrap<T>> queue = getQueue(type);
    // Takes from the end so removal shifts nothing; an empty pool falls back to getNewViewHolder.
    Wrap<T> wrap = queue.size() > 0 ? queue.remove(queue.size() - 1) : null;

    if (wrap == null) {
      wrap = new Wrap<T>(getNewViewHolder(position), type);
    }
    // update the holder tag
    wrap.holder.setTag(position);
    return wrap;
  }

  protected int getItemType(int position) {
    return 0;
  }

  @Override
  public final int getItemPosition(Object object) {
    Wrap<T> wrap = (Wrap<T>) object;
    // POSITION_UNCHANGED maps to the last bound index, and any index of zero or more re-binds the
    // Wrap; for example UNCHANGED on a page last at 3 re-binds it to items.get(3), while the
    // default POSITION_NONE makes the pager destroy the page.
    int position = getItemPosition(wrap.holder, wrap.item);
    if (position == PagerAdapter.POSITION_UNCHANGED) position = wrap.lastPosition;
    if (position >= 0) updateWrapPosition(wrap, position);
    return position;
  }

  protected int getItemPosition(ViewHolder<T> holder, T item) {
    return PagerAdapter.POSITION_NONE;
  }

  public abstract ViewHolder<T> getNewViewHolder(int position);

  @Override
  public void onViewMessage(ViewHolder viewHolder, String message) {}
}
