/*
 * Single-method callback interface receiving an integer height and orientation.
 */
package com.lorlador.lorlador.util;

public interface KeyboardHeightObserver {
	void onKeyboardHeightChanged(int height, int orientation);
}
