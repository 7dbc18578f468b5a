/*
 * Shows the question-and-answer items of a special-check task, either read-only or editable. Each
 * bind sets the question text and registers a layout listener. Once the text is measured, that
 * listener decides whether the colon goes in a separate view or at the end of the text. In edit
 * mode the answer box is set up per answer type. Typed text is written back into the bound item
 * through a TextWatcher kept in the view's tag, and the minus and plus buttons hand the item to
 * the listener set with setListener.
 */
package com.example.innovation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.SpecialListMo;
import com.example.innovation.utils.DecimalInputFilter;

import java.util.List;

/***
 * 专项检查-任务详情
 */

public class SpecialListAdapter extends RecyclerView.Adapter<SpecialListAdapter.ViewHolder> {
    private final Context mContext;
    private final List<SpecialListMo> mMoList;
    /**
     * May be null; the minus and plus buttons then do nothing.
     */
    private OnBtnClickListener mListener;
    private boolean isForShow;
    /**
     * Holds the default key listener of a plain EditText. Type-3 rows on recycled holders use it
     * to get normal text input back after a digits-only listener was set. Only the two-argument
     * constructor sets it.
     */
    private KeyListener mKeyListener;

    public SpecialListAdapter(Context context, List<SpecialListMo> moList) {
        mContext = context;
        mMoList = moList;
        mKeyListener = new EditText(mContext).getKeyListener();
    }

    public SpecialListAdapter(Context context, List<SpecialListMo> moList, boolean isForShow) {
        mContext = context;
        mMoList = moList;
        this.isForShow = isForShow;
    }

    public void setListener(OnBtnClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_special_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final SpecialListMo listMo = mMoList.get(position);
        // Read-only mode disables the answer box, hides both buttons and registers no TextWatcher.
        if (isForShow) {
            holder.mTvQuestion.setText(listMo.question);
            // The question's line count is known only after layout, so the colon placement is
            // decided in a global layout callback rather than here.
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (holder.mTvQuestion.getTag() != this) {
                        // A listener left from an earlier bind of this row removes itself.
                        holder.mTvQuestion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else if (holder.mTvQuestion.getLineCount() > 1) {
                        holder.mTvColon.setVisibility(View.VISIBLE);
                        holder.mTvQuestion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        // While the text fits on one line, the listener stays registered. On each
                        // layout pass it hides the colon view and writes the question with a
                        // full-width colon appended.
                        holder.mTvColon.setVisibility(View.GONE);
                        holder.mTvQuestion.setText(listMo.question + "：");
                    }
                }
            };
            holder.mTvQuestion.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            // Storing the new listener in the tag marks it as current, so any listener from an
            // earlier bind of this holder removes itself on its next callback.
            holder.mTvQuestion.setTag(layoutListener);
            holder.mEtAnswer.setFocusable(false);
            holder.mEtAnswer.setFocusableInTouchMode(false);
            holder.mEtAnswer.setEnabled(false);
            holder.mEtAnswer.setText(!TextUtils.isEmpty(listMo.answer) ? listMo.answer : "");
            holder.mIvSub.setVisibility(View.GONE);
            holder.mIvAdd.setVisibility(View.GONE);
        } else {
            holder.mEtAnswer.clearFocus();
            // The watcher from the previous bind must be removed before the setText below.
            // Otherwise, loading this item's answer would overwrite the previous item's answer and
            // mark that item changed.
            if (holder.mEtAnswer.getTag() instanceof TextWatcher) {
                holder.mEtAnswer.removeTextChangedListener((TextWatcher) holder.mEtAnswer.getTag());
            }
            holder.mTvQuestion.setText(listMo.question);
            // This is the same colon-placement listener as in read-only mode, with the same tag
            // check.
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (holder.mTvQuestion.getTag() != this) {
                        // A listener left from an earlier bind of this row removes itself.
                        holder.mTvQuestion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else if (holder.mTvQuestion.getLineCount() > 1) {
                        holder.mTvColon.setVisibility(View.VISIBLE);
                        holder.mTvQuestion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        holder.mTvColon.setVisibility(View.GONE);
                        holder.mTvQuestion.setText(listMo.question + "：");
                    }
                }
            };
            holder.mTvQuestion.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            holder.mTvQuestion.setTag(layoutListener);

