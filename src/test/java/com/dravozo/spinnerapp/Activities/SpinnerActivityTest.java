/*
 * Robolectric tests of the spinner screen, run against the same SessionConfig file the activity
 * reads. Values are stored before the screen opens, then the wheel, the button, the stored total
 * and the ad views are checked. The spin test idles the main looper past the wheel's animation. It
 * reads the winning item from drawn pixels through SpinningWheelTest.itemUnderPointer rather than
 * from the target.
 */
package com.dravozo.spinnerapp.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravozo.spinnerapp.R;
import com.dravozo.spinnerapp.SharedPreferences.SessionConfig;
import com.dravozo.spinnerapp.wheel.SpinningWheel;
import com.dravozo.spinnerapp.wheel.SpinningWheelTest;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Calendar;

/**
 * NATIVE graphics makes drawing produce real pixels, which itemUnderPointer reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpinnerActivityTest {

    private final SessionConfig sessionConfig = new SessionConfig(RuntimeEnvironment.getApplication());

    private SpinnerActivity open() {
        // setup takes the activity through create, start and resume, so the screen has read the
        // stored values before the test looks.
        return Robolectric.buildActivity(SpinnerActivity.class).setup().get();
    }

    @Test
    public void opensWithTheWheelTheTotalAndTheSpinButton() {
        sessionConfig.setRewards(40);
        SpinnerActivity activity = open();
        assertEquals(12, ((SpinningWheel) activity.findViewById(R.id.spinningWheel)).getWheelItems().size());
        assertEquals("40", ((TextView) activity.findViewById(R.id.WonRewards)).getText().toString());
        assertTrue(activity.findViewById(R.id.spinrbtn).isEnabled());
    }

    @Test
    public void spinStoresTheDayAndCreditsTheItemTheWheelStopsOn() {
        sessionConfig.setRewards(40);
        SpinnerActivity activity = open();
        Button spin = activity.findViewById(R.id.spinrbtn);
        // The stamp must fall between the times taken around the click, so it is stored when the
        // spin starts.
        long before = System.currentTimeMillis();
        spin.performClick();

        long stamp = Long.parseLong(sessionConfig.getDailyTimeStamp());
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
        assertFalse(spin.isEnabled());
        assertEquals("Today Spinners Completed", spin.getText().toString());
        // The total is still 40 here: it is credited only once the wheel stops.
        assertEquals(40, sessionConfig.getRewards());

        // Ten seconds outlasts the 4000 ms animation, so the stop listener has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        SpinningWheel wheel = activity.findViewById(R.id.spinningWheel);
        int won = wheel.getWheelItems().get(SpinningWheelTest.itemUnderPointer(wheel)).getNumber();
        assertEquals(40 + won, sessionConfig.getRewards());
        assertEquals(String.valueOf(40 + won), ((TextView) activity.findViewById(R.id.WonRewards)).getText().toString());
    }

    @Test
    public void aSpinTodayLocksTheButtonUntilTheNextDay() {
        // A stamp from now locks the button; a stamp one calendar day earlier frees it.
        Calendar time = Calendar.getInstance();
        sessionConfig.setDailyTimeStamp(String.valueOf(time.getTimeInMillis()));
        Button spin = open().findViewById(R.id.spinrbtn);
        assertFalse(spin.isEnabled());
        assertEquals("Today Spinners Completed", spin.getText().toString());

        time.add(Calendar.DAY_OF_YEAR, -1);
        sessionConfig.setDailyTimeStamp(String.valueOf(time.getTimeInMillis()));
        assertTrue(open().findViewById(R.id.spinrbtn).isEnabled());

        // The last day of last year has a larger day of the year than today.
        time = Calendar.getInstance();
        // For example, on March 1 the day of the year is 60 or 61, while December 31 was day 365
        // or 366. The button must still be free.
        time.set(time.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31);
        sessionConfig.setDailyTimeStamp(String.valueOf(time.getTimeInMillis()));
        assertTrue(open().findViewById(R.id.spinrbtn).isEnabled());
    }

    @Test
    public void backArrowFinishes() {
        SpinnerActivity activity = open();
        activity.findViewById(R.id.BackArrow).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheBannerAndTheNativeAd() {
        SpinnerActivity activity = open();
        // Idling runs the onAdLoaded call that the NativeAd stub posts to the main looper, which
        // fills the ad views.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((LinearLayout) activity.findViewById(R.id.bannerContainer)).getChildAt(0) instanceof AdView);
        LinearLayout adChoices = activity.findViewById(R.id.native_ad_container).findViewById(R.id.ad_choices_container);
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
    }
}
