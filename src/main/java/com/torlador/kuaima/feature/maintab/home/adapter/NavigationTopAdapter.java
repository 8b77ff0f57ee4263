/*
 * Backs a grid of navigation icons with a BaseAdapter, reusing cells through IconHolder stored as
 * the view tag. Each bound cell shows its icon and name and routes a tap by the item's action. The
 * "signIn" action checks login, then requests sign-in points and shows the result in a centered
 * dialog pinned to the top. "pointMall" opens as a link, and every other action is tracked and
 * then opened as a link. The activity, the dialog and its text view are shared fields that getView
 * and initSignDialog set before the click and network callbacks read them.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravador.dialog.BaseCenterDialog;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.Navigation;
import com.torlador.kuaima.bean.SignInPoint;
import com.torlador.kuaima.feature.auth.PreLoginActivity;

import callback.ResultCallback;

import api.member.MemberRepository;

import app.core.CrmTracker;
import app.core.DeepLinkRouter;

import java.util.List;

import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;

public class NavigationTopAdapter extends BaseAdapter {
    List<Navigation> navigations;
    public BaseActivity activity;
    private boolean isSignIn;
    BaseCenterDialog signDialog;
    private TextView tvContent;

    public NavigationTopAdapter(List<Navigation> navigations, boolean isSignIn) {
        this.navigations = navigations;
        this.isSignIn = isSignIn;
    }

    @Override
    public int getCount() {
        return navigations.size();
    }

    @Override
    public Object getItem(int position) {
        return navigations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconHolder iconHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(2131427672, null);
            iconHolder = new IconHolder(convertView);
            convertView.setTag(iconHolder);

            // The activity is taken from the first inflated cell and set before bindData4Icon
            // runs. This matters because initSignDialog and the click handlers need it already
            // set.
            activity = (BaseActivity) convertView.getContext();
        } else {
            iconHolder = (IconHolder) convertView.getTag();
        }
        bindData4Icon(iconHolder, navigations.get(position));
        return convertView;
    }

    /*判断icon数据有没有*/
    private void bindData4Icon(IconHolder holder, final Navigation item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.icon)) {
                GlideUtil.loadPicture(item.icon, holder.ivIcon);
            }
            if (!TextUtils.isEmpty(item.name)) {
                holder.tvName.setText(item.name);
            }
            // The dialog is built from the item's tag but used from its action. Each bind of a
            // "signIn"-tagged cell builds a new dialog that replaces the previous one.
            if ("signIn".equals(item.tag)) {
                initSignDialog();
            }

            holder.ll_icons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user goes to the pre-login screen. A logged-in user signs in
                    // only when a dialog exists, which needs a bound item tagged "signIn".
                    if ("signIn".equals(item.action)) {
                        if (!MyApplication.isLoggedIn()) {
                            activity.startActivity(new Intent(holder.itemView.getContext(), PreLoginActivity.class));
                        } else if (signDialog != null) {
                            signIn();
                        }
                    } else if ("pointMall".equals(item.action)) {//积分商城
                        DeepLinkRouter.openLink(activity, item.action, item.name, -1);
                    } else {
                        //跟踪
                        CrmTracker.trackConversion(activity, 2, 21);
                        // All other actions are recorded with CrmTracker (2, 21) first and then
                        // opened with route mode 2, while "pointMall" uses mode -1 and records
                        // nothing.
                        DeepLinkRouter.openLink(activity, item.action, item.name, 2);
                    }
                }
            });
        }
    }

    private void initSignDialog() {
        // Also sets tvContent, which both sign-in callbacks write into, so this must run before
        // either of them shows text.
        signDialog = new BaseCenterDialog(activity, 2131427483);
        tvContent = (TextView) signDialog.findView(R.id.tv_content);
        signDialog.setOnClickListener(R.id.btn_queding, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signDialog.dismiss();
            }
        });

        signDialog.getWindow().setGravity(Gravity.TOP);
    }

    /** 签到 */
    private void signIn() {
        MemberRepository.Companion.getInstance().fetchSignInPoint(activity, new ResultCallback<SignInPoint>() {
            @Override
            public void fail(Integer code, String msg) {
                LogUtil.d("signIn", "signIn():" + code + msg);
                // If no dialog was built yet, it is created here, so tvContent exists before the
                // server message plus the extra string line is shown.
                if (signDialog == null) {
                    initSignDialog();
                }
                signDialog.show();
                tvContent.setText(msg + "\n" + activity.getString(2131625468));
            }

            @Override
            public void success(SignInPoint data) {
                if (data != null) {
                    if (signDialog == null) {
                        initSignDialog();
                    }
                    signDialog.show();
                    SpannableString style = new SpannableString(activity.getString(2131624259) + data.point + activity.getString(2131624561) + "\n" + activity.getString(2131625468));
                    // Styles the characters from index 5 to 5 plus the length of the point number,
                    // treating the first five characters as the prefix. For example, 120 points
                    // styles indices 5 to 8.
                    style.setSpan(new TextAppearanceSpan(activity, 2131690043), 5, ("" + data.point).length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(style);
                    // Set only on a non-null success. A failure leaves the flag unchanged.
                    isSignIn = true;
                }
            }
        });
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ll_icons)
        LinearLayout ll_icons;

        IconHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
