/*
 * Opens AftersaleGoodsListActivity for the record bound to a row when that row's item-count text
 * is tapped, launching it from the fragment's activity.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.view.View;

import com.torlador.kuaima.bean.AftersaleEvaluate;

class GoodsClickListener implements View.OnClickListener {
    final AftersaleEvaluateAdapter adapter;
    final AftersaleEvaluate evaluate;

    GoodsClickListener(AftersaleEvaluateAdapter adapter, AftersaleEvaluate evaluate) {
        this.adapter = adapter;
        this.evaluate = evaluate;
    }

    @Override
    public void onClick(View v) {
        AftersaleGoodsListActivity.start(adapter.fragment.activity, evaluate);
    }
}
