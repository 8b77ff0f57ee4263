/*
 * TextSwitcher that shows a list of strings one at a time, looping through them. A main-thread
 * Handler drives the rotation: start posts message 0, and each delivery advances currentIndex,
 * sets the text at that index modulo the list size, and posts the next message after stillTime.
 * pause sets a flag and drops the pending message, while stop drops all messages without setting
 * the flag. The switcher's TextViews come from makeView, which only setAnimTime registers, so
 * setAnimTime has to be called before start.
 */
package com.dravador.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.briroza.library.R;

import java.util.ArrayList;

public class NoticeTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context context;
    private float textSize = 12;
    private int padding = 0;
    private int textColor = getResources().getColor(R.color.red_FF751E);
    //每次滚动完成要停滞的时间
    private long stillTime = 5000;
    /**
     * -1 means nothing has been shown yet, so the first tick raises it to 0 and shows the first
     * item.
     */
    private int currentIndex = -1;
    private boolean paused = false;
    //需要轮播的内容
    private ArrayList<String> textList;
    private OnItemClickListener listener;

    /**
     * 消息轮播管理
     **/
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (NoticeTextView.this) {
                // A message that is already being delivered when pause runs is dropped here and is
                // not posted again.
                if (paused || textList == null)
                    return;
                switch (msg.what) {
                    case 0:
                        if (textList.size() > 0) {
                            currentIndex++;
                            // The index keeps growing and the modulo wraps it: with 3 items, index
                            // 3 shows item 0 again.
                            NoticeTextView.this.setText(textList.get(currentIndex % textList.size()));
                        }
                        // With a single item, that item is shown once and no further message is
                        // queued.
                        if (textList.size() > 1) {
                            sendMessageDelayed(this.obtainMessage(msg.what), stillTime);
                        }
                        break;
                }
            }
        }
    };

    public NoticeTextView(Context context) {
        this(context, null);
    }

    public NoticeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<>();
    }

    public void stop() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * 开始消息轮播
     */
    public synchronized void start() {
        paused = false;
        // start always clears paused, so it resumes after either pause or stop.
        handler.sendMessage(handler.obtainMessage(0));
    }

    /**
     * 暂停消息轮播
     */
    public synchronized void pause() {
        paused = true;
        handler.removeMessages(0);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(context);
        // 设置文本居左,竖直方向居中
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(textSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is reduced by the same modulo as the display, so the listener gets the
                // position of the item currently shown.
                if (listener != null && textList.size() > 0 && currentIndex != -1)
                    listener.onItemClick(currentIndex % textList.size());
            }
        });
        return t;
    }

    /**
     * 设置TextSwitcher的动画效果
     */
    public void setAnimTime(long animDuration) {
        this.setFactory(this);
        // The duration value is also used as a pixel distance: with 500, the incoming text slides
        // up from 500 px below, and the outgoing text slides to 500 px above.
        TranslateAnimation tIn = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, animDuration,
                Animation.ABSOLUTE, 0);
        tIn.setDuration(animDuration);
        tIn.setInterpolator(new AccelerateInterpolator());
        TranslateAnimation tOut = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -animDuration);
        tOut.setDuration(animDuration);
        tOut.setInterpolator(new AccelerateInterpolator());
        this.setInAnimation(tIn);
        this.setOutAnimation(tOut);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTextList(ArrayList<String> list) {
        textList.clear();
        textList.addAll(list);
        // The index is reset so the next tick shows the first new item. The rotation is not
        // restarted here.
        currentIndex = -1;
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
