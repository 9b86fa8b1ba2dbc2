/*
 * Checks the mine page, reached by tapping the fourth tab. Each of four link rows shows its title
 * and icon and opens its address through a view intent, and the two account rows show only for one
 * phone brand, where each posts its toast half a second after the tap.
 */
package com.calroren.android.goldenwood;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroren.android.goldenwood.mvp.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTestSupport {

    private static MainActivity openMine() {
        MainActivity activity = startMain();
        tab(activity, 3).performClick();
        return activity;
    }

    @Test
    public void eachLinkRowShowsItsIconAndTitleAndOpensItsAddress() {
        MainActivity activity = openMine();
        // Each row lists view id, title, icon resource and address; the rating row and the
        // feedback row both open FEEDBACK_URL.
        Object[][] rows = {
                {R.id.mine_privacy, "隐私政策", R.mipmap.hjw_mine_privacy, Constant.PRIVACY_URL},
                {R.id.mine_agreement, "用户协议", R.mipmap.hjw_mine_agreement, Constant.AGREEMENT_URL},
                {R.id.mine_haoping, "给个好评", R.mipmap.hjw_mine_haoping, Constant.FEEDBACK_URL},
                {R.id.mine_feedback, "意见反馈", R.mipmap.hjw_mine_feedback, Constant.FEEDBACK_URL},
        };
        for (Object[] row : rows) {
            View view = activity.findViewById((Integer) row[0]);
            assertEquals(row[1], ((TextView) view.findViewById(R.id.item_title)).getText().toString());
            ImageView icon = view.findViewById(R.id.left_icon_iv);
            assertEquals(row[2], shadowOf(icon.getDrawable()).getCreatedFromResId());

            view.performClick();
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(row[3], intent.getDataString());
        }
    }

    @Test
    public void onAVivoPhoneTheAccountRowsShowAndToastAfterHalfASecond() {
        // The brand is set in mixed case and the rows are still expected to show, so the brand
        // check must not depend on letter case.
        ShadowBuild.setBrand("ViVo");
        MainActivity activity = openMine();
        View exit = activity.findViewById(R.id.mine_exit);
        View cancel = activity.findViewById(R.id.mine_cancel);
        assertEquals(View.VISIBLE, exit.getVisibility());
        assertEquals(View.VISIBLE, cancel.getVisibility());

        exit.performClick();
        // No toast at 499 ms, then one exactly at 500 ms, which pins the delay to half a second.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());

        cancel.performClick();
        // The cancel row is given the full 500 ms in one step.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("此账号已注销", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onOtherPhonesTheAccountRowsAreHidden() {
        // Any other brand is expected to hide both account rows.
        ShadowBuild.setBrand("HUAWEI");
        MainActivity activity = openMine();

        assertEquals(View.GONE, activity.findViewById(R.id.mine_exit).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mine_cancel).getVisibility());
    }
}
