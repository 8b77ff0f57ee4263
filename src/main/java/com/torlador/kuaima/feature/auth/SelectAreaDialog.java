/*
 * Shows a bottom dialog in which the user picks a city, then an area, then optionally a street,
 * from lists fetched through CommonRepository. On view creation it builds the adapter and loads
 * the city list. Each item click labels the current tab, remembers the choice and requests the
 * next level by the item's code. A choice is reported to the listener once the level below it
 * comes back empty: an area with level 2 or a street with level 3, carrying its parent choices.
 * Tab clicks replay cached lists, and an indicator slides and resizes under the chosen tab.
 */
package com.torlador.kuaima.feature.auth;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.widget.addresspicker.AddressInfoAdapter;
import com.torlador.kuaima.widget.addresspicker.AddressItemBean;
import com.torlador.kuaima.widget.dialog.BottomDialog;

import api.member.CommonRepository;
import app.util2.DensityUtils;
import com.dravador.util.LogUtil;
import app.util2.NetworkUtil;
import com.dravador.util.ToastUtils;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择 diaog
 * <p>
 */
public class SelectAreaDialog extends BottomDialog {

    /**
     * The views below are assigned by SelectAreaDialog_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.recycler_address_dialog)
    RecyclerView mRecycler;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @BindView(R.id.tv_city)
    TextView mTv_city;

    @BindView(R.id.tv_area)
    TextView mTv_area;

    @BindView(R.id.tv_street)
    TextView mTv_street;

    @BindView(R.id.tv_cancel)
    TextView mTv_cancel;

    @BindView(R.id.item_indicator_address_dialog)
    View mIndicator;

    @BindView(R.id.addressTabLayout)
    LinearLayout mLl_tab;

    private AddressInfoAdapter adapter;

    /**
     * These hold the last list received for each level, so tapping a tab can show it again without
     * a new request. Each starts empty and is replaced, not appended to.
     */
    private List<AddressItemBean> cityItems = new ArrayList<>();
    private List<AddressItemBean> areaItems = new ArrayList<>();
    private List<AddressItemBean> streetItems = new ArrayList<>();
    /**
     * This is the tab currently shown: 0 is city, 1 is area and 2 is street. It stays -1 until
     * initData first calls switchTab. The runnable posted by switchTab reads this field rather
     * than its own argument.
     */
    private int tabIndex = -1;

    /**
     * These are the choices made so far. They are attached to beans chosen at deeper levels, so
     * the reported bean carries its city and area.
     */
    private AddressItemBean selectedCity;
    private AddressItemBean selectedArea;


    /**
     * This receives the final choice. When it is null, empty results at levels 3 and 4 are not
     * reported and the dialog stays open.
     */
    private OnAreaSelectedListener selectionListener;


    /**
     * level is 2 when an area has no streets and 3 when a street was picked.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(AddressItemBean bean, int level);
    }

    /**
     * 指示器动画
     */
    private AnimatorSet startIndicatorAnimation(TextView textView) {
        // Slides the indicator from its current X to the tab's X. The returned set is not started;
        // callers start it.
        ObjectAnimator animatorTransition = ObjectAnimator.ofFloat(mIndicator,
                "X", mIndicator.getX(), textView.getX());

        final ViewGroup.LayoutParams params = mIndicator.getLayoutParams();
        // Measuring with 0 (unspecified) for both specs gives the label's natural width, which
        // becomes the indicator's target width, so the indicator always matches the text under it.
        textView.measure(0, 0);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.width, textView.getMeasuredWidth());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The width is applied through layout params on each frame. The null check covers
                // unbind clearing mIndicator while the animation is still running.
                params.width = (int) animation.getAnimatedValue();
                if (mIndicator != null) {
                    mIndicator.setLayoutParams(params);
                }
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // A single interpolator on the set makes movement and width change ease together.
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(animatorTransition, valueAnimator);

