/*
 * Hub screen that shows unread badges for notifications (type 3) and promotions (type 2) and links
 * to their lists and the assets screen. The counts and group ids are fetched again on every
 * onResume, so the badges update after returning from a child screen. When both counts are zero,
 * it posts READ_NEW_MESSAGE and removes the cached "has_unread_message" flag. Opening the
 * notification list passes on its stored count and group id.
 */
package com.torlador.kuaima.feature.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.MessageCenterBean;
import com.torlador.kuaima.feature.auth.PreLoginActivity;

import api.member.MemberRepository;

import cache.CacheUtil;

import callback.ResultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsCenterActivity extends BaseActivity {

    /**
     * Sent as one comma-separated filter to fetchMessageCenter.
     */
    private String messageTypes = "2,3";    //2-优惠活动，3-消息通知
    /**
     * These stay 0 and the ids stay null until the first load answers. A click before that passes
     * those values on.
     */
    private int newsUnreadCount = 0;
    private int activityUnreadCount = 0;
    private String newsMessageId;
    private String activityMessageId;

    @BindView(2131231839)
    TextView tvNumNews;

    @BindView(2131231838)
    TextView tvNumActivity;

    @BindView(2131231567)
    TipLayout tipLayout;

    @Override
    public int getLayoutId() {
        return 2131427404;
    }

    private void loadUnreadCounts(){
        // The transparent loading view keeps the current badges visible while the counts load.
        tipLayout.showTransparentLoading();
        MemberRepository.Companion.getInstance().fetchMessageCenter(messageTypes, this, new ResultCallback<List<MessageCenterBean>>() {
            @Override
            public void success(List<MessageCenterBean> messageCenterBeans) {
                tipLayout.showContent();
                // Entries of other types are skipped. A type missing from the reply keeps its
                // previous count, id and badge.
                for(MessageCenterBean messageCenterBean: messageCenterBeans){
                    if ("3".equals(messageCenterBean.type)){
                        //通知
                        newsUnreadCount = messageCenterBean.unreads;
                        newsMessageId = messageCenterBean.id;
                        // INVISIBLE keeps the badge's space in the layout.
                        if (newsUnreadCount > 0){
                            tvNumNews.setVisibility(View.VISIBLE);
                            tvNumNews.setText(String.valueOf(newsUnreadCount));
                        } else {
                            tvNumNews.setVisibility(View.INVISIBLE);
                        }
                    }else if ("2".equals(messageCenterBean.type)){
                        //活动
                        activityUnreadCount = messageCenterBean.unreads;
                        activityMessageId = messageCenterBean.id;
                        if (activityUnreadCount > 0){
                            tvNumActivity.setVisibility(View.VISIBLE);
                            tvNumActivity.setText(String.valueOf(activityUnreadCount));
                        } else{
                            tvNumActivity.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // Only when both are zero, for example 0 and 0. Counts of 0 and 3 post nothing.
                if(newsUnreadCount == 0 && activityUnreadCount == 0){
                    EventBus.getDefault().post(new EventCenter<>(EventBusConst.READ_NEW_MESSAGE));
                    if(CacheUtil.contains("has_unread_message")){
                        //清除未读消息标记
                        CacheUtil.delete("has_unread_message");
                    }
                }
            }

            @Override
            public void fail(Integer code, String message) {
                // A failure keeps the old counts and badges.
                tipLayout.showContent();
                showToast(message);
            }
        });
    }

    public static void openNewsCenter(BaseActivity activity) {
        // Users who are not logged in go to the pre-login screen with a slide transition.
        if (MyApplication.isLoggedIn()) {
            activity.openActivity(null, NewsCenterActivity.class);
        } else {
            activity.openActivityWithSlide(null, PreLoginActivity.class);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(2131624703));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @OnClick({2131231409, 2131231394, 2131231396})
    public void onClick(View v) {

        // Ids not matched in this switch do nothing.
        switch (v.getId()) {
            case 2131231409:
                NCNotificationActivity.start(activity, newsUnreadCount, newsMessageId);
                break;
            case 2131231396:
                openActivity(null, NCMyAssetsActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which includes the first showing, because initData does not
        // load anything.
        loadUnreadCounts();
    }
}
