/*
 * Opens the detail screen the way the app does, through the home page's detail button, then checks
 * that every field of the chosen idiom is shown, that the synonyms heading and text hide when an
 * idiom has none, and that the back button finishes the screen.
 */
package com.calroren.android.goldenwood;

import android.view.View;
import android.widget.TextView;

import com.calroren.android.goldenwood.mvp.view.IdiomDetailActivity;
import com.calroren.android.goldenwood.mvp.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IdiomDetailActivityTest extends AppTestSupport {

    /** Opens the detail of the home page's idiom at this index, as its detail button does. */
    private IdiomDetailActivity openFromHome(int index) throws InterruptedException {
        // Storing the index before the main screen starts makes the home page show that idiom
        // first.
        prefs().edit().putInt(Constant.IDIOM_STUDY_INDEX, index).commit();
        MainActivity home = startHome();
        home.findViewById(R.id.home_jump_detail_btn).performClick();
        // The intent the button started is reused to build the detail screen, so the test also
        // covers what the home page put in it.
        return Robolectric.buildActivity(IdiomDetailActivity.class, nextStarted()).setup().get();
    }

    private static String text(IdiomDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEveryFieldAndBackCloses() throws InterruptedException {
        IdiomDetailActivity activity = openFromHome(1);

        assertEquals("守株待兔", text(activity, R.id.detail_idiom_name));
        assertEquals("shǒu zhū dài tù", text(activity, R.id.detail_idiom_spell));
        assertEquals("比喻死守狭隘经验，不知变通，或妄想不劳而获。", text(activity, R.id.detail_idiom_explain));
        assertEquals("《韩非子·五蠹》", text(activity, R.id.detail_idiom_origin));
        assertEquals("连动式；作谓语、宾语；含贬义。", text(activity, R.id.detail_idiom_usage));
        assertEquals("刻舟求剑", text(activity, R.id.detail_idiom_synonyms));
        // Heading and text must both be visible when synonyms exist; the next test expects both
        // gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_idiom_synonyms_tv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_idiom_synonyms).getVisibility());

        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutSynonymsTheirHeadingAndTextAreHidden() throws InterruptedException {
        // The idiom at index 4 is expected to carry no synonyms, so both views must be GONE rather
        // than only empty.
        IdiomDetailActivity activity = openFromHome(4);

        assertEquals("叶公好龙", text(activity, R.id.detail_idiom_name));
        assertEquals(View.GONE, activity.findViewById(R.id.detail_idiom_synonyms_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.detail_idiom_synonyms).getVisibility());
    }
}
