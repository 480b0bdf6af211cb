package com.lorlador.lorlador.ui.transition;

import android.transition.ChangeTransform;

/**
 * Transition that scales a view from its current size to its target size
 */
public class ScaleTransition extends ChangeTransform {

}
