/*
 * Customer-service chat screen built on the helpdesk ChatFragment through BaseChatFragment, acting
 * as its own listener. setUpView registers the listener, runs the base setup, builds a one-item
 * delete dialog and a call dialog, and fills a goods card header when the arguments carry goods
 * data. Tapping the card sends the goods as a visitor-track message and hides the card. A row
 * provider maps track messages to ChatRowGoods rows and separates sent ones from received ones by
 * row type.
 */
package com.torlador.kuaima.feature.im;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.dravador.dialog.BaseCenterDialog;
import com.dravador.util.GlideUtil;
import com.torlador.kuaima.R;

public class CustomChatFragment extends BaseChatFragment implements ChatFragment.EaseChatFragmentListener {

    /**
     * These are the row type values the provider returns; a message that is not a track gets -1.
     */
    public static final int MESSAGE_TYPE_SENT_TRACK = 1;
    public static final int MESSAGE_TYPE_RECV_TRACK = 2;
    private AlertDialog deleteItemDialog;
    private boolean hasGoodsData = false;
    /**
     * This field is static, so all instances of this fragment share one value; the call dialog
     * text and the tel: URI are built from it when setUpView runs.
     */
    private static String phoneNumber = "";

    private BaseCenterDialog contractMmDialog;
    private String goodsTitle;
    private String goodsPicture;
    private String price;
    private String oldPirce;

    private String goodsUrl;

    private String goodsId;
    private int type;
    private String activityId;


    @Override
    protected void setUpView() {
        setChatFragmentListener(this);
        super.setUpView();
        tvTitle.setText(R.string.customer_avatar);
        // The dialog is built once and shown on every bubble long press. Its single item removes
        // contextMenuMessage from the conversation and then refreshes the list.
        deleteItemDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setItems(new String[] {"删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        dialogInterface.dismiss();
                        conversation.removeMessage(contextMenuMessage.getMsgId());
                        messageList.refresh();
                    }
                })
                .create();

        //传递数据相关处理 加载服务
        Bundle bundle = getArguments();
        // getArguments is dereferenced directly, so the fragment needs arguments to be present.
        // The keys match those HXKFChatUtil.startSession writes into the intent extras.
        hasGoodsData = bundle.getBoolean("hasGoodsData", false);
        if (hasGoodsData) {
            goodsTitle = bundle.getString("title");
            goodsPicture = bundle.getString("logo");
            price = bundle.getString("price");
            oldPirce = bundle.getString("oldPrice");

            goodsUrl = bundle.getString("goodsUrl");//商品的后台地址

            rlGoodsData.setVisibility(View.VISIBLE);
            tvGoodsTitle.setText(goodsTitle);
            // Prices arrive as strings and are shown with a yuan sign prepended as they are, so
            // "59.00" becomes "￥59.00" and a missing price shows "￥null".
            tvPrice.setText("￥" + price);
            tvPriceOriginal.setText("￥" + oldPirce);

            // Unlike the string reads above, these reads carry defaults, so an absent key gives an
            // empty id or a type of 0.
            goodsId = bundle.getString("goodsId", "");

            type = bundle.getInt("type", 0);
            activityId = bundle.getString("activityId", "");
            GlideUtil.loadPicture(goodsPicture, ivGoodsPicture);
        }


        // The dialog text and the number are fixed here from phoneNumber. Confirm dismisses the
        // dialog and starts ACTION_CALL, which Android allows only when the CALL_PHONE permission
        // has been granted.
        contractMmDialog = new BaseCenterDialog(getActivity(), R.layout.dialog_tip);
        contractMmDialog.setText(R.id.tv_content, "是否拨打电话？\n" + phoneNumber);
        contractMmDialog.setClickDismiss(R.id.btn_cancel);
        contractMmDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractMmDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });
        initListener();
    }

    private void initListener() {
        rlGoodsData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is passed as both title and description. The yuan sign is added here
                // because the track stores the price as text. Hiding the card afterwards means the
                // goods are sent once per screen.
                sendOrderMessage(goodsTitle, "￥" + price, goodsTitle, goodsPicture, goodsUrl);
                rlGoodsData.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 发送商品轨迹消息
     */
    private void sendOrderMessage(String title, String price, String desc, String imageUrl, String itemUrl) {
        // The text body is the card's title; the track attached below carries the structured goods
        // fields that the provider turns into a ChatRowGoods row.
        Message message = Message.createTxtSendMessage(tvGoodsTitle.getText().toString(), toChatUsername);
        VisitorTrack track = ContentFactory.createVisitorTrack(null);
        track.title(title).price(price).desc(desc).imageUrl(imageUrl).itemUrl(itemUrl);
        message.addContent(track);
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    @Override
    public void onAvatarClick(String username) {

    }


    @Override
    public boolean onMessageBubbleClick(Message message) {
        if (MessageHelper.getVisitorTrack(message) != null) {
        }
        // The method always returns false, so it never reports a bubble click as consumed.
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(Message message) {
        deleteItemDialog.show();
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }


    @Override
    public CustomChatRowProvider onSetCustomChatRowProvider() {
        return new DemoCustomChatRowProvider();
    }

    @Override
    public void onMessageSent() {
        // Refreshes the list and scrolls to the newest message after each send.
        messageList.refreshSelectLast();
    }


    private final class DemoCustomChatRowProvider implements CustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // This is the declared number of custom row types; the only values returned below are
            // 1 and 2.
            return 4;
        }

        @Override
        public int getCustomChatRowType(Message message) {
            // The row type depends on direction, so sent and received goods cards are recycled
            // separately by the adapter.
            if (MessageHelper.getVisitorTrack(message) != null) {
                if (message.direct() == Message.Direct.RECEIVE) {
                    return MESSAGE_TYPE_RECV_TRACK;
                } else {
                    return MESSAGE_TYPE_SENT_TRACK;
                }
            }
            return -1;
        }

        @Override
        public ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter) {
            if (MessageHelper.getVisitorTrack(message) != null) {
                // This uses the same check as getCustomChatRowType, so every message given a
                // custom type gets a ChatRowGoods row and all others get null.
                return new ChatRowGoods(getActivity(), message, position, adapter);
            }
            return null;
        }
    }


}
