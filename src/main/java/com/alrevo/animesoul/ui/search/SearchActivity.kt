/*
 * Runs a search screen. The text field takes focus with the keyboard kept visible, and the
 * keyboard's search action starts a search. The first search creates a SectionsPagerAdapter with
 * the query and links the tab layout to the pager. Later searches keep that adapter and post a
 * ChangeSearchBangumi with the new query to EventBus. The tabs become visible after any search.
 */
package com.alrevo.animesoul.ui.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.alrevo.animesoul.databinding.ActivitySearchBinding
import com.alrevo.animesoul.event.ChangeSearchBangumi
import com.alrevo.animesoul.ui.search.adapter.SectionsPagerAdapter

import org.greenrobot.eventbus.EventBus

class SearchActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySearchBinding.inflate(layoutInflater)
        val root = viewBinding.root
        setContentView(root)
        // Focus is requested here so that the always-visible soft input mode opens the keyboard on
        // this field.
        viewBinding.editTextSearch.isFocusable = true
        viewBinding.editTextSearch.isFocusableInTouchMode = true
        viewBinding.editTextSearch.requestFocus()
        //使EditText触摸获取焦点
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Cancel runs the default back behaviour directly.
        viewBinding.searchCancel.setOnClickListener { super.onBackPressed() }
        viewBinding.searchEmptyIcon.setOnClickListener {
            // Clearing the text leaves the pager, tabs and earlier results as they are.
            viewBinding.editTextSearch.setText("")
        }
        viewBinding.editTextSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A null adapter means no search has run yet. The query is passed to the
                    // adapter only when it is created, so later queries must go out as events.
                    if (viewBinding.viewPager.adapter == null) {
                        viewBinding.viewPager.adapter =
                            SectionsPagerAdapter.newInstance(
                                supportFragmentManager,
                                viewBinding.editTextSearch.text.toString()
                            )
                        viewBinding.searchTabLayout.setupWithViewPager(viewBinding.viewPager)
                    } else {
                        EventBus.getDefault().post(ChangeSearchBangumi(viewBinding.editTextSearch.text.toString()))
                    }
                    viewBinding.searchTabLayout.visibility = View.VISIBLE
                    return true
                }
                // Other editor actions return false so that their default handling still runs.
                // Returning true above consumes the search action.
                return false
            }
        })
    }

    private fun doSearch() {

    }
}
