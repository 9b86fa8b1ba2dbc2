/*
 * Builds the settings page. Four rows open web pages through a view intent, and two more rows
 * appear only on devices whose brand name contains "vivo". The web rows pass a URL constant to
 * jumpToSystemWeb and skip the call when the fragment has no context.
 */
package com.calroren.android.goldenwood.mvp.view.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calroren.android.goldenwood.AppApplication;
import com.calroren.android.goldenwood.Constant;
import com.calroren.android.goldenwood.R;
import com.calroren.android.goldenwood.base.BaseFragment;
import com.calroren.android.goldenwood.widget.MineSettingItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class MineFragment extends BaseFragment {
    private MineSettingItemView cancelView, exitView;

    @Override
    protected int getLayout() {
        return R.layout.hjw_fragment_mine;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        cancelView = root.findViewById(R.id.mine_cancel);
        exitView = root.findViewById(R.id.mine_exit);
        root.findViewById(R.id.mine_privacy).setOnClickListener(v -> {
            if(getContext() != null){
                jumpToSystemWeb(getContext(), Constant.PRIVACY_URL);
            }
        });
        root.findViewById(R.id.mine_agreement).setOnClickListener(v -> {
            if(getContext() != null){
                jumpToSystemWeb(getContext(), Constant.AGREEMENT_URL);
            }
        });
        // The rating row opens the same FEEDBACK_URL as the feedback row below.
        root.findViewById(R.id.mine_haoping).setOnClickListener(v -> {
            if(getContext() != null){
                jumpToSystemWeb(getContext(), Constant.FEEDBACK_URL);
            }
        });
        root.findViewById(R.id.mine_feedback).setOnClickListener(v -> {
            if(getContext() != null){
                jumpToSystemWeb(getContext(), Constant.FEEDBACK_URL);
            }
        });

        // BRAND is lowercased, so the match ignores case.
        String phoneBrand = Build.BRAND.toLowerCase();
        if(phoneBrand.contains("vivo")){
            exitView.setVisibility(View.VISIBLE);
            // Each of these rows only schedules a short toast 500 ms later on the main thread
            // through a fresh worker; the code takes no other action.
            exitView.setOnClickListener(v -> {
                AndroidSchedulers.mainThread().createWorker().schedule(() -> Toast.makeText(AppApplication.getContext(), "已退出登录", Toast.LENGTH_SHORT).show(), 500, TimeUnit.MILLISECONDS);
            });
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setOnClickListener(v -> {
                AndroidSchedulers.mainThread().createWorker().schedule(() -> Toast.makeText(AppApplication.getContext(), "此账号已注销", Toast.LENGTH_SHORT).show(), 500, TimeUnit.MILLISECONDS);
            });
        } else {
            // On other brands both rows are hidden, and their click listeners are never set.
            exitView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        }

    }

    /**
     * Fires a view intent for the URL from the given context, which every caller has already
     * checked for null.
     */
    private void jumpToSystemWeb(Context context, String webUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(webUrl));
        context.startActivity(intent);
    }
}
