/*
 * Robolectric tests of the withdraw screen. Each test stores a total and then opens the screen.
 * The tests check the collect button's state, each refusal message and its order, and the effects
 * of a successful claim on storage, fields and dialog, as well as the back arrow and the ads.
 * Refusals are read from the latest toast and must leave the stored total untouched.
 */
package com.dravozo.spinnerapp.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravozo.spinnerapp.R;
import com.dravozo.spinnerapp.SharedPreferences.SessionConfig;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private final SessionConfig sessionConfig = new SessionConfig(RuntimeEnvironment.getApplication());

    /**
     * The total is stored before building, because the screen reads it while being set up.
     */
    private WithdrawActivity open(int rewards) {
        sessionConfig.setRewards(rewards);
        return Robolectric.buildActivity(WithdrawActivity.class).setup().get();
    }

    private static void claim(WithdrawActivity activity, String points, String userName, String characterId) {
        ((TextView) activity.findViewById(R.id.ClaimReward)).setText(points);
        ((TextView) activity.findViewById(R.id.UserNameEt)).setText(userName);
        ((TextView) activity.findViewById(R.id.CharacterIDEt)).setText(characterId);
        activity.findViewById(R.id.CollectUCBtn).performClick();
    }

    @Test
    public void collectButtonNeedsSixHundredPoints() {
        // 600 is the lowest total that enables collecting; 599 disables the button and changes its
        // label.
        Button collect = open(600).findViewById(R.id.CollectUCBtn);
        assertTrue(collect.isEnabled());
        assertEquals("Collect UC", collect.getText().toString());

        collect = open(599).findViewById(R.id.CollectUCBtn);
        assertFalse(collect.isEnabled());
        assertEquals("Not Enough UC Points", collect.getText().toString());
    }

    @Test
    public void invalidClaimsAreRefusedInTheCodesOrder() {
        WithdrawActivity activity = open(650);
        // Each row gives the three fields, then the expected toast, ordered as the checks run:
        // points empty, name empty, ID empty, points out of range, then more than the total.
        // 99999999999 exceeds Integer.MAX_VALUE, 2147483647, and gets the same message as -5. 651
        // is one more than the 650 stored.
        String[][] claims = {
                {"", "", "", "Please enter claim points"},
                {"10", "", "", "Please enter user name"},
                {"10", "player", "", "Please enter character ID"},
                {"-5", "player", "42", "Please enter valid claim points"},
                {"99999999999", "player", "42", "Please enter valid claim points"},
                {"651", "player", "42", "Not Enough Points"},
        };
        for (String[] c : claims) {
            claim(activity, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertEquals(650, sessionConfig.getRewards());
        }
        // No refusal may open the confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void validClaimDeductsTheStoredTotalAndConfirms() {
        WithdrawActivity activity = open(650);
        claim(activity, "600", "player", "42");

        // 650 minus the 600 claimed leaves 50, both stored and shown.
        assertEquals(50, sessionConfig.getRewards());
        assertEquals("50", ((TextView) activity.findViewById(R.id.RewardsText)).getText().toString());
        // A successful claim clears all three fields.
        for (int id : new int[] {R.id.ClaimReward, R.id.UserNameEt, R.id.CharacterIDEt}) {
            assertEquals("", ((TextView) activity.findViewById(id)).getText().toString());
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // AppCompat's dialog keeps its title in androidx.appcompat.R.id.alertTitle.
        assertEquals("Claim Reward", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal from the positive button take effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backArrowFinishes() {
        WithdrawActivity activity = open(0);
        activity.findViewById(R.id.BackArrow).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheBannerAndTheNativeAd() {
        WithdrawActivity activity = open(0);
        // Lets the NativeAd stub's posted onAdLoaded run, so the ad views are filled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((LinearLayout) activity.findViewById(R.id.bannerContainer)).getChildAt(0) instanceof AdView);
        LinearLayout adChoices = activity.findViewById(R.id.native_ad_container).findViewById(R.id.ad_choices_container);
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
    }
}
