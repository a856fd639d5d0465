/*
 * Drives one session as a user would: it resolves the launch intent to its activity class by name,
 * taps the buttons listed in -Dtap, prints each label with the clip it started, draws the screen
 * to a PNG and presses Back. A create listener keeps the shadow of the newest MediaPlayer, so the
 * clip printed after each tap comes from the player that tap made.
 */
package com.Chen.FarterStarter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * The start: opens the app under Robolectric as a phone does when its icon is tapped, taps the
 * buttons numbered in -Dtap, writes the screen to target/selector.png and presses Back.
 * Run with: mvn -q test -Dtest=Launch -Dtap=3,87
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // The device's part: every clip can be played, for 350 ms; the last player made is kept.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(350, 0));
        // A one-element array, because the listener lambda can only capture an effectively final
        // local; it writes the newest shadow here.
        ShadowMediaPlayer[] playing = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> playing[0] = shadow);

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher target is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

        // With no -Dtap the default "" splits into one empty entry, which is skipped; "3,,87"
        // skips its middle entry, and trim accepts "3, 87".
        for (String number : System.getProperty("tap", "").split(",")) {
            if (number.isEmpty()) {
                continue;
            }
            String id = "fart" + number.trim();
            Button button = activity.findViewById(context.getResources().getIdentifier(id, "id", context.getPackageName()));
            button.performClick();
            System.out.println("tapped " + id + " \"" + button.getText() + "\": plays "
                    + context.getResources().getResourceEntryName(playing[0].getSourceResId()));
        }

        View screenView = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view; NATIVE graphics mode makes draw put real
        // pixels into it.
        Bitmap picture = Bitmap.createBitmap(screenView.getWidth(), screenView.getHeight(), Bitmap.Config.ARGB_8888);
        screenView.draw(new Canvas(picture));
        // The relative path resolves against the working directory, which is the project root
        // under mvn test, where target already exists.
        try (OutputStream out = new FileOutputStream("target/selector.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/selector.png");

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        System.out.println("after Back, the screen is finishing: " + activity.isFinishing());
    }
}
