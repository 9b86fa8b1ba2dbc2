/*
 * Checks the privacy dialog the splash screen shows on a first start. The dialog cannot be
 * cancelled; agreeing stores the choice and opens the main screen, so later starts skip it; the
 * two links in its text open their addresses; and declining kills the process without storing
 * anything.
 */
package com.calroren.android.goldenwood;

import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.calroren.android.goldenwood.mvp.view.main.MainActivity;
import com.calroren.android.goldenwood.mvp.view.splash.SplashActivity;
import com.calroren.android.goldenwood.widget.PrivacyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrivacyDialogTest extends AppTestSupport {

    /**
     * The splash must stay open while the dialog waits for an answer.
     */
    private PrivacyDialog firstStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertFalse(splash.isFinishing());
        return dialog;
    }

    @Test
    public void agreeingIsStoredAndOpensMainThenLaterStartsSkipTheDialog() {
        PrivacyDialog dialog = firstStart();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.privacy_agree).performClick();

        assertTrue(prefs().getBoolean(Constant.AGREE_PRIVACY, false));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // Clearing the recorded dialogs lets a null latest dialog prove the second splash showed
        // none.
        ShadowDialog.reset();
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With agreement stored, the splash opens the main screen and finishes itself at once.
        assertTrue(later.isFinishing());
    }

    @Test
    public void linksInTheTextOpenTheAgreementAndThePrivacyPolicy() {
        TextView content = firstStart().findViewById(R.id.privacy_content);
        Spanned text = (Spanned) content.getText();

        assertEquals(Constant.AGREEMENT_URL, clickLink(content, text, "《用户协议》"));
        assertEquals(Constant.PRIVACY_URL, clickLink(content, text, "《隐私政策》"));
    }

    private String clickLink(TextView content, Spanned text, String words) {
        // Finds the one span covering exactly these words, clicks it and returns the address of
        // the view intent it started.
        int start = text.toString().indexOf(words);
        ClickableSpan[] spans = text.getSpans(start, start + words.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(start + words.length(), text.getSpanEnd(spans[0]));
        spans[0].onClick(content);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void decliningEndsTheProcess() {
        PrivacyDialog dialog = firstStart();
        dialog.findViewById(R.id.privacy_unagree).performClick();

        // Declining must leave the preference unset, so the dialog asks again on the next start.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(prefs().getBoolean(Constant.AGREE_PRIVACY, false));
    }
}
