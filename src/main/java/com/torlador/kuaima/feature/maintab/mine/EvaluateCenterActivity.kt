/*
 * Hosts two tabs, one per evaluation fragment, in a ViewPager linked to a tab strip. initData
 * first replaces the placeholder titles with two localized strings, then builds the pager, whose
 * titles and fragments are paired by index. A page listener keeps the selected tab's title at size
 * 18 and every other title at 14.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.torlador.kuaima.R
import com.gyf.immersionbar.ImmersionBar
import com.dravador.adapter.ViewPagerAdapter
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.databinding.ActivityEvaluateCenterBinding
import viewbinding.ActivityViewBindingDelegate

/**
 * @desc 评价中心
 */
class EvaluateCenterActivity : BaseActivity() {
    val binding: ActivityEvaluateCenterBinding by
        ActivityViewBindingDelegate(ActivityEvaluateCenterBinding::class.java, this)

    private val fragments = ArrayList<Fragment>()

    /**
     * Holds a single empty placeholder until initData loads the real titles, which must happen
     * before setupPager passes them to the tab strip.
     */
    private var titles = arrayOf("")

    lateinit var adapter: ViewPagerAdapter

    override fun getLayoutId(): Int = R.layout.activity_evaluate_center

    override fun initData(savedInstanceState: Bundle?) {
        titles = arrayOf(getString(R.string.fragment_mine_comment),
            getString(R.string.evaluate_add))

        setupPager()
        setupPageListener()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
    }

    private fun setupPager() {
        fragments.add(WaitEvaluateFragment())
        fragments.add(AdditionalEvaluateFragment())
        adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.setAdapter(adapter)
        binding.tabLayout.setViewPager(binding.viewPager, titles)
        binding.viewPager.setCurrentItem(0)
        // The page listener is attached only after this point, so the first tab's enlarged size
        // has to be set here directly.
        binding.tabLayout.getTitleView(0).setTextSize(18f)
    }

    private fun setupPageListener() {
        binding.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Example with two tabs: selecting page 1 sets title 1 to 18 and sets title 0 back to
            // 14.
            override fun onPageSelected(position: Int) {
                val tabCount = binding.tabLayout.getTabCount()
                if (tabCount > 0) {
                    for (i in 0 until tabCount) {
                        if (position == i) {
                            binding.tabLayout.getTitleView(i).setTextSize(18f)
                        } else
                            binding.tabLayout.getTitleView(i).setTextSize(14f)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) { }
        })

        binding.imageView.setOnClickListener(View.OnClickListener { finish() })
    }
}
