/*
 * Boots the app against a local server, lets its main looper run for a bounded stretch, then
 * reports whatever screen is in front. It prints the screen's class, the non-empty texts of its
 * shown views and those of any dialog still showing, then writes a PNG of its decor view. launch
 * must come before run, which returns the activity in front. Native graphics mode is what lets the
 * decor view draw real pixels into the bitmap.
 */
package com.l.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: `mvn test -Dtest=AppStart` runs the replacement server on 127.0.0.1, starts the app
 * in Robolectric from its manifest, runs it for a bounded time, then prints the screen it ends on
 * with the texts of its visible views and saves that screen as target/screen.png. Not a test: its
 * name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void start() throws IOException {
        System.out.println("server: " + host.server.baseUrl());
        host.launch();
        // The run length comes from the system property start.millis, for example
        // -Dstart.millis=20000, and is 12000 ms when it is unset.
        Activity screen = host.run(Long.getLong("start.millis", 12000));
        System.out.println("screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // Only the most recent dialog is checked, and only while it is still showing, so a dialog
        // dismissed earlier prints nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on top:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The bitmap takes the decor view's laid-out size; ARGB_8888 keeps four bytes per pixel,
        // so a 480 by 800 screen needs about 1.5 MB.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which under Maven is the module root, so
        // the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    /**
     * Walks the tree depth first; isShown is false when the view or any ancestor is not visible,
     * so a hidden group is skipped along with all its children.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
