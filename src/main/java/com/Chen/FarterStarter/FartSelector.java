/*
 * Shows a grid of 87 buttons that each play one bundled sound, with an adaptive banner ad across
 * the screen. onCreate inflates the selector layout, puts the banner in place through loadBanner
 * and getAdSize, then gives every button a click listener. All the listeners share the single
 * MediaPlayer field mp: each click releases the previous player before creating and starting a new
 * one, so at most one sound plays at a time. Leaving the screen by Back or by any pause releases
 * the player and finishes the activity, so each return starts again from onCreate.
 */
package com.Chen.FarterStarter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Extends the plain framework Activity rather than a support-library base, so lifecycle callbacks
 * and findViewById are the framework versions.
 */
public class FartSelector extends Activity {
    // Real Banner IDs
    private static String AD_UNIT_ID_BANNER = "ca-app-pub-0000000000000000/0000000000";
    // Test Banner IDs
    private static String TEST_AD_UNIT_ID_BANNER = "ca-app-pub-3940256099942544/9214589741";

    /**
     * The one player shared by every click listener, onBackPressed and onPause. It is null until
     * the first click. After a release it is not set back to null, so later code only checks for
     * null before calling release.
     */
    MediaPlayer mp;
    /**
     * Holds the 87 button ids that onCreate walks to attach listeners. Each id must also exist in
     * the selector layout and have a matching case in the click switch. Adding a sound therefore
     * means adding a button in the layout, an id here and a case below. The position in this array
     * plays no part in which sound plays; only the case label decides that.
     */
    private int[] buttonIds = new int[] { R.id.fart1, R.id.fart2, R.id.fart3, R.id.fart4, R.id.fart5, R.id.fart6, R.id.fart7, R.id.fart8, R.id.fart9, R.id.fart10,
                                        R.id.fart11, R.id.fart12, R.id.fart13, R.id.fart14, R.id.fart15, R.id.fart16, R.id.fart17, R.id.fart18, R.id.fart19, R.id.fart20,
                                        R.id.fart21, R.id.fart22, R.id.fart23, R.id.fart24, R.id.fart25, R.id.fart26, R.id.fart27, R.id.fart28, R.id.fart29, R.id.fart30,
                                        R.id.fart31, R.id.fart32, R.id.fart33, R.id.fart34, R.id.fart35, R.id.fart36, R.id.fart37, R.id.fart38, R.id.fart39, R.id.fart40,
                                        R.id.fart41, R.id.fart42, R.id.fart43, R.id.fart44, R.id.fart45, R.id.fart46, R.id.fart47, R.id.fart48, R.id.fart49, R.id.fart50,
                                        R.id.fart51, R.id.fart52, R.id.fart53, R.id.fart54, R.id.fart55, R.id.fart56, R.id.fart57, R.id.fart58, R.id.fart59, R.id.fart60,
                                        R.id.fart61, R.id.fart62, R.id.fart63, R.id.fart64, R.id.fart65, R.id.fart66, R.id.fart67, R.id.fart68, R.id.fart69, R.id.fart70,
                                        R.id.fart71, R.id.fart72, R.id.fart73, R.id.fart74, R.id.fart75, R.id.fart76, R.id.fart77, R.id.fart78, R.id.fart79, R.id.fart80,
                                        R.id.fart81, R.id.fart82, R.id.fart83, R.id.fart84, R.id.fart85, R.id.fart86, R.id.fart87
    };


