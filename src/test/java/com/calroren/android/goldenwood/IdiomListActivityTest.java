/*
 * Starts the list screen with a title and a list of idioms in its intent, as a word group sends
 * them. It checks the title, the two-column grid, the items, that a tap opens that idiom's detail
 * and that back finishes the screen; with no extras the layout's own title stays over an empty
 * list.
 */
package com.calroren.android.goldenwood;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calroren.android.goldenwood.model.bean.IdiomDetailBean;
import com.calroren.android.goldenwood.model.bean.IdiomZuCiBean;
import com.calroren.android.goldenwood.mvp.view.IdiomDetailActivity;
import com.calroren.android.goldenwood.mvp.view.IdiomListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IdiomListActivityTest extends AppTestSupport {

    private static IdiomListActivity open(Intent intent) {
        return Robolectric.buildActivity(IdiomListActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGroupsIdiomsAndATapOpensTheDetail() throws InterruptedException {
        // Uses the third group of the bundled file, parsed as the app parses it, so the screen
        // gets the same data a real tap would send.
        IdiomZuCiBean group = groups("myhjw_idiom_zuci.json").get(2);
        IdiomListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), IdiomListActivity.class)
                .putExtra("title", group.title)
                .putExtra("data", new ArrayList<>(group.content)));
        RecyclerView list = activity.findViewById(R.id.list_rv);

        assertEquals("含“心”的成语", ((TextView) activity.findViewById(R.id.list_title)).getText().toString());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());
        // item waits until the holder exists, because the list binds its rows only after layout.
        assertEquals("专心致志", ((TextView) item(list, 1).findViewById(R.id.item_title)).getText().toString());

        item(list, 1).performClick();
        Intent intent = nextStarted();
        assertEquals(IdiomDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("专心致志", ((IdiomDetailBean) intent.getParcelableExtra("data")).idiomName);

        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNothingSentTheLayoutTitleStaysOverAnEmptyList() {
        // No extras at all: the title keeps the layout's text and the adapter reports zero items.
        IdiomListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), IdiomListActivity.class));

        assertEquals("成语列表", ((TextView) activity.findViewById(R.id.list_title)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list_rv)).getAdapter().getItemCount());
    }
}
