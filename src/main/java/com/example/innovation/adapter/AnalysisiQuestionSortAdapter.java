package com.example.innovation.adapter;

import android.content.Context;

import java.util.List;

/**
 * Question numbers on the answer analysis page; the question shown is marked. A tap hands the
 * question to the listener.
 */
public class AnalysisiQuestionSortAdapter extends QuestionSortAdapter {

    public AnalysisiQuestionSortAdapter(Context context, List<QuestionBean> list) {
        super(context, list);
    }
}
