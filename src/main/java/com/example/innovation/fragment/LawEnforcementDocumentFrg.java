package com.example.innovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.activity.FieldRecordListActivity;
import com.example.innovation.activity.MeasuresListActivity;
import com.example.innovation.activity.PunishManageListActivity;
import com.example.innovation.utils.CommonUtils;

//执法文书Frg
public class LawEnforcementDocumentFrg extends MyBaseFragment {

    Unbinder unbinder;

    /**
     * This default is replaced in onCreate by the "sellerId" argument, which is null when that key
     * is absent.
     */
    private String mSellerId = "-1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required. Without them, getString is called on null and throws.
        Bundle bundle = getArguments();
        mSellerId = bundle.getString("sellerId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_law_enforcement_document, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Each entry checks its own permission code first and shows R.string.not_limits when it is
     * denied. The seller id is passed on to every list.
     */
    @OnClick({R.id.tv_scene, R.id.inform, R.id.tv_promptly, R.id.tv_effect})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_scene://现场记录列表
                if (CommonUtils.checkAuthority(getActivity(), "code", "appScene:select")) {
                    intent = new Intent(getActivity(), FieldRecordListActivity.class);
                    intent.putExtra("sellerId", mSellerId);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), R.string.not_limits, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.inform://责令改正通知列表
                if (CommonUtils.checkAuthority(getActivity(), "code", "appPunishReforming:select")) {
                    // Both punishment lists use one activity, told apart by the "type" extra ("1"
                    // here, "2" below) and by the title.
                    intent = new Intent(getActivity(), PunishManageListActivity.class);
                    intent.putExtra("title", "责令改正通知书");
                    intent.putExtra("type", "1");
                    intent.putExtra("sellerId", mSellerId);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), R.string.not_limits, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_promptly://当场处罚决定书列表
                if (CommonUtils.checkAuthority(getActivity(), "code", "appPunishScene:select")) {
                    intent = new Intent(getActivity(), PunishManageListActivity.class);
                    intent.putExtra("title", "当场处罚决定书");
                    intent.putExtra("type", "2");
                    intent.putExtra("sellerId", mSellerId);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), R.string.not_limits, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_effect://强制措施列表
                if (CommonUtils.checkAuthority(getActivity(), "code", "appAdministration:select")) {
                    intent = new Intent(getActivity(), MeasuresListActivity.class);
                    intent.putExtra("sellerId", mSellerId);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), R.string.not_limits, Toast.LENGTH_SHORT).show();
                }
                break;
        }


    }
}
