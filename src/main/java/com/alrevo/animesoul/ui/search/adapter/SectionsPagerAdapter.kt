/*
 * Supplies the tab pages of the search screen. getCount and getPageTitle read TAB_TITLES, while
 * getItem ignores position and builds a BangumiFragment for the keyword given at construction.
 */
package com.alrevo.animesoul.ui.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.alrevo.animesoul.ui.search.fragment.BangumiFragment

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(fm: FragmentManager, private var text: String) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        private val TAB_TITLES = arrayOf("番剧")

        fun newInstance(fm: FragmentManager, text: String) = SectionsPagerAdapter(fm, text)
    }

    /**
     * Each call builds a new fragment. With one title, getCount is 1, so position 0 is the only
     * page.
     */
    override fun getItem(position: Int): Fragment {
        return BangumiFragment.newInstance(text)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return TAB_TITLES[position]
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
