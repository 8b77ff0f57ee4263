/*
 * Fills one menu group's grid: each cell shows a child's name and an icon loaded through
 * GlideUtil. A tap hands the child's action, or its url when the action is empty, to
 * DeepLinkRouter together with the hosting activity. The list is passed in at construction and
 * read directly, so it sets the item count and must not be null.
 */
package com.torlador.kuaima.feature.maintab.mine.menus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DeepLinkRouter;
import com.dravador.util.GlideUtil;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.MenuBean;

import java.util.List;

public class MenuChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    /**
     * Held by reference, so changes made through the caller's list also affect this adapter.
     */
    List<MenuBean.ChildBean> children;

    public MenuChildAdapter(BaseActivity activity, List<MenuBean.ChildBean> children){
        this.activity = activity;
        this.children = children;
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        // Final so the anonymous click listener can capture it; each bind replaces the listener,
        // so a recycled cell opens the link of the child it now shows.
        final MenuBean.ChildBean child = children.get(i);
        holder.nameView.setText(child.name);
        GlideUtil.loadPicture(child.iconImage,holder.iconView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats null and an empty string alike, so a child whose action
                // is null or empty falls back to its url; for example, a null action with a set
                // url opens the url.
                DeepLinkRouter.openLink(activity,
                        TextUtils.isEmpty(child.action) ? child.url : child.action,
                        "",0);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_menu_grid, viewGroup, false);
        return new ChildViewHolder(view);
    }


    /**
     * Holds the icon and name views, which are found once when the cell is inflated.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;
        private ImageView iconView;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
        }
    }
}