    /**
     * Sets up the screen once per activity instance. Because onPause finishes the activity, this
     * runs again every time the user comes back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets the framework restore its own state first. Activity requires this super call, and
        // leaving it out makes the framework throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Must come before loadBanner and the findViewById calls below, because both look up views
        // in this layout. Before inflation every lookup would return null.
        setContentView(R.layout.selector);

        // Only starts the request. The ad arrives later in the background, so wiring the buttons
        // is not held up by the network.
        loadBanner();

        // Attaches one listener per id. For example, i = 0 wires R.id.fart1 and i = 86 wires
        // R.id.fart87.
        for (int i = 0; i < buttonIds.length; i++) {
            // If an id in buttonIds has no view in the selector layout, btn is null here and the
            // next line throws a NullPointerException while onCreate is still running.
            Button btn = findViewById(buttonIds[i]);
            // Each button gets its own anonymous listener object, but they all contain the same
            // code. The listener does not capture i; it works out which sound to play from the id
            // of the clicked view.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // v is the button that was clicked, so its id is the buttonIds entry that this
                    // listener was attached for. Every entry has a case below, so one branch
                    // always matches and the switch needs no default.
                    switch (v.getId()) {
                        // The case label is the button id and the raw resource is the sound. Apart
                        // from this first pair, the names do not line up: for example, R.id.fart2
                        // plays R.raw.asettler. This switch is the only place where a button is
                        // tied to its sound.
                        case R.id.fart1:
                            // Releasing before reassigning stops any sound that is still playing
                            // and frees its native resources. Skipping it would let two clicks
                            // overlap and leave the old player unreachable and never released.
                            if (mp != null) { mp.release(); }
                            // MediaPlayer.create loads and prepares the resource synchronously and
                            // returns a player ready to start. It uses the base context rather
                            // than the activity instance.
                            mp = MediaPlayer.create(getBaseContext(), R.raw.fart1);
                            // start returns at once and playback runs on its own. The sound
                            // continues until it ends or until the next click or a pause releases
                            // mp.
                            mp.start();
                            break;
                        // Every case from here to fart87 repeats the same three steps: release the
                        // old player, create one for this resource, start it. Only the raw
                        // resource changes, so a new case should copy that exact order.
                        case R.id.fart2:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.asettler);
                            mp.start();
                            break;
                        case R.id.fart3:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.brownstain);
                            mp.start();
                            break;
                        case R.id.fart4:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.chickencurryflurry);
                            mp.start();
                            break;
                        case R.id.fart5:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.windinthewillows);
                            mp.start();
                            break;
                        case R.id.fart6:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.hakunamatata);
                            mp.start();
                            break;
                        case R.id.fart7:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.longjohnstain);
                            mp.start();
                            break;
                        case R.id.fart8:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.barrywhite);
                            mp.start();
                            break;
                        case R.id.fart9:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.poptart);
                            mp.start();
                            break;
                        case R.id.fart10:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.warmtrouser);
                            mp.start();
                            break;
                        case R.id.fart11:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.morningtrumpet);
                            mp.start();
                            break;
                        case R.id.fart12:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.bakersdozen);
                            mp.start();
                            break;
                        case R.id.fart13:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.fishermansstew);
                            mp.start();
                            break;
                        case R.id.fart14:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.chocolatebubble);
                            mp.start();
                            break;
                        case R.id.fart15:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.gasman);
                            mp.start();
                            break;
                        case R.id.fart16:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.faultyturbine);
                            mp.start();
                            break;
                        case R.id.fart17:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.greenstale);
                            mp.start();
                            break;
                        case R.id.fart18:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.redrawthaw);
                            mp.start();
                            break;
                        case R.id.fart19:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.duckhunt);
                            mp.start();
                            break;
                        case R.id.fart20:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.shivermetimber);
                            mp.start();
                            break;
                        case R.id.fart21:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.slippycheek);
                            mp.start();
                            break;
                        case R.id.fart22:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.sockcurler);
                            mp.start();
                            break;
                        case R.id.fart23:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.primatesfate);
                            mp.start();
                            break;
                        case R.id.fart24:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.rocketeer);
                            mp.start();
                            break;
                        case R.id.fart25:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.lumberjackcrack);
                            mp.start();
                            break;
                        case R.id.fart26:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.eggsinskegs);
                            mp.start();
                            break;
                        case R.id.fart27:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.gonewiththewind);
                            mp.start();
                            break;
                        case R.id.fart28:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.hotairballoon);
                            mp.start();
                            break;
                        case R.id.fart29:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.naturescall);
                            mp.start();
                            break;
                        case R.id.fart30:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.maturefish);
                            mp.start();
                            break;
                        case R.id.fart31:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.humblegrumble);
                            mp.start();
                            break;
                        case R.id.fart32:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.stickypudding);
                            mp.start();
                            break;
                        case R.id.fart33:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.ringsofuranus);
                            mp.start();
                            break;
                        case R.id.fart34:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.farmersjoy);
                            mp.start();
                            break;
                        case R.id.fart35:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.southernbreeze);
                            mp.start();
                            break;
                        case R.id.fart36:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.chinesewhisper);
                            mp.start();
                            break;
                        case R.id.fart37:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.fudgesmudge);
                            mp.start();
                            break;
                        case R.id.fart38:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.tearjerker);
                            mp.start();
                            break;
                        case R.id.fart39:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.arsesprain);
                            mp.start();
                            break;
                        case R.id.fart40:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.royalrumble);
                            mp.start();
                            break;
                        case R.id.fart41:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.hissyfit);
                            mp.start();
                            break;
                        case R.id.fart42:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.tornbugle);
                            mp.start();
                            break;
                        case R.id.fart43:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.pantyfiller);
                            mp.start();
                            break;
                        case R.id.fart44:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.jurassicbark);
                            mp.start();
                            break;
                        case R.id.fart45:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.brownbread);
                            mp.start();
                            break;
                        case R.id.fart46:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.reakycreaky);
                            mp.start();
                            break;
                        case R.id.fart47:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.faultyfirework);
                            mp.start();
                            break;
                        case R.id.fart48:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.toadimplode);
                            mp.start();
                            break;
                        case R.id.fart49:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.showstopper);
                            mp.start();
                            break;
                        case R.id.fart50:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.maycontainnuttraces);
                            mp.start();
                            break;
                        case R.id.fart51:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.chocolatespread);
                            mp.start();
                            break;
                        case R.id.fart52:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.number2andahalf);
                            mp.start();
                            break;
                        case R.id.fart53:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.gypsywish);
                            mp.start();
                            break;
                        case R.id.fart54:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.rearsmear);
                            mp.start();
                            break;
                        case R.id.fart55:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.honker);
                            mp.start();
                            break;
                        case R.id.fart56:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.hickorysplatter);
                            mp.start();
                            break;
                        case R.id.fart57:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.greaselightning);
                            mp.start();
                            break;
                        case R.id.fart58:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.smartiepants);
                            mp.start();
                            break;
                        case R.id.fart59:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.shoepopper);
                            mp.start();
                            break;
                        case R.id.fart60:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.poot);
                            mp.start();
                            break;
                        case R.id.fart61:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.jollyroger);
                            mp.start();
                            break;
                        case R.id.fart62:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.burnysizzle);
                            mp.start();
                            break;
                        case R.id.fart63:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.itchyrasp);
                            mp.start();
                            break;
                        case R.id.fart64:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.crumpet);
                            mp.start();
                            break;
                        case R.id.fart65:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.loadacrap);
                            mp.start();
                            break;
                        case R.id.fart66:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.skidmarksupper);
                            mp.start();
                            break;
                        case R.id.fart67:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.ripvancrinkle);
                            mp.start();
                            break;
                        case R.id.fart68:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.throughthekeyhole);
                            mp.start();
                            break;
                        case R.id.fart69:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.poppingcandy);
                            mp.start();
                            break;
                        case R.id.fart70:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.firestarter);
                            mp.start();
                            break;
                        case R.id.fart71:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.rearfear);
                            mp.start();
                            break;
                        case R.id.fart72:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.dirtyskirty);
                            mp.start();
                            break;
                        case R.id.fart73:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.downunderthunder);
                            mp.start();
                            break;
                        case R.id.fart74:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.moaninglisa);
                            mp.start();
                            break;
                        case R.id.fart75:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.drunkardsrelief);
                            mp.start();
                            break;
                        case R.id.fart76:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.hankypanky);
                            mp.start();
                            break;
                        case R.id.fart77:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.beanysprouts);
                            mp.start();
                            break;
                        case R.id.fart78:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.faultypipe);
                            mp.start();
                            break;
                        case R.id.fart79:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.cheekyshuffle);
                            mp.start();
                            break;
                        case R.id.fart80:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.snoochyboochy);
                            mp.start();
                            break;
                        case R.id.fart81:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.incontentiabuttocks);
                            mp.start();
                            break;
                        case R.id.fart82:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.badegg);
                            mp.start();
                            break;
                        case R.id.fart83:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.rumbleinthejungle);
                            mp.start();
                            break;
                        case R.id.fart84:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.bonsai);
                            mp.start();
                            break;
                        case R.id.fart85:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.chemicalreaction);
                            mp.start();
                            break;
                        case R.id.fart86:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.paininthearse);
                            mp.start();
                            break;
                        // The last case pairs with the final buttonIds entry. Anything added past
                        // fart87 needs both a case here and an array entry, or its button will do
                        // nothing or never get a listener.
                        case R.id.fart87:
                            if (mp != null) { mp.release(); }
                            mp = MediaPlayer.create(getBaseContext(), R.raw.yeoldestain);
                            mp.start();
                            break;
                    }
                }
            });
        }
    }


    /**
     * Builds the banner in code rather than in the layout, puts it inside the bannerAdView
     * container, and starts an ad request. It is called only from onCreate after setContentView.
     */
    private void loadBanner() {
        // Create a new ad view.
        AdView adView = new AdView(FartSelector.this);
        // The ad unit id and the size both have to be set on the AdView before loadAd. The Mobile
        // Ads library rejects a load that has either one missing.
        adView.setAdUnitId(AD_UNIT_ID_BANNER);
        // The size depends on the window width at the moment this method runs. It is not
        // recomputed later, so a rotation only changes the size if the activity is rebuilt.
        adView.setAdSize(getAdSize());

        // Replace ad container with new ad view.
        AdView adContainerView = findViewById(R.id.bannerAdView);
        // The container found in the layout is itself an AdView, and the new banner is nested
        // inside it. Clearing its children first means another call to loadBanner replaces the
        // banner instead of stacking a second one.
        adContainerView.removeAllViews();
        // Until this line adds the new AdView to the view tree, it is detached and nothing shows
        // on screen.
        adContainerView.addView(adView);


        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request goes out in the background and the banner draws itself once an ad is
        // returned. If no ad comes back, the container stays empty and the buttons keep working.
        adView.loadAd(adRequest);
    }

