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
        // Holds -1 until the view is created from the arguments that newInstance supplies.
        mImageResourceId = ObservableInt(-1)
    }

    override fun getTitleResourceId(): Int {
        return R.string.fragment_title_getting_started
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_getting_started, container, false)
        // Read from the arguments, which the system keeps when it re-creates the fragment.
        requireArguments().run {
            mTopText.set(getString("key_top_text"))
            mBottomText.set(getString("key_bottom_text"))
            mImageResourceId.set(getInt("key_image_resource_id"))
        }
        // The layout binds directly to the observable fields below through this fragment variable.
        mBinding.fragment = this
        return mBinding.root
    }

    companion object {
        /**
         * Values are stored in the arguments bundle, so a fragment the system re-creates with the
         * no-arg constructor shows the same texts and image.
         */
        fun newInstance(topText: String, bottomText: String, imageResourceId: Int): GettingStartedFragment {
            val fragment = GettingStartedFragment()
            fragment.arguments = Bundle().apply {
                putString("key_bottom_text", bottomText)
                putString("key_top_text", topText)
                putInt("key_image_resource_id", imageResourceId)
            }
            return fragment
        }
    }
}
