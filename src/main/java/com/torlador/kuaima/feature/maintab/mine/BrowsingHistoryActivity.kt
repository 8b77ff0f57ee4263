/*
 * Shows the user's browsing history as a paged list and lets the user delete single records or
 * clear all of them. Pages come from MemberRepository.fetchProducts into the products list, which
 * the adapter displays. A pull-to-refresh resets page to 1 and replaces the list, and a load-more
 * increments page and appends to it. Long-press deletion and the clear button both go through
 * requestDeleteRecord, which edits the same list and switches to the empty-state layout once it is
 * empty.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.databinding.ActivityBrowsingHistoryBinding
import com.torlador.kuaima.feature.maintab.MainActivity
import com.torlador.kuaima.feature.maintab.home.HomeFragment
import com.torlador.kuaima.feature.maintab.mine.adapter.BrowsingHistoryAdapter
import api.member.MemberRepository
import app.dialog.TipsDialogBuilder
import app.util2.ActivityStack
import app.util2.DensityUtils
import com.dravador.util.LogUtil
import callback.ResultCallback
import viewbinding.ActivityViewBindingDelegate

class BrowsingHistoryActivity : BaseActivity() {


    /**
     * Created in setupRecycler, so the listeners and both network callbacks can only run after
     * that call.
     */
    private lateinit var adapter: BrowsingHistoryAdapter
    /**
     * The list handed to the adapter; every add, remove or clear here is followed by
     * notifyDataSetChanged so the rows match.
     */
    private val products: MutableList<Product> = mutableListOf()
    /**
     * Running total of records loaded since the last refresh, e.g. pages of 10 and 7 give 17;
     * reset to 0 on new data.
     */
    private var itemCount: Int = 0
    private val tag = "BrowsingHistoryActivity"
    /**
     * One-based page index: set to 1 on refresh, incremented before each load-more, and stepped
     * back if that load fails.
     */
    private var page = 1
    /**
     * Reassigned on every long press; the confirm listener reads this field, so it dismisses the
     * dialog that was just shown.
     */
    private lateinit var dialog: ConfirmDialog

    override fun getLayoutId(): Int {
        return R.layout.activity_browsing_history
    }

    val binding: ActivityBrowsingHistoryBinding by ActivityViewBindingDelegate(
        ActivityBrowsingHistoryBinding::class.java,
        this
    )

    /**
     * Order matters: setupListeners registers on the adapter that setupRecycler creates, and the
     * first load needs both in place.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setupStateLayout()
        setupRecycler()
        setupListeners()
        loadRecords(true)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
        }
    }

    /**
     * Confirming passes an empty id and position 0, which takes the clear-all branch in
     * requestDeleteRecord.
     */
    private fun showClearDialog() {
        TipsDialogBuilder(activity).build().setMessage(getString(R.string.clear_browsing_history_record))
            .setMessageTextSize(14)
            .setNegativeButtonTextSize(16).setPositiveButtonTextSize(16).setContentHeight(
                DensityUtils.dp2px(activity, 77f)
            )
            .setNegativeButtonRed(getString(R.string.cancel), null, false)
            .setNegativeButtonColor(
                resources.getColor(R.color.c_969FAD)
            )
            .setPositiveButtonColor(resources.getColor(R.color.c_FF4539))
            .setPositiveButton(
                getString(R.string.confirm)
            ) { requestDeleteRecord("", 0) }.show()
    }

    // An empty id clears the whole history, otherwise only the record at position is removed
    private fun requestDeleteRecord(id: String?, position: Int) {

        MemberRepository.getInstance()
            .fetchUnreadCount(
                id,
                this,
                object : ResultCallback<Int> {
                    override fun success(result: Int?) {
                        if (TextUtils.isEmpty(id)) {
                            if (products.isNotEmpty()) {
                                products.clear()
                            }
                        } else {
                            if (products.isNotEmpty()) {
                                // position comes from the long-pressed row, so it indexes the same
                                // list the adapter shows.
                                products.removeAt(position)
                            }
                        }
                        adapter.notifyDataSetChanged()
                        showToast(getString(R.string.delete_success))
                        // Reached after either branch, so clearing everything or removing the last
                        // record both show the empty-state layout.
                        if (products.isEmpty()) {
                            binding.tipLayout.showEmpty()
                        }
                    }

                    override fun fail(errorCode: Int?, msg: String?) {
                        LogUtil.e(
                            "BrowsingHistoryActivity",
                            msg + errorCode
                        )
                        // On failure the list is left unchanged and only the state overlay is
                        // hidden.
                        binding.tipLayout.hide()
                    }
                })
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun loadRecords(isNewData: Boolean) {
        MemberRepository.getInstance()
            .fetchProducts(
                page,
                this,
                object : ResultCallback<List<Product>> {
                    override fun success(result: List<Product>?) {
                        LogUtil.d(tag, result)
                        // Both indicators are stopped because the same callback serves refresh and
                        // load-more.
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        // A refresh replaces rather than appends, so stale records from earlier
                        // pages are dropped before the new page is added.
                        if (isNewData) {
                            if (products.isNotEmpty()) {
                                products.clear()
                            }
                            itemCount = 0
                        }
                        if (!result.isNullOrEmpty()) {
                            binding.tipLayout.hide()
                            products.addAll(result)
                            itemCount += result.size
                        } else {
                            // An empty first page means there is no history at all; an empty later
                            // page means the end was reached, so the footer switches to no more
                            // data.
                            if (isNewData) {
                                binding.tipLayout.showEmpty()
                            } else {
                                binding.refreshLayout.finishLoadMore()
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun fail(errorCode: Int?, msg: String?) {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        binding.tipLayout.hide()
                        // Undoes the increment from the load-more listener, e.g. a failed request
                        // for page 3 leaves page at 2, so the next load-more asks for page 3
                        // again.
                        if (!isNewData) {
                            page--
                        }
                        LogUtil.e(tag, msg + errorCode)
                    }
                })
    }


    /**
     * Sets the layout and the image and text that tipLayout shows when the list is empty.
     */
    private fun setupStateLayout() {
        binding.tipLayout.setEmptyLayout(R.layout.layout_tip_no_data)
        binding.tipLayout.setDiyImage(
            2131231030,
            2131165419
        )
        binding.tipLayout.setDiyText(
            2131231646,
            getString(R.string.go_to_home)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupListeners() {
        adapter.setItemLongClickListener(object : BrowsingHistoryAdapter.ItemLongClickListener {
            override fun onItemLongClick(position: Int) {
                // Confirming dismisses the dialog, then deletes by the visitRecordId of the
                // pressed row together with its position.
                dialog = ConfirmDialog.ConfirmDialogBuilder(this@BrowsingHistoryActivity)
                    .setListener {
                        dialog.dismiss()
                        requestDeleteRecord(products[position].visitRecordId, position)
                    }
                    .create()
                dialog.show()
            }
        })

        // The clear dialog only opens when there is something to clear; otherwise a toast explains
        // why nothing happens.
        binding.emptyText.setOnClickListener {
            if (products.isNotEmpty())
                showClearDialog()
            else
                showToast(getString(R.string.no_data_for_clear))
        }
        // Opens MainActivity on the home fragment, then finishes every other activity except
        // MainActivity.
        binding.tipLayout.setOnEmptyOpClick {
            MainActivity.startWithFragment(
                activity,
                HomeFragment::class.java.name
            )
            ActivityStack.getInstance().finishAllExcept(MainActivity::class.java)
        }
        binding.image.setOnClickListener {
            finish()
        }


    }

    private fun setupRecycler() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        adapter =
            BrowsingHistoryAdapter(this, products)
        binding.recyclerView.setAdapter(adapter)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadRecords(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadRecords(false)
        }
    }
}
