/*
 * Shows each Video as a row with its episode number and title, and keeps one row selected. A tap
 * posts a ToggleVideoEvent with the row's position to the default EventBus and stores that
 * position in currentPosition. It then redraws every row so that only the stored position gets the
 * highlighted border and blue text.
 */
package com.alrevo.animesoul.ui.player.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrevo.animesoul.R
import com.alrevo.animesoul.event.ToggleVideoEvent
import com.alrevo.animesoul.model.Video

import org.greenrobot.eventbus.EventBus

class MyItemRecyclerViewAdapter(
    private val values: List<Video>
) : RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first video looks selected before any
     * tap, and with an empty list no row matches.
     */
    var currentPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_player_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]

        // The listener captures the position at bind time. Each tap rebinds every row, so
        // listeners stay current as long as the list does not change.
        holder.listView.setOnClickListener {
            EventBus.getDefault().post(ToggleVideoEvent(position))
            currentPosition = position
            // A full refresh is needed so that the previously selected row, wherever it is, is
            // redrawn in the plain style.
            notifyDataSetChanged()
        }
        // The episode number is shown as text, for example 3 becomes "3".
        holder.idView.text = item.episode.toString()
        holder.contentView.text = item.title
        // The selected row is styled here, and every other row is reset to the plain style.
        if (currentPosition == position) {
            holder.listView.setBackgroundResource(R.drawable.border_active)
            holder.idView.setTextColor(Color.parseColor("#2962FF"))
            holder.contentView.setTextColor(Color.parseColor("#2962FF"))
        } else {
            holder.listView.background = null
            holder.idView.setTextColor(Color.BLACK)
            holder.contentView.setTextColor(Color.BLACK)
        }
    }

    override fun getItemCount(): Int = values.size

    /**
     * Looks up the three views once per inflated row, so binding only sets text, colors and the
     * background.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val idView: TextView = view.findViewById(R.id.item_number)
        val contentView: TextView = view.findViewById(R.id.content)
        val listView: LinearLayout = view.findViewById(R.id.player_list);

        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

}
