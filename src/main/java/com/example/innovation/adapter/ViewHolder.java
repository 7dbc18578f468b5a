/*
 * Holds a rounded image view and an image button for a RecyclerView row; the constructor only
 * passes the item view on, so both fields start null.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

class ViewHolder extends RecyclerView.ViewHolder{
    RoundedImageView imageView;
    ImageButton imageButton;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
