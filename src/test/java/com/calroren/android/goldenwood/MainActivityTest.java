/*
 * Checks the main screen's four-tab bottom bar. Tapping a tab moves the pager to that page, sets
 * the page title and gives only that tab the selected color and icon, while a finger drag on the
 * pager leaves the page where it is. A second test starts with no readable data and expects all
 * three data pages to stay empty.
 */
package com.calroren.android.goldenwood;

import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroren.android.goldenwood.mvp.view.main.MainActivity;
import com.calroren.android.goldenwood.widget.NoScrollViewPager;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestSupport {
    /**
     * Titles and both icon arrays are indexed in the order of the tabs and pages.
     */
    private static final String[] TITLES = {"首页", "组词", "组合", "我的"};
    private static final int[] SELECTED = {R.mipmap.hjw_main_tab_home_selected, R.mipmap.hjw_main_tab_zuci_selected,
            R.mipmap.hjw_main_tab_zuhe_selected, R.mipmap.hjw_main_tab_mine_selected};
    private static final int[] UNSELECTED = {R.mipmap.hjw_main_tab_home_unselected, R.mipmap.hjw_main_tab_zuci_unselected,
            R.mipmap.hjw_main_tab_zuhe_unselected, R.mipmap.hjw_main_tab_mine_unselected};

    @Test
    public void tappingATabShowsItsPageTitleAndSelectedLook() {
        MainActivity activity = startMain();
        NoScrollViewPager pager = activity.findViewById(R.id.view_pager);
        TextView title = activity.findViewById(R.id.main_title);
        assertTabs(activity, 0);

        // The order 2, 3, 1, 0 visits every tab and ends on the first, checking every tab's look
        // after each tap.
        for (int page : new int[]{2, 3, 1, 0}) {
            tab(activity, page).performClick();
            assertEquals(page, pager.getCurrentItem());
            assertEquals(TITLES[page], title.getText().toString());
            assertTabs(activity, page);
        }

        // A drag from x 900 to x 100 within 100 ms would page a plain ViewPager forward; this
        // pager must stay on page 0.
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 900, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    private void assertTabs(MainActivity activity, int selected) {
        for (int i = 0; i < TITLES.length; i++) {
            View tab = tab(activity, i);
            TextView text = tab.findViewById(R.id.main_tab_tv);
            ImageView icon = tab.findViewById(R.id.main_tab_iv);
            assertEquals(TITLES[i], text.getText().toString());
            // The selected tab's text is #EA6409 and every other tab's #F99B36; icons are compared
            // by the resource they were created from.
            assertEquals(Color.parseColor(i == selected ? "#EA6409" : "#F99B36"), text.getCurrentTextColor());
            assertEquals(i == selected ? SELECTED[i] : UNSELECTED[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void pagesStayEmptyWithoutCrashingWhenTheirDataIsMissing() throws InterruptedException {
        // The helper points the app context at assets lacking the app's files, so each page's
        // loader gets an empty string.
        MainActivity activity = startMainWithoutData();

        assertEquals("", ((TextView) activity.findViewById(R.id.home_idiom_title)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.zuci_rv)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.zuhe_rv)).getAdapter().getItemCount());
    }
}
