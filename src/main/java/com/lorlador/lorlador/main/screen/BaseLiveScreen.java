package com.lorlador.lorlador.main.screen;

import com.lorlador.lorlador.ui.screen.AppScreen;

/**
 * Screen shown during a live consultation (inside telemed's BaseConsultationScreen). The
 * subclasses subscribe to the consult state themselves.
 */
public abstract class BaseLiveScreen extends AppScreen {

}
