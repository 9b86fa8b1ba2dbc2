package com.calroren.android.goldenwood;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calroren.android.goldenwood.model.AssetsJsonFileUtils;
import com.calroren.android.goldenwood.model.bean.IdiomZuCiBean;
import com.calroren.android.goldenwood.mvp.view.main.MainActivity;
import com.calroren.android.goldenwood.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: a fresh preferences helper for each test's application, the main
 * screen as the splash opens it, and waiting for the loading threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    @Before
    public void freshPreferences() {
        // The helper keeps its instance in a static field, which outlives one test's application.
        ReflectionHelpers.setStaticField(SharedPreferencesUtil.class, "sInstance", null);
    }

    protected static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; with the app's own file name, tests read and seed exactly what
        // the app stores.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constant.APP_SHARD_NAME, 0);
    }

    protected static MainActivity startMain() {
        // setup runs create, start and resume and makes the activity visible, so its views are
        // laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main screen once the home page shows its idiom. */
    protected static MainActivity startHome() throws InterruptedException {
        MainActivity home = startMain();
        TextView title = home.findViewById(R.id.home_idiom_title);
        // The idiom loads off the main thread, so the title is still empty right after setup.
        waitUntil(() -> title.length() > 0);
        return home;
    }

    /** Runs the main looper until the condition holds, while the loading threads post to it. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep followed by running posted work, so about five
        // seconds before failing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Checked once more, so a condition that is met on the last round still passes.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The main screen when no bundled file can be read, once its loading has ended. */
    protected static MainActivity startMainWithoutData() throws InterruptedException {
        // The system assets hold none of the app's files, so each read gives an empty string.
        ReflectionHelpers.setStaticField(AppApplication.class, "context", new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return AssetManager.getSystem();
            }
        });
        // A fixed 20 rounds, since with no data nothing visible marks the end of loading.
        MainActivity activity = startMain();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    /** The view of the list's item at this position, once it is loaded and laid out. */
    protected static View item(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The groups of a bundled JSON file, read and parsed as the app does. */
    protected static List<IdiomZuCiBean> groups(String asset) {
        // Uses the app's own reader, so expected values come from the same bundled file the
        // screens show.
        return new Gson().fromJson(AssetsJsonFileUtils.getJson(asset), new TypeToken<List<IdiomZuCiBean>>() {
        }.getType());
    }

    /** The tab at this index in the main screen's bottom bar. */
    protected static View tab(MainActivity activity, int index) {
        ViewGroup indicator = activity.findViewById(R.id.magic_indicator);
        // Relies on the indicator's nesting: its first child's first child holds one view per tab,
        // in tab order.
        ViewGroup row = (ViewGroup) ((ViewGroup) indicator.getChildAt(0)).getChildAt(0);
        return row.getChildAt(index);
    }

    protected static Intent nextStarted() {
        // Takes the intent off the queue, so each call gives the next started activity, or null
        // when none remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
