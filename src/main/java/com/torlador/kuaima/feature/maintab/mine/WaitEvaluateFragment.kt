/*
 * Hosts a vertical RecyclerView backed by a WaitEvaluateAdapter, which is built over a product
 * list that this fragment owns.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlador.kuaima.BaseFragment
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.databinding.FragmentWaitEvaluateBinding
import com.torlador.kuaima.feature.maintab.mine.adapter.WaitEvaluateAdapter
import viewbinding.FragmentViewBindingDelegate

class WaitEvaluateFragment : BaseFragment() {
    val binding: FragmentWaitEvaluateBinding by FragmentViewBindingDelegate(FragmentWaitEvaluateBinding::class.java, this)
    /**
     * Starts empty and is the list handed to WaitEvaluateAdapter, so rows appear only once it is
     * filled and the adapter is notified.
     */
    private val products: MutableList<Product> = mutableListOf()
    private lateinit var adapter: WaitEvaluateAdapter

    override fun getLayoutResId(): Int  = R.layout.fragment_wait_evaluate

    /**
     * Runs once the view exists, so binding can reach the RecyclerView; listeners are set up
     * before the list.
     */
    override fun afterViewCreated(savedInstanceState: Bundle?) {
        initListeners()
        setupRecycler()
    }

    private fun initListeners() {

    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = WaitEvaluateAdapter(activity, products)
        binding.recyclerView.adapter = adapter
    }
}
