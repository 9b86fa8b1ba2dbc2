/*
 * Checks the word-group and combination pages. A word group opens the list screen with its title
 * and idioms, and each combination holds its own two-column grid of idioms, each of which opens
 * the detail screen.
 */
package com.calroren.android.goldenwood;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calroren.android.goldenwood.model.bean.IdiomDetailBean;
import com.calroren.android.goldenwood.mvp.view.IdiomDetailActivity;
import com.calroren.android.goldenwood.mvp.view.IdiomListActivity;
import com.calroren.android.goldenwood.mvp.view.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** The 组词 and 组合 pages. */
public class WordGroupsTest extends AppTestSupport {

    private static String title(android.view.View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void aWordGroupOpensTheListOfItsIdioms() throws InterruptedException {
        MainActivity activity = startMain();
        tab(activity, 1).performClick();
        // Tab 1 shows the word groups in a two-column grid.
        RecyclerView groups = activity.findViewById(R.id.zuci_rv);

        assertEquals(2, ((GridLayoutManager) groups.getLayoutManager()).getSpanCount());
        assertEquals("含“一”的成语", title(item(groups, 0), R.id.zici_item_title));
        assertEquals("含“马”的成语", title(item(groups, 1), R.id.zici_item_title));

        // The tap must send the group's title and all its idioms, here three starting with 马到成功.
        item(groups, 1).performClick();
        Intent intent = nextStarted();
        assertEquals(IdiomListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("含“马”的成语", intent.getStringExtra("title"));
        ArrayList<IdiomDetailBean> idioms = intent.getParcelableArrayListExtra("data");
        assertEquals(3, idioms.size());
        assertEquals("马到成功", idioms.get(0).idiomName);
    }

    @Test
    public void aCombinationShowsItsIdiomsAndEachOpensItsDetail() throws InterruptedException {
        MainActivity activity = startMain();
        tab(activity, 2).performClick();
        RecyclerView groups = activity.findViewById(R.id.zuhe_rv);

        assertEquals("AABB式", title(item(groups, 0), R.id.item_title));
        // Each combination row nests its own RecyclerView, so item waits first on the outer list
        // and then on the inner one.
        RecyclerView idioms = item(groups, 1).findViewById(R.id.item_rv);
        assertEquals("ABAC式", title(item(groups, 1), R.id.item_title));
        assertEquals(2, ((GridLayoutManager) idioms.getLayoutManager()).getSpanCount());
        assertEquals(3, idioms.getAdapter().getItemCount());
        assertEquals("无影无踪", title(item(idioms, 1), R.id.item_title));

        // A tap on an inner idiom opens its detail directly, without the list screen in between.
        item(idioms, 1).performClick();
        Intent intent = nextStarted();
        assertEquals(IdiomDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("无影无踪", ((IdiomDetailBean) intent.getParcelableExtra("data")).idiomName);
    }
}
