/*
 * Binds the recommendation block. Each bind gives the nested list a two-column vertical staggered
 * grid and a new RecommendListAdapter over the block's product list. It uses the activity captured
 * when the holder was created.
 */
package com.torlador.kuaima.feature.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.RecommendBean;
import com.torlador.kuaima.feature.maintab.mine.adapter.RecommendListAdapter;
import com.torlador.kuaima.widget.NoConsumeRecyclerView;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class RecommendAdapter extends ItemViewBinder<RecommendBean, RecommendAdapter.RecommendViewHolder> {
    /**
     * Holds only the adapter from the most recent bind.
     */
    private RecommendListAdapter adapter;
    private BaseActivity activity;

    public RecommendAdapter() {
        new ArrayList<>();
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendViewHolder holder, @NonNull RecommendBean item) {

        // A new layout manager and a new adapter are set on every bind, so the grid is rebuilt
        // each time the row is rebound.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        holder.recyclerView.setLayoutManager(layoutManager);

        adapter = new RecommendListAdapter(activity, item.productList);
        holder.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected RecommendViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_recycle_recommend, parent, false);
        // Taken from the parent's context and passed to RecommendListAdapter during binding, so a
        // holder has to be created before any bind.
        activity = (BaseActivity) parent.getContext();
        return new RecommendViewHolder(view);
    }


    /**
     * Wraps the nested NoConsumeRecyclerView that shows the product grid.
     */
    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        NoConsumeRecyclerView recyclerView;

        RecommendViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
