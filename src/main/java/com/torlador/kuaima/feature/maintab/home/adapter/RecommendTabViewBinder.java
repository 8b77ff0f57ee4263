/*
 * Binds the recommendation tab row of the home list, which holds the tab layout and tip view and
 * is tied to the outer ParentRecyclerView. When sticky-top mode is on, each bind resizes the row
 * from the screen, status bar and navigation bar sizes before handing the item and tip layout to
 * the holder. onCreateViewHolder stores the activity and tip layout that later binds read, so it
 * must run first.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.util2.DensityUtils;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.ParentRecyclerView;
import com.torlador.kuaima.feature.maintab.home.nestedrecyclerview.holder.RecommendTabViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public class RecommendTabViewBinder extends ItemViewBinder<RecommendTab, RecommendTabViewHolder> {

    /**
     * Taken from the most recently inflated row and passed to every bind.
     */
    private TipLayout tipLayout;

    private Activity context;
    private ParentRecyclerView parentRecyclerView;

    /**
     * 是否顶部吸附
     */
    private boolean isStickyTop;
    public RecommendTabViewBinder( ParentRecyclerView parentRecyclerView,
                                  boolean isStickyTop) {
        this.parentRecyclerView = parentRecyclerView;
        this.isStickyTop = isStickyTop;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendTabViewHolder holder, @NonNull RecommendTab item) {
        //处理tabLayout顶部吸附布局高度问题
        if (isStickyTop) {
            int realHeight = DensityUtils.getRealHeight(context);
            int screenHeight = DensityUtils.getScreenHeight();
            // Gap between the real display height and the reported screen height, used to choose
            // one of three height formulas.
            int delta = realHeight - screenHeight;
            int statusBarHeight = DensityUtils.getStatusBarHeight(context);
            int navigationBarHeight = DensityUtils.getNavigationBarHeight(context);

            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Example: with a reported height of 2000 and a real height of 2000, delta is 0, so
            // the row is 2000 minus 94dp minus the status bar. A delta equal to the navigation bar
            // height takes the same branch. A delta no larger than the status and navigation bars
            // together subtracts only 94dp, and anything larger subtracts 44dp and the navigation
            // bar.
            if ((delta == 0)
                    || (delta == navigationBarHeight) ) {
                layoutParams.height = screenHeight - DensityUtils.dp2px(94) - statusBarHeight;
            } else if ((statusBarHeight + navigationBarHeight) >= delta) {
                layoutParams.height = screenHeight - DensityUtils.dp2px(94);
            } else {
                layoutParams.height = screenHeight - DensityUtils.dp2px(44) - navigationBarHeight;
            }

            holder.itemView.setLayoutParams(layoutParams);
        }
        holder.bindData(item, tipLayout);
    }

    @NonNull
    @Override
    protected RecommendTabViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View v = layoutInflater.inflate(R.layout.recommend_tab_layout, viewGroup, false);
        // The cast requires an Activity host, and the stored context is what the sticky-top height
        // lookups in onBindViewHolder use.
        context = (Activity) v.getContext();
        tipLayout = v.findViewById(R.id.tips_layout);
        return new RecommendTabViewHolder(parentRecyclerView, v);
    }
}
