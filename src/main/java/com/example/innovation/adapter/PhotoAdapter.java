/*
 * Shows picked or uploaded photos in a RecyclerView grid, with an optional add tile at position 0
 * when isShowAddBtn is set. Each bind loads the item's server path through Glide, trying a zoom
 * variant of the file name, then a medium variant, then the plain name; when there is no server
 * path it loads the local value path instead. Tapping the add tile records the photo type on the
 * hosting activity and opens PhotoDialogs with the registered callback. Tapping a photo joins all
 * paths into one comma string for ShowPicDetailActivity. The delete button confirms first, then
 * removes the entry from listPath and, when its server path is also in networkListPath, from that
 * list too.
 */
package com.example.innovation.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.activity.AddCooperativeFirmActivity;
import com.example.innovation.activity.AddCooperativeFirmNextActivity;
import com.example.innovation.activity.EnterpriseLicenseUploadActivity;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.activity.ThirdEnterpriseInfoActivity;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;

import java.util.ArrayList;

/**
 * The item count is listPath's size. So when the add tile is shown, listPath itself must hold a
 * placeholder entry at index 0, and the real photos sit at index 1 and up.
 */
public class PhotoAdapter extends RecyclerView.Adapter<ViewHolder> {

    PhotoUtils photoUtils = null;
    /**
     * This must be an Activity: the delete dialog casts it, and the click handlers start
     * activities from it and check it against activity subclasses.
     */
    private final Context context;
    //存放路径的集合
    private final ArrayList<ImgUrl> listPath;
    //刚从服务器地址获取来
    private final ArrayList<String> networkListPath;
    /**
     * Passed to PhotoDialogs when the add tile is tapped. While it is null, tapping the tile opens
     * no picker.
     */
    private PhotoDialogs.PhotoCallback mCallback;
    //是否在首位显示添加按钮
    private boolean isShowAddBtn;
    //最多上传图片
    private int MaxNumber;
    //类型index
    private final int type;

    /**
     * Recomputed on each bind that has a non-empty text path. For example, uploads/p1.jpg becomes
     * uploads/p1zoom.jpg.
     */
    private String zoomPhoto = "";
    /**
     * Same derivation with medium, giving uploads/p1medium.jpg. It is copied into a local before
     * the Glide callbacks run, because a later bind overwrites this field.
     */
    private String mediumPhoto = "";

    private final String zoomPhotoValue = "";
    private final String mediumPhotoValue = "";
    private boolean isIdPhoto;//是否身份证图片

    /**
     * Keeps the caller's lists by reference, so deletions made here also change the caller's
     * lists. isIdPhoto stays false.
     */
    public PhotoAdapter(Context context, int maxNumber, int type, ArrayList<ImgUrl> listPath, ArrayList<String> networkListPath, boolean isShowAddBtn) {
        this.context = context;
        this.listPath = listPath;
        this.networkListPath = networkListPath;
        photoUtils = new PhotoUtils(context);
        this.isShowAddBtn = isShowAddBtn;
        MaxNumber = maxNumber;
        this.type = type;
    }

    /**
     * Same as the other constructor, but also sets isIdPhoto. Without the add tile, that flag
     * loads the full file directly, and it is forwarded to the detail screen.
     */
    public PhotoAdapter(Context context, int maxNumber, int type, ArrayList<ImgUrl> listPath, ArrayList<String> networkListPath, boolean isShowAddBtn, boolean isIdPhoto) {
        this.context = context;
        this.listPath = listPath;
        this.networkListPath = networkListPath;
        photoUtils = new PhotoUtils(context);
        this.isShowAddBtn = isShowAddBtn;
        this.isIdPhoto = isIdPhoto;
        MaxNumber = maxNumber;
        this.type = type;
    }

