/*
 * Robolectric tests that open FartSelector through the app's launch intent, as a launcher would,
 * with every MediaPlayer clip reported as playable for 350 ms. Buttons are found by the resource
 * names fart1 to fart87. The activity's mp field shows which clip a tap started and lets a test
 * check that the player it held before reaches END. openFromLauncher fills the shared controller
 * and activity fields before each test, and one test calls it again to get a fresh screen.
 */
package com.Chen.FarterStarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class FartSelectorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<FartSelector> controller;
    private FartSelector activity;

    @Before
    public void openFromLauncher() {
        // The device's part: every clip can be played, for 350 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(350, 0));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Proves the launcher entry resolves to FartSelector, so the tests drive the screen an
        // icon tap opens.
        assertEquals(FartSelector.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start and resume, so the layout is measured and the buttons have real
        // sizes.
        controller = Robolectric.buildActivity(FartSelector.class, launch).setup();
        activity = controller.get();
    }

    private Button button(int number) {
        // Looks the id up by its name, so the tests need no R constant for each of the 87 numbers.
        return activity.findViewById(context.getResources().getIdentifier("fart" + number, "id", context.getPackageName()));
    }

    private void pressBack() {
        // Both halves of the key press are sent, as the hardware key delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void opensWithEightySevenLabelledButtonsInAGridThatScrolls() {
        // Window width in pixels; a button fits when its left edge plus its width, from
        // getLocationInWindow, is no more than this.
        int windowWidth = activity.getWindow().getDecorView().getWidth();
        int[] location = new int[2];
        for (int number = 1; number <= 87; number++) {
            Button button = button(number);
            assertTrue("fart" + number, button.getText().length() > 0 && button.hasOnClickListeners());
            button.getLocationInWindow(location);
            assertTrue("fart" + number + " fits the width", button.getWidth() > 0 && location[0] + button.getWidth() <= windowWidth);
        }
        // Expects each button's grandparent to be the scrolling view; canScrollVertically(1) is
        // true only while content lies below the visible part.
        assertTrue(((View) button(1).getParent().getParent()).canScrollVertically(1));
    }

    @Test
    public void eachTapPlaysItsOwnClipAndReleasesTheOneBefore() {
        MediaPlayer before = null;
        for (int number = 1; number <= 87; number++) {
            button(number).performClick();
            if (before != null) {
                // END is the state a player reaches after release, so each tap must release the
                // earlier player.
                assertEquals(State.END, shadowOf(before).getState());
            }
            // Each label is its clip's name in plain words: fart87, "Ye Olde Stain", plays yeoldestain.
            String clip = button(number).getText().toString().toLowerCase().replace(" ", "");
            // getSourceResId is the raw resource the player was built from, compared by its entry
            // name.
            assertEquals(clip, context.getResources().getResourceEntryName(shadowOf(activity.mp).getSourceResId()));
            assertTrue(shadowOf(activity.mp).isReallyPlaying());
            before = activity.mp;
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi") // pixels and dp differ, as on most phones
    public void bannerHoldsOneAdViewAsWideAsTheWindow() throws Exception {
        ViewGroup container = activity.findViewById(R.id.bannerAdView);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        // The constant is private and static, so it is read through reflection with a null
        // receiver.
        Field unitId = FartSelector.class.getDeclaredField("AD_UNIT_ID_BANNER");
        unitId.setAccessible(true);
        assertEquals(unitId.get(null), banner.getAdUnitId());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int windowWidth = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        // The banner width is in dp: for example, 1080 px at density 3.0 gives 360.
        assertEquals((int) (windowWidth / metrics.density), banner.getAdSize().getWidth());
        // isLoading turns true once loadAd has been called.
        assertTrue(banner.isLoading());
    }

    @Test
    public void backReleasesThePlayerAndFinishes() {
        // Before any tap there is no player: Back and the pause after it still close the screen.
        pressBack();
        // No tap has happened yet, so the player field is still null.
        assertNull(activity.mp);
        assertTrue(activity.isFinishing());
        controller.pause();

        // Builds a second activity and overwrites controller and activity with it.
        openFromLauncher();
        button(87).performClick();
        MediaPlayer playing = activity.mp;
        pressBack();
        assertEquals(State.END, shadowOf(playing).getState());
        assertTrue(activity.isFinishing());
        // The pause that follows releases the same player again, which must not throw.
        controller.pause();
    }

    @Test
    public void leavingReleasesThePlayerAndFinishes() {
        button(3).performClick();
        MediaPlayer playing = activity.mp;
        // Pausing alone, with no Back press, must release the player and finish the screen.
        controller.pause();
        assertEquals(State.END, shadowOf(playing).getState());
        assertTrue(activity.isFinishing());
    }
}
