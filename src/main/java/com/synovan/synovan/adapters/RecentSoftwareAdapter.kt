/*
 * Binds each Summary.Software entry to a row inflated from view_recent_software, showing its name,
 * its user, and a short date followed by the computer name. Each bound row stores its item as the
 * view tag. The click handler reads the item back from that tag rather than from the adapter
 * position, and passes it to the optional listener.
 */
package com.synovan.synovan.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synovan.synovan.R
import com.synovan.synovan.models.Summary
import java.text.DateFormat

class RecentSoftwareAdapter(private var items: List<Summary.Software>, private val listener: OnSoftwareClickListener?)
    : RecyclerView.Adapter<RecentSoftwareAdapter.RecentSoftwareHolder>() {

    /**
     * Short date style in the device's default locale, used to format each item's time.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecentSoftwareHolder, position: Int) {
        val item = items[position]

        holder.titleView.text = item.name
        holder.userView.text = item.user
        // A null computerName leaves the text ending in " - " with nothing after it.
        holder.dateView.text = "${dateFormat.format(item.time)} - ${item.computerName
                ?: ""}"

        // The tag is what onClick reads back, so it must be set before the listener can fire; with
        // a null listener a tap does nothing.
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                listener?.onSoftwareClick(v!!.tag as Summary.Software)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSoftwareHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_recent_software, parent, false)
        return RecentSoftwareHolder(view)
    }

    inner class RecentSoftwareHolder(mView: View): RecyclerView.ViewHolder(mView) {
        val titleView: TextView = itemView.findViewById(R.id.recent_software_title)
        val userView: TextView = itemView.findViewById(R.id.recent_software_user)
        val dateView: TextView = itemView.findViewById(R.id.recent_software_date)
    }

    interface OnSoftwareClickListener {
        fun onSoftwareClick(app: Summary.Software)
    }
}
