/*
 * Binds the holder's zoomable image view by id when constructed, failing if the layout lacks that
 * view, and clears it again on unbind so the holder no longer references the inflated view.
 */
package com.example.innovation.adapter.ledger;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.photo.zoom.PhotoView;

public class PhotoViewPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoViewPageAdapter.ViewHolder target;

  public PhotoViewPageAdapter$ViewHolder_ViewBinding(PhotoViewPageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PhotoViewPageAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls the stored target before clearing the
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
