/*
 * Shows the withdrawal rules in a centered dialog. Once the view exists, the text view is made
 * scrollable, and the article keyed "WithdrawalRules" is fetched and rendered from HTML into it.
 */
package com.torlador.kuaima.feature.maintab.mine.withdraw;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.ArticleBean;
import com.torlador.kuaima.widget.dialog.CenterDialog;

import callback.ResultCallback;

import api.member.CommonRepository;

import com.dravador.util.LogUtil;

//提现规则说明
public class WithdrawDesDialog extends CenterDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * If the result or its content is empty, the text keeps whatever the layout set; a failure is
     * only logged.
     */
    private void loadRules() {
        CommonRepository.Companion.getInstance().loadArticle("WithdrawalRules", this, new ResultCallback<ArticleBean>() {
            @Override
            public void success(ArticleBean result) {
                if (result != null && !TextUtils.isEmpty(result.content)) {
                    tvContent.setText(Html.fromHtml(result.content));
                }
            }

            @Override
            public void fail(Integer code, String result) {
                LogUtil.d("WithdrawalRules", result + "(" + code + ")");
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseActivity activity = (BaseActivity) getActivity();
        // Scrolling movement lets long rules scroll inside the text view itself. Loading starts
        // only after super.onViewCreated, so tvContent is in place when the callback runs.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        loadRules();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container supplies only layout parameters and the caller
        // attaches the view.
        return inflater.inflate(R.layout.dialog_withdraw_des, container, false);
    }
}
