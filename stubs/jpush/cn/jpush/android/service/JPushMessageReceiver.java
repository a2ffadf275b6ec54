// Stand-in for JPush's JPushMessageReceiver: turns a pushed broadcast into onMessage (a custom
// message, extra cn.jpush.android.MESSAGE) or onNotifyMessageOpened (an opened notification,
// extra cn.jpush.android.ALERT), reading the push's fields from the extras.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    private static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    private static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is not read here; the extras alone choose the callback. A broadcast
        // with both extras goes only to onMessage, and one with neither is dropped.
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra(EXTRA_MSG_ID);
            m.title = intent.getStringExtra(EXTRA_TITLE);
            m.message = intent.getStringExtra(EXTRA_MESSAGE);
            m.extra = intent.getStringExtra(EXTRA_EXTRA);
            onMessage(context, m);
        } else if (intent.hasExtra(EXTRA_ALERT)) {
            NotificationMessage m = new NotificationMessage();
            m.msgId = intent.getStringExtra(EXTRA_MSG_ID);
            m.notificationTitle = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE);
            m.notificationContent = intent.getStringExtra(EXTRA_ALERT);
            m.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
            onNotifyMessageOpened(context, m);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
}
