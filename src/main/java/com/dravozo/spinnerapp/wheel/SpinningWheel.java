/*
 * Draws a pie of equal segments from the item list, all rotated by the current angle, then draws a
 * fixed red pointer on top. rotateWheelTo animates the angle forward through several whole turns
 * to a value that brings the target segment's middle under the pointer. Each animation frame
 * stores the angle and redraws, and the listener is told when the animation ends.
 */
package com.dravozo.spinnerapp.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The spinning wheel: one segment per item, clockwise from the top in the order they were added, and
 * a fixed pointer at the top over the item won. rotateWheelTo counts positions from 1.
 */
public class SpinningWheel extends View {

    /** Called once each time a rotation started by rotateWheelTo has come to rest. */
    public interface OnRotationListener {
        void onRotationStopped();
    }

    /**
     * Whole turns added to every spin before the final partial turn.
     */
    private static final int TURNS = 5;
    private static final long DURATION_MS = 4000;

    /**
     * Before rotation, item i covers the arc from i*sweep to (i+1)*sweep clockwise from the top.
     */
    private final List<WheelItem> wheelItems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final RectF imageRect = new RectF();
    private final Path pointer = new Path();
    private OnRotationListener onRotationListener;
    /** How far the wheel has turned clockwise, in degrees. */
    private float angle;

    public SpinningWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setShadowLayer(2, 0, 0, Color.BLACK);
    }

    public void addWheelItems(List<WheelItem> items) {
        wheelItems.addAll(items);
        invalidate();
    }

    public List<WheelItem> getWheelItems() {
        // Returns the live list, so changes made through it do not request a redraw.
        return wheelItems;
    }

    public void setOnRotationListener(OnRotationListener listener) {
        onRotationListener = listener;
    }

    /** Turns the wheel a few whole turns and stops with the item at this position (from 1) under the pointer. */
    public void rotateWheelTo(int position) {
        float sweep = 360f / wheelItems.size();
        // At angle 0 the item's centre lies (position - 0.5) segments clockwise from the top.
        float rest = 360f - (position - 0.5f) * sweep;
        // Drops the current partial turn, then adds TURNS turns and rest. With 12 items and
        // position 2, sweep is 30 and rest is 360 - 1.5*30 = 315. From 0 the end is 1800 + 315 =
        // 2115, and 2115 mod 360 = 315 turns item 1's centre, at 45 degrees, to the top. Only the
        // angle mod 360 matters, so position 14 stops like position 2.
        ValueAnimator animator = ValueAnimator.ofFloat(angle, angle - angle % 360 + TURNS * 360 + rest);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is read when the animation ends, so it may be set after the spin
                // starts. ValueAnimator also calls onAnimationEnd when the animation is cancelled.
                if (onRotationListener != null) {
                    onRotationListener.onRotationStopped();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves room for the pointer, whose base is 1.06 radii above the centre: 0.92 * 1.06 is
        // about 0.975 of the half-size, so the pointer stays inside the view.
        float radius = Math.min(cx, cy) * 0.92f;
        float sweep = 360f / wheelItems.size();
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(radius * 0.12f);

        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < wheelItems.size(); i++) {
            WheelItem item = wheelItems.get(i);
            paint.setColor(item.color);
            // Canvas angles start at three o'clock, so the top is -90.
            canvas.drawArc(rect, -90 + i * sweep, sweep, true, paint);

            // Turn the segment's middle to the top, then draw its image and text there.
            canvas.save();
            canvas.rotate((i + 0.5f) * sweep, cx, cy);
            float half = radius * 0.11f;
            // A square of side 0.22 radius, centred 0.45 radius above the centre, into which the
            // bitmap is scaled. The text baseline at 0.68 radius lies nearer the rim.
            imageRect.set(cx - half, cy - radius * 0.45f - half, cx + half, cy - radius * 0.45f + half);
            canvas.drawBitmap(item.bitmap, null, imageRect, null);
            canvas.drawText(item.text, cx, cy - radius * 0.68f, textPaint);
            canvas.restore();
        }
        canvas.restore();

        // The pointer: a triangle over the top of the rim, its tip pointing at the centre.
        pointer.reset();
        pointer.moveTo(cx - radius * 0.08f, cy - radius * 1.06f);
        pointer.lineTo(cx + radius * 0.08f, cy - radius * 1.06f);
        pointer.lineTo(cx, cy - radius * 0.88f);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }
}
