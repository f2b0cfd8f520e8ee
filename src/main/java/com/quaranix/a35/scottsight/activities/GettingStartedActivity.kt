/*
 * Runs a swipeable getting-started tutorial of eight fragment pages with dot indicators, a
 * skip/finish menu action and arrow handlers, then opens the main screen. The fragment list is
 * built lazily on the first onResume, which also fixes the page count that the menu-title and
 * final-page checks compare against. Page-change callbacks keep the observable position, the dots
 * and the menu title in step. A drag that starts on the last page and settles on it again leaves
 * the tutorial.
 */
package com.quaranix.a35.scottsight.activities

import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.viewpager.widget.ViewPager
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.adapters.SimpleViewPageAdapter
import com.quaranix.a35.scottsight.customui.CustomDotsViewPagerIndicator
import com.quaranix.a35.scottsight.databinding.ActivityGettingStartedBinding
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.fragments.BaseFragment
import com.quaranix.a35.scottsight.fragments.GettingStartedFragment
import com.quaranix.a35.scottsight.utils.IntentFactory

class GettingStartedActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    private lateinit var mBinding: ActivityGettingStartedBinding
    private var mMenuAction: MenuItem? = null
    private var mPageViewerFragmentList: ArrayList<BaseFragment>? = null
    /**
     * Stays 0 until the pageViewerFragmentList getter runs, so the page-count comparisons only
     * hold after the pager is initialized.
     */
    private var mPageCount = 0
    private var mSimpleViewPageAdapter: SimpleViewPageAdapter? = null
    private var mCustomDotsViewPagerIndicator: CustomDotsViewPagerIndicator? = null
    /**
     * Set when a drag starts and cleared once the pager reports any page other than the last one.
     */
    private var mIsOnFinalPage = false

    private val MAX_OFFSCREEN_PAGE_LOADED_COUNT = 3

    /**
     * Fills the backing list only when it is empty, so repeated reads return the same eight
     * fragments. Each read also refreshes mPageCount as a side effect.
     */
    private val pageViewerFragmentList: ArrayList<BaseFragment>
        get() {

            if (mPageViewerFragmentList == null) {
                mPageViewerFragmentList = ArrayList()
            }

            if (mPageViewerFragmentList!!.size == 0) {
                logv(this, classTag, "creating new array of fragments")

                mPageViewerFragmentList!!.add(GettingStartedFragment.newInstance(getString(R.string.getting_started_activity_pair_new_imd_title_label), "", R.drawable.pair_new_imd_image))

                mPageViewerFragmentList!!.add(GettingStartedFragment.newInstance(getString(R.string
                        .getting_started_activity_loading_find_imd_title_label),
                        getString(R.string.getting_started_activity_loading_find_imd_bottom_label),
                        R.drawable.loading_find_your_imd_image))

                mPageViewerFragmentList!!.add(GettingStartedFragment.newInstance(getString(R.string.getting_started_activity_imd_mask_title_label), getString(R.string.getting_started_activity_imd_mask_bottom_label), R.drawable.mask_image))

                mPageViewerFragmentList!!.add(GettingStartedFragment.newInstance(getString(R.string.getting_started_activity_find_imd_title_label), getString(R.string.getting_started_activity_find_imd_bottom_label), R.drawable.find_your_imd_image))

                mPageViewerFragmentList!!.add(GettingStartedFragment.newInstance(getString(R.string.getting_started_activity_imd_list_title_label), getString(R.string.getting_started_activity_imd_list_bottom_label), R.drawable.imd_list_image))

                mPageViewerFragmentList!!.add(GettingStartedFragment.newInstance(getString(R.string.getting_started_activity_details_imd_title_label), getString(R.string.getting_started_activity_details_imd_bottom_label), R.drawable.details_imd_image))

                mPageViewerFragmentList!!.add(GettingStartedFragment.newInstance(getString(R.string.getting_started_activity_imd_configuration_title_label), getString(R.string.getting_started_activity_imd_configuration_bottom_label), R.drawable.imd_to_configure_image))

                mPageViewerFragmentList!!.add(GettingStartedFragment.newInstance(getString(R.string.getting_started_activity_navigation_list_title_label), "", R.drawable.getting_started_image))
            }

            mPageCount = mPageViewerFragmentList!!.size
            return mPageViewerFragmentList as ArrayList<BaseFragment>
        }

    /**
     * The arrow handlers only change this value and never touch the pager directly; onPageSelected
     * writes the pager's real position back into it.
     */
    var mPagerPosition = ObservableInt(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_getting_started)
        mBinding.setActivity(this)
        // On first creation the adapter is still null here. initializePageViewer binds the real
        // adapter later, from onResume.
        mBinding.simplePagerAdapter = mSimpleViewPageAdapter
        mCustomDotsViewPagerIndicator = CustomDotsViewPagerIndicator(this)
    }

    override fun onResume() {
        super.onResume()
        syncUI()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_activity_getting_started, menu)
        // Kept so updateActionMenuText can retitle the item later. It stays null if the menu has
        // not been created yet.
        mMenuAction = menu?.findItem(R.id.action_skip)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // The tutorial is launched and finished, but the method still falls through to the
            // superclass result.
            R.id.action_skip -> {
                logv(this, classTag, "action_skip selected")
                launchMainActivity()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Swiping past the last page leaves the tutorial
        if (position == 7 && positionOffsetPixels == 0 && mIsOnFinalPage) {
            launchMainActivity()
        } else if (position != 7) {
            // Moving back toward an earlier page means this drag is not leaving the tutorial
            mIsOnFinalPage = false
        }
    }

    override fun onPageSelected(position: Int) {
        logv(this, classTag, "onPageSelected " + position)
        mPagerPosition.set(position)
        mCustomDotsViewPagerIndicator?.selectPagerIndicator(position, R.drawable.selecteditem_dot, R.drawable.nonselecteditem_dot)
        updateActionMenuText(position)
    }

    /**
     * Records, at the moment a drag begins, whether the pager sits on the last page. With eight
     * pages, that is position 7.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Records, at the start of a drag, whether the pager sits on the last page; mPageCount
            // - 1 is 7 with eight pages.
            mIsOnFinalPage = mPagerPosition.get() == mPageCount - 1
        }
    }

    fun rlLeftArrow_onClick() {
        logv(this, classTag, "rlLeftArrow_onClick")
        mPagerPosition.set(mPagerPosition.get() - 1)
    }

    fun rlRightArrow_onClick() {
        logv(this, classTag, "rlRightArrow_onClick")
        mPagerPosition.set(mPagerPosition.get() + 1)
    }

    private fun syncUI() {
        logv(this, classTag, "syncUI")
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        setupActionbar("", false)

        // Calling this on every resume is harmless, because initializePageViewer does its work
        // only once.
        initializePageViewer()

    }

    private fun initializePageViewer() {
        // Evaluating pageViewerFragmentList below creates the backing list, so this block runs
        // only on the first resume.
        if (mPageViewerFragmentList == null) {
            val fragmentManager = supportFragmentManager
            // Reading pageViewerFragmentList here also sets mPageCount before the dots are drawn
            // with it.
            mSimpleViewPageAdapter = SimpleViewPageAdapter(fragmentManager, pageViewerFragmentList, null)
            mBinding.simplePagerAdapter = mSimpleViewPageAdapter
            mPagerPosition.set(0)

            // Keeps up to three pages on each side of the current one alive, so nearby fragments
            // are not recreated while swiping.
            mBinding.vpGettingStarted.offscreenPageLimit = MAX_OFFSCREEN_PAGE_LOADED_COUNT

            val spaceDp8 = resources.getDimensionPixelSize(R.dimen.dp_8)
            // Gives each dot 8dp of horizontal spacing on the left and on the right, with no
            // vertical spacing.
            val dotsMargin = Rect(spaceDp8, 0, spaceDp8, 0)

            if (mCustomDotsViewPagerIndicator != null) {
                val container = findViewById<CustomDotsViewPagerIndicator>(R.id.viewPagerCountDots)
                // The container lookup is force-unwrapped, so the layout must contain
                // viewPagerCountDots.
                mCustomDotsViewPagerIndicator!!.showCircularViewPagerIndicator(container!!, mPageCount, R.drawable.nonselecteditem_dot, dotsMargin)
            }
            mCustomDotsViewPagerIndicator?.selectPagerIndicator(0, R.drawable.selecteditem_dot, R.drawable.nonselecteditem_dot)
        }
    }

    /**
     * With eight pages, position 6 sets the title to "skip" and position 7 sets it to "finish".
     * All other positions leave the title as it was.
     */
    private fun updateActionMenuText(position: Int) {
        if (position == mPageCount - 2) {
            mMenuAction?.setTitle(getString(R.string.skip))
        } else if (position == mPageCount - 1) {
            mMenuAction?.setTitle(getString(R.string.finish))
        }
    }

    private fun launchMainActivity() {
        startActivity(IntentFactory.getMainActivityIntent(this))
        // Set after startActivity, then finishing with closeWithBackButton = false, so this slide is
        // the one shown.
        overridePendingTransition(R.anim.in_from_right_to_left, R.anim.out_to_left)
        finishCurrentActivity(closeWithBackButton = false)
    }
}
