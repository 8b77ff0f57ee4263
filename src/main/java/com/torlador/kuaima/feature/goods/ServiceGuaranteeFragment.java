/*
 * Fetches the article matching the keyword "productServiceEnsure" the first time the fragment is
 * lazily loaded and renders its HTML content into one text view, showing the error text as a
 * message when the request fails.
 */
package com.torlador.kuaima.feature.goods;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.dravador.activity.BaseLazyFragment;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.CommonApi;
import com.torlador.kuaima.bean.ArticleBean;

public class ServiceGuaranteeFragment extends BaseLazyFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void lazyLoad() {
        getArticle();
    }

    private void getArticle() {
        MyRequestManager.sClient.createApi(CommonApi.class)
                .getArticleByKeywords("productServiceEnsure")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ArticleBean>() {
                    @Override
                    public void success(ArticleBean response) {
                        // A null or empty body leaves the text view with whatever the layout gives
                        // it instead of clearing it.
                        if (!TextUtils.isEmpty(response.content)) {
                            tvContent.setText(Html.fromHtml(response.content));
                        }
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        showMessage(errStr);
                    }
                });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_serice_guarantee;
    }


    /**
     * The fragment takes no arguments, so a plain new instance is enough.
     */
    public static ServiceGuaranteeFragment getInstance() {
        ServiceGuaranteeFragment fragment = new ServiceGuaranteeFragment();
        return fragment;
    }
}
