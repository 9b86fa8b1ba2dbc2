/*
 * Checks the home page against the bundled idiom list. It covers which idiom shows, how the daily
 * count rises and starts again on a new day, what the stored index and count hold, that the detail
 * opens on the shown idiom, and that nothing changes while no idiom is loaded. Each test starts
 * the main screen through the shared support, which waits for the title to fill before any click.
 */
package com.calroren.android.goldenwood;

import android.content.Intent;
import android.widget.TextView;

import com.calroren.android.goldenwood.model.bean.IdiomDetailBean;
import com.calroren.android.goldenwood.mvp.view.IdiomDetailActivity;
import com.calroren.android.goldenwood.mvp.view.main.MainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class HomeFragmentTest extends AppTestSupport {
    /**
     * Today's date in yyyy-MM-dd form, because the stored count is expected as that date, an
     * underscore and the number, such as today plus "_2".
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    private MainActivity home;

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Title and header are checked together, since each click on next must change both.
     */
    private void assertShows(String name, int count) {
        assertEquals(name, text(R.id.home_idiom_title));
        assertEquals("今日已学 " + count + " 个成语", text(R.id.home_top_header_tv));
    }

    @Test
    public void nextShowsTheFollowingIdiomCountsUpAndBothPersist() throws InterruptedException {
        home = startHome();
        assertShows("画蛇添足", 1);
        assertEquals("huà shé tiān zú", text(R.id.home_idiom_spell));
        assertEquals("画蛇时给蛇添上脚。比喻做了多余的事，非但无益，反而不合适。", text(R.id.home_idiom_explain));

        home.findViewById(R.id.home_next_idiom_btn).performClick();
        assertShows("守株待兔", 2);
        // One click moves the stored index from the first idiom to 1 and the count to 2, so the
        // first idiom shown already counted as 1.
        assertEquals(1, prefs().getInt(Constant.IDIOM_STUDY_INDEX, -1));
        assertEquals(today + "_2", prefs().getString(Constant.TODAY_STUDY_COUNT, ""));

        // A fresh start reads both values back, so the same idiom and count must show again.
        home = startHome();
        assertShows("守株待兔", 2);
    }

    @Test
    public void nextWrapsPastTheEndOfTheList() throws InterruptedException {
        // With index 4 stored, the next click is expected to go back to the first idiom and the
        // one after to the second, so the list wraps after this entry.
        prefs().edit().putInt(Constant.IDIOM_STUDY_INDEX, 4).commit();
        home = startHome();
        assertShows("叶公好龙", 1);

        home.findViewById(R.id.home_next_idiom_btn).performClick();
        assertShows("画蛇添足", 2);
        home.findViewById(R.id.home_next_idiom_btn).performClick();
        assertShows("守株待兔", 3);
    }

    @Test
    public void aCountSavedOnAnotherDayStartsAgainAtOne() throws InterruptedException {
        // A count saved under an older date is ignored: the page starts at 1 and the next click
        // writes today's date with 2.
        prefs().edit().putString(Constant.TODAY_STUDY_COUNT, "2000-01-01_7").commit();
        home = startHome();
        assertShows("画蛇添足", 1);

        home.findViewById(R.id.home_next_idiom_btn).performClick();
        assertEquals(today + "_2", prefs().getString(Constant.TODAY_STUDY_COUNT, ""));
    }

    @Test
    public void detailButtonAndIconOpenTheShownIdiom() throws InterruptedException {
        home = startHome();
        home.findViewById(R.id.home_next_idiom_btn).performClick();

        // The button and the icon must both open the detail of the idiom shown now, the second one
        // after the single click.
        for (int id : new int[]{R.id.home_jump_detail_btn, R.id.home_jump_detail_icon}) {
            home.findViewById(id).performClick();
            Intent intent = nextStarted();
            assertEquals(IdiomDetailActivity.class.getName(), intent.getComponent().getClassName());
            IdiomDetailBean bean = intent.getParcelableExtra("data");
            assertEquals("守株待兔", bean.idiomName);
        }
    }

    @Test
    public void nextDoesNothingWhileNoIdiomIsLoaded() throws InterruptedException {
        // Without data, the click must leave the title empty and write neither key, so the -1 and
        // empty defaults still come back.
        home = startMainWithoutData();
        home.findViewById(R.id.home_next_idiom_btn).performClick();

        assertEquals("", text(R.id.home_idiom_title));
        assertEquals(-1, prefs().getInt(Constant.IDIOM_STUDY_INDEX, -1));
        assertEquals("", prefs().getString(Constant.TODAY_STUDY_COUNT, ""));
    }
}
