/*
 * Lists the member's products page by page from fetchGoodsOn, opens a product's detail on tap, and
 * supports deleting products either one at a time by long press or in bulk in a manage mode. Row
 * selection lives in the adapter's isSelected map, keyed by list position; the activity drives
 * that map on entering manage mode and on select-all, and rebuilds it after a delete. Before each
 * delete, selectedGoods, selectedPositions and either a single id or the comma-joined selectedIds
 * are filled in, and requestDelete's success callback reads them to remove the products locally.
 * Paging reuses pageNumber and totalCount, the latter compared with the server total to decide
 * when loading more must stop.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.member.MemberRepository
import callback.DualResultCallback
import callback.ResultCallback
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.EmptyBean
import com.torlador.kuaima.bean.ExtData
import com.torlador.kuaima.bean.GoodsOnBean
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.databinding.ActivityGoodsOnBinding
import com.torlador.kuaima.feature.goods.GoodsDetailActivity
import com.torlador.kuaima.feature.maintab.mine.adapter.GoodsOnAdapter
import app.dialog.TipsDialogBuilder
import app.util2.DensityUtils
import com.dravador.util.LogUtil
import com.dravador.util.ToastUtils
import viewbinding.ActivityViewBindingDelegate
import java.util.concurrent.ConcurrentHashMap

class GoodsOnActivity : BaseActivity() {
    private val TAG = "GoodsOnActivity"
    val binding by ActivityViewBindingDelegate(ActivityGoodsOnBinding::class.java, this)
    lateinit var adapter: GoodsOnAdapter
    /**
     * True while the manage bar is shown; it changes what an item tap does.
     */
    private var selectMode: Boolean = false
    /**
     * Mirrors the select-all checkbox, so tapping it knows whether to select or clear every row.
     */
    private var allChecked: Boolean = false
    /**
     * Count of products received since the last reset, checked against the server's total to
     * detect the last page.
     */
    private var totalCount: Int = 0
    /**
     * Reused as the adapter's selection map after every successful delete.
     */
    val selectionMap: ConcurrentHashMap<Int, Boolean> = ConcurrentHashMap()
    private var keyCounter: Int = 0
    private lateinit var dialog: ConfirmDialog
    private val goodsList: MutableList<Product> = mutableListOf()
    private val selectedGoods: MutableList<Product> = mutableListOf()
    private val selectedPositions: MutableList<Int> = mutableListOf()
    private var pageNumber: Int = 1
    private var selectedIds = StringBuilder()

    override fun getLayoutId(): Int = R.layout.activity_goods_on

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
    }

    /**
     * The select-all box starts unchecked, matching allChecked's initial false.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setupEmptyView()
        setupRecycler()
        setupListeners()
        binding.cbAll.setChecked(false)
        loadGoods(reset = true)
    }

    private fun setupEmptyView() {
        binding.stateLayout.setEmptyLayout(R.layout.layout_empty)
        binding.stateLayout.setEmptyImage(R.drawable.icon_empty,R.dimen.dp_80)
        binding.stateLayout.setDiyText(R.id.btn_empty_op,getString(R.string.empty_goods_on))
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = GoodsOnAdapter(this, goodsList)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
    }

    private fun setupListeners() {
        binding.tvManage.setOnClickListener { toggleSelectMode() }
        binding.llSelectAll.setOnClickListener { toggleCheckAll() }
        adapter.setOnItemClickListener(object : GoodsOnAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (selectMode) {
                    // Keeps the select-all box in step with the rows: it is cleared once any row
                    // is unselected and set once none is; an empty map counts as all selected.
                    if (allChecked && adapter.isSelected.containsValue(false)) {
                        binding.cbAll.setChecked(false)
                        allChecked = false
                    } else if (!adapter.isSelected.containsValue(false)) {
                        binding.cbAll.setChecked(true)
                        allChecked = true
                    }
                } else {
                    GoodsDetailActivity.startGoodsDetail(this@GoodsOnActivity, goodsList[position].id,false)
                }
            }
        })
        binding.tvDelete.setOnClickListener { collectSelected() }
        adapter.setOnItemLongClickListener(object : GoodsOnAdapter.OnItemLongClickListener {
            override fun onItemLongClick(position: Int) {
                // The dialog is kept in a field because its confirm listener dismisses it; it is
                // assigned before show, so it is set by the time the listener runs.
                dialog = ConfirmDialog.ConfirmDialogBuilder(this@GoodsOnActivity)
                    .setMessage(getString(R.string.delete_goods_on))
                    .setListener {
                        dialog.dismiss()
                        // A long press replaces any earlier selection with just this row, so the
                        // delete success removes only this product.
                        if (selectedGoods != null && !selectedGoods.isEmpty()) {
                            selectedGoods.clear()
                        }
                        if (selectedPositions != null && !selectedPositions.isEmpty()) {
                            selectedPositions.clear()
                        }
                        selectedGoods.add(goodsList[position])
                        selectedPositions.add(position)
                        val id: String = goodsList[position].id
                        requestDelete(id)
                    }
                    .create()
                dialog.show()
            }
        })
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun onRefresh() {
        pageNumber = 1
        loadGoods(reset = true)
    }

    private fun onLoadMore() {
        pageNumber++
        loadGoods(reset = false)
    }

    private fun toggleSelectMode() {
        // Does nothing while the list is empty, so manage mode cannot be entered with no rows.
        if (goodsList.size > 0) {
            if (selectMode) {
                binding.tvManage.setText(getString(R.string.manage))
                binding.llBottom.visibility = View.GONE
                for (i in goodsList.indices) {
                    adapter.setEditMode(false)
                }
                adapter.notifyDataSetChanged()
                selectMode = false
            } else {
                binding.tvManage.setText(getString(R.string.complete_system))
                binding.llBottom.visibility = View.VISIBLE
                // Entering manage mode writes false for each index 0 to size-1, which gives
                // toggleCheckAll and collectSelected a key for every row.
                for (i in goodsList.indices) {
                    adapter.setEditMode(true)
                    adapter.isSelected[i] = false
                }
                adapter.notifyDataSetChanged()
                selectMode = true
            }
        }
    }

    private fun toggleCheckAll() {
        if (!allChecked) {
            binding.cbAll.setChecked(true)
            allChecked = true
            for (i in goodsList.indices) {
                // The `!!` relies on every index already having an entry, as set when manage mode
                // was entered or after a delete.
                if (!adapter.isSelected[i]!!) {
                    adapter.isSelected[i] = true
                }
            }
        } else {
            binding.cbAll.setChecked(false)
            allChecked = false
            for (i in goodsList.indices) {
                if (adapter.isSelected[i]!!) {
                    adapter.isSelected[i] = false
                }
            }
        }
        // The adapter's checkbox visibility follows the select-all box's new state.
        adapter.setCheckBoxVisible(binding.cbAll.isChecked)
        adapter.notifyDataSetChanged()
    }

    /**
     * Walks all rows in order and gathers the selected ones; e.g. selected ids "12" and "15" give
     * selectedIds "12,15". With nothing selected, a toast is shown and no dialog appears.
     */
    private fun collectSelected() {
        selectedGoods.clear()
        selectedPositions.clear()
        selectedIds.setLength(0)
        for (i in goodsList.indices) {
            if (adapter.isSelected[i]!!) {
                selectedGoods.add(goodsList[i])
                selectedPositions.add(i)
                // The first id goes in without a leading comma; every later one is prefixed with
                // one.
                if (TextUtils.isEmpty(selectedIds.toString())) {
                    selectedIds.append(goodsList[i].id)
                } else {
                    selectedIds.append("," + goodsList[i].id)
                }
            }
        }
        if (selectedGoods != null && !selectedGoods.isEmpty()) {
            showDeleteConfirm()
        } else {
            ToastUtils.showToast(this, getString(R.string.empty_goods_select))
        }
    }

    private fun showDeleteConfirm() {
        // Asks for confirmation; only the positive button sends the comma-joined ids to the
        // server.
        TipsDialogBuilder(activity).build()
            .setMessage(getString(R.string.tips_delete))
            .setMessageTextSize(14)
            .setPositiveButtonTextSize(16)
            .setNegativeButtonTextSize(16)
            .setContentHeight(DensityUtils.dp2px(activity, 77f))
            .setNegativeButtonRed(getString(R.string.cancel), null, false)
            .setNegativeButtonColor(resources.getColor(R.color.common_text_33))
            .setPositiveButtonColor(resources.getColor(R.color.color_FF4D4F))
            .setPositiveButton(getString(R.string.confirm)) { view: View? ->
                val accounts = selectedIds.toString()
                requestDelete(accounts)
            }.show()
    }

    /**
     * Takes one id or a comma-joined list and sends it through unbindAccount.
     */
    private fun requestDelete(accounts: String) {
        MemberRepository.getInstance().unbindAccount(accounts, this, object : ResultCallback<EmptyBean> {
            override fun success(response: EmptyBean?) {
                ToastUtils.showToast(activity, getString(R.string.delete_success))
                // Products are removed by equality with the entries gathered before the request,
                // not by position.
                goodsList.removeAll(selectedGoods)
                for (i in selectedPositions.indices) {
                    adapter.isSelected.remove(i)
                }
                // Re-key the selection state from 0 with every remaining entry unchecked
                keyCounter = 0
                // A copy is taken first because after the first delete adapter.isSelected is this
                // same selectionMap, and clearing it would also empty the map being read.
                val previous = adapter.isSelected.toMap()
                selectionMap.clear()
                for ((key, value) in previous) {
                    // Only the number of entries is kept: if three entries remain, the new map is
                    // 0, 1 and 2, all false.
                    selectionMap[keyCounter++] = false
                }
                adapter.isSelected = selectionMap
                adapter.notifyDataSetChanged()
                // Deleting the last product hides the manage bar and shows the empty view.
                if (goodsList.isEmpty()) {
                    binding.llBottom.visibility = View.GONE
                    binding.stateLayout.showEmpty()
                }
            }

            override fun fail(code: Int?, error: String?) {
                LogUtil.e(TAG, error + code)
                showToast(getString(R.string.delete_fail))
            }
        })
    }

    private fun loadGoods(reset: Boolean) {
        val params = mutableMapOf<String, String>()
        params["pageNumber"] = pageNumber.toString()
        // Pages are requested 20 products at a time.
        params["pageSize"] = "20"
        MemberRepository.getInstance()
            .fetchGoodsOn(params, this, object : DualResultCallback<GoodsOnBean, ExtData> {
                override fun success(goodsOnBean: GoodsOnBean?, extData: ExtData?) {
                    LogUtil.d(TAG, goodsOnBean)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // A reset (first load or refresh) drops the old rows and restarts the running
                    // count.
                    if (reset) {
                        if (goodsList != null && !goodsList.isEmpty()) {
                            goodsList.clear()
                        }
                        totalCount = 0
                    }
                    if (goodsOnBean != null) {
                        if (goodsOnBean.content != null && !goodsOnBean.content.isEmpty()) {
                            // Each content entry adds its product to the list in server order.
                            for (i in goodsOnBean.content.indices) {
                                goodsList.add(goodsOnBean.content.get(i).product)
                            }
                            totalCount += goodsOnBean.content.size
                            adapter.setSelectMode(0)
                            adapter.notifyDataSetChanged()
                            binding.stateLayout.showContent()
                        } else {
                            if (reset) {
                                binding.stateLayout.showEmpty()
                            }
                            // An empty later page ends load-more only once the count matches the
                            // server total; e.g. total 45 received as 20, 20 and 5 gives 45, so
                            // the next empty page marks no more data. A null response only stops
                            // the animations.
                            if (!reset && totalCount == goodsOnBean.total.toInt()) {
                                binding.refreshLayout.finishLoadMore()
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                }

                override fun fail(code: Int?, error: String?) {
                    // A failed load-more lowers pageNumber again so the same page is asked for
                    // next time.
                    if (!reset) {
                        pageNumber--
                    }
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.stateLayout.showContent()
                    LogUtil.e(TAG, error + code)
                }
            })
    }
}
