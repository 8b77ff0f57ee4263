/*
 * Lists notification messages (type 3) in a ListView with pull-to-refresh and paged load-more.
 * messageList is the one list the adapter shows, and both loaders change it in place, while page
 * holds the last page that loaded with data. Tapping an item marks it read on the server and opens
 * its order detail when it carries an order sn. The title's right button marks the whole group
 * read. handleBundle supplies unReadCount, which sets the right button's colour, and
 * messageGroupId, which the mark-all call sends.
 */
package com.torlador.kuaima.feature.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.MessageBean;
import com.torlador.kuaima.feature.news.adapter.NCNotificationAdapter;
import com.torlador.kuaima.feature.order.OrderDetailActivity;

import api.member.MemberRepository;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class NCNotificationActivity extends BaseActivity {

    @BindView(2131231898)
    TextView tvRight;

    @BindView(2131231371)
    SmartRefreshLayout refreshLayout;

    @BindView(2131231566)
    TipLayout tipLayout;

    @BindView(2131231137)
    ListView listview;

    private NCNotificationAdapter adapter;

    /**
     * The same instance is handed to the adapter. Loaders must clear or add to it, not replace it,
     * or the adapter would stop seeing updates.
     */
    private List<MessageBean> messageList = new ArrayList();

    private int unReadCount;

    private String messageGroupId = "";

    /**
     * The last page loaded with data, starting at 1. Load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return 2131427405;
    }

    private void initTipLayout() {
        tipLayout.addDiyLayout(2131427490);
        tipLayout.setDiyImage(2131231030, 2131165425);
        tipLayout.setDiyText(2131231646, getString(2131624669));
    }

    /**
     * Appends one page to the current list. The page parameter hides the field, so the field is
     * written through NCNotificationActivity.this.
     */
    private void loadMoreMessages(final int page){
        MemberRepository.Companion.getInstance().fetchMessages(3, page, this, new ResultCallback<List<MessageBean>>() {
            @Override
            public void success(List<MessageBean> messageBeans) {
                // A null result is treated as an empty page, which ends load-more.
                if (messageBeans == null) {
                    messageBeans = new ArrayList<>();
                }
                tipLayout.showContent();
                messageList.addAll(messageBeans);
                adapter.notifyDataSetChanged();

                // The field moves forward only when the page had items. For example, page 2 with
                // 10 items sets page = 2, so the next load-more asks for 3.
                if(messageBeans.size() > 0){
                    //记录上次加载的页面
                    NCNotificationActivity.this.page = page;
                }

                // An empty page stops further load-more and resets page to 1.
                if(messageBeans.size() == 0){
                    //没有更多数据了
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    NCNotificationActivity.this.page = 1;
                }else{
                    // The argument is a delay in milliseconds before the footer finishes.
                    refreshLayout.finishLoadMore(1000);
                }
            }

            @Override
            public void fail(Integer code, String message) {
                // The footer is marked as failed and the whole tip layout switches to the network
                // error view, even if earlier pages were already shown.
                refreshLayout.finishLoadMore(false);
                tipLayout.showNetError();
                showToast(message);
            }
        });
    }

    /**
     * Replaces the list with the given page and shows the loading view first. The list changes
     * only when the result has items.
     */
    private void loadMessages(final int pageIndex) {
        tipLayout.showLoading();
        MemberRepository.Companion.getInstance().fetchMessages(3, pageIndex, this, new ResultCallback<List<MessageBean>>() {
            @Override
            public void success(List<MessageBean> messageList) {
                if(messageList == null || messageList.size() == 0){
                    tipLayout.showEmptyView();
                }else{
                    tipLayout.showContent();
                    NCNotificationActivity.this.messageList.clear();
                    NCNotificationActivity.this.messageList.addAll(messageList);
                    NCNotificationActivity.this.page = pageIndex;
                    adapter.notifyDataSetChanged();
                }

                // A non-empty result clears any earlier no-more-data state, so load-more works
                // again. An empty result turns load-more off.
                if(messageList != null && messageList.size() > 0){
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                }else{
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void fail(Integer code, String message) {
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
                tipLayout.showNetError();
                showToast(message);
            }
        });
    }

    /**
     * Packs the unread count and group id under the keys that handleBundle reads.
     */
    public static void start(BaseActivity activity, int unReadCount, String messageGroupId) {
        Bundle bundle = new Bundle();
        bundle.putInt("unReadNotifi", unReadCount);
        bundle.putString("messageGroupId", messageGroupId);
        activity.openActivity(bundle, NCNotificationActivity.class);
    }

    //标记全部消息已读
    private void markAllRead(){
        // deleteRecord with the group id is the call used here to mark every message in the group
        // read.
        MemberRepository.Companion.getInstance().deleteRecord(messageGroupId, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean emptyBean) {
                //修改模型数据
                List<MessageBean> data = adapter.getData();
                if (data != null && data.size() > 0) {
                    for (MessageBean messageBean : data) {
                        // Assumes every message has a non-null toUserMessageStatus.
                        messageBean.toUserMessageStatus.isRead = true;
                    }
                    adapter.notifyDataSetChanged();
                }
                // Resets the count locally and greys the right button to show that nothing is
                // unread.
                unReadCount = 0;

                //右上角标题改为灰色
                tvRight.setTextColor(getResources().getColor(R.color.gray_999999));
            }

            @Override
            public void fail(Integer code, String message) {
                showToast(message);
            }
        });
    }

    //标记一条消息已读
    private void markMessageRead(final MessageBean message){
        // The local read flag is set only after the server call succeeds.
        MemberRepository.Companion.getInstance().updateRecord(message.id, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean emptyBean) {
                message.toUserMessageStatus.isRead = true;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(Integer code, String message) {
                showToast(message);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(2131624670));
        initTipLayout();

        tvRight.setText(getString(2131624127));
        // Unread messages give the right button the highlight colour. Otherwise it is grey like an
        // inactive control.
        if (unReadCount > 0){
            tvRight.setTextColor(getResources().getColor(2131034280));
        } else {
            tvRight.setTextColor(getResources().getColor(R.color.gray_999999));
        }

        // The adapter wraps messageList directly. See the note on the field.
        adapter = new NCNotificationAdapter(activity, messageList);
        listview.setAdapter(adapter);

        loadMessages(1);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initViews() {
        // Loads the next page on reaching the end, even when the list is shorter than the screen.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreMessages(page + 1);
            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onClick3() {
                // Also shows the loading view here, although loadMessages shows it too.
                tipLayout.showLoading();
                loadMessages(1);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into messageList, which holds because
                // the ListView has no header rows.
                MessageBean messageBean = messageList.get(position);
                if (messageBean != null) {
                    // Marking as read starts without waiting, and navigation follows at once.
                    markMessageRead(messageBean);

                    //点击跳转到订单详情
                    if(messageBean.bizObject != null && !TextUtils.isEmpty(messageBean.bizObject.sn)){
                        OrderDetailActivity.start(activity, messageBean.bizObject.sn);
                    }
                }
            }
        });

        //全部标记为已读
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markAllRead();
            }
        });
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // A null bundle keeps the defaults: an unread count of 0 and an empty group id.
        if (bundle != null) {
            this.unReadCount = bundle.getInt("unReadNotifi");
            this.messageGroupId = bundle.getString("messageGroupId");
        }
    }
}
