/*
 * Feeds a pager from a fixed list of fragments plus optional tab titles. The pager asks getCount
 * for the page total, then fetches each page's fragment and title by position. Titles come back
 * null when no list was given, the list is empty or it is shorter than the position.
 */
package com.quaranix.a35.scottsight.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.quaranix.a35.scottsight.fragments.BaseFragment

import java.util.ArrayList

class SimpleViewPageAdapter(fm: FragmentManager, fragmentList: ArrayList<BaseFragment>, tabTitles: ArrayList<String>?)
    : FragmentPagerAdapter(fm) {

    private var mFragmentList: ArrayList<BaseFragment>
    private var mTabTitles: ArrayList<String>? = null

    init {
        mFragmentList = fragmentList
        tabTitles?.let { mTabTitles = it }
    }

    override fun getItem(position: Int): Fragment {
        // A position above the list size gets a new empty Fragment instead of a list lookup.
        return if (mFragmentList.size < position) {
            Fragment()
        } else {
            mFragmentList[position]
        }
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A title list shorter than the fragment list leaves the later tabs untitled; for example,
        // 2 titles with 3 fragments gives null at position 2.
        return if (mTabTitles != null && !mTabTitles!!.isEmpty() && mTabTitles!!.size > position)
            mTabTitles!![position]
        else
            null
    }

}
