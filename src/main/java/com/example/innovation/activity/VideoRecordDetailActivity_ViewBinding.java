// Generated code from Butter Knife. Do not modify!
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.innovation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class VideoRecordDetailActivity_ViewBinding implements Unbinder {
  private VideoRecordDetailActivity target;

  @UiThread
  public VideoRecordDetailActivity_ViewBinding(VideoRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordDetailActivity_ViewBinding(VideoRecordDetailActivity target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvLawPerson = Utils.findRequiredViewAsType(source, R.id.tv_lawPerson, "field 'mTvLawPerson'", TextView.class);
    target.mTvRecorder = Utils.findRequiredViewAsType(source, R.id.tv_recorder, "field 'mTvRecorder'", TextView.class);
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'mPhotoRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvPerson = null;
    target.mTvPhone = null;
    target.mTvCode = null;
    target.mTvLawPerson = null;
    target.mTvRecorder = null;
    target.mPhotoRv = null;
    target.mTvTitle = null;
  }
}
