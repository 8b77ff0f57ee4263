/*
 * Wraps one inflated list row: it inflates a layout, stores itself as the row view's tag, and
 * caches child views by id so repeated lookups skip findViewById. An adapter's getView calls
 * obtain, which reuses the helper found on a recycled row when its layout id matches and otherwise
 * inflates a new row. The chainable setters each resolve a child through the same cache and cast
 * it to the widget type they act on.
 */
package com.dravador.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AdapterHelper {

    private final Context context;

    /**
     * Child views keyed by view id, filled lazily by findView and kept for as long as this
     * helper's row lives.
     */
    private final SparseArray<View> views;
    public int layoutId;

    private View convertView;

    private int position;

    /**
     * Package-visible slot that BaseListAdapter fills with the bound item before convert runs.
     */
    Object tag;

    protected AdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        views = new SparseArray<>();
        this.layoutId = layoutId;
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // obtain reads this tag back when the row is recycled; without it the cast there would
        // find no helper.
        convertView.setTag(this);
    }


    /**
     * 重复利用当前的AdapterHelper对象或者新建对象
     *
     * @param context     上下文
     * @param convertView View 视图
     * @param parent      ViewGroup 父布局
     * @param layoutId    int 盛放控件的Layout
     * @param position    int 位置，用于唯一标识
     * @return AdapterHelper
     */
    static AdapterHelper obtain(Context context, View convertView, ViewGroup parent, int layoutId,int position) {
        if (convertView == null) {
            return new AdapterHelper(context, parent, layoutId, position);
        } else {
            AdapterHelper existingHelper = (AdapterHelper) convertView.getTag();
            // With several layouts in one list, a row inflated from layout A can be offered for a
            // position that uses layout B; its cached children belong to A, so a fresh row is
            // inflated.
            if (existingHelper.layoutId != layoutId)
                return new AdapterHelper(context, parent, layoutId, position);
            // Updated on reuse so getPosition reports the row now being bound, not the one the
            // view was first built for.
            existingHelper.position = position;
            return existingHelper;
        }
    }

    public int getPosition() {
        // -1 marks a helper built without a position, and asking for it then fails at once.
        if(position == -1) {
            throw new IllegalStateException("Use BaseAdapterHelper constructor " +
                    "with position if you need to retrieve the position.");
        }
        return position;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * 获取相应的子控件
     * get the corresponding subcontrol
     * @param id int 子控件ID
     * @return View 相应的子视图
     */
    public <T extends View> T getView(int id) {
        return findView(id);
    }

    protected <T extends View> T findView(int viewId) {
        View childView = views.get(viewId);
        // A missing id caches null, which get returns as null again, so an absent id is searched
        // for on every call.
        if (childView == null) {
            childView = convertView.findViewById(viewId);
            views.put(viewId, childView);
        }
        // The cast is unchecked; a wrong T fails with ClassCastException where the caller uses the
        // result.
        return (T) childView;
    }
//------------------------下面几个都是比较常用的controller--------------------------------

    /**
     * 设置tag
     *
     * @param tag
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }


    public AdapterHelper setImageDrawable2(int viewId, Drawable drawable) {
        ((ImageView) findView(viewId)).setImageDrawable(drawable);
        return this;
    }


    public AdapterHelper setOnClickListener2(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }


    public AdapterHelper setText(int viewId, CharSequence value) {
        View view = findView(viewId);
        // Null or empty values are written as an empty string, so a recycled row never keeps the
        // previous item's text.
        if (TextUtils.isEmpty(value)) {
            ((TextView) view).setText("");
            return this;
        } else {
            ((TextView) view).setText(value);
            return this;
        }
    }

    public AdapterHelper setTextColor2(int viewId, int color) {
        ((TextView) findView(viewId)).setTextColor(color);
        return this;
    }

    /**
     * 颜色资源
     * setTextColor
     */
    public AdapterHelper setTextColorRes(int viewId, int textColorRes)
    {
        ((TextView) findView(viewId)).setTextColor(context.getResources()
                .getColor(textColorRes));
        return this;
    }

    public AdapterHelper setVisibility2(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
        return this;
    }

    public AdapterHelper setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
