/*
 * Shows the user's profile screen. onCreateView gets MineViewModel, inflates the binding, hooks
 * the app bar offset listener and observes the user; a user with a non-null id makes updateUserUi
 * replace the not-logged-in views with avatar and name.
 */
package com.alrevo.animesoul.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import coil.load

import com.google.android.material.appbar.AppBarLayout
import com.alrevo.animesoul.databinding.FragmentMineBinding

import kotlin.math.abs

class MineFragment() : Fragment() {

    /**
     * The small avatar appears only when the app bar is fully collapsed and hides only when it is
     * fully expanded; offsets in between change nothing, e.g. with range 300, offset -300 shows
     * it, -150 keeps its last state, 0 hides it.
     */
    private val appBarStateChangeListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            if (verticalOffset == 0) {
                v.mineAvatar.visibility = View.INVISIBLE
                return
            }
            val absVOffset = abs(verticalOffset)
            if (absVOffset >= appBarLayout.totalScrollRange) {
                v.mineAvatar.visibility = View.VISIBLE
            }
        }
    }

    private lateinit var v: FragmentMineBinding
    private lateinit var mineViewModel: MineViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mineViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
        v = FragmentMineBinding.inflate(inflater, container, false)
        // The listener reads v, so the binding must be assigned before it is added.
        v.mineAppbar.addOnOffsetChangedListener(appBarStateChangeListener)

        mineViewModel.user.observe(viewLifecycleOwner) {
            if (it?.id != null) {
                updateUserUi()
            }
        }
        return v.root
    }

    private fun updateUserUi() {
        v.run {
            noLogin.visibility = View.GONE
            anyCount.visibility = View.VISIBLE

            // The user is read again from the LiveData rather than passed in from the observer.
            val avatarUrl: String? = mineViewModel.user.value?.avatar
            mineAvatar.load(avatarUrl)
            mineAvatarBig.load(avatarUrl)
            mineUsername.text = mineViewModel.user.value?.username
        }
    }
}
