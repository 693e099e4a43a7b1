/*
 * Holds one segment's values. SpinningWheel reads the colour, bitmap and text directly through
 * package access to draw it, while the number is read only through getNumber.
 */
package com.dravozo.spinnerapp.wheel;

import android.graphics.Bitmap;

/** One segment of the wheel: its colour, image and text, and the number that landing on it wins. */
public class WheelItem {

    final int color;
    final Bitmap bitmap;
    final String text;
    private final int number;

    public WheelItem(int color, Bitmap bitmap, String text, int number) {
        this.color = color;
        this.bitmap = bitmap;
        this.text = text;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
