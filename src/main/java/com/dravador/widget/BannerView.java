/*
 * Carousel view: start installs a pager adapter that makes one ImageView per url or drawable,
 * rebuilds the indicator dots and posts the auto-advance runnable. The runnable, the adapter and
 * the page listener all read the same fields, so a new start call replaces the whole set;
 * onDetachedFromWindow stops the timer.
 */
package com.dravador.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * Image carousel: shows remote urls (or local drawables when urls is null), moves on every
 * interval and draws one dot a page into the given indicator layout.
 */
public class BannerView extends FrameLayout {

    public interface BannerListener {
        void onItemClick(int position);

        void onItemSelected(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager pager;
    /**
     * When non-null, urls wins over localRes for both the page count and the images.
     */
    private String[] urls;
    private int[] localRes;
    private int intervalMs;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private BannerListener listener;
    /**
     * Auto-advance step: moves to the next page and wraps, e.g. with 3 pages page 2 goes to 0; it
     * reposts itself each time, even with one page, until removeCallbacks stops it.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, intervalMs);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Same as start, but sets the image scale type first so new pages use it.
     */
    public void init(Activity activity, String[] urls, int[] localRes, int intervalMs, final LinearLayout indicatorLayout,
                     final int dotSelectedRes, final int dotNormalRes, ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        start(activity, urls, localRes, intervalMs, indicatorLayout, dotSelectedRes, dotNormalRes);
    }

    public void start(Activity activity, String[] urls, int[] localRes, int intervalMs, final LinearLayout indicatorLayout,
                      final int dotSelectedRes, final int dotNormalRes) {
        this.urls = urls;
        this.localRes = localRes;
        this.intervalMs = intervalMs;
        // Cancels any earlier timer, so two calls to start never run two loops.
        removeCallbacks(next);
        // Drops listeners from an earlier start, which would otherwise recolour its old dots.
        pager.clearOnPageChangeListeners();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return BannerView.this.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                // Fields are read when the page is created, so pages follow the latest start.
                image.setScaleType(BannerView.this.scaleType);
                if (BannerView.this.urls != null) {
                    Glide.with(getContext()).load(BannerView.this.urls[position]).into(image);
                } else {
                    image.setImageResource(BannerView.this.localRes[position]);
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener is read at click time, so it may be set before or after start;
                        // position is the page that was created.
                        if (listener != null) listener.onItemClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        final int count = getCount();
        if (indicatorLayout != null) {
            indicatorLayout.removeAllViews();
            // No dots for zero or one page; the first dot is selected because the pager opens on
            // page 0.
            for (int i = 0; count > 1 && i < count; i++) {
                ImageView dot = new ImageView(getContext());
                dot.setImageResource(i == 0 ? dotSelectedRes : dotNormalRes);
                // Padding is in raw pixels.
                dot.setPadding(4, 0, 4, 0);
                indicatorLayout.addView(dot);
            }
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorLayout != null) {
                    // Every dot is reset on each page change, so only the dot at position shows
                    // dotSelectedRes.
                    for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                        ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == position ? dotSelectedRes : dotNormalRes);
                    }
                }
                if (listener != null) listener.onItemSelected(position);
            }
        });
        if (count > 1 && intervalMs > 0) postDelayed(next, intervalMs);
    }

    private int getCount() {
        // Both arrays null gives 0 pages.
        return urls != null ? urls.length : localRes != null ? localRes.length : 0;
    }

    public void setOnItemClickListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps the single-method listener as a BannerListener whose onItemSelected does nothing;
     * either overload replaces the previous listener.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = new BannerListener() {
            @Override
            public void onItemClick(int position) {
                listener.onItemClick(position);
            }

            @Override
            public void onItemSelected(int position) {
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop when the view leaves the window; no reattach hook reposts it, only
        // another start call does.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
