/*
 * Shows a list of photo paths as zoomable images in a RecyclerView. Each path is appended to a
 * fixed host URL and loaded by Glide into the holder's PhotoView. The context that Glide uses is
 * captured in onCreateViewHolder, so binding depends on a holder having been created first. New
 * data arrives only through refresh, which replaces the list and redraws every item.
 */
package com.example.innovation.adapter.ledger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.widgets.photo.zoom.PhotoView;

import java.util.List;

public class PhotoViewPageAdapter extends RecyclerView.Adapter<PhotoViewPageAdapter.ViewHolder> {
    private Context context;
    private List<String> photos;
    public PhotoViewPageAdapter(List<String> photos) {
        this.photos=photos;
    }
    /**
     * Leaves photos null, so getItemCount returns 0 until refresh supplies a non-empty list.
     */
    public PhotoViewPageAdapter(){

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
       View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_veiw,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, the path "a/1.jpg" becomes the fixed host URL followed by "a/1.jpg"; paths
        // are not checked or encoded first.
        String url = "https://www.ledger-photos.example/"+photos.get(position);
        Glide.with(context)
                .load(url)
                .into(holder.photoView);
    }

    @Override
    public int getItemCount() {
        return photos!=null&&photos.size()!=0?photos.size():0;
    }
    public void refresh(List<String> data) {
        // A null or empty list is ignored, so this method cannot clear the photos already shown.
        if (data!=null && data.size()!=0) {
            photos = data;
            notifyDataSetChanged();
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.photoView)
        PhotoView photoView;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
