/*
 * Resolves the package's launcher activity, starts it, runs pending main-looper work and draws the
 * front window, a dialog still showing over it or else the activity itself, into a PNG file.
 * Unlike the other tests it asserts nothing and only prints what it found.
 */
package com.calroren.android.goldenwood;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the app in Robolectric as a phone's launcher would, prints the screen that shows and
 * saves a picture of the front window to target/screen.png. Run it with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Only the first match is used; if nothing resolves, get(0) throws before anything starts.
        String name = found.get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        // Idling runs work posted during startup, such as a dialog shown late, before the screen
        // is captured.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View front;
        // The latest dialog may already be dismissed, so isShowing decides which window gets
        // drawn.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Showing: " + dialog.getClass().getName() + " over " + name);
            front = dialog.getWindow().getDecorView();
        } else {
            System.out.println("Showing: " + name);
            front = activity.getWindow().getDecorView();
        }
        // The bitmap takes the front view's laid-out size; native graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(front.getWidth(), front.getHeight(), Bitmap.Config.ARGB_8888);
        front.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which is the project root under a Maven
        // run.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
