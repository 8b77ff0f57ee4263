/*
 * Shows the home page's limited-time sale section for a PromotionCollection, and only its first
 * promotion drives the status text, countdown and horizontal product list. Binding picks the
 * status text from the promotion's current selling period. For a TODAY period it also starts a
 * SplitCountDownTimer toward the begin or end time, measured from currentTime. When the timer
 * finishes, getSellingPeriod fetches the new period, stores it on currentPromotion and rebinds the
 * whole adapter, which starts the next countdown. The binder holds one timer field, so each bind
 * cancels the previous timer before a new one may start.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.PromotionCollection;
import com.torlador.kuaima.bean.PromotionModel;
import com.torlador.kuaima.bean.SellingPeriod;
import com.torlador.kuaima.bean.SellingPeriodRes;
import com.torlador.kuaima.feature.JumpWebViewActivity;
import com.torlador.kuaima.widget.SplitCountDownTimer;

import callback.ResultCallback;

import api.member.HomeRepository;

import app.core.AppSettings;
import app.core.CrmTracker;

import me.drakeet.multitype.ItemViewBinder;

import com.dravador.util.GlideUtil;
import com.dravador.util.LogUtil;
import app.util2.TimeUtils;

/**
 * 限时抢购
 */
public class SeckillViewBinder extends ItemViewBinder<PromotionCollection, SeckillViewBinder.ViewHolder> {
    /**
     * Taken from the context of the row being inflated and used for strings, tracking and
     * navigation; the cast fails unless the list is hosted in a BaseActivity.
     */
    public BaseActivity activity;
    /**
     * One timer for the whole binder, replaced by each startTimer call and stopped by
     * cancelAllTimers.
     */
    SplitCountDownTimer countDownTimer;