            // An answer type other than 1, 2 or 3 changes none of the input settings, so the box
            // keeps whatever the holder had from its previous bind.
            switch (listMo.answerType) {
                case 1:
                    holder.mIvSub.setVisibility(View.VISIBLE);
                    holder.mIvAdd.setVisibility(View.VISIBLE);
                    holder.mEtAnswer.setHint("");
                    holder.mEtAnswer.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    // Whole numbers only, at most three characters, e.g. up to 999.
                    InputFilter[] inputFilters = {new InputFilter.LengthFilter(3)};
                    holder.mEtAnswer.setFilters(inputFilters);
                    holder.mEtAnswer.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    holder.mIvSub.setVisibility(View.VISIBLE);
                    holder.mIvAdd.setVisibility(View.VISIBLE);
                    holder.mEtAnswer.setHint("");
                    holder.mEtAnswer.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                    // Digits and a dot are allowed, and the decimal filter with arguments 3 and 1
                    // limits the input further.
                    InputFilter[] filters = {new DecimalInputFilter(3, 1)};
                    holder.mEtAnswer.setFilters(filters);
                    holder.mEtAnswer.setGravity(Gravity.CENTER);
                    break;
                case 3:
                    holder.mIvSub.setVisibility(View.GONE);
                    holder.mIvAdd.setVisibility(View.GONE);
                    holder.mEtAnswer.setHint("请输入");
                    holder.mEtAnswer.setKeyListener(mKeyListener);
                    // Free text up to 10 characters, right-aligned, using the stored default key
                    // listener.
                    InputFilter[] filterWords = {new InputFilter.LengthFilter(10)};
                    holder.mEtAnswer.setFilters(filterWords);
                    holder.mEtAnswer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    break;
            }

            // The text is set while no watcher is attached, so loading the stored answer does not
            // mark the item changed.
            holder.mEtAnswer.setText(!TextUtils.isEmpty(listMo.answer) ? listMo.answer : "");
            SimpleTextWather simpleTextWather = new SimpleTextWather() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit, including clearing the box, marks the item changed and copies
                    // the text into it.
                    listMo.isChange = true;
                    listMo.answer = s.toString();
                }
            };
            holder.mEtAnswer.addTextChangedListener(simpleTextWather);
            // The watcher is kept in the tag so the next bind of this holder can remove it.
            holder.mEtAnswer.setTag(simpleTextWather);
            holder.mIvSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter does not change the answer itself; the listener receives the
                    // item and decides what to do.
                    if (mListener != null) {
                        mListener.onSubClick(listMo);
                    }
                }
            });
            holder.mIvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAddClick(listMo);
                    }
                }
            });
        }
    }

    /**
     * Leaves the two earlier callbacks empty, so a watcher only needs to implement
     * afterTextChanged.
     */
    public abstract class SimpleTextWather implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return mMoList != null && mMoList.size() > 0 ? mMoList.size() : 0;
    }

    //避免重复调用findViewById，影响性能
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sub)
        ImageView mIvSub;
        @BindView(R.id.iv_add)
        ImageView mIvAdd;
        @BindView(R.id.et_answer)
        EditText mEtAnswer;
        @BindView(R.id.tv_question)
        TextView mTvQuestion;
        @BindView(R.id.tv_colon)
        TextView mTvColon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the item of the row whose minus or plus button was tapped.
     */
    public interface OnBtnClickListener {
        void onSubClick(SpecialListMo listMo);

        void onAddClick(SpecialListMo listMo);
    }

}
