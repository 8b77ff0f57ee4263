/*
 * Shows a reminder dialog when the alarm broadcast arrives, then schedules the next alarm. For the
 * action "intent_alarm_log", it checks the application's current top activity and shows the dialog
 * unless the home fragment is already visible. The dialog's confirm button opens the home
 * fragment, and each dialog shown stores the current time in the cached Alarm. After the delay
 * given in the intent, it asks AlarmScheduler to set the next alarm, but only when a top activity
 * existed when the broadcast arrived.
 */
package com.torlador.kuaima.feature.news;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravador.dialog.BaseCenterDialog;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.bean.Alarm;
import com.torlador.kuaima.feature.maintab.MainActivity;
import com.torlador.kuaima.feature.maintab.home.HomeFragment;

import cache.CacheUtil;

import app.core.AlarmScheduler;

import com.dravador.util.LogUtil;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    @SuppressLint("NewApi")
    public void onReceive(Context context, Intent intent) {
        // Assumes the application context is MyApplication, because the top activity is read from
        // its field.
        MyApplication application = (MyApplication)context.getApplicationContext();
        String action = intent.getAction();

        // Any other action is ignored. TextUtils.equals also handles a null action without
        // throwing.
        if (TextUtils.equals(action , "intent_alarm_log")) {
            LogUtil.d("AlarmManagerUtils", "定时器触发");
            Activity topActivity = application.topActivity;
            if(topActivity != null){
                // This is an exact class match, so any activity other than MainActivity,
                // subclasses included, gets the dialog.
                if (!topActivity.getClass().equals(MainActivity.class)) {
                    showAlarmDialog(topActivity);
                } else {
                    //如果是在首页界面，判断当前fragment是不是首页
                    Fragment visibleFragment = ((MainActivity)topActivity).getVisibleFragment();
                    // A null visible fragment shows nothing. Only a visible fragment that is not
                    // HomeFragment brings up the dialog.
                    if((visibleFragment != null) && (!visibleFragment.getClass().equals(HomeFragment.class))){
                        showAlarmDialog(topActivity);
                    }
                }
            }

            //延时后设置下一场闹钟
            long nextPollTime = intent.getLongExtra("nextPollTime", 0);
            // If the extra is missing, the delay is 0 and the next alarm is requested almost at
            // once.
            LogUtil.d("AlarmManagerUtils",  "延时" + nextPollTime + "毫秒后请求下场抢红包的场次");
            // The Handler is bound to the thread running onReceive, the main thread for a normal
            // receiver, so the runnable runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses the activity captured at receive time. getInstance needs it as an
                    // AppCompatActivity.
                    if(topActivity != null){
                        //继续设置下一场闹钟
                        AlarmScheduler.getInstance((AppCompatActivity)topActivity).refreshNextAlarm();
                    }
                }
            }, nextPollTime);
        }
    }

    /**
     * 弹出提醒对话框
     */
    private void showAlarmDialog(final Activity activity) {
        // Showing a dialog on a finishing or destroyed activity would fail with a bad window
        // token, so those are skipped.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            final BaseCenterDialog dialog = new BaseCenterDialog(activity, 2131427479);
            // The user must pick a button to close the dialog.
            dialog.setCanceledOnTouchOutside(false);

            View btnCancel = dialog.getView(2131231064);
            View btnConfirm = dialog.getView(2131231100);

            btnCancel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnConfirm.setOnClickListener(new View.OnClickListener(){
                @Override
                @TargetApi(Build.VERSION_CODES.O)
                public void onClick(View v) {
                    // Assumes the top activity is a BaseActivity. The dialog is dismissed after
                    // navigation starts.
                    MainActivity.startWithFragment((BaseActivity) activity, HomeFragment.class.getName());
                    dialog.dismiss();
                }
            });

            dialog.getWindow().setGravity(Gravity.CENTER);

            if (!dialog.isShowing()) {
                dialog.show();
                //记录本次提醒时间
                Alarm alarm = CacheUtil.get("REDWAR_ALARM");
                if (alarm != null) {
                    alarm.reminderTime = System.currentTimeMillis();
                    CacheUtil.put("REDWAR_ALARM", alarm);
                }
            }
        }
    }
}
