/*
 * Home screen fragment that inflates its layout through data binding and serves as the row
 * provider and click handler for a bound list of NavListItemModel entries. The binding receives
 * this fragment both as the fragment and as the list interface, so the layout can reach the item
 * list and the callbacks. A row tap is posted as a HomeItemClickedEvent instead of being handled
 * here.
 */
package com.quaranix.a35.scottsight.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList

import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.adapters.BindingRecyclerViewAdapter
import com.quaranix.a35.scottsight.databinding.FragmentHomeBinding
import com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog
import com.quaranix.a35.scottsight.events.BusProvider
import com.quaranix.a35.scottsight.events.HomeItemClickedEvent
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView
import com.quaranix.a35.scottsight.models.NavListItemModel

class HomeFragment : BaseFragment(), IBindingRecyclerView<NavListItemModel> {

    var mConnectDialog: SelectOrConnectDeviceDialog? = null
    private lateinit var mBinding: FragmentHomeBinding

    /**
     * Observable list, so bound observers are notified of changes; nothing in this class adds
     * items to it.
     */
    val homePageItemModelList = ObservableArrayList<NavListItemModel>()

    override fun getRowLayoutResourceId(model: NavListItemModel, position: Int): Int {
        return R.layout.row_home_page_item
    }

    override fun getTitleResourceId(): Int {
        return R.string.fragment_title_home
    }

    override fun getActionButtonResourceId(): Int {
        return -1
    }

    override fun onBackPressed(): Boolean {
        // While a connect dialog is held, its answer is returned as is, even when false, and the
        // base handling is skipped.
        if (mConnectDialog != null) {
            return mConnectDialog!!.onBackPressed()
        }
        return super.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here; the fragment host attaches the returned
        // root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        mBinding.fragment = this
        mBinding.iBindingRecyclerView = this
        return mBinding.root
    }

    override fun getBindingModelId(): Int {
        return 49
    }

    override fun onItemClick(model: NavListItemModel, position: Int) {
        BusProvider.post(HomeItemClickedEvent(model))
    }

    override fun onItemLongClick(model: NavListItemModel, position: Int) {
    }

    override fun onActionItemClick(model: NavListItemModel, position: Int, holder: BindingRecyclerViewAdapter.BindingHolder) {
    }

}
