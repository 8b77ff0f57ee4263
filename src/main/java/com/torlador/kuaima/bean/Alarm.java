/*
 * Remembers a red war together with when it was created and when it was last reminded, and tells
 * whether a given red war matches it today. Both checks match on id and beginTime and differ only
 * in which timestamp must fall on today.
 */
package com.torlador.kuaima.bean;

import android.text.TextUtils;
import android.text.format.DateUtils;

public class Alarm {

    public Alarm(RedWar redWar, long createDate) {
        this.redWar = redWar;
        this.createDate = createDate;
    }

    public long reminderTime;
    public RedWar redWar;
    public long createDate;

    /**
     * 判断该红包战今天有没有提醒过
     */
    public boolean isTheRedWarRemindedToday(RedWar redWar) {
        // An empty id or beginTime cannot identify a red war, so such input never matches.
        if (redWar == null || TextUtils.isEmpty(redWar.id) || TextUtils.isEmpty(redWar.beginTime)) {
            return false;
        }
        // reminderTime stays 0 until it is set, and DateUtils.isToday(0) is false, so a fresh
        // Alarm never counts as reminded.
        return this.redWar != null
                && redWar.id.equals(this.redWar.id)
                && redWar.beginTime.equals(this.redWar.beginTime)
                && DateUtils.isToday(reminderTime);
    }

    public boolean isTheSameAlarm(RedWar redWar) {
        if (redWar == null || TextUtils.isEmpty(redWar.id) || TextUtils.isEmpty(redWar.beginTime)) {
            return false;
        }
        // Same match as above, but dated by createDate from the constructor, so an alarm built
        // yesterday no longer counts even for the same red war.
        return this.redWar != null
                && redWar.id.equals(this.redWar.id)
                && redWar.beginTime.equals(this.redWar.beginTime)
                && DateUtils.isToday(createDate);
    }
}
