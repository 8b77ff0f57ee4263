/*
 * RelativeLayout overlay that covers page content with a loading, empty, network-error or custom
 * state view, and hides itself to show the content. init inflates the three built-in views at full
 * size and wires the empty-op and reload buttons. Each show method hides the others and makes one
 * visible. The stateShown flag gates loading: the loading methods return early while it is true.
 * The empty methods set it to true, and showNetError and showContent set it to false, so a shown
 * empty view is not replaced by loading until one of those runs.
 */
package com.dravador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briroza.library.R;

import com.dravador.util.LogUtil;
import app.util2.StringUtils;

public class TipLayout extends RelativeLayout {

    /**
     * diyView is null until a custom layout is added, and it points at the most recently added
     * one, which the empty state then uses instead of the built-in view.
     */
    private View noDataView, networkErrorView, loadingView, diyView;
    private TextView noDataText, emptyOpView;
    private ImageView noDataImage;

    private LayoutInflater inflater;

    OnEmptyOpClickListener emptyOpListener;
    OnReloadClickListener reloadListener;
    /**
     * True while an empty or loading state is shown, and false after showContent or showNetError.
     * Only the loading methods check it.
     */
    private boolean stateShown = false;

    public TipLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the layout_ attributes of each layout's root, which
        // is why full-size params are set explicitly below.
        noDataView = inflater.inflate(R.layout.widget_no_data, null);
        networkErrorView = inflater.inflate(R.layout.widget_network_error, null);
        loadingView = inflater.inflate(R.layout.widget_loading, null);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        noDataView.setLayoutParams(params);
        networkErrorView.setLayoutParams(params);
        loadingView.setLayoutParams(params);

        addView(noDataView);
        addView(networkErrorView);
        addView(loadingView);

        noDataText = noDataView.findViewById(R.id.tvNoData);
        noDataImage = noDataView.findViewById(R.id.ivNoData);
        emptyOpView = noDataView.findViewById(R.id.tvEmptyOp);

