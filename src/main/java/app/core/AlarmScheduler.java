/*
 * Schedules a local wake-up broadcast ahead of the next red-packet round fetched from the member
 * API. refreshNextAlarm asks the repository for the next round and passes any round with a
 * positive countdown to scheduleAlarm. scheduleAlarm checks the Alarm record cached under
 * "REDWAR_ALARM" and skips rounds already reminded today or alarms already set. Otherwise it
 * cancels the alarm held by the round's PendingIntent, caches a fresh record and registers the
 * broadcast with the system AlarmManager. The static alarmManager field is assigned only when the
 * single instance is built, so getInstance must run before it is used.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.torlador.kuaima.bean.Alarm;
import com.torlador.kuaima.bean.RedWar;
import com.torlador.kuaima.bean.RedWarConfigExtData;

import api.member.MemberRepository;
import app.util2.DateUtils2;
import app.util2.IdUtils;
import com.dravador.util.LogUtil;
import callback.DualResultCallback;
import cache.CacheUtil;

public class AlarmScheduler {

    /**
     * Created once by getInstance with double-checked locking; later calls return this first
     * instance whatever activity they pass.
     */
    private static AlarmScheduler instance = null;
    public static AlarmManager alarmManager;
    private final AppCompatActivity activity;

    private AlarmScheduler(AppCompatActivity activity) {
        this.activity = activity;
        alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    }

    public static AlarmScheduler getInstance(AppCompatActivity activity) {
        if (instance == null) {
            synchronized (AlarmScheduler.class) {
                if (instance == null) {
                    instance = new AlarmScheduler(activity);
                }
            }
        }
        return instance;
    }

    /**
     * 刷新定时器
     */
    public void refreshNextAlarm() {
        LogUtil.d("AlarmManagerUtils", "call getNextAlarm api");
        // The result arrives asynchronously in the callback; only a non-null round with a
        // countdown above zero is scheduled, and failures are only logged.
        MemberRepository.Companion.getInstance().fetchNextRedWar(activity, new DualResultCallback<RedWar, RedWarConfigExtData>() {
            @Override
            public void success(RedWar war, RedWarConfigExtData extData) {
                if (war != null && war.pendingSecond > 0) {
                    scheduleAlarm(war);
                }
            }

            @Override
            public void fail(Integer errcode, String errmsg) {
                LogUtil.d("curr", "getNextAlarm():" + errcode + errmsg);
            }
        });
    }

    /**
     * 创建抢红包定时器：今天已提醒过或已存在相同定时器时不重复创建，否则取消旧定时器后重新创建
     */
    @SuppressLint("NewApi")
    public void scheduleAlarm(RedWar war) {
        if (war == null)
            return;

        if (war.pendingSecond <= 0)
            return;

        Alarm mAlarm = CacheUtil.get("REDWAR_ALARM");
        if (mAlarm != null && mAlarm.isTheRedWarRemindedToday(war)) {
            LogUtil.d("AlarmManagerUtils", war.beginTime + "场次抢红包今天已经提醒过了");
            return;
        }

        // The round id, converted to an int, is the PendingIntent request code, so each round has
        // its own alarm slot, and the cancel below and the new alarm use the same code.
        int requestCode = IdUtils.toInt(war.id);
        Intent redWarIntent = new Intent("intent_alarm_log");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, requestCode, redWarIntent, 0);
        if (pendingIntent != null) {
            // When the cached record already describes this alarm, nothing is changed; otherwise
            // the alarm under this PendingIntent is cancelled before a new one is set.
            if (mAlarm != null && mAlarm.isTheSameAlarm(war)) {
                LogUtil.d("AlarmManagerUtils", "不要重复创建定时器(场次=" + war.beginTime + ",日期=" + DateUtils2.formatDate(mAlarm.createDate, "yyyy年MM月dd日") + ")");
                return;
            }
            alarmManager.cancel(pendingIntent);
            LogUtil.d("AlarmManagerUtils", "取消id=" + requestCode + "的定时器");
        }

        // The record is cached before the alarm is set, so later calls see it through
        // isTheRedWarRemindedToday and isTheSameAlarm and do not schedule the round again.
        mAlarm = new Alarm(war, System.currentTimeMillis());
        CacheUtil.put("REDWAR_ALARM", mAlarm);

        // 提前3分钟触发，不足3分钟则立即触发
        long delay = war.pendingSecond * 1000 > 3 * 60 * 1000 ? war.pendingSecond * 1000 - 3 * 60 * 1000 : 0;

        // The receiver gets the full countdown plus 5 seconds in milliseconds as the next poll
        // time; e.g. pendingSecond 600 gives a delay of 600000 - 180000 = 420000 ms (7 minutes)
        // and nextPollTime 605000.
        Intent intent = new Intent("intent_alarm_log");
        intent.putExtra("nextPollTime", war.pendingSecond * 1000 + 5 * 1000);
        // The explicit component sends the broadcast to a receiver class in this app's own
        // package, named by its class name.
        ComponentName componentName = new ComponentName(activity.getPackageName(), "com.torlador.kuaima.feature.news.AlarmReceiver");
        intent.setComponent(componentName);

        final PendingIntent sender = PendingIntent.getBroadcast(activity, requestCode, intent, 0);

        // From API 23 the alarm is exact and also fires in idle mode, from API 19 it is exact, and
        // below that the plain set call is used; every branch uses wall-clock time and wakes the
        // device.
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, sender);
        } else if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, sender);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, sender);

        }
        LogUtil.d("AlarmManagerUtils", "定时器创建成功(场次=" + war.beginTime + ",日期=" + DateUtils2.formatDate(mAlarm.createDate, "yyyy年MM月dd日") + ")");
    }
}
