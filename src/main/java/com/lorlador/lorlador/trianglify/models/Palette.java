package com.lorlador.lorlador.trianglify.models;

import android.graphics.Color;

/**
 * Colours a triangle field runs through, from the first to the last.
 */
public class Palette {

    private final int[] colors;

    public Palette(int[] colors) {
        this.colors = colors != null && colors.length > 0 ? colors.clone() : new int[]{Color.GRAY};
    }

    /**
     * The colour at a place between 0 (first colour) and 1 (last), blended between neighbours.
     */
    public int getColor(float fraction) {
        if (colors.length == 1) {
            return colors[0];
        }
        float scaled = Math.max(0f, Math.min(1f, fraction)) * (colors.length - 1);
        int index = Math.min((int) scaled, colors.length - 2);
        float t = scaled - index;
        int from = colors[index];
        int to = colors[index + 1];
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}
