/*
 * A modal dialog that shows the privacy notice, with the two bracketed document titles in its text
 * made clickable. Each title opens its URL in an external viewer. Agreeing calls the registered
 * OnClickAgreeListener and then dismisses the dialog; disagreeing kills the app's process. Back
 * presses and outside touches cannot close it, so one of the two buttons must be used.
 */
package com.calroren.android.goldenwood.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.support.v7.app.AppCompatDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.calroren.android.goldenwood.Constant;
import com.calroren.android.goldenwood.R;

/**
 * 隐私政策弹窗
 */

public class PrivacyDialog extends AppCompatDialog {
    private TextView content;
    private TextView unAgreeBtn;
    private TextView agreeBtn;
    /**
     * Optional; if none is set, the agree button only dismisses the dialog.
     */
    private OnClickAgreeListener onClickAgreeListener;

    public void setOnClickAgreeListener(OnClickAgreeListener onClickAgreeListener) {
        this.onClickAgreeListener = onClickAgreeListener;
    }

    public PrivacyDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjw_dialog_privacy);
        content = findViewById(R.id.privacy_content);
        unAgreeBtn = findViewById(R.id.privacy_unagree);
        agreeBtn = findViewById(R.id.privacy_agree);

        // Without LinkMovementMethod, the ClickableSpans would be drawn but would not receive
        // clicks.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannable = new SpannableString("为保证正常使用，需要获取部分权限并同意相关《用户协议》和《隐私政策》。请您仔细阅读并充分理解相关条款，方便您了解自己的权利。");
        // Offsets count chars in the literal: 21 to 27 covers 《用户协议》 and 28 to 34 covers 《隐私政策》,
        // brackets included, so any change to the text means recomputing all four spans.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#86441C")), 21, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(agreementClickableSpan,21,27,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#86441C")), 28, 34, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(privacyClickableSpan,28,34,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setText(spannable);
        agreeBtn.setOnClickListener(view -> {
            if (onClickAgreeListener != null) {
                onClickAgreeListener.onClickAgreeBtn();
            }
            dismiss();
        });
        unAgreeBtn.setOnClickListener(view -> {
            // Ends the whole process at once, rather than closing just the dialog or the activity.
            Process.killProcess(Process.myPid());
        });

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
    /**
     * Field initializers run during construction, so both spans exist before onCreate attaches
     * them.
     */
    ClickableSpan privacyClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            jumpToSystemWeb(getContext(), Constant.PRIVACY_URL);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);// 去除超链接的下划线
        }
    };
    ClickableSpan agreementClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            jumpToSystemWeb(getContext(),Constant.AGREEMENT_URL);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    };

    /**
     * ACTION_VIEW with the parsed URL lets the system pick the handler; startActivity throws
     * ActivityNotFoundException if no app can handle it.
     */
    private void jumpToSystemWeb(Context context,String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Callback for the agree button, invoked before the dialog dismisses itself.
     */
    public interface OnClickAgreeListener{
        void onClickAgreeBtn();
    }
}
