/*
 * Decides the first screen. If the stored privacy-agreement flag is false or absent, it shows
 * PrivacyDialog and moves on to MainActivity only after the agree button, which also saves the
 * flag. Otherwise it goes straight to MainActivity.
 */
package com.calroren.android.goldenwood.mvp.view.splash;

import android.content.Intent;

import com.calroren.android.goldenwood.Constant;
import com.calroren.android.goldenwood.R;
import com.calroren.android.goldenwood.base.BaseActivity;
import com.calroren.android.goldenwood.mvp.view.main.MainActivity;
import com.calroren.android.goldenwood.utils.SharedPreferencesUtil;
import com.calroren.android.goldenwood.widget.PrivacyDialog;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initWidget() {
        if (!SharedPreferencesUtil.getInstance().getBoolean(Constant.AGREE_PRIVACY,false)) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setOnClickAgreeListener(() -> {
                // Saved before leaving, so later launches skip the dialog.
                SharedPreferencesUtil.getInstance().putBoolean(Constant.AGREE_PRIVACY,true);
                jumpToMain();
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            jumpToMain();
        }
    }

    private void jumpToMain() {
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        SplashActivity.this.finish();
    }
}
