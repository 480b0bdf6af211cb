/*
 * Base for medical screens that adds an optional finish listener and a cart-removal hook.
 * triggerFinishAndGo does nothing while no listener is set. notifyCartItemRemoval ignores its
 * argument and forwards to onChartItemRemoval unless a subclass overrides it.
 */
package com.lorlador.lorlador.medical.screen;

import com.lorlador.lorlador.medical.screen.ui.CartItem;
import com.lorlador.lorlador.ui.screen.AppScreen;

public abstract class BaseMedicalScreen extends AppScreen {
    private BaseListener baseListener;

    public BaseListener getBaseListener() {
        return baseListener;
    }

    public void setBaseListener(BaseListener baseListener) {
        this.baseListener = baseListener;
    }

    public interface BaseListener {
        void onFinishAndGo();
    }

    abstract void onChartItemRemoval();

    void triggerFinishAndGo() {
        if (getBaseListener() != null)
            getBaseListener().onFinishAndGo();
    }

    public void notifyCartItemRemoval(CartItem cartItem) {
        onChartItemRemoval();
    }
}
