package com.torlador.kuaima.feature.maintab;

import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.dravador.activity.BaseActivity;
import com.dravador.bean.EmptyBean;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import app.dialog.TipsDialogBuilder;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import app.util2.DensityUtils;
import app.util2.StringUtils;
import com.dravador.util.GlideUtil;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.GoodsApi;
import com.torlador.kuaima.bean.PlanData;
import com.torlador.kuaima.bean.ProcurementPlan;
import com.torlador.kuaima.feature.goods.GoodsDetailActivity;
import com.torlador.kuaima.widget.QuantityView;
import com.torlador.kuaima.widget.dialog.QuanlityDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Backs an ExpandableListView with procurement plans as groups and their PlanData items as
 * children, keeping all check state in the model objects' isChecked fields so that every
 * getGroupView or getChildView call redraws from the model. User taps on checkboxes update group
 * and child flags together, then call notifyDataSetChanged and the optional CallBack. Quantity
 * edits from the plus and minus buttons or the number dialog, and deletions confirmed in a dialog,
 * go through GoodsApi requests bound to the activity lifecycle. The model and the list change only
 * when a request succeeds. The data list is owned by the adapter and shared with callers through
 * getData.
 */
public class ProcurementPlanAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in display order; group and child positions in every method are indexes into this
     * list and into each group's planDatas.
     */
    private List<ProcurementPlan> data = new ArrayList<>();
    private BaseActivity context;
    private ExpandableListView expandableListView;

    public ProcurementPlanAdapter(BaseActivity context, ExpandableListView expandableListView) {
        this.context = context;
        this.expandableListView = expandableListView;
        // Removes the default expand indicator; getGroupView draws its own arrow in ivExpand
        // instead.
        expandableListView.setGroupIndicator(null);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty planDatas list both count as zero children, so groups without items
        // still show as a header alone.
        return (data.get(groupPosition).planDatas == null || data.get(groupPosition).planDatas.size() == 0) ? 0 : data.get(groupPosition).planDatas.size();
    }

    @Override
    public ProcurementPlan getGroup(int groupPosition) {
        // Past the end this returns null instead of throwing; removeChild and
        // isAllChildCheckedThisGroup rely on that.
        return groupPosition < data.size() ? data.get(groupPosition) : null;
    }

    public List<ProcurementPlan> getData() {
        return data;
    }

    public void removeGroups(List<ProcurementPlan> procurementPlans) {
        // removeAll matches groups by equals, so only plans equal to the given ones are dropped.
        data.removeAll(procurementPlans);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first child whose skuId equals the given item's skuId, then returns. It
     * does not refresh the list, so the caller must call notifyDataSetChanged, as delete2Net does.
     */
    public void removeChild(PlanData planData, int groupPosition) {
        ProcurementPlan group = getGroup(groupPosition);
        if (group != null) {
            if (group.planDatas != null && group.planDatas.size() > 0) {
                Iterator<PlanData> iterator = group.planDatas.iterator();
                while (iterator.hasNext()) {
                    PlanData planData1 = iterator.next();
                    if (planData.skuId.equals(planData1.skuId)) {
                        iterator.remove();
                        return;
                    }
                }
            }
        }
    }

    /**
     * 获取所有被选中的子item数据
     */
    public List<PlanData> getAllCheckedChildren() {
        // Children are collected from every group whether or not the group itself is checked, in
        // group order then child order.
        List<PlanData> list = new ArrayList<>();
        if (getGroupCount() <= 0) {
            return list;
        }
        for (ProcurementPlan group : data) {
            List<PlanData> planDatas = group.planDatas;
            if (planDatas != null && !planDatas.isEmpty()) {
                for (PlanData planData1 : planDatas) {
                    if (planData1.isChecked) {
                        list.add(planData1);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 获取所有被选中的父item数据
     */
    public List<ProcurementPlan> getAllCheckedGroup() {
        List<ProcurementPlan> list = new ArrayList<>();
        if (getGroupCount() <= 0) {
            return list;
        }
        for (ProcurementPlan group : data) {
            if (group.isChecked) {
                list.add(group);
            }
        }
        return list;
    }

    /**
     * @return 是否这个组的所有有效子节点都已经被勾选
     */
    public boolean isAllChildCheckedThisGroup(int groupPositon) {
        // Invalid children are skipped, so with children [valid checked, invalid unchecked] this
        // returns true. An empty child list also returns true, while a missing group or a null
        // list returns false.
        ProcurementPlan group = getGroup(groupPositon);
        if (group == null || group.planDatas == null) {
            return false;
        }
        for (PlanData planData : group.planDatas) {
            if (!planData.isChecked && planData.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return 是否所有子节点都没有被勾选
     */
    public boolean isAllChildrenUnChecked() {
        if (getGroupCount() <= 0) {
            return true;
        }
        for (ProcurementPlan group : data) {
            // A checked group with a non-null child list counts as a selection even when that list
            // is empty.
            if (group.isChecked && group.planDatas != null) {
                return false;
            }
            if (group.planDatas != null && group.planDatas.size() > 0) {
                for (PlanData planData : group.planDatas) {
                    if (planData.isChecked) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 是否所有的父节点都没有被勾选
     */
    public boolean isAllGroupsUnChecked() {
        if (getGroupCount() <= 0) {
            return true;
        }
        for (ProcurementPlan group : data) {
            if (group.isChecked) {
                return false;
            }
        }
        return true;
    }

    @Override
    public PlanData getChild(int groupPosition, int childPosition) {
        // Both indexes are range-checked, so stale positions captured by listeners yield null
        // rather than an exception.
        if (groupPosition < data.size()) {
            ProcurementPlan planGroup = data.get(groupPosition);
            if (planGroup != null && planGroup.planDatas != null && childPosition < planGroup.planDatas.size()) {
                return planGroup.planDatas.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change when items are removed, which matches hasStableIds
        // returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Unlike getGroup, this indexes the list directly and has no range check.
        final ProcurementPlan group = data.get(groupPosition);
        if (group == null) {
            return null;
        }

        GroupViewHolder groupHolder;
        // Rows are recycled: a new row gets its holder stored as the tag, and a reused row reads
        // it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_procurement_plan_group,
                    null);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        groupHolder.tvPlanName.setText(group.purchaseName);
        if (isExpanded) {
            groupHolder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_downarrow));
            groupHolder.divider.setVisibility(View.VISIBLE);
        } else {
            groupHolder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right_green));
            groupHolder.divider.setVisibility(View.GONE);
        }

        final GroupViewHolder holder = groupHolder;
        // The listener is replaced on every bind, so a recycled row never keeps the listener of
        // the group it showed before.
        groupHolder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //只处理用户点击引起的勾选变化
                if (holder.cb_check.isPressed()) {
                    group.isChecked = b;
                    if (b) {
                        // Checking a group checks only its valid children; invalid ones stay
                        // unchecked.
                        for (PlanData planData : group.planDatas != null ? group.planDatas : new ArrayList<PlanData>()) {
                            if (planData.isValid()) {
                                planData.isChecked = true;
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        // Unchecking a group clears every child, including invalid ones.
                        for (PlanData planData : group.planDatas != null ? group.planDatas : new ArrayList<PlanData>()) {
                            planData.isChecked = false;
                        }
                        notifyDataSetChanged();
                    }
                    if (callBack != null) {
                        callBack.onCheckedChange();
                    }
                }
            }
        });
        // Runs after the listener is installed, and the isPressed filter makes this programmatic
        // change a no-op for the model.
        groupHolder.cb_check.setChecked(group.isChecked);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final PlanData item = getChild(groupPosition, childPosition);
        if (item == null) {
            return null;
        }
        ChildViewHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_procurement_plan_child,
                    null);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        // Invalid items are dimmed to 60% alpha, show the invalid badge and button, and hide the
        // quantity stepper, so their quantity cannot be edited.
        if (!item.isValid()) {
            childHolder.ivInvalid.setVisibility(View.VISIBLE);
            childHolder.btnInvalid.setVisibility(View.VISIBLE);
            childHolder.quantityView.setVisibility(View.GONE);
            convertView.setAlpha(0.6f);
        } else {
            childHolder.ivInvalid.setVisibility(View.GONE);
            childHolder.btnInvalid.setVisibility(View.GONE);
            childHolder.quantityView.setVisibility(View.VISIBLE);
            convertView.setAlpha(1f);
        }
        if (item.isValid() == false) {
            // Invalid items cannot be ticked, which keeps them out of getAllCheckedChildren unless
            // a group uncheck/check path set them earlier.
            childHolder.cb_check.setEnabled(false);
        } else {
            childHolder.cb_check.setEnabled(true);
        }
        final ChildViewHolder holder = childHolder;
        // A fresh dialog and fresh quantity listeners are built on each bind, capturing this row's
        // current group and child positions.
        QuanlityDialog quanlityDialog = setQuanlityDialogCallBack(holder, groupPosition, childPosition);
        QuantityView quantityView = InitQuantityView(holder, childPosition, quanlityDialog);
        PlusMinusCallBack(quantityView, groupPosition, childPosition);

        // This must come before the subtotal, which reads the number back from the view.
        holder.quantityView.setNum(item.quantity + "");
        GlideUtil.loadPicture(item.skuThumbnail, holder.ivGoods);
        holder.tvGoodsName.setText(item.productName);
        holder.tvPrice.setText(item.getPriceWithUnit());
        // The subtotal is price times the shown quantity; price 12.5 and quantity 3 give 37.5,
        // which is passed to StringUtils.formatTwoDecimals.
        String text = "小计:¥ " + StringUtils.formatTwoDecimals(item.price * holder.quantityView.getNum());
        SpannableString spannableString = new SpannableString(text);
        // Characters 0 to 3 are the three-character label 小计:, styled small; the rest, from the
        // currency sign on, gets style1.
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.text_size_10sp), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.style1), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_subtotal_price.setText(spannableString);

        List<String> promotionTags = item.getPromotionTags();
        if (promotionTags != null && !promotionTags.isEmpty()) {
            holder.fbl_promotion_tag.setVisibility(View.VISIBLE);
            // The tag container is emptied first so a recycled row does not keep tags from the
            // item it showed before.
            holder.fbl_promotion_tag.removeAllViews();
            for (String promotionTag : promotionTags) {
                View tagView = LayoutInflater.from(context).inflate(R.layout.item_promotion_tag, null);
                TextView tv_name = tagView.findViewById(R.id.tv_name);
                tv_name.setText(promotionTag);
                holder.fbl_promotion_tag.addView(tagView);
            }
        } else {
            holder.fbl_promotion_tag.setVisibility(View.GONE);
        }
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog(item, groupPosition);
            }
        });
        holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //只处理用户点击引起的勾选变化
                if (holder.cb_check.isPressed()) {
                    // A disabled checkbox should not fire, but this also stops an invalid item's
                    // flag from changing.
                    if (!item.isValid()) {
                        return;
                    }
                    item.isChecked = b;
                    if (b) {
                        //被勾选了
                        //判断是否这个组都被勾上了
                        if (isAllChildCheckedThisGroup(groupPosition)) {
                            getGroup(groupPosition).isChecked = true;
                            notifyDataSetChanged();
                        }
                    } else {
                        // Unticking any child always unticks its group.
                        getGroup(groupPosition).isChecked = false;
                        notifyDataSetChanged();
                    }
                    if (callBack != null) {
                        callBack.onCheckedChange();//通知有选择的改变已经发生了
                    }
                }
            }
        });
        // Set after the listener so the unpressed change is ignored, as in getGroupView.
        holder.cb_check.setChecked(item.isChecked);
        holder.ll_childview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a productId do not open the detail screen.
                if (item != null && !TextUtils.isEmpty(item.productId)) {
                    GoodsDetailActivity.startGoodsDetail(context, item.productId, false);
                }
            }
        });

        // The last child of a group has no divider line below it.
        if (isLastChild) {
            holder.divider_child.setVisibility(View.GONE);
        } else {
            holder.divider_child.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private QuanlityDialog setQuanlityDialogCallBack(final ProcurementPlanAdapter.ChildViewHolder childHolder, final int groupPosition, final int childPosition) {
        // The dialog does not offer quantities below 1, so a plan item cannot be set to zero this
        // way.
        QuanlityDialog childQuanlityDialog = new QuanlityDialog(context);
        childQuanlityDialog.setMinNum(1);
        childQuanlityDialog.setCallBack(new QuanlityDialog.CallBack() {
            @Override
            public void callBack(int childposition, int quanlity) {
                PlanData child = getChild(groupPosition, childPosition);
                if (child != null) {
                    update(child, quanlity, childHolder.quantityView);
                }
            }
        });
        return childQuanlityDialog;


    }

    private void PlusMinusCallBack(final QuantityView quantityView, final int groupPosition, final int childPosition) {
        quantityView.setOnSubAddClickCallBack(new QuantityView.OnSubAddClickListener() {
            @Override
            public void onAddClick(QuantityView quantitySkuDesView, int num) {
                PlanData child = getChild(groupPosition, childPosition);
                if (child != null) {
                    // The new count goes straight to the server. The stored quantity changes only
                    // in update's success callback.
                    update(child, num, quantityView);
                }
            }

            @Override
            public void onSubClick(QuantityView quantitySkuDesView, int num) {
                PlanData child = getChild(groupPosition, childPosition);
                if (child != null) {
                    update(child, num, quantityView);
                }
            }
        });
    }

    private QuantityView InitQuantityView(ProcurementPlanAdapter.ChildViewHolder childHolder, final int childPosition, final QuanlityDialog quanlityDialog) {
        final QuantityView quantityView = childHolder.quantityView;
        // Both the stepper and its number text are tagged with the child position of the current
        // bind.
        quantityView.setTag(childPosition);
        quantityView.numberText.setTag(childPosition);
        quantityView.numberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog pre-filled with the number the stepper shows now.
                quanlityDialog.initData(childPosition, quantityView.getNum());
                quanlityDialog.show();
            }
        });
        return quantityView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only calls super; it adds no extra behaviour.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void addDatas(@NonNull List<ProcurementPlan> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
        // The first group is expanded after every append, not just the first one.
        expandableListView.expandGroup(0);
    }

    public void clear() {
        // Does not refresh the list, so callers must call notifyDataSetChanged or addDatas
        // afterwards.
        this.data.clear();
    }

    static class GroupViewHolder {
        @BindView(R.id.cb_check_group)
        CheckBox cb_check;
        @BindView(R.id.tv_plan_name)
        TextView tvPlanName;
        @BindView(R.id.iv_expand)
        ImageView ivExpand;
        @BindView(R.id.view_divider2)
        View divider;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {

        @BindView(R.id.childview)
        LinearLayout ll_childview;

        @BindView(R.id.cb_check)
        CheckBox cb_check;
        @BindView(R.id.img_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_subtotal_price)
        TextView tv_subtotal_price;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.divider_child)
        View divider_child;
        @BindView(R.id.quantityView)
        QuantityView quantityView;
        @BindView(R.id.iv_invalid)
        ImageView ivInvalid;
        @BindView(R.id.btn_invalid)
        Button btnInvalid;
        @BindView(R.id.fbl_promotion_tag)
        FlexboxLayout fbl_promotion_tag;//促销标签展示

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Fired after a user check change and after a successful quantity update, but not after a
     * delete.
     */
    public interface CallBack {
        //当选择或数量有改动时候回调
        void onCheckedChange();
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    private void deleteDialog(final PlanData item, final int groupPosition) {
        // Items without a server id cannot be deleted, so no dialog is shown for them.
        if (item == null || TextUtils.isEmpty(item.id)) {
            return;
        }
        TipsDialogBuilder dialog = new TipsDialogBuilder(context).build()
                .setMessage("确认要删除该商品吗?")
                .setMessageTextSize(15)
                .setContentHeight(DensityUtils.dp2px(context, 76))
                .setNegativeButtonRed("取消", null, false)
                .setPositiveButtonColor(context.getResources().getColor(R.color.red_d42b28))
                .setPositiveButton("确定", new TipsDialogBuilder.PositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        // The request is sent only after the user confirms. Cancel closes the
                        // dialog without doing anything.
                        delete2Net(item, groupPosition);
                    }
                });
        dialog.show();
    }

    private void delete2Net(final PlanData item, final int groupPosition) {
        // The request is composed with the activity's bindLifecycle transformer, so it follows
        // that activity's lifecycle.
        MyRequestManager.sClient.createApi(GoodsApi.class)
                .deletePlanData(item.id)
                .compose(context.bindLifecycle())
                .subscribe(new RequestCallBack<EmptyBean>() {
                    @Override
                    public void success(EmptyBean response) {
                        context.showToast("删除成功");
                        // Broadcasts CLEAR_CART_CHECKED_STATUS on the EventBus before the local
                        // list is changed.
                        EventBus.getDefault().post(new EventCenter<>(EventBusConst.CLEAR_CART_CHECKED_STATUS));
                        // The item is removed from the model only after the server confirms, then
                        // the list is redrawn.
                        removeChild(item, groupPosition);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // On failure the model and the list stay as they were, and the toast shows
                        // the server message and code.
                        context.showToast("删除失败:" + errStr + "(" + errCode + ")");
                    }
                });
    }

    private void update(final PlanData item, final int quantity, final QuantityView quantityView) {
        MyRequestManager.sClient.createApi(GoodsApi.class)
                .updatePlanData(item.id, quantity)
                .compose(context.bindLifecycle())
                .subscribe(new RequestCallBack<EmptyBean>() {
                    @Override
                    public void success(EmptyBean response) {
                        // Model, stepper text, list and listener are all updated only after the
                        // server accepts the new quantity.
                        item.quantity = quantity;
                        quantityView.setNum(String.valueOf(quantity));
                        notifyDataSetChanged();
                        if (callBack != null) {
                            callBack.onCheckedChange();
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // On failure item.quantity keeps its old value, and the next redraw of the
                        // row shows that old value again.
                        context.showToast(errStr + "(" + errCode + ")");
                    }
                });
    }
}
