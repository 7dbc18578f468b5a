/*
 * Declares callbacks for a tap and a long press on an item of type T.
 */
package com.example.innovation.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(T t);
    void onItemLongClick(T t);
}
