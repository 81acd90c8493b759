/*
 * Lists Inventory records, one row each, showing computer name, user name, operating system and a
 * round avatar with initials. Each row stores its record in the view tag, and one shared click
 * listener hands that record to the fragment's listener. The list only grows, through updateItems.
 */
package com.synovan.synovan.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synovan.synovan.R
import com.synovan.synovan.fragments.inventory.InventoryListFragment
import com.synovan.synovan.models.Inventory
import com.synovan.synovan.utils.DimenUtils
import com.amulyakhare.textdrawable.TextDrawable

class InventoryAdapter(
    private var items: List<Inventory>,
    private val listener: InventoryListFragment.OnInventoryFragmentInteractionListener?
) : RecyclerView.Adapter<InventoryAdapter.InventoryViewHolder>() {
    /**
     * The tag cast depends on onBindViewHolder having stored an Inventory on every row view.
     */
    private val clickListener = View.OnClickListener { v: View ->
        val request = v.tag as Inventory
        listener?.onInventorySelected(request)
    }

    inner class InventoryViewHolder(mView: View) : RecyclerView.ViewHolder(
        mView
    ) {
        val view: View
        val iconView: ImageView
        val computerNameView: TextView
        val userNameView: TextView
        val operatingSystemView: TextView

        init {
            view = mView
            iconView = mView.findViewById(R.id.imageView)
            computerNameView = mView.findViewById(R.id.computer_name)
            userNameView = mView.findViewById(R.id.username)
            operatingSystemView = mView.findViewById(R.id.operating_system)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends rather than replaces. oldCount is read before the append, so it marks where the new
     * rows begin.
     */
    fun updateItems(requests: List<Inventory>) {
        val oldCount = itemCount
        // The list is replaced by a new concatenated list rather than mutated, so the list passed
        // to the constructor is never changed.
        items = items + requests
        notifyItemRangeInserted(oldCount, requests.size)
    }

    override fun onBindViewHolder(holder: InventoryViewHolder, position: Int) {
        val request = items[position]

        holder.computerNameView.text = request.computerName
        holder.userNameView.text = request.userName
        holder.operatingSystemView.text = request.operatingSystem

        val color = ContextCompat.getColor(holder.view.context, R.color.colorApproved)

        // Takes the first letter and the first letter after the first space, so "Ana Lopez" gives
        // "AL" and "Ana" gives "AA". A null userName gives an empty avatar text.
        val initials =
            request.userName?.take(1).orEmpty() + request.userName
                ?.substringAfter(" ")?.take(1).orEmpty()

        val generator = TextDrawable.builder().beginConfig()
        generator.textColor(Color.BLACK)
        generator.fontSize(DimenUtils.dpToPx(18))
        generator.bold()
        generator.toUpperCase()
        val builder = generator.endConfig()

        // The avatar is built on every bind, using the approved colour as its background.
        holder.iconView.setImageDrawable(builder.buildRound(initials, color))
        holder.view.tag = request
        holder.view.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryViewHolder {
        return InventoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_inventory, parent, false)
        )
    }
}
