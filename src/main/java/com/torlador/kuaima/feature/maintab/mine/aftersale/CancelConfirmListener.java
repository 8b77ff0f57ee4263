/*
 * Runs when the revoke dialog's confirm button is pressed and passes the record id to the
 * fragment's fetchAftersaleList, which shows loading and reloads the list on success.
 */
package com.torlador.kuaima.feature.maintab.mine.aftersale;

import android.view.View;

import app.dialog.TipsDialogBuilder;

class CancelConfirmListener implements TipsDialogBuilder.PositiveListener {
    final CancelClickListener clickListener;

    CancelConfirmListener(CancelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onPositive(View view) {
        clickListener.adapter.fragment.fetchAftersaleList(clickListener.evaluate.id);
    }
}