        // The listener field is read at click time, so it may be set at any point after
        // construction.
        emptyOpView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emptyOpListener != null) {
                    emptyOpListener.onClick2();
                }
            }
        });

        networkErrorView.findViewById(R.id.baseTvReload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown only when a reload listener exists. It is shown before the
                // callback, so the callback can move on to another state. It is not skipped,
                // because showNetError left stateShown false.
                if (reloadListener != null) {
                    showLoading();
                    reloadListener.onClick3();
                }
            }
        });

        // The visibility from the XML attributes is already applied by the super constructor, so a
        // layout declared visible starts in the loading state.
        if (getVisibility() == VISIBLE) {
            showLoading();
        }

        // 拦截点击，避免穿透到下层视图
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void hideAllViews() {
        // The whole overlay is made visible again because showContent hides it. Every show method
        // goes through this reset, or repeats it, before revealing its own view.
        setVisibility(VISIBLE);
        noDataView.setVisibility(GONE);
        networkErrorView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        if (diyView != null) {
            diyView.setVisibility(GONE);
        }
    }

    /**
     * clickId must name a TextView in the given layout. Its clicks go to the same empty-op
     * listener as the built-in button. The inflated view is returned so the caller can fill it in.
     */
    public View addDiyLayoutWithClick(int layoutId, int clickId) {
        diyView = inflater.inflate(layoutId, null);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        diyView.setLayoutParams(params);
        diyView.setVisibility(GONE);

        TextView tvClick = diyView.findViewById(clickId);
        tvClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emptyOpListener != null) {
                    emptyOpListener.onClick2();
                }
            }
        });

        addView(diyView);
        return diyView;
    }

    public View addDiyLayout(int layoutId) {
        diyView = inflater.inflate(layoutId, null);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        diyView.setLayoutParams(params);
        diyView.setVisibility(GONE);
        addView(diyView);
        return diyView;
    }

    public boolean isStateShown() {
        return stateShown;
    }

    /**
     * Returns null and changes nothing when no custom layout has been added.
     */
    public View setDiyText(int id, String str) {
        if (diyView != null) {
            TextView tvTitle = diyView.findViewById(id);
            tvTitle.setText(str);
            return tvTitle;
        }
        return null;
    }

    public View setDiyImage(int id, int resId) {
        if (diyView != null) {
            ImageView imageView = diyView.findViewById(id);
            imageView.setImageResource(resId);
            return imageView;
        }
        return null;
    }

    /**
     * Only the overlay itself is hidden. The child visibilities are left as they are and are reset
     * by the next show call.
     */
    public void showContent() {
        setVisibility(GONE);
        LogUtil.simpleLog("showContent");
        stateShown = false;
    }

    public void showEmptyView() {
        // When a custom layout exists, it takes the place of the built-in empty view.
        if (diyView == null) {
            setBackgroundResource(R.color.white);
            hideAllViews();
            noDataView.setVisibility(VISIBLE);
            LogUtil.simpleLog("showEmpty");
        } else {
            setBackgroundResource(R.color.white);
            setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
            networkErrorView.setVisibility(GONE);
            loadingView.setVisibility(GONE);
            diyView.setVisibility(VISIBLE);
            LogUtil.simpleLog("showDiyEmpty");
        }
        stateShown = true;
    }

    /**
     * Always uses the built-in empty view, even when a custom layout exists, and reveals its
     * action button. A null or empty opText keeps the button's current text.
     */
    public void showEmpty(String opText) {
        setBackgroundResource(R.color.white);
        hideAllViews();
        noDataView.setVisibility(VISIBLE);
        emptyOpView.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(opText)) {
            emptyOpView.setText(opText);
        }
        LogUtil.simpleLog("showEmpty");
        stateShown = true;
    }

    public void showLoading() {
        // Once a state is shown, a loading request is ignored. For example, after showEmpty,
        // showLoading does nothing until showContent or showNetError runs.
        if (stateShown) {
            return;
        }
        hideAllViews();
        setBackgroundResource(R.color.white);
        loadingView.setVisibility(VISIBLE);
        LogUtil.simpleLog("showLoading");
        stateShown = true;
    }

    public void showTransparentLoading() {
        if (stateShown) {
            return;
        }
        hideAllViews();
        // The transparent background lets the page stay visible behind the loading view.
        setBackgroundResource(android.R.color.transparent);
        loadingView.setVisibility(VISIBLE);
        LogUtil.simpleLog("showLoading");
        stateShown = true;
    }

    public void showNetError() {
        setBackgroundResource(R.color.white);
        hideAllViews();
        networkErrorView.setVisibility(VISIBLE);
        LogUtil.simpleLog("showNetError");
        // Leaving the flag false lets the reload click's showLoading take effect.
        stateShown = false;
    }

    public void setEmptyImageResource(int id) {
        noDataImage.setImageResource(id);
    }

    public void setEmptyOpText(String text) {
        emptyOpView.setText(text);
    }

    public void setEmptyText(String text) {
        noDataText.setText(text);
    }

    public void setOnEmptyOpClick(OnEmptyOpClickListener onClickListener) {
        // Setting a listener also reveals the action button that the empty view otherwise keeps in
        // its layout default state.
        emptyOpView.setVisibility(VISIBLE);
        emptyOpListener = onClickListener;
    }

    /**
     * OnEmptyOpClick has a single abstract method, so a lambda can target this overload. The base
     * interface has only default methods and cannot be a lambda target.
     */
    public void setOnEmptyOpClick(OnEmptyOpClick onClickListener) {
        setOnEmptyOpClick((OnEmptyOpClickListener) onClickListener);
    }

    public void setOnReloadClick(OnReloadClickListener onClickListener) {
        reloadListener = onClickListener;
    }

    public void setOnReloadClick(OnReloadClick onClickListener) {
        reloadListener = onClickListener;
    }

    public void showLoadingTransparent() {
        showTransparentLoading();
    }

    public void hideLoading() {
        showContent();
    }

    public void hide() {
        showContent();
    }

    public void showEmpty() {
        showEmptyView();
    }

    /**
     * The given layout replaces the built-in one as the empty view.
     */
    public void setEmptyLayout(int layoutId) {
        // The view returned by addDiyLayout is discarded here.
        addDiyLayout(layoutId);
    }

    /**
     * Sets the picture of the empty view (the custom one when set) as a square of the given
     * dimension.
     */
    public void setEmptyImage(int resId, int sizeDimen) {
        ImageView image = noDataImage;
        // Only the direct children of the custom layout are searched, and the first ImageView
        // wins. Without a custom layout, or without an ImageView child, the built-in empty image
        // is used. sizeDimen is a dimension resource id resolved to pixels.
        for (int i = 0; diyView instanceof ViewGroup && i < ((ViewGroup) diyView).getChildCount(); i++) {
            if (((ViewGroup) diyView).getChildAt(i) instanceof ImageView) {
                image = (ImageView) ((ViewGroup) diyView).getChildAt(i);
                break;
            }
        }
        image.setImageResource(resId);
        int size = getResources().getDimensionPixelSize(sizeDimen);
        image.getLayoutParams().width = size;
        image.getLayoutParams().height = size;
    }

    /**
     * Puts a picture and a text on the network error view's reload button.
     */
    public void setErrorView(int resId, String text) {
        TextView reload = networkErrorView.findViewById(R.id.baseTvReload);
        // The second argument puts the drawable above the button text.
        reload.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        reload.setText(text);
    }

    /**
     * Implementers override the one of these names they use; the view calls onClick2.
     */
    public interface OnEmptyOpClickListener {
        /**
         * The default chain forwards to onEmptyOpClick, so overriding either name receives the
         * click.
         */
        default void onClick2() {
            onEmptyOpClick();
        }

        default void onEmptyOpClick() {
        }
    }

    /**
     * Re-declaring onEmptyOpClick as abstract makes this a functional interface.
     */
    public interface OnEmptyOpClick extends OnEmptyOpClickListener {
        @Override
        void onEmptyOpClick();
    }

    /**
     * Implementers override the one of these names they use; the view calls onClick3.
     */
    public interface OnReloadClickListener {
        /**
         * The default chain runs onClick3, then onReload, then onReloadClick. Overriding an
         * earlier link stops the later ones from running.
         */
        default void onClick3() {
            onReload();
        }

        default void onReload() {
            onReloadClick();
        }

        default void onReloadClick() {
        }
    }

    /**
     * Making onReload abstract lets a lambda implement the reload callback.
     */
    public interface OnReloadClick extends OnReloadClickListener {
        @Override
        void onReload();
    }
}
