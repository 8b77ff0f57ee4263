/*
 * Shows a product's specification parameters as a list of groups, each group row holding a grid of
 * name/value entries. The factory stores the list in the fragment arguments under "productPrams",
 * onGetBundle reads it back into paramList, and lazyLoad builds or refreshes the outer adapter
 * from it. Each outer row reuses the grid adapter already attached to its grid, so recycled rows
 * are refilled rather than rebuilt.
 */
package com.torlador.kuaima.feature.goods;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.dravador.activity.BaseLazyFragment;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.widget.NGridView;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.ProductPrams;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailPramsFragment extends BaseLazyFragment {

    @BindView(R.id.list_prams)
    ListView listView;

    private ArrayList<ProductPrams> paramList;

    private SimpleListAdapter<ProductPrams> mAdapter;


    /**
     * The list is stored as a Serializable; an ArrayList is required so the same key can be cast
     * back to ArrayList<ProductPrams> in onGetBundle.
     */
    public static GoodsDetailPramsFragment openProductPramsFragment(ArrayList<ProductPrams> parameterValues) {
        GoodsDetailPramsFragment fragment = new GoodsDetailPramsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productPrams", parameterValues);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // This unchecked cast holds because the factory is the only writer of this key shown
            // here. If the bundle is null, paramList stays null and no groups are shown.
            paramList = (ArrayList<ProductPrams>) bundle.getSerializable("productPrams");
        }
    }

    @Override
    public void lazyLoad() {
        initAdapter();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_prams;
    }


    private void initAdapter() {
        // The first call creates and attaches the adapter; later calls only replace its contents,
        // so listView keeps a single adapter.
        if (mAdapter == null) {
            mAdapter = new SimpleListAdapter<ProductPrams>(activity, R.layout.item_productprams_group) {

                @Override
                protected void convert(AdapterHelper helper, ProductPrams item) {
                    helper.setText(R.id.tv_group_name, item.group);
                    NGridView gridView = helper.getView(R.id.gridView);

                    setChildCategoriesAdapter(item, gridView);
                }

                private void setChildCategoriesAdapter(ProductPrams productPrams, NGridView gridView) {
                    // A recycled row view still carries the grid adapter from the group it showed
                    // before; reusing it avoids creating a new adapter on every bind.
                    SimpleListAdapter<ProductPrams.PramEntry> childAdapter = (SimpleListAdapter<ProductPrams.PramEntry>) gridView.getAdapter();
                    if (childAdapter == null) {
                        childAdapter = new SimpleListAdapter<ProductPrams.PramEntry>(activity, R.layout.item_productprams_child) {

                            @Override
                            protected void convert(AdapterHelper helper, ProductPrams.PramEntry item) {
                                helper.setText(R.id.tv_item_name, item.name);
                                helper.setText(R.id.tv_item_value, item.value);
                            }
                        };
                        if (null != productPrams.entries && !productPrams.entries.isEmpty()) {
                            List<ProductPrams.PramEntry> entries = productPrams.entries;
                            childAdapter.addAll(entries);
                        }
                        gridView.setAdapter(childAdapter);
                    } else {
                        // Clearing first keeps the previous group's entries from staying in the
                        // grid when this group has fewer entries or none.
                        childAdapter.clear();
                        if (null != productPrams.entries && !productPrams.entries.isEmpty()) {
                            List<ProductPrams.PramEntry> entries = productPrams.entries;
                            childAdapter.addAll(entries);
                        }
                    }
                }
            };
            if (null != paramList) {
                mAdapter.addAll(paramList);
            }
            listView.setAdapter(mAdapter);
        } else {
            // When paramList is null, the rows already shown are left as they were rather than
            // cleared.
            if (null != paramList) {
                mAdapter.clear();
                mAdapter.addAll(paramList);
            }
        }
    }


}
