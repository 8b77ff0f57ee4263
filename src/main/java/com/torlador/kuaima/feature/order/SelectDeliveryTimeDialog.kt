/*
 * Shows a two-column bottom picker: the left list holds DeliveryTimeKey entries and the right list
 * holds the timePeriods of the active key. onViewCreated runs initData, which finds the passed-in
 * choice, then initViews, which builds both adapters and wires their clicks. The right adapter
 * shares dataListRight, so each column switch clears and refills that list, resets the selection
 * and notifies. A right-column tap reports the DeliveryTime through DeliveryTimeListener and
 * dismisses the dialog.
 */
package com.torlador.kuaima.feature.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlador.kuaima.bean.DeliveryTime
import com.torlador.kuaima.bean.DeliveryTimeKey
import com.torlador.kuaima.databinding.DialogSelectDeliveryTimeBinding
import com.torlador.kuaima.widget.dialog.BottomDialog

class SelectDeliveryTimeDialog : BottomDialog() {

    private lateinit var adapter: SelectDeliveryTimeAdapter
    private lateinit var adapterRight: SelectDeliveryTimeRightAdapter

    private lateinit var binding: DialogSelectDeliveryTimeBinding

    /**
     * Passed to adapterRight by reference and changed in place, never replaced, so the adapter
     * always sees the current rows.
     */
    private var dataListRight: MutableList<DeliveryTime> = mutableListOf()

    /**
     * Left-column index whose periods are currently shown; it becomes position2temp only when a
     * period is tapped.
     */
    private var position1 = 0
    /**
     * Index of the chosen period within the key at position2temp.
     */
    private var position2 = 0
    // 第二列已选项所在的第一列位置
    private var position2temp = 0
    /**
     * Stays false until a period is tapped here; while false, browsing to key 0 highlights its
     * first period and other keys highlight none.
     */
    private var selected2 = false

    private lateinit var deliveryTimeKeys: ArrayList<DeliveryTimeKey>
    private lateinit var selectDeliveryTime: DeliveryTimeListener
    private var isfirst = true; // 仅首次打开时定位已选中的配送时间
    private lateinit var checkedDeliveryTime: DeliveryTime

    private fun initViews() {
        binding.firstRecyclerView.layoutManager = LinearLayoutManager(this.activity)
        //第一列
        adapter = SelectDeliveryTimeAdapter(this.activity!!, deliveryTimeKeys)
        binding.firstRecyclerView.adapter = adapter
        adapter.setSelectedPosition(position2temp)
        adapter.notifyDataSetChanged()

        binding.secondRecyclerView.layoutManager = LinearLayoutManager(this.activity)
        //第二列
        adapterRight = SelectDeliveryTimeRightAdapter(this.activity!!, dataListRight)
        binding.secondRecyclerView.adapter = adapterRight
        if (deliveryTimeKeys.isNotEmpty()) {
        // The list is refilled before setSelectedPosition because that call writes flags only for
        // current indices, and the row binder reads each flag with !!.
        if (dataListRight.isNotEmpty()) {
                dataListRight.clear()
            }
            dataListRight.addAll(deliveryTimeKeys[position2temp].timePeriods)
            adapterRight.setSelectedPosition(position2)
            adapterRight.notifyDataSetChanged()
        }

        //第一列点击事件
        adapter.setListener(object : SelectDeliveryTimeAdapter.OnItemClickListener {
            override fun onPositionSelected(position: Int) {
                if (dataListRight.isNotEmpty()) {
                    dataListRight.clear()
                }
                dataListRight.addAll(deliveryTimeKeys[position]?.timePeriods!!)
                position1 = position
                // Example: after period 1 of key 2 is picked, tapping key 0 clears the highlight
                // and tapping key 2 again restores period 1.
                if (selected2==false&&position!=0){
                    adapterRight.setSelectedPosition(-1)
                }else if (selected2==false&&position==0){
                    adapterRight.setSelectedPosition(0)
                }else if (position==position2temp){
                    adapterRight.setSelectedPosition(position2)
                }else {
                    adapterRight.setSelectedPosition(-1)
                }
                adapterRight.notifyDataSetChanged()
            }

        })
        //第二列点击事件
        adapterRight.setOnItemClickListener(object : SelectDeliveryTimeRightAdapter.OnItemClickListener {
            override fun onPositionSelected(position: Int) {
                selected2 = true
                position2 = position
                // The shown key is stored together with the period so that returning to that key,
                // or reopening, highlights this pair.
                position2temp = position1
                // selectDeliveryTime is lateinit, so setListener must have been called before any
                // tap, or this access throws.
                selectDeliveryTime.onDeliveryTimeSelected(dataListRight[position])
                dismiss()
            }
        })
        binding.imageView.setOnClickListener { this.dismiss() }
    }

    private fun initData() {
        arguments?.let {
            // Arguments must be set, as newInstance does; otherwise deliveryTimeKeys stays
            // uninitialized and the check below throws.
            deliveryTimeKeys = it.getSerializable("deliveryTimes") as ArrayList<DeliveryTimeKey>
            checkedDeliveryTime = it.getSerializable("checkedDeliveryTime") as DeliveryTime
        }
        //判断点进来是否是这个，找到当前选中的配送时间位置
       if (deliveryTimeKeys.isNotEmpty()&&isfirst){
           for (j in deliveryTimeKeys.indices){
                if (checkedDeliveryTime.name.equals(deliveryTimeKeys[j].name)){
                    position2temp=j
                      for (k in deliveryTimeKeys[j].timePeriods.indices){
                          if (checkedDeliveryTime.timePeriod.equals(deliveryTimeKeys[j].timePeriods[k].timePeriod)){
                              position2=k
                              // After a match, later view recreations of this same instance skip
                              // the search and keep the newer pick from the user.
                              isfirst=false
                              break
                          }
                     }
                }
           }
       }
    }

    fun setListener(selectDeliveryTime: DeliveryTimeListener) {
        this.selectDeliveryTime = selectDeliveryTime
    }

    // 配送时间选择监听
    interface DeliveryTimeListener {
        fun onDeliveryTimeSelected(deliveryTime: DeliveryTime?)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSelectDeliveryTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         initData()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // This runs after onViewCreated, so the view shows the last committed key and period
        // rather than a key that was only browsed.
        position1 = position2temp
        if (deliveryTimeKeys.isNotEmpty()) {
            dataListRight.clear()
            dataListRight.addAll(deliveryTimeKeys[position2temp].timePeriods)
        }
        adapter.setSelectedPosition(position2temp)
        adapter.notifyDataSetChanged()
        adapterRight.setSelectedPosition(position2)
        adapterRight.notifyDataSetChanged()
    }

    companion object {
        /**
         * Both values are stored as Serializable under the keys that initData reads back.
         */
        fun newInstance(
            checkedDeliveryTime: DeliveryTime,
            deliveryTimes: ArrayList<DeliveryTimeKey>
        ): SelectDeliveryTimeDialog {
            val fragment = SelectDeliveryTimeDialog()
            val args = Bundle()
            args.putSerializable("deliveryTimes", deliveryTimes)
            args.putSerializable("checkedDeliveryTime", checkedDeliveryTime)
            fragment.arguments = args
            return fragment
        }
    }
}
