/*
 * Supplies a ViewPager with blank placeholder pages: each page is a bare View added to the
 * container and removed on destroy, so subclasses only decide the page count and other adapter
 * behaviour.
 */
package com.lorlador.lorlador.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public abstract class EmptyPagerAdapter extends PagerAdapter {

  @Override
  public @NonNull Object instantiateItem(ViewGroup container, int position) {
    View dummyView = new View(container.getContext());
    container.addView(dummyView);
    return dummyView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
