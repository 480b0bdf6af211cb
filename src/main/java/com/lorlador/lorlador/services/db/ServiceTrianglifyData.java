/*
 * Picks styling values for a service category at a given position: a five-color palette, a
 * variance and a cell size. Each of the three static methods reduces the position with position %
 * 4, then switches on the category and on that remainder, so positions cycle through four looks
 * per category. The methods share no state and can be called in any order. To get matching values
 * for one item, pass the same category and position to each method. A null category skips the
 * switches and yields a fixed fallback.
 */
package com.lorlador.lorlador.services.db;

import android.content.Context;
import android.graphics.Color;

import com.lorlador.lorlador.trianglify.utilities.Utilities;

public class ServiceTrianglifyData {

    /**
     * Returns five color ints built with Color.parseColor. Example: Health at position 5 gives 5 %
     * 4 = 1, which selects the Health case 1 palette; position 8 gives 0 and falls to the default
     * palette.
     */
    public static int[] getTexture(ServiceType.Category category, int position) {
        // Starts as five zeros. Every enum constant has its own case below, so this zero array is
        // returned only for a null category.
        int[] texture = new int[5];
        // Java's % keeps the sign of the dividend, so a negative position gives -1, -2 or -3 and
        // lands in a default branch, just as 0 does. Example: -6 % 4 = -2, which selects the
        // default.
        int trunc = position % 4;

        // Switching on a null enum throws NullPointerException, so null must be handled before the
        // switch.
        if (category == null) {
            return texture;
        }

        // The outer switch picks the category and the inner switch on trunc picks one of four
        // fixed arrays. The outer break keeps one category's case from falling through into the
        // next.
        switch (category) {
            case Wellness:
                switch (trunc) {
                    case 1:
                        // Every palette has exactly five entries, the same length as the
                        // zero-filled fallback. Each call builds a fresh array, so a caller can
                        // change the result without affecting later calls.
                        texture = new int[] {
                                Color.parseColor("#68A6B9"),
                                Color.parseColor("#85CBC8"),
                                Color.parseColor("#64ADAA"),
                                Color.parseColor("#85CBC8"),
                                Color.parseColor("#68B3BA"),
                        };
                        break;
                    case 2:
                        texture = new int[] {
                                Color.parseColor("#6BBBB7"),
                                Color.parseColor("#9BDEDB"),
                                Color.parseColor("#68BDAD"),
                                Color.parseColor("#93D2D1"),
                                Color.parseColor("#68B5B2"),
                        };
                        break;
                    case 3:
                        texture = new int[] {
                                Color.parseColor("#77C1BF"),
                                Color.parseColor("#8BCCD8"),
                                Color.parseColor("#69A5B8"),
                                Color.parseColor("#70BEC1"),
                                Color.parseColor("#85CBC8"),
                        };
                        break;
                    // Covers remainder 0 and every negative remainder.
                    default:
                        texture = new int[] {
                                Color.parseColor("#63B5B0"),
                                Color.parseColor("#9EDCD9"),
                                Color.parseColor("#70BBB8"),
                                Color.parseColor("#91DAD7"),
                                Color.parseColor("#70B9B6"),
                        };
                        break;
                }
                break;
            case Health:
                switch (trunc) {
                    case 1:
                        texture = new int[] {
                                Color.parseColor("#707BAB"),
                                Color.parseColor("#B4A8CE"),
                                Color.parseColor("#7783A8"),
                                Color.parseColor("#A48EC5"),
                                Color.parseColor("#5F66AB"),
                        };
                        break;
                    case 2:
                        texture = new int[] {
                                Color.parseColor("#6370A0"),
                                Color.parseColor("#AA99BF"),
                                Color.parseColor("#7072A0"),
                                Color.parseColor("#A9ACD0"),
                                Color.parseColor("#797AA6"),
                        };
                        break;
                    case 3:
                        texture = new int[] {
                                Color.parseColor("#4F5B87"),
                                Color.parseColor("#7F8AAC"),
                                Color.parseColor("#636E94"),
                                Color.parseColor("#9EA9C9"),
                                Color.parseColor("#616F9A"),
                        };
                        break;
                    default:
                        texture = new int[] {
                                Color.parseColor("#3C486F"),
                                Color.parseColor("#7A7DA6"),
                                Color.parseColor("#515C7F"),
                                Color.parseColor("#7F8AAC"),
                                Color.parseColor("#555F8C"),
                        };
                        break;
                }
                break;
            case Medical:
                switch (trunc) {
                    case 1:
                        texture = new int[] {
                                Color.parseColor("#4696AD"),
                                Color.parseColor("#5DAABF"),
                                Color.parseColor("#3D8EAC"),
                                Color.parseColor("#74B9CD"),
                                Color.parseColor("#31829A"),
                        };
                        break;
                    case 2:
                        texture = new int[] {
                                Color.parseColor("#4194A8"),
                                Color.parseColor("#74B9CD"),
                                Color.parseColor("#578EAF"),
                                Color.parseColor("#74B9CD"),
                                Color.parseColor("#5E9CBC"),
                        };
                        break;
                    case 3:
                        texture = new int[] {
                                Color.parseColor("#2872A6"),
                                Color.parseColor("#2872A6"),
                                Color.parseColor("#4482AF"),
                                Color.parseColor("#7BB2CA"),
                                Color.parseColor("#3C6E9A"),
                        };
                        break;
                    default:
                        texture = new int[] {
                                Color.parseColor("#68ACBD"),
                                Color.parseColor("#98D0E1"),
                                Color.parseColor("#74B9CD"),
                                Color.parseColor("#99CEDB"),
                                Color.parseColor("#589DB2"),
                        };
                        break;
                }
                break;
        }

        // At this point texture is either the zero array or one freshly built palette.
        return texture;
    }

