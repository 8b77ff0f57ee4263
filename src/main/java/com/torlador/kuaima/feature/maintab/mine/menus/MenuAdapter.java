/*
 * Renders a vertical list of menu groups, where each row shows a group's name and hosts a nested
 * three-column grid that a MenuChildAdapter fills with that group's child entries. addAll and
 * clear change only the backing list and notify nothing, so the caller triggers any redraw after
 * using them.
 */
package com.torlador.kuaima.feature.maintab.mine.menus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity activity;
    List<MenuBean> menus = new ArrayList<>();

    public MenuAdapter(BaseActivity activity) {
        this.activity = activity;
    }
    /**
     * Appends after any existing rows rather than replacing them, so call clear first for a full
     * reload; a null argument would throw from ArrayList.addAll.
     */
    public void addAll(List<MenuBean> menus){
        this.menus.addAll(menus);
    }
    public void clear(){
        this.menus.clear();
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        holder.titleView.setText(menus.get(i).name);
        // A group without children has a null list here, not an empty one.
        List<MenuBean.ChildBean> child =  menus.get(i).child;
        if(child!=null){
            // A new child adapter is built on every bind, so the grid shows the group's list as it
            // is at bind time.
            MenuChildAdapter adapter = new MenuChildAdapter(activity, child);
            holder.childRecycler.setAdapter(adapter);
            holder.childRecycler.setLayoutManager(new GridLayoutManager(activity,3));
        } else {
            // Detaching the adapter keeps a recycled row from still showing the grid of the group
            // it displayed before.
            holder.childRecycler.setAdapter(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_menu_list, viewGroup, false);
        return new MenuViewHolder(view);
    }

    /**
     * Caches the title and nested grid views once per inflated row, so binding does not search the
     * view tree again.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private RecyclerView childRecycler;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            childRecycler = itemView.findViewById(R.id.recycler);
        }

    }
}
