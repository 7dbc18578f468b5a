/*
 * Declares a callback that answers, for a position index, whether that position is selected.
 */
package com.example.innovation.adapter;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
