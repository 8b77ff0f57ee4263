package com.torlador.kuaima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;

/**
 * Binding for the activity_often_buy layout, whose root must be a LinearLayout. It exposes its
 * views as public final fields.
 */
public final class ActivityOftenBuyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is assigned once in the constructor, so it is non-null for any binding
     * that bind returned.
     */
    @NonNull
    public final CheckBox countSetCheckedIdHere;

    @NonNull
    public final ImageView addLayout;

    @NonNull
    public final LinearLayout backLinearLayout;

    @NonNull
    public final LinearLayout addNewExpressCompany;

    @NonNull
    public final LinearLayout addNewExpressCompany1;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout RelativeLayout01;

    @NonNull
    public final RecyclerView expressCompanyListView;

    @NonNull
    public final TipLayout noCompanyLayout;

    @NonNull
    public final TextView chooseText1;

    @NonNull
    public final TextView chooseText;

    private ActivityOftenBuyBinding(@NonNull LinearLayout rootView,
                                    @NonNull CheckBox countSetCheckedIdHere,
                                    @NonNull ImageView addLayout,
                                    @NonNull LinearLayout backLinearLayout,
                                    @NonNull LinearLayout addNewExpressCompany,
                                    @NonNull LinearLayout addNewExpressCompany1,
                                    @NonNull SmartRefreshLayout refreshLayout,
                                    @NonNull RelativeLayout RelativeLayout01,
                                    @NonNull RecyclerView expressCompanyListView,
                                    @NonNull TipLayout noCompanyLayout,
                                    @NonNull RelativeLayout relativeLayout3,
                                    @NonNull TextView chooseText1,
                                    @NonNull TextView chooseText,
                                    @NonNull TextView addText1) {
        this.rootView = rootView;
        this.countSetCheckedIdHere = countSetCheckedIdHere;
        this.addLayout = addLayout;
        this.backLinearLayout = backLinearLayout;
        this.addNewExpressCompany = addNewExpressCompany;
        this.addNewExpressCompany1 = addNewExpressCompany1;
        this.refreshLayout = refreshLayout;
        this.RelativeLayout01 = RelativeLayout01;
        this.expressCompanyListView = expressCompanyListView;
        this.noCompanyLayout = noCompanyLayout;
        this.chooseText1 = chooseText1;
        this.chooseText = chooseText;
    }

    @NonNull
    public static ActivityOftenBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false keeps the parent's layout params without adding the view
     * early. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ActivityOftenBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_often_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Requires thirteen views, checked in the order written. A null lookup jumps past the return
     * to the throw below. Because id is overwritten before each lookup, it always holds the id of
     * the first view not found.
     */
    @NonNull
    public static ActivityOftenBuyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131230875;
            CheckBox countSetCheckedIdHere = ViewBindings.findChildViewById(rootView, id);
            if (countSetCheckedIdHere == null) {
                break missingId;
            }

            id = 2131231057;
            ImageView addLayout = ViewBindings.findChildViewById(rootView, id);
            if (addLayout == null) {
                break missingId;
            }

            id = 2131231141;
            LinearLayout backLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLinearLayout == null) {
                break missingId;
            }

            id = 2131231142;
            LinearLayout addNewExpressCompany = ViewBindings.findChildViewById(rootView, id);
            if (addNewExpressCompany == null) {
                break missingId;
            }

            id = 2131231146;
            LinearLayout addNewExpressCompany1 = ViewBindings.findChildViewById(rootView, id);
            if (addNewExpressCompany1 == null) {
                break missingId;
            }

            id = 2131231371;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131231379;
            RelativeLayout RelativeLayout01 = ViewBindings.findChildViewById(rootView, id);
            if (RelativeLayout01 == null) {
                break missingId;
            }

            id = 2131231426;
            RecyclerView expressCompanyListView = ViewBindings.findChildViewById(rootView, id);
            if (expressCompanyListView == null) {
                break missingId;
            }

            id = 2131231566;
            TipLayout noCompanyLayout = ViewBindings.findChildViewById(rootView, id);
            if (noCompanyLayout == null) {
                break missingId;
            }

            id = 2131231572;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = 2131231612;
            TextView chooseText1 = ViewBindings.findChildViewById(rootView, id);
            if (chooseText1 == null) {
                break missingId;
            }

            id = 2131231621;
            TextView chooseText = ViewBindings.findChildViewById(rootView, id);
            if (chooseText == null) {
                break missingId;
            }

            id = 2131231633;
            TextView addText1 = ViewBindings.findChildViewById(rootView, id);
            if (addText1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when
            // every child lookup succeeded.
            return new ActivityOftenBuyBinding((LinearLayout) rootView, countSetCheckedIdHere, addLayout, backLinearLayout, addNewExpressCompany, addNewExpressCompany1, refreshLayout, RelativeLayout01,expressCompanyListView, noCompanyLayout, relativeLayout3, chooseText1, chooseText, addText1);
        }
        // Builds the message from the resource name, not the raw number. An id unknown to these
        // resources throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
