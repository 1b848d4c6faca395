/*
 * Handles incoming push traffic from the cloud push SDK in two separate paths. onMessage parses
 * each silent message's JSON content and forwards it to MessageCenter, tagged by its "type" or
 * "timeType" field. onNotificationOpened parses a tapped notification's extra JSON and picks which
 * screen to start, or none. The other callbacks are empty overrides, so those events do nothing.
 */
package com.prinorex.jdistributiondriver.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity;
import com.prinorex.jdistributiondriver.ui.me.MessageListActivity;
import com.rennolio.commlib.push.MessageCenter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收消息通知组件
 */
public class MyMessageReceiver extends MessageReceiver {

    /**
     * Checks in a fixed order: "type" 17, then "type" 5001, then "timeType" 2. Any other payload
     * is ignored.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {

        try {
            // The content is expected to be a JSON object string. Anything else throws
            // JSONException, which the catch below swallows, so the message is dropped.
            String extra = cPushMessage.getContent();
            JSONObject jsonObject = new JSONObject(extra);

            // JSONObject.get throws when the key is absent, so a payload without "type" goes
            // straight to the catch. toString lets a number 17 and a string "17" both match.
            if (jsonObject.get("type").toString().equals("17")) {
                MessageCenter.INSTANCE.pushMessages(extra);
            } else if (jsonObject.get("type").toString().equals("5001")) {

                // Type 5001 is handed over with the tag "91" rather than its own type value.
                MessageCenter.INSTANCE.pushMessageReceiver(extra, "91");

            } else if (jsonObject.get("timeType").toString().equals("2")) {
                // Reached only when "type" is neither 17 nor 5001. The payload must also carry
                // "timeType", or the lookup throws and the message is dropped.
                MessageCenter.INSTANCE.pushMessageReceiver(extra, "2");
            }


        } catch (JSONException e) {
            // A parse or missing-key failure is only printed, with no retry and no notice to
            // MessageCenter.
            e.printStackTrace();
        }

    }

    /**
     * extraMap carries the extra JSON. A parse failure leaves object null, and the tap then opens
     * GroupMainActivity.
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {

        JSONObject object = null;
        try {
            object = new JSONObject(extraMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (object != null) {
            // optString returns an empty string when "type" is missing, so such a payload matches
            // none of the checks below and opens GroupMainActivity.
            String type = object.optString("type");

            if (type != null) {
                if (type.equals("5001")) {
                    // 该类型不打开任何页面
                } else if (type.equals("11") || type.equals("21")) {
                    // Types 11 and 21 open the message list instead of the main screen.
                    Intent intent = new Intent(context, MessageListActivity.class);
                    // The receiver's context is not an Activity, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // 启动activity
                    Intent intent = new Intent(context, GroupMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, GroupMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } else {
            Intent intent = new Intent(context, GroupMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }


    }


    /**
     * 推送通知的回调方法
     *
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /**
     * 会在Push消息被删除时调用
     *
     * @param messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {

    }

    /**
     * 通知被点击了，但是没有任何动作，比如没点“打开”、“消失”
     *
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {

    }

    /**
     * 应用处于前台(亮屏&&用户正在当前应用)时收到消息的回调
     *
     * @param context      上下文
     * @param title        推送消息的标题
     * @param summary      推送消息的概要
     * @param extraMap     推送消息的扩展字段
     * @param openType     点击行为
     * @param openActivity 点击行为打开的activity 自定义行为时为空
     * @param openUrl      点击行为打开的url 自定义行为时为空
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }
}
