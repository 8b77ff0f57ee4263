/*
 * Fragment that lists products in a vertical RecyclerView using the wait-evaluate layout and
 * AdditionEvaluateAdapter. Once the view exists, data setup runs first and then the list is built,
 * so the adapter gets whatever products holds at that point.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.torlador.kuaima.BaseFragment
import com.torlador.kuaima.R
import com.torlador.kuaima.bean.Product
import com.torlador.kuaima.databinding.FragmentWaitEvaluateBinding
import com.torlador.kuaima.feature.maintab.mine.adapter.AdditionEvaluateAdapter

import viewbinding.FragmentViewBindingDelegate

class AdditionalEvaluateFragment : BaseFragment() {
    val binding by FragmentViewBindingDelegate(FragmentWaitEvaluateBinding::class.java, this)
    private lateinit var adapter: AdditionEvaluateAdapter
    /**
     * This starts as an empty list, and the same list is handed to the adapter when it is built.
     */
    private var products: List<Product> = mutableListOf()

    override fun getLayoutResId(): Int = R.layout.fragment_wait_evaluate

    override fun afterViewCreated(savedInstanceState: Bundle?) {
        initData()
        initRecyclerView()
    }

    private fun initData() {

    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // activity is nullable, so the adapter gets null if the fragment is not attached.
        adapter = AdditionEvaluateAdapter(activity, products)
        binding.recyclerView.adapter = adapter
    }
}
