/*
 * Bottom bar tab that inflates its icon, name and badge views once and keeps the selected flag,
 * both icon resources and both icon urls. Each setter for an icon source reapplies setStatus with
 * the current flag, so the shown icon follows the state.
 */
package com.dravador.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briroza.library.R;
import com.bumptech.glide.Glide;

/**
 * One tab of the bottom bar: an icon over a name, with an unread badge. The icon comes from a url
 * when one is set, else from the resource pair.
 */
public class BottomBarItem extends LinearLayout {

    private final ImageView ivIcon;
    private final TextView tvText;
    private final TextView tvUnreadNum;
    private int normalRes;
    private int selectedRes;
    private String normalUrl;
    private String selectedUrl;
    private boolean selected;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflated with attachToRoot true, so the layout's views become children of this item and
        // findViewById finds them here.
        LayoutInflater.from(context).inflate(R.layout.item_bottom_bar, this, true);
        ivIcon = findViewById(R.id.iv_icon);
        tvText = findViewById(R.id.tv_text);
        tvUnreadNum = findViewById(R.id.tv_unred_num);
        // The badge starts hidden until setUnreadNum receives a positive count.
        tvUnreadNum.setVisibility(GONE);
    }

    public void setIconResources(int normalRes, int selectedRes) {
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
        setStatus(selected);
    }

    public void setName(String name) {
        tvText.setText(name);
    }

    public void setIconNormalUrl(String url) {
        normalUrl = url;
        setStatus(selected);
    }

    public void setIconSelectedUrl(String url) {
        selectedUrl = url;
        setStatus(selected);
    }

    public void setStatus(boolean selected) {
        this.selected = selected;
        String url = selected ? selectedUrl : normalUrl;
        // A non-empty url for the current state wins; a null or empty one falls back to the
        // resource, and a resource of 0 leaves the current icon unchanged.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(ivIcon);
        } else if ((selected ? selectedRes : normalRes) != 0) {
            ivIcon.setImageResource(selected ? selectedRes : normalRes);
        }
        // The name text takes one fixed colour when selected and another otherwise.
        tvText.setTextColor(selected ? Color.parseColor("#FF5A00") : Color.parseColor("#666666"));
    }

    public void setUnreadNum(int count) {
        tvUnreadNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show 99+, e.g. 150 shows 99+ and 7 shows 7; a count of 0 or less hides
        // the badge, though its text is still set.
        tvUnreadNum.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
