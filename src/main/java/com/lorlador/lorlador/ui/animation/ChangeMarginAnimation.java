/*
 * Animates selected margins of a view: on each frame applyTransformation interpolates every listed
 * property between its start and target margin and writes the result into the view's layout
 * params. Those params must be MarginLayoutParams or the cast fails. START is written to
 * leftMargin and END to rightMargin whatever the layout direction.
 */
package com.lorlador.lorlador.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.List;

public class ChangeMarginAnimation extends Animation {
  private View view;
  private List<ChangeMarginProperty> marginProperties;

  /**
   * Class used to perform change margin animations on a view
   * @param view the view containing all margins to change
   * @param marginProperties all properties used for start and target margin
   */
  public ChangeMarginAnimation(View view, List<ChangeMarginProperty> marginProperties) {
    this.view = view;
    this.marginProperties = marginProperties;
  }


  @Override
  protected void applyTransformation(float interpolatedTime, Transformation skip) {
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    for (ChangeMarginProperty changeMarginProperty : marginProperties) {
      switch (changeMarginProperty.getMargin()) {
        case TOP:
          // Linear interpolation truncated to int: start 0, target 40 gives 20 at interpolatedTime
          // 0.5, and 10.4 cut to 10 at 0.26.
          layoutParams.topMargin = (int) (changeMarginProperty.getStartMargin() + (changeMarginProperty.getTargetMargin() - changeMarginProperty.getStartMargin()) * interpolatedTime);
          break;
        case END:
          layoutParams.rightMargin = (int) (changeMarginProperty.getStartMargin() + (changeMarginProperty.getTargetMargin() - changeMarginProperty.getStartMargin()) * interpolatedTime);
          break;
        case START:
          layoutParams.leftMargin = (int) (changeMarginProperty.getStartMargin() + (changeMarginProperty.getTargetMargin() - changeMarginProperty.getStartMargin()) * interpolatedTime);
          break;
        case BOTTOM:
          layoutParams.bottomMargin = (int) (changeMarginProperty.getStartMargin() + (changeMarginProperty.getTargetMargin() - changeMarginProperty.getStartMargin()) * interpolatedTime);
          break;
      }
    }
    // Setting the params again requests a layout so the new margins show on this frame.
    view.setLayoutParams(layoutParams);
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
  }

  @Override
  public boolean willChangeBounds() {
    // Returning true tells the animation framework that the view's bounds change while this runs.
    return true;
  }

  public interface ChangeMarginProperty {
    int getStartMargin();

    int getTargetMargin();

    Margin getMargin();
  }

  public enum Margin {
    TOP,BOTTOM,START,END
  }
}