    /**
     * Works out an anchored adaptive banner size from the current window width in
     * density-independent pixels, so the ad spans the available width.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        // This starts as the full display width in physical pixels and is kept as a float so that
        // the division below is done in floating point.
        float widthPixels = outMetrics.widthPixels;
        // The pixels-per-dp scale factor. For example, it is 2.625 on a typical 420 dpi screen.
        float density = outMetrics.density;

        // getCurrentWindowMetrics exists only from API level 30 (Android R). Older devices keep
        // the display width read above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Window metrics describe this app's window, which can be narrower than the display,
            // for example in split-screen mode.
            final WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            // This overrides the display width with the window's actual width in pixels. For
            // example, half of a 1080 px wide screen in split-screen gives 540.
            widthPixels = windowMetrics.getBounds().width();
        }

        // Converts pixels to dp and truncates toward zero. For example, 1080 / 2.625 = 411.43
        // becomes 411, and a 540 px split-screen window gives 205.71, which becomes 205.
        int adWidth = (int) (widthPixels / density);

        // Get the anchored adaptive banner size for that width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FartSelector.this, adWidth);
    }


    /**
     * Overrides the Back key so that the sound is released before the activity closes. It calls
     * finish directly and does not call super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        // mp is null if no button was ever clicked. In that case there is no player to release and
        // only finish runs.
        if (mp != null) {
            // Releasing stops any sound still playing, so it does not continue after the screen
            // closes.
            mp.release();
        }
        // Closes the activity in the same way the default Back handling would. The framework then
        // goes on to call onPause for this activity as well.
        finish();
    }


    /**
     * Runs whenever the activity loses the foreground, for example when the user presses Home, the
     * screen turns off or another activity opens on top.
     */
    @Override
    public void onPause() {
        // Activity requires this super call. Without it the framework throws
        // SuperNotCalledException when the pause completes.
        super.onPause();
        // The same null guard as in onBackPressed: before any click there is no player and nothing
        // to free.
        if (mp != null) {
            // Stops playback the moment the screen is left, so sounds never continue in the
            // background.
            mp.release();
        }
        // Ends the activity on every pause, not only on Back. Returning to the app therefore
        // creates a new instance, which starts with mp null, inflates the layout again and loads a
        // fresh banner.
        finish();
    }
}
