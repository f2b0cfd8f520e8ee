/*
 * Shows the app's legal and open-source notices in a screen with a titled action bar and an up
 * button. The layout reads its URL and the preference helper through data binding. Going back
 * plays a reverse slide animation.
 */
package com.quaranix.a35.scottsight.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.databinding.ActivityOpenSourceBinding
import com.quaranix.a35.scottsight.helpers.SSSPrefHelper

class OpenSourceActivity : BaseActivity() {

    /**
     * Points at an HTML file bundled in the app's assets. It is observable, so the bound layout
     * can pick up later changes.
     */
    var mOpenSourceUrl = ObservableField<String>("file:///android_asset/Legal.html")

    private lateinit var mBinding: ActivityOpenSourceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_open_source)

        mBinding.activity = this
        mBinding.setSSSPrefHelper(SSSPrefHelper.getInstance(this))

        val actionBarTitle = getString(R.string.activity_title_open_source)

        setupActionbar(actionBarTitle, true)
    }

    @Deprecated("Deprecated in Java")
    public override fun onBackPressed() {
        super.onBackPressed()

        // Called after super.onBackPressed, so it replaces the default close animation with a
        // slide to the right.
        overridePendingTransition(R.anim.in_from_left_to_right, R.anim.out_to_right)
    }
}
