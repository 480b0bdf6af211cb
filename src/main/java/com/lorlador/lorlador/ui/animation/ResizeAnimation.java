package com.lorlador.lorlador.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates only the height, linearly. For example, start 100, target 300 at time 0.5 give 200.
 */
public class ResizeAnimation extends Animation {

  View view;
  final int targetHeight;
  int startHeight;

  /**
   * Class used to perform animations on view that change its height
   * @param view the view to animate
   * @param targetHeight the target height
   * @param startHeight the source height
   */
  public ResizeAnimation(View view, int targetHeight, int startHeight) {
    this.view = view;
    this.targetHeight = targetHeight;
    this.startHeight = startHeight;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation skip) {
    // The cast requires MarginLayoutParams even though only height is changed.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    layoutParams.height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
    view.setLayoutParams(layoutParams);
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
