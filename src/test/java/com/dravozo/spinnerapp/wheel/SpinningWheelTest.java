/*
 * Checks that each AppConstants target stops the wheel on the item its pairing promises. It
 * renders the wheel to a bitmap and finds which item's colour lies under the pointer.
 * itemUnderPointer is also used by SpinnerActivityTest.
 */
package com.dravozo.spinnerapp.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.dravozo.spinnerapp.Activities.SpinnerActivity;
import com.dravozo.spinnerapp.R;
import com.dravozo.spinnerapp.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpinningWheelTest {

    /**
     * The index of the item that the wheel shows under its pointer: the first pixel in an item's colour
     * straight down from the top, below the pointer's tip.
     */
    public static int itemUnderPointer(SpinningWheel wheel) {
        // Needs a laid-out view, since a bitmap of zero width or height cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
        wheel.draw(new Canvas(bitmap));
        // Scanning the centre column downward first passes the pointer, which reaches 0.88 radius
        // above the centre. It then meets plain segment colour before the text, whose baseline is
        // at 0.68 radius. Exact colour equality skips blended edge pixels.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            int pixel = bitmap.getPixel(bitmap.getWidth() / 2, y);
            for (int i = 0; i < wheel.getWheelItems().size(); i++) {
                if (wheel.getWheelItems().get(i).color == pixel) {
                    return i;
                }
            }
        }
        throw new AssertionError("no item under the pointer");
    }

    @Test
    public void eachTargetStopsOnTheItemThatIsCredited() {
        SpinnerActivity activity = Robolectric.buildActivity(SpinnerActivity.class).setup().get();
        SpinningWheel wheel = activity.findViewById(R.id.spinningWheel);
        for (int t = 0; t < 3; t++) {
            wheel.rotateWheelTo(AppConstants.SPINNER_SELECT_POSITION_ARRAY[t]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(AppConstants.SPINNER_GET_ITEM_ARRAY[t], itemUnderPointer(wheel));
        }
    }
}