    /**
     * Must be set before the add tile is tapped, or the picker dialog will not open.
     */
    public void setCallback(PhotoDialogs.PhotoCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Only read in the add-tile click handler, so a new limit applies from the next tap.
     */
    public void setMaxNumber(int maxNumber) {
        MaxNumber = maxNumber;
    }


    /**
     * 确定是否取消对话框
     */
    public void showTipsTitleAndBtnDialog(String titleText, String content, String PosBtnText, boolean isShowNegativeBtn, View.OnClickListener onNegClickListener, View.OnClickListener onPosClickListener) {
        // Skips the dialog when the activity is finishing, so no dialog is attached to a closing
        // window.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // The cancel button is only added on request. The dialog is not cancelable, so it closes
        // only through its buttons.
        AlertDialog dialog = new AlertDialog(context).builder();
        if (isShowNegativeBtn) {
            dialog.setNegativeButton(context.getString(R.string.cancel), onNegClickListener);
        }
        dialog.setCancelable(false)
                .setTitle(titleText)
                .setMsg(content)
                .setPositiveButton(PosBtnText, onPosClickListener)
                .show();
    }

    /**
     * 返回item 的总数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty. With the add tile on, the count includes the placeholder
        // entry.
        return listPath != null ? listPath.size() : 0;
    }


    /**
     * 创建view holder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent for layout params but does not attach, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pick, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The holder's views are looked up here rather than inside the holder class.
        viewHolder.imageView = view.findViewById(R.id.image);
        viewHolder.imageButton = view.findViewById(R.id.delete);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final String imagUrl = listPath.get(position).getTextUrl();
        // Marks this bind so results still pending from an earlier item on this holder are dropped.
        final Object bindToken = new Object();
        holder.imageView.setTag(R.id.image, bindToken);
        // Cancels any Glide request still tied to this view from the item it showed before, so a
        // late result cannot replace this item's image.
        Glide.with(context).clear(holder.imageView);
        if (!Util.isEmpty(imagUrl)) {
            // Inserts the suffix before the last dot. The path must contain a dot: otherwise
            // lastIndexOf returns -1 and insert throws StringIndexOutOfBoundsException.
            zoomPhoto = new StringBuilder(imagUrl).insert(imagUrl.lastIndexOf("."), "zoom")
                    .toString();

            mediumPhoto = new StringBuilder(imagUrl).insert(imagUrl.lastIndexOf("."), "medium")
                    .toString();
        }
        // Snapshots the medium name for the failure callback, since the field may be overwritten
        // by other binds before the zoom load fails.
        final String itemMediumPhoto = mediumPhoto;

        // Add-tile mode: position 0 is the tile, and the photos follow it.
        if (isShowAddBtn) {
            if (position == 0) {

                // The tile shows the add icon and ignores its list entry's paths.
                Glide.with(context).load(R.mipmap.messages_btn_add).into(holder.imageView);


            } else if (!TextUtils.isEmpty(listPath.get(position).getTextUrl())) {


                // Loads the zoom variant first. SimpleTarget callbacks set the drawable by hand,
                // so each one checks the bind token before touching the view.
                Glide.with(context).load("https://www.photos.example/" + zoomPhoto)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // A different token means the holder has been rebound to another
                                // item, so this result is dropped.
                                if (holder.imageView.getTag(R.id.image) != bindToken) {
                                    return;
                                }
                                holder.imageView.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (holder.imageView.getTag(R.id.image) != bindToken) {
                                    return;
                                }
                                // The zoom load failed, so the medium variant is tried next.
                                Glide.with(context).load("https://www.photos.example/" + itemMediumPhoto).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        if (holder.imageView.getTag(R.id.image) != bindToken) {
                                            return;
                                        }
                                        holder.imageView.setImageDrawable(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        if (holder.imageView.getTag(R.id.image) != bindToken) {
                                            return;
                                        }
                                        // The last fallback is the unmodified path. It is loaded
                                        // straight into the view, so the clear on the next bind
                                        // cancels it.
                                        Glide.with(context).load("https://www.photos.example/" + imagUrl).into(holder.imageView);
                                    }
                                });
                            }
                        });
            } else {
                // With no server path, the local value path is shown instead.
                Glide.with(context).load(listPath.get(position).getValueUrl()).into(holder.imageView);
            }

        } else {
            if (!TextUtils.isEmpty(listPath.get(position).getTextUrl())) {
                // ID photos skip the zoom and medium variants and load the full file at once.
                if (isIdPhoto) {
                    Glide.with(context)
                            .load("https://www.photos.example/" + imagUrl)
                            .into(holder.imageView);
                } else {
                    // Same zoom, medium, plain fallback chain as in add-tile mode, guarded by the
                    // same bind token.
                    Glide.with(context).load("https://www.photos.example/" + zoomPhoto).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (holder.imageView.getTag(R.id.image) != bindToken) {
                                return;
                            }
                            holder.imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (holder.imageView.getTag(R.id.image) != bindToken) {
                                return;
                            }
                            Glide.with(context).load("https://www.photos.example/" + itemMediumPhoto).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    if (holder.imageView.getTag(R.id.image) != bindToken) {
                                        return;
                                    }
                                    holder.imageView.setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    if (holder.imageView.getTag(R.id.image) != bindToken) {
                                        return;
                                    }
                                    Glide.with(context).load("https://www.photos.example/" + imagUrl).into(holder.imageView);
                                }
                            });
                        }
                    });
                }

            } else if (!TextUtils.isEmpty(listPath.get(position).getValueUrl())) {
                // With no server path, the value path is loaded.
                Glide.with(context)
                        .load(listPath.get(position).getValueUrl())
                        .into(holder.imageView);
            } else {
                // With neither path set, a fixed fallback image is loaded from the same server.
                Glide.with(context)
                        .load("https://www.photos.example/sss.png")
                        .into(holder.imageView);
            }

        }
        //点击删除按钮时确认后移除该图片
        holder.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete handlers use the position captured at bind time. This stays correct
                // because every delete rebinds all rows.
                showTipsTitleAndBtnDialog(context.getString(R.string.prompt),
                        context.getString(R.string.really_want_to_delete),
                        context.getString(R.string.ok),
                        true,
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //移除networkListPath中数据
                                if (networkListPath.contains(listPath.get(position).getTextUrl())) {
                                    networkListPath.remove(position - 1);
                                }
                                listPath.remove(position);
                                // Rebinds every row, which refreshes the positions captured by the
                                // click listeners after the list shifts.
                                notifyDataSetChanged();
                            }
                        });
            }
        });
        //点击条目：添加图片或查看大图
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isShowAddBtn) {
                    if (position == 0) {
                        // When full, listPath holds MaxNumber + 1 entries, counting the
                        // placeholder. With MaxNumber 3, size 4 is blocked, and size 2 shows a
                        // toast saying 3 + 1 - 2 = 2 more are allowed. Size 1 shows no toast.
                        if (listPath.size() >= MaxNumber + 1) {
                            ToastUtil.showToastMessageString(context, "最多添加" + MaxNumber + "张图片,可删除后重新添加", 0);
                            return;
                        } else if (listPath.size() > 1 && listPath.size() < MaxNumber + 1) {
                            ToastUtil.showToastMessageString(context, context.getString(R.string.you_can_add_up_to_photos_yet, MaxNumber + 1 - listPath.size()), 0);
                        }
                        // Stores the type on whichever of these activity types hosts the adapter,
                        // before the picker opens.
                        if (context instanceof EnterpriseLicenseUploadActivity) {

                            ((EnterpriseLicenseUploadActivity) context).setIndexChose(type);
                        }
                        if (context instanceof AddCooperativeFirmActivity) {
                            ((AddCooperativeFirmActivity) context).setIndexChose(type);
                        }
                        if (context instanceof AddCooperativeFirmNextActivity) {
                            ((AddCooperativeFirmNextActivity) context).setIndexChose(type);
                        }
                        if (context instanceof ThirdEnterpriseInfoActivity) {
                            ((ThirdEnterpriseInfoActivity) context).setIndexChose(type);
                        }
                        if (mCallback != null) {
                            new PhotoDialogs(mCallback).showDialog(context);
                        }
                    } else {
                        // Builds a comma list of every photo after the placeholder. Value paths
                        // get the fixed LocalMIG prefix, and text paths are added as they are. For
                        // example, [tile, value x.jpg, text a.png] gives LocalMIGx.jpg,a.png.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 1; i < listPath.size(); i++) {
                            if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                                stringBuffer.append("LocalMIG").append(listPath.get(i).getValueUrl());
                                if (i != listPath.size() - 1) {
                                    stringBuffer.append(",");
                                }
                            }
                            if (!TextUtils.isEmpty(listPath.get(i).getTextUrl())) {
                                stringBuffer.append(listPath.get(i).getTextUrl());
                                if (i != listPath.size() - 1) {
                                    stringBuffer.append(",");
                                }
                            }
                        }
                        Intent intent = new Intent(context, ShowPicDetailActivity.class);
                        intent.putExtra("pics", stringBuffer.toString());
                        // position - 1 is the photo's index in the joined list, which leaves out
                        // the tile.
                        intent.putExtra("position", position - 1);
                        if (isIdPhoto) {
                            intent.putExtra("isIdPhoto", isIdPhoto);
                        }
                        context.startActivity(intent);
                    }
                } else {
                    // Same joining, starting at index 0, since there is no placeholder in this
                    // mode.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < listPath.size(); i++) {
                        if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                            stringBuffer.append("LocalMIG").append(listPath.get(i).getValueUrl());
                            if (i != listPath.size() - 1) {
                                stringBuffer.append(",");
                            }
                        }
                        if (!TextUtils.isEmpty(listPath.get(i).getTextUrl())) {
                            stringBuffer.append(listPath.get(i).getTextUrl());
                            if (i != listPath.size() - 1) {
                                stringBuffer.append(",");
                            }
                        }
                    }
                    // Opens the viewer only when at least one path was added.
                    if (stringBuffer.length() > 0) {
                        Intent intent = new Intent(context, ShowPicDetailActivity.class);
                        intent.putExtra("pics", stringBuffer.toString());
                        intent.putExtra("position", position);
                        if (isIdPhoto) {
                            intent.putExtra("isIdPhoto", isIdPhoto);
                        }
                        context.startActivity(intent);
                    }
                }
            }
        });
        // Visibility is set on every bind because holders are reused. The delete button is hidden
        // on the add tile and whenever add-tile mode is off.
        if (isShowAddBtn) {
            if (position == 0) {
                holder.imageButton.setVisibility(View.GONE);
            } else {
                holder.imageButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.imageButton.setVisibility(View.GONE);
        }
    }
}
