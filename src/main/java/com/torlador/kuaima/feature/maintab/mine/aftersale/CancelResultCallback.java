/*
 * Receives the result of a rating submission started by submitAftersaleAction, and clears the
 * loading overlay on success and on failure.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.EmptyBean;

import callback.ResultCallback;

class CancelResultCallback implements ResultCallback<EmptyBean> {
    final AftersaleEvaluateAdapter adapter;

    CancelResultCallback(AftersaleEvaluateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void success(EmptyBean result) {
        // On success it shows the submitted message and reruns loadData, so the list is fetched
        // again from page 1 with the new evaluation status.
        adapter.fragment.showMessage(adapter.fragment.getString(R.string.successful_submission));
        adapter.fragment.tipLayout.showContent();
        adapter.fragment.loadData();
    }

    @Override
    public void fail(Integer code, String msg) {
        // On failure the error is shown as the message followed by the code in parentheses.
        adapter.fragment.tipLayout.showContent();
        adapter.fragment.showMessage(msg + "(" + code + ")");
    }
}
