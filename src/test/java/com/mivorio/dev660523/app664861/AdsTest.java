package com.mivorio.dev660523.app664861;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad and audio stand-ins as the screens join them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** An interstitial of one ad type; logs "r" when asked whether its ad is ready. */
    static final class Interstitial extends InterstitialHelperBase {
        final int type;
        final boolean ready;
        final StringBuilder log;

        Interstitial(int type, boolean ready, StringBuilder log) {
            this.type = type;
            this.ready = ready;
            this.log = log;
        }

        @Override protected int getAdType() { return type; }
        @Override protected boolean canShowAd(Activity activity) { return ready; }
        /**
         * Logs r so the tests see whether readiness is checked before or after the action.
         */
        @Override protected boolean isAdReady() { log.append('r'); return ready; }
        @Override protected boolean isAdLoaded() { return ready; }
    }

    /** show() of an action logging "a" (then "+" or "-" for its result), then each callback: s shown, d dismissed. */
    private static String flow(int type, boolean ready, String callbacks) {
        StringBuilder log = new StringBuilder();
        Interstitial ad = new Interstitial(type, ready, log);
        // The + or - is logged after anything that show itself ran.
        log.append(ad.show(() -> log.append('a')) ? '+' : '-');
        for (char c : callbacks.toCharArray()) {
            if (c == 's') {
                ad.onAdShown();
            } else {
                ad.onAdDismissed();
            }
            log.append(c);
        }
        return log.toString();
    }

    @Test
    public void interstitialRunsItsActionOnceWhereTheAdTypeSays() {
        // An ad ready: the type decides the moment.
        assertEquals("ar+sd", flow(AdDisplayState.RUN_FIRST, true, "sd"));
        // RUN_AFTER_SHOW checks readiness first and then runs the action, all within show.
        assertEquals("ra+sd", flow(AdDisplayState.RUN_AFTER_SHOW, true, "sd"));
        // The action waits for the shown callback, and the later dismiss does not run it again.
        assertEquals("r+asd", flow(AdDisplayState.RUN_ON_SHOWN, true, "sd"));
        assertEquals("r+asd", flow(AdDisplayState.RUN_ON_SHOWN_OR_DISMISSED, true, "sd"));
        // When dismissed without being shown, RUN_ON_SHOWN never runs the action, while
        // RUN_ON_SHOWN_OR_DISMISSED runs it on dismiss.
        assertEquals("r+d", flow(AdDisplayState.RUN_ON_SHOWN, true, "d"));
        assertEquals("r+ad", flow(AdDisplayState.RUN_ON_SHOWN_OR_DISMISSED, true, "d"));
        // No ad ready: every type runs the action during show, and only once.
        assertEquals("ar-sd", flow(AdDisplayState.RUN_FIRST, false, "sd"));
        assertEquals("ra-sd", flow(AdDisplayState.RUN_AFTER_SHOW, false, "sd"));
        assertEquals("ra-sd", flow(AdDisplayState.RUN_ON_SHOWN, false, "sd"));
        assertEquals("ra-sd", flow(AdDisplayState.RUN_ON_SHOWN_OR_DISMISSED, false, "sd"));

        // A second show replaces an action that has not run yet.
        StringBuilder log = new StringBuilder();
        Interstitial ad = new Interstitial(AdDisplayState.RUN_ON_SHOWN, true, log);
        ad.show(() -> log.append('a'));
        ad.show(() -> log.append('b'));
        ad.onAdShown();
        // A second shown callback does not run b again.
        ad.onAdShown();
        // Each show logs one r. The replaced action a never runs.
        assertEquals("rrb", log.toString());
    }

    @Test
    public void audioReceiverKeepsThePausedItemOnceAfterAudioPausedIsSet() {
        Context context = RuntimeEnvironment.getApplication();
        InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
        AudioItem earlier = AudioItem.CREATOR.createFromParcel(Parcel.obtain());
        // The code reads the state and the item under the same key "", so a broadcast's "" slot
        // holds the state's name and the item read back from it is null.
        Intent paused = new Intent("").putExtra("", PlaybackStates.PlaybackState.Paused.name());
        Intent playing = new Intent("").putExtra("", PlaybackStates.PlaybackState.Playing.name());
        try {
            // This is static state shared across tests, so the finally block puts back false and
            // null.
            InterstitialHelperBase.audioPaused = true;
            InterstitialHelperBase.lastAudioItem = earlier;
            // A Playing broadcast leaves both the flag and the item untouched.
            receiver.onReceive(context, playing);
            assertSame(earlier, InterstitialHelperBase.lastAudioItem);
            assertTrue(InterstitialHelperBase.audioPaused);

            // A pause with audioPaused set takes the item from the broadcast and clears the flag.
            receiver.onReceive(context, paused);
            assertNull(InterstitialHelperBase.lastAudioItem);
            assertFalse(InterstitialHelperBase.audioPaused);

            // Kept once: a later pause leaves the item alone until audioPaused is set again.
            InterstitialHelperBase.lastAudioItem = earlier;
            receiver.onReceive(context, paused);
            assertSame(earlier, InterstitialHelperBase.lastAudioItem);
        } finally {
            InterstitialHelperBase.audioPaused = false;
            InterstitialHelperBase.lastAudioItem = null;
        }
    }

    @Test
    public void indexScreenHidesItsBannerSlotWithAdsOff() {
        // GONE shows that this screen runs with ads off.
        Gallery102096 index = Robolectric.buildActivity(Gallery102096.class).setup().get();
        assertEquals(View.GONE, index.findViewById(R.id.contentAdLayout).getVisibility());
    }
}
