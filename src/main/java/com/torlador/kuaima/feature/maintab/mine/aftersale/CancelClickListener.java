/*
 * Handles a row's action button, holding the record and the rating array captured at bind time.
 * When the record allows cancelling, it asks for confirmation in a dialog whose confirm button
 * hands off to CancelConfirmListener. Otherwise it submits the current three ratings through the
 * adapter.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.view.View;

import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.AftersaleEvaluate;

import app.dialog.TipsDialogBuilder;

import app.util2.DensityUtils;

class CancelClickListener implements View.OnClickListener {
    final AftersaleEvaluateAdapter adapter;
    final AftersaleEvaluate evaluate;
    /**
     * The same array the rating listeners write to, so onClick sees the latest star choices in the
     * order attitude, timeliness, result.
     */
    final int[] ratings;

    CancelClickListener(AftersaleEvaluateAdapter adapter, AftersaleEvaluate evaluate, int[] ratings) {
        this.adapter = adapter;
        this.evaluate = evaluate;
        this.ratings = ratings;
    }

    @Override
    public void onClick(View v) {
        // Tests the same flag bindStatus used for the cancel label, so a cancel button opens the
        // dialog and a submit button sends the ratings.
        if (evaluate.allowCancelAftersales) {
            new TipsDialogBuilder(adapter.fragment.activity).build()
                    .setMessage(adapter.fragment.getString(R.string.sure_revoke_the_apply))
                    .setMessageTextSize(15)
                    .setContentHeight(DensityUtils.dp2px(adapter.fragment.activity, 100.0F))
                    .setNegativeButtonRed(adapter.fragment.getString(R.string.cancel),
                            null, false)
                    .setNegativeButtonColor(adapter.fragment.getResources().getColor(R.color.black))
                    .setPositiveButtonColor(adapter.fragment.getResources().getColor(R.color.grey_999))
                    .setPositiveButton(adapter.fragment.getString(R.string.confirm), new CancelConfirmListener(this))
                    .show();
        } else {
            adapter.submitAftersaleAction(evaluate.id, ratings[0], ratings[1], ratings[2]);
        }
    }
}
