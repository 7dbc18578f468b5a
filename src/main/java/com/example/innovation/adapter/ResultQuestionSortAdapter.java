package com.example.innovation.adapter;

import android.content.Context;

import java.util.List;

/**
 * Question numbers of a finished test. A tap hands the question to the listener (the caller opens
 * its analysis).
 */
public class ResultQuestionSortAdapter extends QuestionSortAdapter {

    public ResultQuestionSortAdapter(Context context, List<QuestionBean> list) {
        super(context, list);
    }
}
