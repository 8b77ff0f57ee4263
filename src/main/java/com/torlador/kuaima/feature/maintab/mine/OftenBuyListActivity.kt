/*
 * Shows a user's product list in two tabs and lets rows be deleted. Tab 0 pages through
 * MemberRepository.fetchGoodsOn with pull-to-refresh and load-more, and supports edit mode,
 * select-all and deletion. Tab 1 loads one page from GoodsRepository.getProducts. Both loaders
 * fill the shared goodsList that GoodsOnAdapter renders, while the adapter's isSelected map, keyed
 * by row index, holds each row's check state. pageNumber and type are shared by tab clicks,
 * refresh and load-more. Deletion gathers the checked rows into selected, selectPositions and sb
 * before requestDeleteGoods removes them locally on success.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.member.GoodsRepository
import api.member.MemberRepository
import app.dialog.TipsDialogBuilder
import app.util2.DensityUtils
import com.dravador.util.LogUtil
import com.dravador.util.ToastUtils
import callback.DualResultCallback
import callback.ResultCallback
import com.torlador.kuaima.R
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.bean.EmptyBean
import com.torlador.kuaima.bean.ExtData
import com.torlador.kuaima.bean.GoodsOnBean
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.databinding.ActivityOftenBuyBinding
import com.torlador.kuaima.feature.goods.GoodsDetailActivity
import com.torlador.kuaima.feature.maintab.mine.adapter.GoodsOnAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import viewbinding.ActivityViewBindingDelegate
import java.util.concurrent.ConcurrentHashMap

class OftenBuyListActivity : BaseActivity() {
    private val tag = "GoodsOnActivity"

    /**
     * Rows shown by the list. It is handed to GoodsOnAdapter in setData and changed by both
     * loaders and by successful deletion.
     */
    private val goodsList: MutableList<Product> = ArrayList()
    /**
     * Products to drop from goodsList once a delete succeeds. It is filled by the delete click or
     * by a long-press confirmation.
     */
    private val selected: MutableList<Product> = ArrayList()
    /**
     * Row indexes matching selected. On delete success, its size decides how many keys are removed
     * from adapter.isSelected.
     */
    private val selectPositions: MutableList<Int> = ArrayList()
    /**
     * Reused map that is filled with consecutive false flags and installed as adapter.isSelected
     * after a delete.
     */
    var selectionMap = ConcurrentHashMap<Int, Boolean>()
    /**
     * 1-based page sent as "pageNumber". Load-more increments it, refresh and tab clicks reset it
     * to 1, and a failed tab-0 load-more steps it back.
     */
    private var pageNumber = 1

    /**
     * Comma-joined ids of the checked rows, for example ids 12 and 34 give "12,34". It is rebuilt
     * on each delete click and read by onDeleteConfirmClick.
     */
    private val sb = StringBuilder()

    /**
     * Tab views in index order, ll0 then ll1, so an index here equals the matching type value.
     */
    private val tabs: MutableList<LinearLayout> = ArrayList()
    /**
     * True while row check boxes are visible. The subtitle click toggles it, and selectTab clears
     * it.
     */
    private var editMode = false
    /**
     * Mirrors checkBox so the select-all click knows which way to flip.
     */
    private var isSelectAll = false
    /**
     * Running count of tab-0 rows received since the last refresh. It is compared with the server
     * total to detect the end.
     */
    private var allNum = 0

    private var index = 0

    /**
     * Rebuilt on every long press. Its listener dismisses the instance that was current when it
     * was created.
     */
    private lateinit var confirmDialog: ConfirmDialog

    /**
     * 0 for the first tab, 1 for the second. It picks the loader in onRefresh and limits
     * onLoadMore to tab 0.
     */
    private var type = 0

    lateinit var adapter: GoodsOnAdapter
    val binding: ActivityOftenBuyBinding by ActivityViewBindingDelegate(ActivityOftenBuyBinding::class.java, this)

    override fun getLayoutId(): Int = 2131427406

    /**
     * Sets up tipLayout's custom layout with an image and a text. It is called from initData.
     */
    private fun initTitleBar() {
        binding.tipLayout.addDiyLayout(2131427490)
        binding.tipLayout.setDiyImage(2131231030, 2131165419)
        binding.tipLayout.setDiyText(2131231646, getString(2131624707))

    }

    /**
     * Order matters here. Tabs must be registered before selectTab, and setData creates the
     * adapter that initListeners attaches listeners to. Tab 0 is then loaded as a refresh with
     * pageNumber 1.
     */
    override fun initViews() {
        tabs.add(binding.ll0)
        tabs.add(binding.ll1)

        setData()
        initListeners()
        binding.checkBox.setChecked(false)
        loadGoodsOnPage(true)
        selectTab(0)
    }


    private fun initListeners() {
        // Toggles edit mode, showing or hiding the item check boxes
        binding.subtitleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // With no rows the click does nothing, so edit mode is never entered on an empty
                // list.
                if (goodsList.size > 0) {
                    if (editMode) {
                        binding.subtitleText.setText(getString(2131624326))
                        binding.contentLayout.setVisibility(View.GONE)
                        for (i in goodsList.indices) {
                            adapter.setCheckBoxVisible(false)
                        }
                        adapter.notifyDataSetChanged()
                        editMode = false
                    } else {
                        binding.subtitleText.setText(getString(2131624237))
                        binding.contentLayout.setVisibility(View.VISIBLE)
                        for (i in goodsList.indices) {
                            adapter.setCheckBoxVisible(true)
                            // Entering edit mode writes a false flag for every index 0..size-1.
                            // The later isSelected[i]!! reads depend on those keys existing.
                            adapter.isSelected[i] = false
                        }
                        adapter.notifyDataSetChanged()
                        editMode = true
                    }
                }

            }
        })
        // Selects or deselects all items
        binding.rightLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Flips every row to the opposite of the current select-all state and keeps
                // checkBox in step.
                if (!isSelectAll) {
                    binding.checkBox.setChecked(true)
                    isSelectAll = true
                    for (i in goodsList.indices) {
                        if (!adapter.isSelected[i]!!) {
                            adapter.isSelected[i] = true
                        }
                    }

                } else {
                    binding.checkBox.setChecked(false)
                    isSelectAll = false
                    for (i in goodsList.indices) {
                        if (adapter.isSelected[i]!!) {
                            adapter.isSelected[i] = false
                        }
                    }
                }
                adapter.setEditMode(binding.checkBox.isChecked)
                adapter.notifyDataSetChanged()
            }
        })
        adapter.setOnItemClickListener(object : GoodsOnAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (editMode) {
                    // Recomputes select-all from the flags as they are when the listener runs. For
                    // example, with 3 rows all true and one tapped to false, containsValue(false)
                    // unchecks the box; if no false is left, it is checked.
                    if (isSelectAll && adapter.isSelected.containsValue(false)) {
                        binding.checkBox.setChecked(false)
                        isSelectAll = false
                    } else if (!adapter.isSelected.containsValue(false)) {
                        binding.checkBox.setChecked(true)
                        isSelectAll = true
                    }

                } else {
                    // Outside edit mode, a tap opens the detail page for that row's product id.
                    GoodsDetailActivity.startGoodsDetail(
                        this@OftenBuyListActivity, goodsList[position].id, false
                    )

                }

            }
        })
        // Collects the selected items and their ids, then asks for delete confirmation
        binding.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clears the previous pass so ids from an earlier attempt are not sent again.
                selected.clear()
                selectPositions.clear()
                sb.setLength(0)
                for (i in goodsList.indices) {
                    if (adapter.isSelected[i]!!) {
                        selected.add(goodsList[i])
                        selectPositions.add(i)
                        // The first id goes in bare and later ids get a comma prefix, so the
                        // string never starts with a comma.
                        if (TextUtils.isEmpty(sb)) {
                            sb.append(goodsList[i].id)
                        } else {
                            sb.append("," + goodsList[i].id)
                        }
                    }
                }
                // With nothing checked, a toast is shown and no confirmation dialog opens.
                if (selected.isEmpty()) {
                    ToastUtils.showToast(this@OftenBuyListActivity, getString(2131624864))
                    return
                }
                showDeleteDialog()
            }
        })

        adapter.setOnItemLongClickListener(object : GoodsOnAdapter.OnItemLongClickListener {


            override fun onItemLongClick(position: Int) {
                // A long press deletes one row whatever the edit state. On confirm it replaces
                // selected and selectPositions with that row alone and sends only its id.
                confirmDialog =
                    ConfirmDialog.ConfirmDialogBuilder(this@OftenBuyListActivity).setMessage(
                        getString(
                            2131624284
                        )
                    ).setListener {
                        confirmDialog.dismiss()
                        if (selected.isNotEmpty()) {
                            selected.clear()
                        }

                        if (selectPositions.isNotEmpty()) {
                            selectPositions.clear()
                        }
                        selected.add(goodsList[position])
                        selectPositions.add(position)
                        val id = goodsList[position].id
                        requestDeleteGoods(id)
                    }.create()
                confirmDialog.show()
            }
        })
        // Returning to tab 0 shows the edit toggle again and re-enables load-more, because a tab-1
        // load finishes with no more data.
        binding.ll0.setOnClickListener {
            binding.subtitleText.visibility = View.VISIBLE
            binding.refreshLayout.setNoMoreData(false)
            type = 0
            selectTab(type)
            pageNumber = 1
            loadGoodsOnPage(true)

        }
        // Hiding the edit toggle on tab 1 keeps edit mode and deletion by selection out of that
        // tab.
        binding.ll1.setOnClickListener {
            binding.subtitleText.visibility = View.GONE
            type = 1
            selectTab(type)
            pageNumber = 1
            loadProductPage(true)
        }
        binding.imageView.setOnClickListener { finish() }


        // Only logs the horizontal scroll delta and changes no state.
        binding.recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.d("Test_15",dx)
            }
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
    }


    /**
     * Creates the adapter and wires pull-to-refresh and auto load-more to onRefresh and
     * onLoadMore.
     */
    private fun setData() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(layoutManager)
        adapter = GoodsOnAdapter(this, goodsList)
        binding.recyclerView.setAdapter(adapter)


        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout -> onRefresh(refreshLayout) }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout -> onLoadMore(refreshLayout) }
    }

    /**
     * Restarts from page 1 and reloads whichever tab type currently points to.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        if (type == 0) {
            loadGoodsOnPage(true)
        } else {
            loadProductPage(true)
        }
    }

    // Only the first tab pages further
    private fun onLoadMore(refreshLayout: RefreshLayout) {

        // The page is advanced before the request. If that tab-0 request fails, loadGoodsOnPage
        // steps it back.
        pageNumber++
        if (type == 0) {
            loadGoodsOnPage(false)
        }
    }

    /**
     * Marks only the chosen tab as selected with the highlight background, and removes the
     * background from the rest.
     */
    private fun selectTab(selectedIndex: Int) {
        for (i in tabs.indices) {
            if (selectedIndex == i) {
                tabs[i].isSelected = true
                tabs[i].setBackgroundResource(2131165742)
            } else {
                tabs[i].isSelected = false
                tabs[i].background = null
            }
        }

        // Leaving a tab ends edit mode
        if (editMode) {
            editMode = false
            binding.subtitleText.text = getString(2131624326)
            binding.contentLayout.visibility = View.GONE
            adapter.setCheckBoxVisible(false)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the positive button carries a listener, and it routes to onDeleteConfirmClick with the
     * ids gathered in sb.
     */
    private fun showDeleteDialog() {
        TipsDialogBuilder(activity).build().setMessage(getString(2131624143))
            .setMessageTextSize(14).setNegativeButtonTextSize(16).setPositiveButtonTextSize(16)
            .setContentHeight(DensityUtils.dp2px(activity, 77f))
            .setNegativeButtonRed(getString(R.string.cancel), null, false)
            .setNegativeButtonColor(resources.getColor(2131034256))
            .setPositiveButtonColor(resources.getColor(2131034442)).setPositiveButton(
                getString(R.string.confirm)
            ) { onDeleteConfirmClick(it) }.show()
    }

    private fun onDeleteConfirmClick(view: View) {
        val ids = sb.toString()
        requestDeleteGoods(ids)
    }

    /**
     * Sends the ids to MemberRepository.unbindAccount. On success it removes selected from
     * goodsList, trims and rebuilds the selection flags, and refreshes the list.
     */
    private fun requestDeleteGoods(ids: String) {
        MemberRepository.getInstance()
            .unbindAccount(ids, this, object : ResultCallback<EmptyBean> {
                override fun success(emptyBean: EmptyBean?) {
                    ToastUtils.showToast(activity, getString(2131624287))
                    // Removes the deleted products by equality, not by position.
                    goodsList.removeAll(selected)
                    for (i in selectPositions.indices) {
                        adapter.isSelected.remove(i)
                    }
                    // Rebuild the selection flags with consecutive keys, all unselected
                    index = 0
                    for (entry in adapter.isSelected.entries) {
                        selectionMap[index++] = false
                    }

                    adapter.isSelected = selectionMap

                    adapter.notifyDataSetChanged()
                    // Once the last row is gone, the bottom action area is hidden and the empty
                    // view is shown.
                    if (goodsList.isEmpty()) {
                        binding.contentLayout.setVisibility(View.GONE)
                        binding.tipLayout.showEmptyView()
                    }
                }

                // On failure, goodsList and the selection stay as they were; the error is logged
                // and a toast shown.
                override fun fail(code: Int?, msg: String?) {
                    LogUtil.d(tag, msg + code)
                    showToast(getString(2131624285))
                }
            })
    }

    /**
     * Loads one 20-item page of products for tab 1. This tab never pages further, so each success
     * ends load-more.
     */
    private fun loadProductPage(isRefresh: Boolean) {
        if (isRefresh) {
            binding.tipLayout.showLoading()
        }
        val settings: MutableMap<String, String> = HashMap()
        settings["pageNumber"] = pageNumber.toString()
        settings["pageSize"] = "20"

        GoodsRepository.getInstance()
            .getProducts(settings, this, object : ResultCallback<List<Product>> {
                override fun success(products: List<Product>?) {
                    LogUtil.d(tag, products)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // Marking no more data stops auto load-more until the ll0 click resets it.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    // A refresh clears the old rows before the new page is added.
                    if (isRefresh && goodsList.isNotEmpty()) {
                        goodsList.clear()
                        adapter.notifyDataSetChanged()
                    }

                    if (products!=null && products.isNotEmpty()) {

                        goodsList.addAll(products)
                        // Passes mode 1 to the adapter for this tab, while tab 0 uses mode 0.
                        adapter.setSelectMode(1)
                        adapter.notifyDataSetChanged()
                        // Jumps to the top only when page 1 was loaded.
                        if (pageNumber == 1) {
                            binding.recyclerView.scrollToPosition(0)
                        }
                        binding.tipLayout.showContent()
                    }else{
                        if(isRefresh){
                            binding.tipLayout.showEmptyView()
                        }else{
                            binding.tipLayout.showContent()
                            binding.refreshLayout.finishLoadMore()
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                // Any failure here shows the empty view, whether or not it was a refresh.
                override fun fail(code: Int?, msg: String?) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.tipLayout.showEmptyView()
                    ToastUtils.showToast(this@OftenBuyListActivity, msg)
                }
            })
    }


    /**
     * Loads a 20-item page of tab-0 entries. A refresh replaces the list and a load-more appends
     * to it.
     */
    private fun loadGoodsOnPage(isRefresh: Boolean) {
        if (isRefresh) {
            binding.tipLayout.showLoading()
        }
        val settings: MutableMap<String, String> = HashMap()
        settings["pageNumber"] = pageNumber.toString()
        settings["pageSize"] = "20"

        MemberRepository.getInstance()
            .fetchGoodsOn(settings, this, object : DualResultCallback<GoodsOnBean, ExtData> {


                override fun success(goodsOnBean: GoodsOnBean?, extData: ExtData?) {
                    LogUtil.d(tag, goodsOnBean)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // A refresh restarts the row count together with the list.
                    if (isRefresh) {
                        if (goodsList.isNotEmpty()) {
                            goodsList.clear()
                        }
                        allNum = 0
                    }
                    // With a null goodsOnBean, only the refresh and load-more indicators are
                    // finished and the views stay as they were.
                    goodsOnBean?.let {
                        if (it.content != null && it.content!!.isNotEmpty()) {
                            for (i in it.content!!.indices) {
                                // Each content entry contributes its product to the list.
                                goodsList.add(it.content!![i].product)
                            }
                            // Adds up the rows received, for example pages of 20, 20 and 5 give
                            // 45.
                            allNum += it.content!!.size
                            adapter.setSelectMode(0)
                            adapter.notifyDataSetChanged()
                            if (pageNumber == 1) {
                                binding.recyclerView.scrollToPosition(0)
                            }
                            binding.tipLayout.showContent()
                        } else {
                            if (isRefresh) {
                                binding.tipLayout.showEmptyView()
                            }
                            // All items loaded: stop further loading
                            if (!isRefresh) {
                                // The end is reached only when a load-more returns no content and
                                // the count matches total, for example allNum 45 and total 45.
                                if (allNum == it.total.toInt()) {
                                    binding.tipLayout.showContent()
                                    binding.refreshLayout.finishLoadMore()
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                        }
                    }

                }

                override fun fail(code: Int?, msg: String?) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (isRefresh) {
                        binding.tipLayout.showEmptyView()
                    } else {
                        // Steps a failed load-more back so the next attempt asks for the same page
                        // again. For example, page 3 fails, pageNumber returns to 2, and the next
                        // load-more requests 3.
                        pageNumber--
                    }
                    ToastUtils.showToast(this@OftenBuyListActivity, msg)
                }
            })
    }

    /**
     * Only the title bar is set up here. Loading starts in initViews.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initTitleBar()
    }

}
