/*
 * Three spin targets paired by index t: position t, counted from 1, goes to rotateWheelTo, and
 * item t, counted from 0, is where the wheel stops.
 */
package com.dravozo.spinnerapp.utils;

/**
 * The spin targets. SpinningWheel.rotateWheelTo counts positions from 1, the list of wheel items from
 * 0, so each SPINNER_SELECT_POSITION_ARRAY entry is its SPINNER_GET_ITEM_ARRAY entry plus one.
 */
public class AppConstants {

    public static final int[] SPINNER_GET_ITEM_ARRAY = {1, 3, 7};
    public static final int[] SPINNER_SELECT_POSITION_ARRAY = {2, 4, 8};
}
