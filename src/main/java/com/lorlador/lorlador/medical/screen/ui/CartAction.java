/*
 * Four constants naming cart actions; no behavior is attached to them here.
 */
package com.lorlador.lorlador.medical.screen.ui;

public enum CartAction {
    Add,
    Block,
    Warn,
    None
}
