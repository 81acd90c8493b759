/*
 * Shows requests of a single status as rows with the user name, date and computer, request text,
 * and a round letter badge tinted with the status colour. Each row carries its Request as the view
 * tag, and one shared click listener forwards that request together with the adapter's status.
 * updateRequests appends further requests rather than replacing the list.
 */
package com.synovan.synovan.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synovan.synovan.R
import com.synovan.synovan.utils.dp2px
import com.synovan.synovan.fragments.RequestFragment
import com.synovan.synovan.models.Request
import com.synovan.synovan.models.RequestStatus
import com.amulyakhare.textdrawable.TextDrawable
import java.text.SimpleDateFormat

class RequestAdapter(mValues: List<Request>,
                     private val status: RequestStatus,
                     private val listener: RequestFragment.OnRequestFragmentInteractionListener?)
    : RecyclerView.Adapter<RequestAdapter.RequestHolder>() {

    private var requests: List<Request> = mValues
    /**
     * Day/month and 24-hour time with no year, for example 05/03 14:07.
     */
    private val dateFormat = SimpleDateFormat("dd/MM HH:mm")

    override fun getItemCount(): Int = requests.size

    /**
     * Only the inserted range is notified, so existing rows keep their positions and no duplicate
     * check is made; with 10 rows shown and 5 passed in, positions 10 to 14 are inserted and the
     * count becomes 15.
     */
    fun updateRequests(requests: List<Request>) {
        val previousCount = itemCount

        // The parameter shadows the field, so this. is required; += builds a new list from the old
        // list plus the new requests.
        this.requests += requests

        notifyItemRangeInserted(previousCount, requests.size)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RequestHolder, position: Int) {
        val context = holder.itemView.context

        val request = requests[position]
        holder.nameView.text = request.userName
        holder.dateView.text = "${dateFormat.format(request.time)} - ${request.computerName}"
        // applicationString is shown when present; reason is the fallback when it is null.
        holder.reasonView.text = request.applicationString ?: request.reason

        val color = ContextCompat.getColor(context, status.colorId)
        val letters = request.initials.let { if (it.isNullOrBlank()) request.email.takeLast(2) else it }

        val drawable = TextDrawable.builder()
                .beginConfig()
                    .textColor(Color.BLACK)
                    .fontSize(18.dp2px())
                    .bold()
                    .toUpperCase()
                .endConfig().buildRound(letters, color)

        holder.imageView.setImageDrawable(drawable)

        // Handle click
        holder.itemView.tag = request
        holder.itemView.setOnClickListener(clickListener)
    }

    /**
     * A single instance is created with the adapter and shared by every row; it depends on the tag
     * set in onBindViewHolder.
     */
    private val clickListener = View.OnClickListener {
        val request = it.tag as Request
        listener?.onRequestClicked(request, status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_request, parent, false)
        return RequestHolder(view)
    }


    inner class RequestHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val nameView: TextView = itemView.findViewById(R.id.username)
        val reasonView: TextView = itemView.findViewById(R.id.reason)
        val dateView: TextView = itemView.findViewById(R.id.date_computerName)
    }

}
