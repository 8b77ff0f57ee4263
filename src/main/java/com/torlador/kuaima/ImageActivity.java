/*
 * Reads a start position and a list of image urls from the launch bundle, builds one page per url
 * in a ViewPager, and keeps a text view showing the page number out of the total. Each page
 * inflates its own layout and shows a loading view until Glide delivers the image into the page's
 * PhotoView. Tapping the image closes the activity. start stores the extras under the keys
 * position and urls, the same keys handleBundle reads.
 */
package com.torlador.kuaima;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravador.widget.photoview.PhotoView;

import java.util.ArrayList;

/**
 * Full-screen gallery of the given image urls, opened at the given position, with "n/total"
 * above; each image can be zoomed.
 */
public class ImageActivity extends BaseActivity {

    /**
     * Stays empty when the bundle has no url list, which gives a pager with no pages.
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * Zero-based index of the page to open on.
     */
    private int position;

    public static void start(Context context, int position, ArrayList<String> urls) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("urls", urls);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_show;
    }

    @Override
    public void handleBundle(Bundle bundle) {
        position = bundle.getInt("position");
        // Keeps the empty list instead of null, so getCount always has a list to size.
        if (bundle.getStringArrayList("urls") != null) urls = bundle.getStringArrayList("urls");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final TextView indicator = findViewById(R.id.indicator);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own key, because instantiateItem returns the view it added.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_image_detail, container, false);
                // Hidden whether the load succeeds or fails.
                final View loading = page.findViewById(R.id.loading);
                PhotoView image = page.findViewById(R.id.image);
                // A tap on the image closes the whole gallery, whatever the zoom.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // A custom target is used so the loading view can be hidden at the same moment the
                // drawable is set.
                Glide.with(container.getContext()).load(urls.get(position)).into(new CustomViewTarget<PhotoView, Drawable>(image) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        loading.setVisibility(View.GONE);
                        view.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // When Glide clears the request, the view drops the old drawable and shows
                        // the placeholder, which may be null.
                        view.setImageDrawable(placeholder);
                    }
                });
                // The adapter adds the page itself and destroyItem removes it, as PagerAdapter
                // requires.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shown one-based: page index 0 reads 1/5 when there are five urls.
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // Selecting page 0 fires no page change, so the indicator is also set directly below.
        pager.setCurrentItem(position);
        indicator.setText((position + 1) + "/" + urls.size());
    }
}
