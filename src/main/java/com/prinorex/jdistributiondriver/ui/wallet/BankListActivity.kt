/*
 * Shows a list of banks passed in by the launching intent, grouped and with every group expanded,
 * and lets the user pick one bank. The pick is posted to observers under
 * NewBankCardActivity.BANK_FLAG, and then the screen closes. A letter side bar scrolls to the
 * group the adapter maps to the touched letter, after the letter is lowercased.
 */
package com.prinorex.jdistributiondriver.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import com.prinorex.jdistributiondriver.R
import com.prinorex.jdistributiondriver.ui.wallet.adapter.BankListAdapter
import com.prinorex.jdistributiondriver.ui.wallet.entity.BankItem
import com.rennolio.commlib.base.BaseActivity
import com.rennolio.commlib.utils.observer.ObserverTools
import com.rennolio.commlib.widget.WaveSideBarView
import kotlinx.android.synthetic.main.activity_bank_list.*

class BankListActivity:BaseActivity(),BaseActivity.DetailCallBack{
    override fun onBack() {
        finishActivity()
    }

    lateinit var bankItemList: ArrayList<BankItem>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewForDetail(R.layout.activity_bank_list,"选择银行",this)
        initViews()
    }

    private fun initViews() {
        // The intent must carry a parcelable list under "list". It is kept in a field because the
        // click handler indexes it by group and child position.
        bankItemList = intent.getParcelableArrayListExtra("list")
        val adapter = BankListAdapter(this,bankItemList)
        bank_lv.setAdapter(adapter)
        // This is read before any group is expanded, so the flattened item count still equals the
        // group count and the loop bound stays fixed.
        var groupCount: Int = bank_lv.count
        var i = 0
        while (i < groupCount) {
            bank_lv.expandGroup(i)
            i++
        }
        bank_lv.setGroupIndicator(null)
        bank_lv.setOnChildClickListener(object :ExpandableListView.OnChildClickListener{
            override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
                // The chosen bank entry is delivered to registered observers rather than as an
                // activity result.
                ObserverTools.getInstance().postNotification(NewBankCardActivity.BANK_FLAG, bankItemList[groupPosition].bankEntity[childPosition])
                finishActivity()
                return false
            }
        })
        // Scroll the list to the group matching the touched index letter
        bank_wsbv.setOnTouchLetterChangeListener(object :WaveSideBarView.OnTouchLetterChangeListener{

            override fun onLetterChange(letter: String?) {
                val listPosition = adapter.getListPosition(letter?.toLowerCase())
                // Posting defers the selection to the list's message queue, so it runs after the
                // current touch event has been handled.
                bank_lv.post { bank_lv.setSelectedGroup(listPosition) }
            }
        })
    }
}
