/*
 * Shows an about screen: the layout is bound to the fragment, so it can read the app version from
 * mVersionInfo and call the two click handlers, which open the EULA or open-source activity.
 */
package com.quaranix.a35.scottsight.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.databinding.FragmentAboutBinding
import com.quaranix.a35.scottsight.utils.IntentFactory

class AboutFragment : BaseFragment() {

    private lateinit var mBinding: FragmentAboutBinding
    var mVersionInfo: ObservableField<String>

    init {
        mVersionInfo = ObservableField()
    }

    override fun getTitleResourceId(): Int {
        return R.string.fragment_title_about
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        // Binding the fragment itself is what gives the layout access to mVersionInfo and the
        // click handlers below.
        mBinding.fragment = this
        // Setting the observable field after binding updates the displayed version text.
        mVersionInfo.set(BaseFlavorApplication.appVersion)
        return mBinding.root
    }

    /**
     * Does nothing when the fragment has no activity, since activity?.let skips the block.
     */
    fun rlEULA_onClick() = activity?.let {
        startActivity(IntentFactory.getEulaActivityIntent(it, false))
    }

    fun rlOpenSource_onClick() = activity?.let {
        startActivity(IntentFactory.getOpenSourceActivityIntent(it, false))
    }
}