    /**
     * Also replaced by each successful selling-period response that carries a non-empty currTime.
     */
    private String currentTime;//服务器当前时间
    /**
     * Id of the first promotion from the last bind; stays null until a bind sees a non-empty
     * promotion list.
     */
    private String promotionId;
    /**
     * First promotion from the last bind, so a new selling period can be stored on it.
     */
    private PromotionModel currentPromotion;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_opt_home_seckill, parent, false);
        activity = (BaseActivity) root.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SeckillViewBinder.ViewHolder holder, @NonNull PromotionCollection promotionCollection) {
        bindData(holder, promotionCollection);
    }

    private void bindData(@NonNull ViewHolder holder, @NonNull PromotionCollection promotionCollection) {
        if (promotionCollection == null) return;
        GlideUtil.loadPicture(promotionCollection.icon, holder.iv_promotion_title, R.drawable.act_title_01);
        //显示限时抢购的活动
        if (promotionCollection.promotions != null && promotionCollection.promotions.size() > 0) {
            // Only the first promotion is shown; any further promotions in the collection are
            // ignored.
            final PromotionModel promotion = promotionCollection.promotions.get(0);
            promotionId = promotion.id;
            currentPromotion = promotion;

            // Stops the previous countdown so it no longer updates the hour, minute and second
            // views before a new one may be started.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            holder.llSeckill.setVisibility(View.VISIBLE);
            // A TODAY period starts a timer for every status, and the END branch stops it again at
            // once; a status other than these three leaves the previous status text unchanged.
            if (promotion.currSellingPeriod != null && "TODAY".equals(promotion.currSellingPeriod.sellingDay)) {
                startTimer(holder, promotion.id, promotion.currSellingPeriod);
                if (TextUtils.equals(promotion.currSellingPeriod.status, "NO_BEGUN")) {
                    holder.tvSeckillStatus.setText(activity.getString(R.string.limit_buy_not_begun));//未开始
                } else if (TextUtils.equals(promotion.currSellingPeriod.status, "SELLING")) {
                    holder.tvSeckillStatus.setText(activity.getString(R.string.limit_buy));//正在抢购
                } else if (TextUtils.equals(promotion.currSellingPeriod.status, "END")) {
                    cancelAllTimers();
                    holder.tvSeckillStatus.setText(promotion.currSellingPeriod.endTime + activity.getString(R.string.flashsale_end));
                }
            } else if (promotion.currSellingPeriod != null && "TOMORROW".equals(promotion.currSellingPeriod.sellingDay)) {
                cancelAllTimers();
                String seckillStatus = activity.getString(R.string.tomorrow) + promotion.currSellingPeriod.beginTime + activity.getString(R.string.flashsale_start);
                holder.tvSeckillStatus.setText(seckillStatus);
            }

            // An empty title keeps whatever text the view already had, including one from an
            // earlier bind of this holder.
            if (!TextUtils.isEmpty(promotionCollection.title)) {
                holder.tvListName.setText(promotionCollection.title);
            }
            // The "more" link and the adapter's callback do the same thing: report the same
            // tracking event, then open the limitActivity page for this promotion.
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //上报统计
                    CrmTracker.trackConversion(activity, 3, 31);

                    String url = AppSettings.getWebUrl() + "/#/limitActivity?activeId=" + promotion.id;
                    JumpWebViewActivity.start(activity, promotion.name, url, false, 3);
                }
            });

            HorizontalListAdapter adapter;
            // The layout manager and adapter are created only on the first bind of a holder; later
            // binds reuse the adapter and replace its items.
            if (holder.recyclerView.getAdapter() == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.recyclerView.setLayoutManager(layoutManager);
                adapter = new HorizontalListAdapter(activity, promotion.id);
                holder.recyclerView.setAdapter(adapter);
            } else {
                adapter = (HorizontalListAdapter) holder.recyclerView.getAdapter();
                adapter.clear();
            }
            adapter.addAll(promotion.productList, false);
            adapter.notifyDataSetChanged();
            // The callback is set again on every bind so it captures the promotion now shown, not
            // the one present when the adapter was created.
            adapter.setCallBack(new HorizontalListAdapter.CallBack() {
                @Override
                public void openWebView() {
                    //上报统计
                    CrmTracker.trackConversion(activity, 3, 31);

                    String url = AppSettings.getWebUrl() + "/#/limitActivity?activeId=" + promotion.id;
                    JumpWebViewActivity.start(activity, promotion.name, url, false, 3);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_promotion_title)
        ImageView iv_promotion_title;
        @BindView(R.id.tv_list_name)
        TextView tvListName;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_seckill)
        LinearLayout llSeckill;
        @BindView(R.id.tv_seckill_status)
        TextView tvSeckillStatus;
        @BindView(R.id.ll_countDown)
        LinearLayout llCountDown;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.tv_second)
        TextView tvSecond;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 开启倒计时
     */
    private void startTimer(ViewHolder holder, final String promotionId, SellingPeriod currSellingPeriod) {
        // Without a period no timer is created, so countDownTimer keeps its previous, already
        // cancelled instance.
        if (currSellingPeriod == null) {
            return;
        }
        // time stays 0 for any status other than NO_BEGUN or SELLING, so for example an END period
        // starts a timer with zero duration.
        long time = 0;
        // NO_BEGUN counts toward beginTime and SELLING toward endTime, both measured against the
        // stored server time.
        if (TextUtils.equals(currSellingPeriod.status, "NO_BEGUN")) {
            //活动未开始
            time = TimeUtils.timeOfDayDifferenceWithMillis(currSellingPeriod.beginTime, currentTime);
        } else if (TextUtils.equals(currSellingPeriod.status, "SELLING")) {
            //活动开始
            time = TimeUtils.timeOfDayDifferenceWithMillis(currSellingPeriod.endTime, currentTime);
        }

        //开启倒计时
        countDownTimer = new SplitCountDownTimer(activity, time, 1000, "HH:mm:ss", holder.tvHour, holder.tvMinute, holder.tvSecond)
                .setSpacing(10, 10, 10, 10);
        // Ticks every 1000 ms and splits the remaining time across the hour, minute and second
        // views in HH:mm:ss form.
        countDownTimer.startTimer();
        // Attached after startTimer; on finish it fetches the next selling period, which leads to
        // the rebind that starts the following countdown.
        countDownTimer.setFinishListener(new SplitCountDownTimer.OnFinishListener() {
            @Override
            public void onTimerFinish() {
                getSellingPeriod(promotionId);
            }
        });
    }

    /**
     * 活动阶段
     */
    private void getSellingPeriod(final String promotionId) {
        // On failure only a log line is written, so the finished timer stays stopped until the
        // next bind or refresh.
        HomeRepository.Companion.getInstance().getSellingPeriod(promotionId, activity, new ResultCallback<SellingPeriodRes>() {
            @Override
            public void success(@Nullable SellingPeriodRes res) {
                if (res != null) {
                    if (res.currSellingPeriod != null) {
                        if (!TextUtils.isEmpty(res.currTime)) {
                            // The server time and the new period are taken from the response.
                            // Rebinding the whole list restarts countdowns against them.
                            currentTime = res.currTime;
                        }
                        // The new period is stored only if the promotion from the last bind still
                        // has the requested id, so a reply for an earlier promotion is not applied
                        // to a newer one.
                        if (currentPromotion != null && TextUtils.equals(currentPromotion.id, promotionId)) {
                            currentPromotion.currSellingPeriod = res.currSellingPeriod;
                        }
                        // Rebinding every item re-runs bindData, which cancels the old timer and
                        // starts one from the updated period and server time.
                        getAdapter().notifyDataSetChanged();
                    } else {
                        // A reply without a period, or a null reply, stops the countdown and
                        // leaves the displayed status as it was.
                        cancelAllTimers();
                    }
                } else {
                    cancelAllTimers();
                }
            }

            @Override
            public void fail(@Nullable Integer code, @Nullable String message) {
                LogUtil.d("sellingPeriod", message + "(" + code + ")");
            }
        });
    }

    /**
     * Stops only the timer held in the field; earlier timers were already cancelled when bindData
     * replaced them.
     */
    public void cancelAllTimers() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    /**
     * Refetches the period for the last bound promotion; does nothing before a bind has set
     * promotionId.
     */
    public void refreshSellingPeriodData() {
        if (promotionId == null) return;
        getSellingPeriod(promotionId);
    }

    /**
     * Reference time for the next startTimer; it must be set before the list binds for the first
     * countdown to have a server time to measure from.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }
}
