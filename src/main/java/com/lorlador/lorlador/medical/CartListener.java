/*
 * Callback that adds an item to the cart once the similarity check allows it, either at once or
 * after a dialog confirm.
 */
package com.lorlador.lorlador.medical;

public interface CartListener {
    public void onAddToCart();
}
