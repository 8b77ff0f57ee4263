/*
 * Shows packing-deposit orders as an expandable list. Each group is an order showing its number,
 * and each child is one order item with its deposit. Handlers wired to each row's quantity control
 * and quantity dialog write the new quantity into the caller's OrderItem objects and call
 * notifyDataSetChanged. That redraws the list and re-expands every group, so deposits and
 * subtotals are recomputed from the stored quantities. Groups cannot be collapsed, and the refund
 * button on each group's last child passes the whole order to the registered OnRefundListener.
 */
package com.torlador.kuaima.feature.maintab.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.R;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.OrderItem;
import com.torlador.kuaima.bean.PackingDepositOrders;
import com.torlador.kuaima.widget.QuantityView;
import com.torlador.kuaima.widget.dialog.QuanlityDialog;

import app.core.AppSettings;

import java.util.List;

import com.dravador.util.LogUtil;
import app.util2.StringUtils;

public class NotReturnDepositAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference: the adapter writes quantity, unitPri and flags into these OrderItems, and
     * callers must call notifyDataSetChanged after changing the list.
     */
    protected List<PackingDepositOrders> groups;
    protected BaseActivity activity;
    protected ExpandableListView listView;

    /**
     * May stay null, in which case refund taps do nothing.
     */
    private OnRefundListener listener;
    public void setListener(OnRefundListener listener) {
        this.listener = listener;
    }

    public NotReturnDepositAdapter(BaseActivity activity, List<PackingDepositOrders> groups,
                                   ExpandableListView expandableListView) {
        this.activity = activity;
        this.groups = groups;
        this.listView = expandableListView;
        // With the indicator removed and every group click consumed by returning true, groups
        // cannot be collapsed; notifyDataSetChanged keeps them all expanded.
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // orderItems must be non-null here, unlike in computeGroupTotal, which allows null.
        int realCount = groups.get(groupPosition).orderItems.size();
        LogUtil.simpleLog("count="+realCount);
        return realCount;
    }

    @Override
    public PackingDepositOrders getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public OrderItem getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).orderItems.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they do not follow items when the data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final PackingDepositOrders depositOrders = getGroup(groupPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(2131427550, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvOrderNo.setText(activity.getString(R.string.order_number) + depositOrders.sn);
        // Every group shows the same fixed status string, whatever its order data.
        holder.tvOrderStatus.setText(activity.getString(2131624725));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,  boolean isLastChild,  View convertView, final ViewGroup parent) {
        OrderItem child = getChild(groupPosition, childPosition);
        final ChildViewHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(2131427529, null);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        // Each bind creates a new dialog and new listeners, each capturing this row's group and
        // child positions.
        final PackingDepositOrders packingDeposit = getGroup(groupPosition);
        // 创建数量输入对话框
        QuanlityDialog quanlityDialog = createQuantityDialog(groupPosition, childPosition);

        // 绑定数量视图，点击数字弹出数量输入对话框
        final QuantityView quantityView = bindQuantityView(childHolder, childPosition, quanlityDialog);

        // 设置加减监听，数量联动逻辑
        bindQuantityCallback(quantityView, groupPosition, childPosition);

        // A minimum of 0 allows returning none of an item.
        quantityView.setMinNum(0);

        // 初始化子项数量和单价
        if (child.isFirstLoad) {
            // On first display, the stored deposit is treated as the total for the whole quantity.
            // For example, 30.0 over quantity 3 gives a unitPri of 10.0, and 3 becomes the return
            // cap. A quantity of 0 makes this double division yield Infinity or NaN rather than
            // throw.
            double packingPrice = child.packingDeposit;
            int quantity = child.quantity;
            child.unitPri = packingPrice / quantity;
            // Clearing the flag keeps later binds, after the quantity has been edited, from
            // recomputing unitPri and the cap from the edited value.
            child.isFirstLoad = false;
            child.maxQuantityReturnPacking = quantity;
        }
        quantityView.setLimit(child.maxQuantityReturnPacking, "goods_return_packing");
        quantityView.setVisibility(View.GONE);
        quanlityDialog.setMaxQuantity(child.maxQuantityReturnPacking);
        // childHolder.quantityView is the same control returned by bindQuantityView; its number is
        // kept in step with child.quantity even while the control is hidden.
        childHolder.quantityView.setNum(String.valueOf(child.quantity));

        // 设置商品名称和数量
        if (!TextUtils.isEmpty(child.packingName)) {
            childHolder.tv_name.setText(child.packingName);
        } else {
            childHolder.tv_name.setText(activity.getString(2131624765));
        }
        // Shows the return cap, not the current quantity, while the deposit text below uses
        // unitPri times the current quantity.
        childHolder.tv_quantity.setText(child.maxQuantityReturnPacking + "");

        // 设置单项退货押金金额
        childHolder.tvItemDeposit.setText(
            activity.getString(2131624297) +
                AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(child.unitPri * child.quantity)
        );

        // 设置小计金额
        double total = computeGroupTotal(packingDeposit);
        // The subtotal covers the whole group. It is computed for every child but is visible only
        // where the bottom layout is shown.
        childHolder.tv_subtotal.setText(AppSettings.getCurrencySign() + StringUtils.formatTwoDecimals(total));

        // 绑定退货按钮监听
        childHolder.btn_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                switch (v.getId()) {
                    case 2131230851:
                        // The whole order, not this child item, is handed to the listener.
                        listener.onRefund(packingDeposit);
                        break;
                }
            }
        });

        // 每组最后一个子项显示底部布局
        if (!isLastChild) {
            // Both branches set visibility because recycled rows may come from a different
            // position in a group.
            childHolder.llBottom_layout.setVisibility(View.GONE);
        } else {
            childHolder.llBottom_layout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    static class GroupViewHolder {
        @BindView(2131231845)
        TextView tvOrderNo;
        @BindView(2131231849)
        TextView tvOrderStatus;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(2131231834)
        TextView tv_name;
        @BindView(2131231771)
        TextView tvItemDeposit;
        @BindView(2131231879)
        TextView tv_quantity;
        @BindView(2131231358)
        QuantityView quantityView;
        @BindView(2131231182)
        LinearLayout llBottom_layout;
        @BindView(2131231940)
        TextView tv_subtotal;
        @BindView(2131230851)
        TextView btn_refund;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        int groupCount = groups.size();
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }
    }
    public interface OnRefundListener {
        void onRefund(PackingDepositOrders packingDeposit);
    }


    /**
     * 创建数量输入对话框
     */
    private QuanlityDialog createQuantityDialog(final int groupPosition, final int childPosition) {
        // On confirm, the entered quantity is stored on the item at the positions captured when
        // this row was bound, and the list is then redrawn.
        QuanlityDialog quanlityDialog = new QuanlityDialog(activity);
        quanlityDialog.setListener(new QuanlityDialog.OnQuantityConfirmListener() {
            @Override
            public void onConfirm(int position, int quantity) {
                // 用户输入数量确认后更新数据并刷新列表
                getChild(groupPosition, childPosition).quantity = quantity;
                notifyDataSetChanged();
            }
        });
        return quanlityDialog;
    }

    /**
     * 绑定数量视图，点击数字弹出数量输入对话框
     */
    private QuantityView bindQuantityView(ChildViewHolder holder, final int childPosition, final QuanlityDialog dialog) {
        final QuantityView quantityView = holder.quantityView;
        quantityView.resetOnInvalid = false;
        quantityView.setTag(childPosition);
        quantityView.numberText.setTag(childPosition);
        quantityView.numberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens with the control's current number as its starting value.
                dialog.setTarget(childPosition, quantityView.getNum());
                dialog.show();
            }
        });
        return quantityView;
    }

    /**
     * 设置数量加减监听，更新数据并刷新列表
     */
    private void bindQuantityCallback(QuantityView quantityView, final int groupPosition, final int childPosition) {
        quantityView.setOnSubAddClickCallBack(new QuantityView.OnSubAddClickListener() {
            @Override
            public void onAdd(QuantityView view, int num) {
                // 数量增加时更新数据并刷新列表
                getChild(groupPosition, childPosition).quantity = num;
                notifyDataSetChanged();
            }

            @Override
            public void onSubtract(QuantityView view, int num) {
                // 数量减少时更新数据并刷新列表
                getChild(groupPosition, childPosition).quantity = num;
                notifyDataSetChanged();
            }

            // Reaching 0 or the cap needs no handling beyond what the control itself does.
            @Override
            public void onMinLimit(QuantityView view, int num) {
            }

            @Override
            public void onMaxLimit(QuantityView view, int num) {
            }
        });
    }
    /**
     * 计算指定组内所有子商品总金额
     */
    private double computeGroupTotal(PackingDepositOrders group) {
        // A null group or null item list yields 0.0. Otherwise each item adds quantity times
        // unitPri; for example, 2 × 10.0 plus 1 × 5.5 gives 25.5.
        double totalAmount = 0.0;
        if (group != null && group.orderItems != null) {
            for (OrderItem item : group.orderItems) {
                totalAmount += item.quantity * item.unitPri;
            }
        }
        return totalAmount;
    }
}