        return animatorSet;
    }

    /**
     * Fetches the children of a region code and routes them by level, which is one deeper than the
     * clicked item: 2 for a city's areas, 3 for an area's streets and 4 for a street's children.
     * addressItemBean is the clicked item, reported as final when nothing lies below it.
     */
    private void loadItems(String region, final int level, AddressItemBean addressItemBean) {
        tipLayout.showLoading();
        CommonRepository.Companion.getInstance().loadAddressesByCode(region, this, new ResultCallback<List<AddressItemBean>>() {
            @Override
            public void success(List<AddressItemBean> addressItemBeans) {
                tipLayout.showContent();
                switch (level){
                    case 1: {
                        cityItems = addressItemBeans;
                        adapter.updateData(cityItems);
                        break;
                    }
                    case 2: {
                        // isShowList is false so the stale cached list is not pushed before the
                        // fresh one below.
                        switchTab(1,false);
                        areaItems = addressItemBeans;
                        adapter.updateData(areaItems);
                        break;
                    }
                    case 3: {
                        // An area with no streets is the final choice: it is reported at level 2
                        // and the dialog closes. Otherwise the streets are listed under the street
                        // tab.
                        if (selectionListener != null && (addressItemBeans == null || addressItemBeans.isEmpty())) {
                            selectionListener.onAreaSelected(addressItemBean,2);
                            dismiss();

                        } else {
                            switchTab(2,false);
                            streetItems = addressItemBeans;
                            adapter.updateData(streetItems);
                        }
                        break;
                    }
                    case 4: {
                        // A street with no children ends the selection and is reported at level 3.
                        if (selectionListener != null && (addressItemBeans == null || addressItemBeans.isEmpty())) {
                            selectionListener.onAreaSelected(addressItemBean,3);
                            dismiss();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void fail(Integer error_code, String msg) {
                // The error view's reload action in initListener restarts from the city list, not
                // from this level.
                tipLayout.showNetError();
                LogUtil.d("TAG", "地区查询失败 " + msg);
            }
        });
    }

    /**
     * Loads the top-level list. An empty or null result shows the empty state instead of an empty
     * list.
     */
    private void loadCities() {
        tipLayout.showLoading();
        CommonRepository.Companion.getInstance().loadAddresses(this, new ResultCallback<List<AddressItemBean>>() {
            @Override
            public void success(List<AddressItemBean> addressItemBeans) {
                if (addressItemBeans != null && !addressItemBeans.isEmpty()) {
                    tipLayout.showContent();
                    cityItems = addressItemBeans;
                    adapter.updateData(cityItems);
                }else {
                    showEmptyState();
                }
            }

            @Override
            public void fail(Integer error_code, String msg) {
                tipLayout.showNetError();
                LogUtil.d("dev", "地区查询失败 " + msg);
            }
        });
    }

    /**
     * Wires list clicks into the level chain and tab clicks into switchTab. It needs the adapter
     * already created, so initData calls it last.
     */
    private void bindItemClicks() {
        adapter.setOnItemClickListener(new AddressInfoAdapter.OnItemClickListener() {
            @Override
            public void onSelectItem(AddressItemBean addressItemBean, int level) {
                switch (level) {
                    case 1:{
                        // Relabelling tab 0 also resets the area prompt and hides the street tab
                        // before this city's areas are loaded.
                        updateTabText(0, addressItemBean.name);
                        selectedCity = addressItemBean;
                        loadItems(selectedCity.value, 2,selectedCity);
                        break;
                    }
                    case 2: {
                        updateTabText(1, addressItemBean.name);
                        selectedArea = addressItemBean;
                        // Links the area to its city so a bean reported at level 2 carries that
                        // city.
                        selectedArea.city = selectedCity;
                        loadItems(selectedArea.value, 3,selectedArea);
                        break;
                    }
                    case 3: {
                        updateTabText(2, addressItemBean.name);
                        // The street gets both parents before its own children are looked up.
                        addressItemBean.city = selectedCity;
                        addressItemBean.area = selectedArea;
                        loadItems(addressItemBean.value, 4,addressItemBean);
                        break;
                    }
                    default:
                        break;
                }

            }
        });

        mTv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab clicks pass true so the cached list for that level replaces what the adapter
                // shows.
                switchTab(0,true);
            }
        });

        mTv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1,true);
            }
        });

        mTv_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(2,true);
            }
        });

        mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Marks child i of the tab row selected only when i equals tabIndex, so child order must match
     * tab indexes 0 to 2.
     */
    private void updateTabSelection(int tabIndex) {
        int tabCount = mLl_tab.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            mLl_tab.getChildAt(i).setSelected(i == tabIndex);
        }
    }

    /**
     * The empty view's button closes the dialog.
     */
    private void showEmptyState() {
        tipLayout.setEmptyImageResource(R.drawable.ic_discount_empty);
        tipLayout.setEmptyText(getString(R.string.msg_city_empty));
        tipLayout.showEmpty(getString(R.string.action_retry));
        tipLayout.setOnEmptyOpClick(new TipLayout.OnEmptyOpClickListener() {
            @Override
            public void onEmptyOpClick() {
                dismiss();
            }
        });
    }

    /**
     * Sets the adapter level to the tab index plus one, optionally shows the cached list, and
     * animates the indicator to the tab. The work is posted through runOnUiThread and reads
     * this.tabIndex when it runs, so the latest call decides the tab.
     */
    private void switchTab(int tabIndex, boolean isShowList) {
        this.tabIndex = tabIndex;
        updateTabSelection(tabIndex);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (SelectAreaDialog.this.tabIndex) {
                    case 0: {
                        adapter.setLevel(1);
                        if (isShowList) {
                            adapter.updateData(cityItems);
                        }
                        startIndicatorAnimation(mTv_city).start();
                        break;
                    }
                    case 1: {
                        adapter.setLevel(2);
                        if (isShowList) {
                            adapter.updateData(areaItems);
                        }
                        startIndicatorAnimation(mTv_area).start();
                        break;
                    }
                    case 2: {
                        adapter.setLevel(3);
                        if (isShowList) {
                            adapter.updateData(streetItems);
                        }
                        startIndicatorAnimation(mTv_street).start();
                        break;
                    }

                    default:
                        break;
                }
            }
        });
    }

    /**
     * The adapter starts empty at level 1; cities arrive later from loadCities. The city tab is
     * made visible and selected before any data exists.
     */
    private void initData() {
        List<AddressItemBean> items = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AddressInfoAdapter(getActivity(), items, 1);
        mRecycler.setAdapter(adapter);

        mTv_city.setVisibility(View.VISIBLE);
        switchTab(0,false);

        bindItemClicks();
    }

    private void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                // Without network, the reload only shows the error again with a toast. Otherwise
                // it resets to the city tab and reloads the cities.
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    tipLayout.showNetError();
                    ToastUtils.showToast(getActivity(), getString(R.string.msg_network_error));
                    return;
                }
                switchTab(0, false);
                loadCities();
            }
        });
    }

    /**
     * 更新地区tab文字，并显示下一级tab
     */
    public void updateTabText(int tabIndex, String text) {
        // For example, choosing a city sets tab 0 to its name, shows tab 1 with prompt text and
        // hides tab 2, so an earlier street choice drops from view. Choosing an area shows tab 2
        // with the prompt.
        if (tabIndex == 0) {
            mTv_city.setText(text);
            if (mTv_area.getVisibility() != View.VISIBLE){
                mTv_area.setVisibility(View.VISIBLE);
            }
            mTv_area.setText(getString(R.string.content_address_select));
            mTv_street.setVisibility(View.GONE);
        } else if (tabIndex == 1) {
            mTv_area.setText(text);
            if (mTv_street.getVisibility() != View.VISIBLE) {
                mTv_street.setVisibility(View.VISIBLE);
            }
            mTv_street.setText(getString(R.string.content_address_select));
        } else if (tabIndex == 2) {
            mTv_street.setText(text);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is full width and two thirds of the screen height. Multiplying before
        // dividing keeps the int result exact, so a 1920 px screen gives 1280.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight(getActivity()) * 2 / 3);
        // Removes the window background, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadCities, whose callback writes to it.
        initData();
        initListener();
        loadCities();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_address_select, container, false);
    }
}