    /**
     * Returns a rounded int from Utilities.pxToDp applied to a value chosen by the remainder. All
     * three categories use the same mapping: remainders 1 and 2 give 160, 3 gives 140, and 0 or
     * negative gives 200. Example: Medical at position 7 gives 7 % 4 = 3, so the result is
     * Math.round(pxToDp(140f, context)).
     */
    public static int getVariance(final Context context, ServiceType.Category category, int position) {
        int trunc = position % 4;
        // The null-category fallback uses 100, which is not the 200 used for remainder 0 of any
        // category.
        float variance = Utilities.pxToDp(100f, context);

        // Same guard as in getTexture: it must run before the switch on the enum.
        if (category == null) {
            return Math.round(variance);
        }

        // The inner switches are identical across categories, so changing one look means editing
        // all three to keep them in step.
        switch (category) {
            case Wellness:
                switch (trunc) {
                    case 1:
                        variance = Utilities.pxToDp(160f, context);
                        break;
                    case 2:
                        variance = Utilities.pxToDp(160f, context);
                        break;
                    case 3:
                        variance = Utilities.pxToDp(140f, context);
                        break;
                    default:
                        variance = Utilities.pxToDp(200f, context);
                        break;
                }
                break;
            case Health:
                switch (trunc) {
                    case 1:
                        variance = Utilities.pxToDp(160f, context);
                        break;
                    case 2:
                        variance = Utilities.pxToDp(160f, context);
                        break;
                    case 3:
                        variance = Utilities.pxToDp(140f, context);
                        break;
                    default:
                        variance = Utilities.pxToDp(200f, context);
                        break;
                }
                break;
            case Medical:
                switch (trunc) {
                    case 1:
                        variance = Utilities.pxToDp(160f, context);
                        break;
                    case 2:
                        variance = Utilities.pxToDp(160f, context);
                        break;
                    case 3:
                        variance = Utilities.pxToDp(140f, context);
                        break;
                    default:
                        variance = Utilities.pxToDp(200f, context);
                        break;
                }
                break;
        }

        // Math.round on a float returns an int and rounds halves up, so 87.5 becomes 88.
        return Math.round(variance);
    }

    /**
     * Returns a rounded int from Utilities.dpToPx; getVariance goes through pxToDp instead. Every
     * category maps remainder 1 to 120, remainder 3 to 140, and remainder 2, 0 or any negative to
     * 100. Example: Wellness at position 9 gives 9 % 4 = 1, so the result is
     * Math.round(dpToPx(120, context)).
     */
    public static int getCellSize(final Context context, ServiceType.Category category, int position) {
        int trunc = position % 4;

        // Set before the null check so it serves as the null fallback. Every non-null category
        // overwrites it.
        float size = Utilities.dpToPx(100, context); // small

        // Returns the 100 fallback. The guard also keeps the switch below from throwing on null.
        if (category == null) {
            return Math.round(size);
        }

        switch (category) {
            case Wellness:
                switch (trunc) {
                    case 1:
                        size = Utilities.dpToPx(120, context); // medium
                        break;
                    case 2:
                        size = Utilities.dpToPx(100, context); // small
                        break;
                    case 3:
                        size = Utilities.dpToPx(140, context); // big
                        break;
                    default:
                        size = Utilities.dpToPx(100, context); // small
                        break;
                }
                break;
            case Health:
                switch (trunc) {
                    case 1:
                        size = Utilities.dpToPx(120, context); // medium
                        break;
                    case 2:
                        size = Utilities.dpToPx(100, context); // small
                        break;
                    case 3:
                        size = Utilities.dpToPx(140, context); // big
                        break;
                    default:
                        size = Utilities.dpToPx(100, context); // small
                        break;
                }
                break;
            case Medical:
                switch (trunc) {
                    case 1:
                        size = Utilities.dpToPx(120, context); // medium
                        break;
                    case 2:
                        size = Utilities.dpToPx(100, context); // small
                        break;
                    case 3:
                        size = Utilities.dpToPx(140, context); // big
                        break;
                    default:
                        size = Utilities.dpToPx(100, context); // small
                        break;
                }
                break;
        }

        return Math.round(size);
    }

}
