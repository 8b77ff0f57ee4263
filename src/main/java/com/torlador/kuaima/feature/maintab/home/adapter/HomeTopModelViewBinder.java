/*
 * Builds the home screen's top header from a HomeTopModel: a rotating banner whose selected
 * picture can recolor the header background, a grid of at most ten navigation entries, and a
 * header height picked from which of those parts are present. Binding runs banners, then
 * navigation, then height, and each part hides its container when its list is null or empty. The
 * outer binder holds the activity, captured when a holder is created, and one gradient drawable
 * that every holder shares for banner-driven backgrounds.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravador.widget.BannerView;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.AdsPicture;
import com.torlador.kuaima.bean.HomeTopModel;
import com.torlador.kuaima.bean.Navigation;

import app.core.AppSettings;
import app.core.CrmTracker;
import app.core.DeepLinkRouter;

import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

import app.util2.DensityUtils;
import com.dravador.util.GlideUtil;
import app.util2.StringUtils;

public class HomeTopModelViewBinder extends ItemViewBinder<HomeTopModel, HomeTopModelViewBinder.ViewHolder> {
    /**
     * Set in onCreateViewHolder from the parent's context, so it is null until the first holder
     * exists; banner click tracking and background loading read it.
     */
    public Activity activity;
    /**
     * Created lazily by the first banner background that has colors and then reused, so all
     * holders set the same drawable instance and recoloring it affects each holder showing it.
     */
    private GradientDrawable drawable;

    /**
     * Inner class so its methods reach the binder's activity and shared drawable.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bannerIndicatorLayout;
        CardView bannerCard;
        BannerView bannerView;
        FrameLayout navContainer;
        GridView navGrid;
        LinearLayout headLayout;

        ViewHolder(View view) {
            super(view);
            this.headLayout = (LinearLayout) view.findViewById(2131231207);
            this.bannerCard = (CardView) view.findViewById(2131230895);
            this.bannerView = (BannerView) view.findViewById(2131230807);
            this.bannerIndicatorLayout = (LinearLayout) view.findViewById(2131231228);
            this.navContainer = (FrameLayout) view.findViewById(2131230977);
            this.navGrid = (GridView) view.findViewById(2131230998);
        }

        /**
         * Four sizes, all full screen width, each with a design height passed against a base of
         * 375: 146 for a null or empty model (which also clears the background), 360 with no
         * banners, 280 with banners but no navigation, and 474 with both.
         */
        private void setHeadViewHeight(HomeTopModel homeTopModel) {
            Activity activity = (Activity) this.headLayout.getContext();
            if (homeTopModel == null || homeTopModel.isEmpty()) {
                DensityUtils.setViewSize(activity, this.headLayout, DensityUtils.getScreenWidth(activity), DensityUtils.scaledHeight(activity, 375.0d, 146.0d));
                this.headLayout.setBackground(null);
                return;
            }
            List<AdsPicture> bannerList = homeTopModel.banner;
            if (bannerList == null || bannerList.isEmpty()) {
                DensityUtils.setViewSize(activity, this.headLayout, DensityUtils.getScreenWidth(activity), DensityUtils.scaledHeight(activity, 375.0d, 360.0d));
                return;
            }
            List<Navigation> navigationList = homeTopModel.navigationTop;
            if (navigationList == null || navigationList.isEmpty()) {
                DensityUtils.setViewSize(activity, this.headLayout, DensityUtils.getScreenWidth(activity), DensityUtils.scaledHeight(activity, 375.0d, 280.0d));
            } else {
                DensityUtils.setViewSize(activity, this.headLayout, DensityUtils.getScreenWidth(activity), DensityUtils.scaledHeight(activity, 375.0d, 474.0d));
            }
        }

        public void setBanners(final HomeTopModel homeTopModel) {
            if (homeTopModel != null) {
                List<AdsPicture> bannerList = homeTopModel.banner;
                if (bannerList != null && bannerList.size() > 0) {
                    this.bannerCard.setVisibility(View.VISIBLE);
                    // The first banner sets the background right away; onItemSelected below
                    // replaces it as the banner rotates.
                    setHomeTopBg(homeTopModel.banner.get(0));
                    String[] paths = new String[homeTopModel.banner.size()];
                    for (int i = 0; i < homeTopModel.banner.size(); i++) {
                        paths[i] = homeTopModel.banner.get(i).path;
                    }
                    DensityUtils.setViewSize((Activity) this.itemView.getContext(), this.bannerView, 351, 134);
                    // The paths array holds one entry per banner in list order, so index i in the
                    // callbacks below maps to homeTopModel.banner.get(i); indicator dots go into
                    // bannerIndicatorLayout.
                    this.bannerView.init((Activity) this.itemView.getContext(), paths, null, 3000, this.bannerIndicatorLayout, 2131165733, 2131165734, ImageView.ScaleType.FIT_XY);
                    this.bannerView.setOnItemClickListener(new BannerView.BannerListener() {
                        @Override
                        public void onItemClick(int i) {
                            CrmTracker.trackConversion(HomeTopModelViewBinder.this.activity, 1, 11);
                            // The listener keeps the model from this bind, and only an entry with
                            // a non-empty url opens a link; the tap is tracked even when nothing
                            // opens.
                            AdsPicture adsPicture = homeTopModel.banner.get(i);
                            if (adsPicture != null && !TextUtils.isEmpty(adsPicture.url)) {
                                DeepLinkRouter.openLink((BaseActivity) ViewHolder.this.itemView.getContext(), adsPicture.url, adsPicture.title, 1);
                            }
                        }

                        @Override
                        public void onItemSelected(int i) {
                            ViewHolder.this.setHomeTopBg(homeTopModel.banner.get(i));
                        }
                    });
                    return;
                }
            }
            // A null model or an empty banner list hides the whole banner card.
            this.bannerCard.setVisibility(View.GONE);
        }

        /**
         * The gradient applies only when the picture is marked isBindBanner and has at least one
         * color stop; otherwise the configured home background image is loaded, or a bundled
         * drawable when none is configured.
         */
        public void setHomeTopBg(AdsPicture adsPicture) {
            if (HomeTopModelViewBinder.this.drawable == null) {
                HomeTopModelViewBinder.this.drawable = new GradientDrawable();
                // Type 0 is GradientDrawable.LINEAR_GRADIENT.
                HomeTopModelViewBinder.this.drawable.setGradientType(0);
            }
            if (!adsPicture.isBindBanner || adsPicture.backgroundColor == null || adsPicture.backgroundColor.isEmpty()) {
                String androidHomeBg = AppSettings.getAndroidHomeBg();
                if (!TextUtils.isEmpty(androidHomeBg)) {
                    GlideUtil.loadBackground(HomeTopModelViewBinder.this.activity, androidHomeBg, this.headLayout);
                } else {
                    this.headLayout.setBackground(this.headLayout.getResources().getDrawable(2131165328));
                }
            } else {
                int[] colors = new int[adsPicture.backgroundColor.size()];
                float[] offsets = new float[adsPicture.backgroundColor.size()];
                for (int i = 0; i < adsPicture.backgroundColor.size(); i++) {
                    offsets[i] = adsPicture.backgroundColor.get(i).getDistance();
                    // Each stop's alpha is inserted after the '#': if toHexAlpha gave "80" for a
                    // stop "#FF0000", parseColor reads "#80FF0000" as ARGB; a malformed result
                    // makes parseColor throw IllegalArgumentException.
                    colors[i] = Color.parseColor(adsPicture.backgroundColor.get(i).getColor().replace("#", "#" + StringUtils.toHexAlpha(adsPicture.backgroundColor.get(i).getPellucidity())));
                }
                // Per-stop offsets need API 29; older versions spread the colors evenly and ignore
                // the distances.
                if (Build.VERSION.SDK_INT >= 29) {
                    HomeTopModelViewBinder.this.drawable.setColors(colors, offsets);
                } else {
                    HomeTopModelViewBinder.this.drawable.setColors(colors);
                }
                this.headLayout.setBackground(HomeTopModelViewBinder.this.drawable);
            }
        }

        public void setNavigationTop(HomeTopModel homeTopModel) {
            if (homeTopModel != null) {
                List<Navigation> navigationList = homeTopModel.navigationTop;
                if (navigationList != null && !navigationList.isEmpty()) {
                    // More than ten entries are cut to the first ten by replacing the model's own
                    // list with a subList view, so the cap stays on the model for later binds.
                    if (homeTopModel.navigationTop.size() > 10) {
                        homeTopModel.navigationTop = homeTopModel.navigationTop.subList(0, 10);
                    }
                    this.navContainer.setVisibility(View.VISIBLE);
                    // The container background follows the AppSettings flag on every bind.
                    if (AppSettings.isShowHomeCategoryBg()) {
                        FrameLayout frameLayout = this.navContainer;
                        frameLayout.setBackground(frameLayout.getContext().getResources().getDrawable(2131165309));
                    } else {
                        this.navContainer.setBackground(null);
                    }
                    // A new NavigationTopAdapter is built on every bind, with the model's sign-in
                    // flag.
                    this.navGrid.setAdapter(new NavigationTopAdapter(homeTopModel.navigationTop, homeTopModel.isSignIn));
                    return;
                }
            }
            this.navContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fails with NullPointerException and this message if getAdapter() returns null.
     */
    private void assertGetAdapterNonNull() {
        Objects.requireNonNull(getAdapter(), "getAdapter() == null");
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull HomeTopModel homeTopModel) {
        viewHolder.setBanners(homeTopModel);
        viewHolder.setNavigationTop(homeTopModel);
        // Height is set last, after both sections have chosen their visibility; a null model
        // reaches all three calls, and each handles null.
        viewHolder.setHeadViewHeight(homeTopModel);
        assertGetAdapterNonNull();
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder(layoutInflater.inflate(2131427670, viewGroup, false));
        // The parent's context must be an Activity; it is stored on the binder, so each holder
        // creation overwrites the value all holders use.
        this.activity = (Activity) viewGroup.getContext();
        return viewHolder;
    }
}
