/*
 * Lists videos that arrive as a JSON string. newInstance stores the string under ARG_VIDEOS, and
 * onCreate parses it with GsonUtil into a List<Video>. onCreateView then puts
 * MyItemRecyclerViewAdapter over that list in a RecyclerView. The list's size decides between a
 * one-column list and a two-column grid.
 */
package com.alrevo.animesoul.ui.player.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.common.reflect.TypeToken
import com.alrevo.animesoul.R
import com.alrevo.animesoul.model.Video
import com.alrevo.animesoul.util.http.GsonUtil

/**
 * A fragment representing a list of Items.
 */
class PlayerListFragment : Fragment() {

    private var columnCount = 1
    /**
     * Stays empty when there are no arguments or parsing returns null, and then the adapter shows
     * no rows.
     */
    private var videos = emptyList<Video>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The TypeToken subclass keeps the generic List<Video> type, which a plain class
            // literal would erase.
            val type = object : TypeToken<List<Video>>() {}.type
            GsonUtil.fromJSON<List<Video>>(it.getString(ARG_VIDEOS), type)?.let {
                videos = it
                // This holds the number of videos, not a column count. For example, 1 video gives
                // a linear list and 5 videos give a 2-column grid.
                columnCount = it.size
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's root must be a RecyclerView, or this cast throws.
        val view = inflater.inflate(R.layout.fragment_player_list_item, container, false) as RecyclerView

        // Set the adapter
        with(view) {
            layoutManager = when {
                // This case also covers 0, so an empty list uses the linear layout.
                columnCount <= 1 -> LinearLayoutManager(context)
                else -> GridLayoutManager(context, 2)
            }
            adapter = MyItemRecyclerViewAdapter(videos)
        }
        return view
    }

    companion object {

        /**
         * The argument key for the JSON video list passed to newInstance.
         */
        const val ARG_VIDEOS = "videos"

        @JvmStatic
        fun newInstance(videoListString: String) =
            PlayerListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_VIDEOS, videoListString)
                }
            }
    }
}
