/*
 * Custom view that moves COUNT rounded red rectangles down its area and reports taps on them.
 * startAnimation places the packets above the top edge and starts an endless ValueAnimator. On
 * every frame the animator moves each packet by its own speed and recycles packets that leave the
 * bottom. onDraw only paints the current rectangles. Taps are matched against the rectangles on
 * ACTION_UP, and the animation stops by itself when the view is detached.
 */
package com.torlador.kuaima.widget.redpacket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Red packets falling from the top; a tap on a packet reports that packet to the listener.
 */
public class RedPacketView extends View {

    public interface OnRedPacketClickListener {
        void onClick(RedPacket sprite);
    }

    /**
     * rect holds the on-screen position in pixels. speed is the pixel step per animation frame,
     * not per second.
     */
    public static class RedPacket {
        public final RectF rect = new RectF();
        float speed;
    }

    private static final int COUNT = 8;
    private final List<RedPacket> packets = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private ValueAnimator animator;
    private OnRedPacketClickListener listener;

    public RedPacketView(Context context) {
        this(context, null);
    }

    public RedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#E53935"));
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener listener) {
        this.listener = listener;
    }

    /**
     * Call this after layout, because the view's width and height place the packets. On a view of
     * size 0, every packet starts at left 0 and top 0.
     */
    public void startAnimation() {
        // Cancels any running animator first, so repeated calls never stack update listeners.
        stopAnimation();
        packets.clear();
        for (int i = 0; i < COUNT; i++) {
            RedPacket packet = new RedPacket();
            // Each packet starts between one view height above the top and the top edge itself.
            // For example, a height of 1000 gives a top between -999 and 0, so the packets enter
            // at staggered times.
            place(packet, -random.nextInt(Math.max(1, getHeight())));
            packets.add(packet);
        }
        // The animated value is ignored; the animator only acts as a frame tick. With INFINITE
        // repeats it fires every frame until it is cancelled.
        animator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (RedPacket packet : packets) {
                    // Moves by speed on each frame, so the visible rate depends on the frame rate.
                    packet.rect.offset(0, packet.speed);
                    // Once its top passes the bottom edge, the packet is placed again one packet
                    // height above the top, with a new random column and speed.
                    if (packet.rect.top > getHeight()) place(packet, -packet.rect.height());
                }
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void place(RedPacket packet, float top) {
        float density = getResources().getDisplayMetrics().density;
        // A packet is 40 x 52 dp. At density 3 that is 120 x 156 px, with a speed of 12 to 27 px
        // per frame (4 to 9 times density).
        float w = 40 * density, h = 52 * density;
        // left is random in [0, width - w], so the packet stays fully inside horizontally.
        float left = random.nextFloat() * Math.max(0, getWidth() - w);
        packet.rect.set(left, top, left + w, top + h);
        packet.speed = (4 + random.nextInt(6)) * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (RedPacket packet : packets) {
            canvas.drawRoundRect(packet.rect, 8, 8, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN is required to receive the ACTION_UP that follows.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // The first packet in list order that contains the lift point is reported. Because
            // later packets are painted over earlier ones, the reported packet may be the one
            // underneath.
            for (RedPacket packet : packets) {
                if (packet.rect.contains(event.getX(), event.getY())) {
                    listener.onClick(packet);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator when the view leaves the window. startAnimation must be
        // called again after the view is reattached.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
