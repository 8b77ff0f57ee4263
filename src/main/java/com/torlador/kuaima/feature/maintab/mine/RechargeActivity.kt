/*
 * Recharge screen that lists deposit amounts in a two-column grid, tracks the chosen one and sends
 * it to checkout. start passes a preselected position and product id, which handleBundle stores.
 * initData builds the grid and listeners and loads the description article. It fetches amounts
 * only when the cached member allows recharge. The three selected* fields are written by item
 * taps, the fetch callback and the launch extras. onPayClick reads them and forwards the product
 * and amount to CheckoutActivity tagged "DEPOSIT_RECHARGE".
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.core.AppSettings
import com.dravador.util.LogUtil
import app.util2.StringUtils
import com.torlador.kuaima.R
import com.gyf.immersionbar.ImmersionBar
import com.dravador.constant.HawkConst
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.bean.ArticleBean
import com.torlador.kuaima.bean.ExtData
import com.torlador.kuaima.bean.MemberIndex
import com.torlador.kuaima.bean.RechargeMoneyBean
import com.torlador.kuaima.databinding.ActivityRechargeBinding
import com.torlador.kuaima.feature.maintab.mine.adapter.RechargeMoneyAdapter
import com.torlador.kuaima.feature.pay.CheckoutActivity
import viewbinding.ActivityViewBindingDelegate
import api.member.CommonRepository
import api.member.MemberRepository
import callback.DualResultCallback
import callback.ResultCallback
import cache.CacheUtil

class RechargeActivity : BaseActivity() {

    private val bindingDelegate = ActivityViewBindingDelegate(
        ActivityRechargeBinding::class.java, this,
    )

    val binding: ActivityRechargeBinding by bindingDelegate
    lateinit var adapter: RechargeMoneyAdapter

    /**
     * Index into moneyList. It may arrive from the launching screen, and it is reset to 0 when the
     * fetched list is too short for it.
     */
    private var selectedPosition = 0
    private var selectedAmount = 0.0
    val moneyList: MutableList<RechargeMoneyBean> = mutableListOf()
    /**
     * Empty until the launch extras, an item tap or the fetch callback sets it.
     */
    private var selectedProductId: String = ""

    companion object {
        fun start(
            activity: BaseActivity,
            position: Int,
            memberDepositProductId: String,
        ) {
            val bundle = Bundle().apply {
                putInt("selectedPosition", position)
                putString("memberDepositProductId", memberDepositProductId)
            }
            // Opened for a result with request code 1112, so the caller can match the reply.
            activity.openActivityForResult(bundle, 1112, RechargeActivity::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_recharge

    override fun initData(bundle: Bundle?) {
        setupRecyclerView()
        bindListeners()
        loadRechargeDescription()

        val member = CacheUtil.get<MemberIndex>(HawkConst.MEMBER_TABLE)
        // If the cached member or its userinfo is missing, or allowRecharge is false, the pay
        // label and grid are hidden and no amounts are fetched. moneyList then stays empty, so
        // onPayClick returns at once.
        if (member?.userinfo != null && member.userinfo.allowRecharge) {
            binding.label.visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE
            loadRechargeMoneyList()
        } else {
            binding.label.visibility = View.GONE
            binding.container.visibility = View.GONE
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun handleBundle(bundle: Bundle?) {
        super.handleBundle(bundle)
        bundle?.let {
            selectedPosition = it.getInt("selectedPosition", 0)
            selectedProductId = it.getString("memberDepositProductId").toString()
        }
    }

    /**
     * Must run before bindListeners, which attaches the item click listener to the adapter created
     * here.
     */
    private fun setupRecyclerView() {
        binding.list.layoutManager = GridLayoutManager(this, 2)
        adapter = RechargeMoneyAdapter(this, moneyList)
        binding.list.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun bindListeners() {
        binding.icon.setOnClickListener { onBackClick(it) }

        adapter.setOnItemClickListener(object : RechargeMoneyAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A tap updates the pay label and all three selection fields together. For
                // example, tapping index 1 stores 1, that item's paymentAmount and its id.
                val item = moneyList[position]
                binding.label.text = "${getString(R.string.purchase_button_label)}${AppSettings.getCurrencySign()}${StringUtils.formatRoundedDecimal(item.paymentAmount)}"
                selectedPosition = position
                selectedAmount = item.paymentAmount
                selectedProductId = item.id
            }
        })

        binding.label.setOnClickListener { onPayClick(it) }
        binding.hint.setOnClickListener { onRecordClick(it) }
        binding.title.setOnClickListener { onAgreementClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The amount is read again from moneyList at selectedPosition rather than taken from the
     * stored field. A zero or negative amount shows a toast and stops before checkout.
     */
    private fun onPayClick(view: View) {
        if (moneyList.isEmpty()) return
        val selectedAmount = moneyList[selectedPosition].paymentAmount
        this.selectedAmount = selectedAmount

        if (selectedAmount <= 0.0) {
            showToast(getString(R.string.recharge_amount))
            return
        }

        CheckoutActivity.startForRecharge(
            activity,
            selectedProductId,
            selectedAmount,
            "DEPOSIT_RECHARGE"
        )
    }

    private fun onRecordClick(view: View) {
        openActivity(null, RechargeRecordActivity::class.java)
    }

    private fun onAgreementClick(view: View) {
        DisplayH5PageActivity.start(activity, getString(R.string.recharge_agreement), ArticleBean.RECHARGE_AGREEMENT)
    }

    private fun loadRechargeDescription() {
        // The description is loaded under the article key "Rechargedescription" and rendered as
        // HTML. Empty content leaves the current text, and a failure is only logged.
        CommonRepository.getInstance().loadArticle("Rechargedescription", this, object : ResultCallback<ArticleBean> {
            override fun success(bean: ArticleBean?) {
                bean?.takeIf { !TextUtils.isEmpty(it.content) }?.let {
                    binding.amount.text = Html.fromHtml(it.content)
                }
            }

            override fun fail(code: Int?, message: String?) {
                LogUtil.d("RechargeAgreement", "$message($code)")
            }
        })
    }

    private fun loadRechargeMoneyList() {
        MemberRepository.getInstance().fetchRechargeMoney(this, object : DualResultCallback<List<RechargeMoneyBean>, ExtData> {
            override fun success(list: List<RechargeMoneyBean>?, extData: ExtData?) {
                // The list is cleared first, so a repeated fetch replaces the amounts instead of
                // appending duplicates.
                if (moneyList.isNotEmpty()) moneyList.clear()

                if (list?.isNotEmpty()!!) {
                    // Fall back to the first item when the restored position is out of range
                    if (selectedPosition >= list.size) {
                        selectedPosition = 0
                    }
                    moneyList.addAll(list)
                    adapter.selectPosition(selectedPosition)
                    adapter.notifyDataSetChanged()

                    // Worked example: a restored position of 3 with 2 fetched items falls back to
                    // 0, so the label shows item 0's amount and the grid scrolls to it.
                    binding.label.text = "${getString(R.string.purchase_button_label)}${AppSettings.getCurrencySign()}${StringUtils.formatRoundedDecimal(list[selectedPosition].paymentAmount)}"
                    binding.list.smoothScrollToPosition(selectedPosition)

                    // A product id passed in through start is kept. Only when none was given does
                    // the first item's id become the default.
                    if (TextUtils.isEmpty(selectedProductId)) {
                        selectedProductId = list[0].id
                    }
                }
            }

            // On failure the grid keeps its previous contents and the user sees no message.
            override fun fail(code: Int?, message: String?) {
                LogUtil.d("MineFragment", message)
            }
        })
    }
}
