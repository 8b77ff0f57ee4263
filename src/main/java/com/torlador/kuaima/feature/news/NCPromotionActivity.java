/*
 * Shows promotion messages (type 2) as a single first page with pull-to-refresh but no paging.
 * Every successful load also marks the whole group read on the server and then sets the read flag
 * on each message the adapter holds. Tapping an item with a non-empty bizId opens an in-app deep
 * link built from that item's id and content. The group id comes from handleBundle and is used
 * only by the mark-all call.
 */
package com.torlador.kuaima.feature.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.bean.MessageBean;
import com.torlador.kuaima.feature.news.adapter.NCPromotionAdapter;

import api.member.MemberRepository;

import callback.ResultCallback;

import app.core.DeepLinkRouter;

import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtils;

public class NCPromotionActivity extends BaseActivity{

    @BindView(2131231898)
    TextView tvRight;

    @BindView(2131231371)
    SmartRefreshLayout refreshLayout;

    @BindView(2131231566)
    TipLayout tipLayout;

    @BindView(2131231137)
    ListView listview;

    /**
     * Shared with the adapter. Loads clear and refill it in place so the adapter sees the change.
     */
    private List<MessageBean> messageList = new ArrayList();

    /**
     * Stays null until handleBundle sets it.
     */
    private String messageGroupId;

    private NCPromotionAdapter adapter;

    @Override
    public int getLayoutId() {
        return 2131427405;
    }

    private void initTipLayout() {
        tipLayout.addDiyLayout(2131427490);
        tipLayout.setDiyImage(2131231030, 2131165425);
        tipLayout.setDiyText(2131231646, getString(2131624669));
    }

    private void onReload(){
        tipLayout.showLoading();
        loadMessages();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id){
        MessageBean item = messageList.get(position);
        String bizUrl = item.bizId;
        // bizId only decides whether the item is clickable. The link itself uses the id, so id "7"
        // gives "/#/activity?activeId=7".
        if(!StringUtils.isEmptyString(bizUrl)){
            DeepLinkRouter.openLink(activity, "/#/activity?activeId=" + item.id, item.content, -1);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout){
        loadMessages();
    }

    private void loadMessages() {
        // Always asks for page 1, so a refresh replaces the whole list.
        MemberRepository.Companion.getInstance().fetchMessages(2, 1, this, new ResultCallback<List<MessageBean>>() {
            @Override
            public void success(List<MessageBean> messageList) {
                //标记全部消息已读
                markAllRead();

                if(messageList == null || messageList.size() == 0){
                    tipLayout.showEmptyView();
                }else{
                    tipLayout.showContent();
                }

                // The list is cleared even when the result is empty or null, so an empty reply
                // empties the screen.
                NCPromotionActivity.this.messageList.clear();
                if(messageList != null){
                    NCPromotionActivity.this.messageList.addAll(messageList);
                }
                adapter.notifyDataSetChanged();

                // A non-empty result clears the no-more-data state. An empty result turns
                // load-more off.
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

    private void markAllRead(){
        MemberRepository.Companion.getInstance().deleteRecord(messageGroupId, this, new ResultCallback<EmptyBean>() {
            @Override
            public void success(EmptyBean emptyBean) {
                //修改模型数据
                List<MessageBean> data = adapter.getData();
                if(data != null && data.size() > 0){
                    for(MessageBean messageBean: data){
                        // Assumes every message has a non-null toUserMessageStatus.
                        messageBean.toUserMessageStatus.isRead = true;
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Integer code, String message) {
                showToast(message);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(2131625121));
        initTipLayout();

        // Hidden because every load already marks the messages read.
        tvRight.setVisibility(View.GONE);

        adapter = new NCPromotionAdapter(activity, messageList);
        listview.setAdapter(adapter);

        // Only the first load shows the loading view. Later refreshes rely on the refresh header
        // instead.
        tipLayout.showLoading();
        loadMessages();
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
        NCPromotionActivity self = this;
        // These lambdas only forward to the private handlers above.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout)->self.onRefresh(refreshLayout));
        tipLayout.setOnReloadClick(()->self.onReload());
        listview.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id)->self.onItemClick(parent,view,position,id));
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Assumes the bundle is not null. A missing key leaves messageGroupId null.
        this.messageGroupId = bundle.getString("messageGroupId");
    }
}
