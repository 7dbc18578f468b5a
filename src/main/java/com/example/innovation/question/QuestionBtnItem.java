/*
 * State behind one question's wtsm button: isSubmit picks its icon in QuestionItemViewBinder, and
 * the lists collect image paths and URLs, all starting empty.
 */
package com.example.innovation.question;

import com.example.innovation.bean.ImgUrl;

import java.util.ArrayList;
import java.util.List;

public class QuestionBtnItem {
    public long subjectId;
    public String problemImgs;
    public String problemImgsExplain;
    public ArrayList<ImgUrl> imgUrls = new ArrayList<>();
    public String wtsm;
    public boolean isSubmit = false;
    public boolean isChoosePic = false;
    public boolean isHaveNetPic = false;
    public ArrayList<String> networkListPath = new ArrayList<>();
    public List<String> droftPath = new ArrayList<>();
    // 网络图片集合
    public ArrayList<ImgUrl> listPath = new ArrayList<>();
}
