/*
 * Builds the home tab: a toolbar with a search entry above a two-page pager of recommended and
 * latest posts, with tabs that follow the pager. Tapping the search holder starts SearchActivity.
 * The pager creates its pages through the child fragment manager, so they live and are restored
 * together with this fragment.
 */
package com.alrevo.animesoul.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.alrevo.animesoul.databinding.FragmentHomeBinding
import com.alrevo.animesoul.databinding.FragmentHomeToolbarBinding
import com.alrevo.animesoul.ui.home.fragment.LastedFragment
import com.alrevo.animesoul.ui.home.fragment.RecommendFragment
import com.alrevo.animesoul.ui.search.SearchActivity

class HomeFragment : Fragment() {

    /**
     * The tab titles. Their count sets the page count, and their order must match getItem, where
     * index 0 is recommended and index 1 is latest.
     */
    private val tabs = arrayOf("推荐", "最新")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = FragmentHomeBinding.inflate(inflater, container, false)
        // Passing true places the toolbar layout inside v.toolbar immediately. Only its
        // searchHolder is used, for the click.
        FragmentHomeToolbarBinding.inflate(inflater, v.toolbar, true).searchHolder.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }
        // This adapter hands each page setUserVisibleHint, which LazyFragment loads on.
        @Suppress("DEPRECATION")
        v.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            // getCount returns 2, so only positions 0 and 1 reach this method.
            override fun getItem(position: Int): Fragment =
                if (position == 0) RecommendFragment() else LastedFragment()

            override fun getCount(): Int = tabs.size

            override fun getPageTitle(position: Int): CharSequence = tabs[position]
        }
        // Builds one tab per page from getPageTitle and keeps the selected tab and the current
        // page in step.
        v.tabLayout.setupWithViewPager(v.viewPager)
        return v.root
    }
}
