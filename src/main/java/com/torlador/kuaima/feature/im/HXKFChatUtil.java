/*
 * Static helpers around the helpdesk ChatClient singleton for account creation, login, logout,
 * opening the chat screen and reading conversation state for a service number. startSession is the
 * entry point. It sends users who are not logged into the app to LoginActivity, opens ChatActivity
 * when the chat client already has a session, and otherwise logs in. A failed login triggers
 * account creation with the same credentials, and a successful creation logs in again without
 * opening the chat. Shared values such as the user name and the service number are read from Hawk
 * storage.
 */
package com.torlador.kuaima.feature.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.orhanobut.hawk.Hawk;
import com.dravador.util.LogUtil;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.feature.auth.LoginActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HXKFChatUtil {

    /**
     * 注册
     *
     * @param userName 用户名
     * @param password 密码
     */
    public static void registered(String userName, String password) {
        // The call is asynchronous and its callback runs later. On success the new account is
        // logged in through loginWithoutJump, so this path never opens the chat screen.
        ChatClient.getInstance().createAccount(userName, password, new Callback() {
            @Override
            public void onSuccess() {
                //注册成功去登录
                loginWithoutJump(userName, password);
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e("E/NewsCentreActivity", "注册失败 : " + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 登录
     *
     * @param userName 用户名
     * @param password 密码
     */
    public static void login(String userName, String password, Activity activity) {
        LogUtil.e("HXKFChatUtil", "login userName = " + userName);
        if (TextUtils.isEmpty(userName)) {
            LogUtil.i("HXKFChatUtil", "登录失败 :" + "用户名不能为空 ");
        } else if (TextUtils.isEmpty(password)) {
            LogUtil.i("HXKFChatUtil", "登录失败 :" + "密码不能为空 ");
        } else {
            try {
                // Success opens the chat screen. On error the account is treated as missing and
                // gets created, and that path then logs in without opening the chat, so the user
                // has to start the session again.
                ChatClient.getInstance().login(userName, password, new Callback() {
                    @Override
                    public void onSuccess() {
                        Jump2ChatActivity(activity);
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.e("E/HXKFChatUtil", "登录失败onError : " + s);

                        //登录失败 可能是没有注册
                        registered(userName, password);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            } catch (Exception e) {
                LogUtil.e("E/HXKFChatUtil", "登录失败Exception : " + e);
            }
        }
    }

    /**
     * 登录
     *
     * @param userName 用户名
     * @param password 密码
     */
    public static void loginWithoutJump(String userName, String password) {
        LogUtil.e("HXKFChatUtil", "login userName = " + userName);
        if (TextUtils.isEmpty(userName)) {
            LogUtil.i("HXKFChatUtil", "登录失败 :" + "用户名不能为空 ");
        } else if (TextUtils.isEmpty(password)) {
            LogUtil.i("HXKFChatUtil", "登录失败 :" + "密码不能为空 ");
        } else {
            try {
                // This follows the same flow as login, but success does nothing. It runs after
                // registration so a fresh account gets a session without changing the screen.
                ChatClient.getInstance().login(userName, password, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.e("E/HXKFChatUtil", "登录失败onError : " + s);
                        //登录失败 可能是没有注册
                        registered(userName, password);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            } catch (Exception e) {
                LogUtil.e("E/HXKFChatUtil", "登录失败Exception : " + e);
            }
        }
    }

    /**
     * 退出登录的时候 调用
     */
    public static void logout() {
        // The result is only logged, so callers get no signal about whether the logout succeeded.
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e("E/HXKFChatUtil", "退出登录失败 : " + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }


    public static boolean isLogin() {
        // This reports whether the chat client holds an earlier session, not whether the app user
        // is logged in; startSession checks both.
        return ChatClient.getInstance().isLoggedInBefore();
    }

    public static void startSession(Activity activity) {
        // App login is checked first; without it the user is sent to LoginActivity and no chat
        // login is attempted.
        if (!MyApplication.isLoggedIn()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }

        if (isLogin()) {
            Jump2ChatActivity(activity);
        } else {
            // With no stored user name, login's empty-name check only logs a message and nothing
            // opens.
            login(Hawk.get("user_name", ""), "123456", activity);
        }

    }

    private static void Jump2ChatActivity(Activity activity) {
        Intent intent = new Intent(activity, ChatActivity.class);
        // The service number comes from Hawk under "imServieNo". The visitor info uses the stored
        // user name as both name and nickname, with a default when no name is stored.
        intent.putExtra("extra_service_im_number", (String) Hawk.get("imServieNo", ""));

        intent.putExtra("extra_visitor_info", ContentFactory.createVisitorInfo(null)
                .name(Hawk.get("user_name", "默认名字"))
                .nickName(Hawk.get("user_name", "默认名字")));
        activity.startActivity(intent);
    }

    /**
     * 环信 客服 对接
     *
     * @param activity
     * @param logo     商品的图片
     * @param title
     * @param price
     * @param oldPrice
     * @param goodsUrl 商品的后台地址
     * @param goodsId  商品的id
     * @param type
     */
    public static void startSession(Activity activity, boolean hasGoodsData, String logo,
                                    String title, String price, String oldPrice,
                                    String goodsUrl, String goodsId, int type, String activityId) {
        // Unlike the other overload, this one skips the app-login check. Without a chat session it
        // only logs in, and that login opens the chat without any of the goods extras.
        if (isLogin()) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("extra_service_im_number", (String) Hawk.get("imServieNo", ""));
            intent.putExtra("extra_visitor_info", ContentFactory.createVisitorInfo(null)
                    .name(Hawk.get("user_name", "默认名字"))
                    .nickName(Hawk.get("user_name", "默认名字")));

            // These keys are the ones CustomChatFragment reads back in setUpView when hasGoodsData
            // is true.
            Bundle bundle = new Bundle();
            bundle.putBoolean("hasGoodsData", hasGoodsData);
            bundle.putString("logo", logo);
            bundle.putString("title", title);
            bundle.putString("price", price);
            bundle.putString("oldPrice", oldPrice);
            bundle.putString("goodsUrl", goodsUrl);
            bundle.putString("goodsId", goodsId);
            bundle.putInt("type", type);
            bundle.putString("activityId", activityId);

            intent.putExtras(bundle);

            activity.startActivity(intent);
        } else {
            login(Hawk.get("user_name", ""), "123456", activity);
        }
    }


    /**
     * 添加连接状态的监听器
     */
    public static void addConnectionListener(ChatClient.ConnectionListener listener) {
        ChatClient.getInstance().addConnectionListener(listener);
    }

    public static void removeConnectionListener(ChatClient.ConnectionListener listener) {
        ChatClient.getInstance().removeConnectionListener(listener);
    }

    /**
     * 获取未读消息数
     */
    public static int getUnreadMsgCount(String imServiceNumber) {
        Conversation conversation = ChatClient.getInstance().getChat().getConversation(imServiceNumber);
        // A service number that has no conversation yet counts as zero unread messages.
        return conversation == null ? 0 : conversation.getUnreadMsgCount();
    }

    /**
     * 标记消息会话全部已读
     */

    public static void markAllMessagesAsRead(String imServiceNumber) {
        Conversation conversation = ChatClient.getInstance().getChat().getConversation(imServiceNumber);
        // A missing conversation leaves nothing to mark, so the call does nothing.
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }


    /**
     * 获取头像 用户头像url:message.ext.weichat.agent.avatar
     */
    public static void getConversation(String imServiceNumber) {
        ChatManager chatManager = ChatClient.getInstance().getChat();
        if (chatManager != null && chatManager.getConversation(imServiceNumber) != null) {
            Conversation conversation = chatManager.getConversation(imServiceNumber);
            List<Message> messages = conversation.getAllMessages();
            // Every received message is inspected in order, so the stored Hawk values end up
            // holding the agent data of the last received message that carries it.
            for (Message message : messages) {
                if (message.direct() == Message.Direct.RECEIVE) {
                    Map<String, Object> map = message.ext();
                    try {
                        // A message without a "weichat" JSONObject either fails the cast or fails
                        // the lookup on null, and the outer catch skips it. A missing "agent",
                        // "userNickname" or "avatar" key throws JSONException, which is only
                        // printed.
                        JSONObject object = (JSONObject) map.get("weichat");
                        try {
                            JSONObject agentJob = object.getJSONObject("agent");
                            String userNickname = agentJob.getString("userNickname");
                            String avatar = agentJob.getString("avatar");

                            LogUtil.e("NewsCentreActivity", "userNickname = " + userNickname);
                            LogUtil.e("NewsCentreActivity", "avatar = " + avatar);

                            Hawk.put("avatar", avatar);
                            Hawk.put("userNickname", userNickname);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                    }

                }
            }
        }


    }
}
