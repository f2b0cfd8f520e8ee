package com.quaranix.a35.scottsight.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.databinding.FragmentGettingStartedBinding

class GettingStartedFragment : BaseFragment() {
    private lateinit var mBinding: FragmentGettingStartedBinding
    var mTopText: ObservableField<String>
    var mBottomText: ObservableField<String>
    var mImageResourceId: ObservableInt

    init {
        mTopText = ObservableField()
        mBottomText = ObservableField()
        // Holds -1 until newInstance supplies a resource id.
        mImageResourceId = ObservableInt(-1)
    }

    override fun getTitleResourceId(): Int {
        return R.string.fragment_title_getting_started
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_getting_started, container, false)
        // The layout binds directly to the observable fields below through this fragment variable.
        mBinding.fragment = this
        return mBinding.root
    }

    companion object {
        /**
         * Values are stored in fields, not in the arguments bundle. A fragment the system
         * re-creates with the no-arg constructor has empty texts and -1.
         */
        fun newInstance(topText: String, bottomText: String, imageResourceId: Int): GettingStartedFragment {
            val fragment = GettingStartedFragment()
            fragment.mBottomText.set(bottomText)
            fragment.mTopText.set(topText)
            fragment.mImageResourceId.set(imageResourceId)
            return fragment
        }
    }
}
