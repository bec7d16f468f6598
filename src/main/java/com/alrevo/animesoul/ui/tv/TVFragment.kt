/*
 * Shows the TV tab by inflating its layout. It keeps no state and loads nothing, so everything
 * shown comes from FragmentTvBinding.
 */
package com.alrevo.animesoul.ui.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alrevo.animesoul.databinding.FragmentTvBinding

class TVFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentTvBinding.inflate(inflater, container, false).root
    }
}
