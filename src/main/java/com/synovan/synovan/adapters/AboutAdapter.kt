/*
 * Feeds a RecyclerView with a fixed About list of section headers (AboutGeneralItem) and rows
 * under them (AboutCompanyItem). Both kinds sit in one array whose order is the screen order. Each
 * bind looks up the row's title string and its value, which comes from SessionStore or is a fixed
 * version string. It then resets the recycled view's styles before restyling it for its kind.
 * Every row keeps its item as the view tag, and one shared click listener passes only logout
 * clicks on to the fragment's listener.
 */
package com.synovan.synovan.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synovan.synovan.R
import com.synovan.synovan.SessionStore
import com.synovan.synovan.fragments.AboutFragment

class AboutAdapter(private val listener: AboutFragment.OnAboutFragmentInteractionListener?) : RecyclerView.Adapter<AboutAdapter.AboutViewHolder>() {

    /**
     * Positions index straight into this array, so reordering it reorders the screen; each header
     * comes before its rows.
     */
    private val items: Array<AboutItem>

    /**
     * One listener serves every row and finds the row's item through the tag set in
     * onBindViewHolder; clicks on any other row do nothing.
     */
    private val clickListener = View.OnClickListener { view ->
        if (view.tag == AboutCompanyItem.LOGOUT) {
            // With a null listener, logout clicks have no effect.
            listener?.onInteraction()
        }
    }

    init {
        this.items = arrayOf(AboutGeneralItem.ACCOUNT_INFORMATION,
            AboutCompanyItem.COMPANY,
            AboutCompanyItem.NAME,
            AboutCompanyItem.ACCOUNT,
            AboutGeneralItem.APP,
            AboutCompanyItem.VERSION,
            AboutGeneralItem.LOG_OUT,
            AboutCompanyItem.LOGOUT,
            AboutCompanyItem.LINK)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Returns the right-hand text for a row, or null for headers, LOGOUT and LINK, which show no
     * value.
     */
    private fun getItemValue(item: AboutItem?, context: Context): String? {
        if (item == null) {
            return null
        }

        // The session is read again on every bind, so changes show up when the row is next bound;
        // a null result leaves COMPANY and NAME empty.
        val result = SessionStore(context).getLoginResult()
        var value: String? = null
        if (item == AboutCompanyItem.COMPANY) {
            if (result != null) {
                value = result.companyName
            }
        } else if (item == AboutCompanyItem.NAME) {
            if (result != null) {
                value = result.name
            }
        } else if (item == AboutCompanyItem.ACCOUNT) {
            value = SessionStore(context).getAccount()
        } else if (item == AboutCompanyItem.VERSION) {
            // A literal, so it has to be changed by hand.
            value = "2.3.2.472"
        } else if (item == AboutCompanyItem.LOGOUT) {
            value = null
        }

        return value
    }

    override fun onBindViewHolder(holder: AboutViewHolder, position: Int) {
        val item = items[position]
        val isGeneral = item is AboutGeneralItem
        val context = holder.mView.context
        val titleResId = item.getTitleResId()
        var title: String? = null
        // LOG_OUT returns 0 as its title id, so that header gets a null title and shows no title
        // text.
        if (titleResId > 0) {
            title = context.getString(item.getTitleResId())
        }
        holder.titleView.text = title
        holder.valueView.text = this.getItemValue(item, context)

        // Holders are recycled, so the styles that the rows below set are reset first, to the layout's.
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        holder.titleView.textAlignment = View.TEXT_ALIGNMENT_INHERIT
        holder.valueView.visibility = View.VISIBLE
        holder.mView.background = null

        // Headers get smaller, uppercase, light-gray titles and keep the cleared background; all
        // other rows get the list-item background.
        if (isGeneral) {
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            holder.titleView.text = holder.titleView.text.toString().uppercase()
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorLightGray))
        }
        else {
            holder.mView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorListItemBackground))
        }

        // Logout is drawn in the denied color, overriding the white set above.
        if (item == AboutCompanyItem.LOGOUT) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorDenied))
        }
        // LINK gets a centered title, and its value is hidden with GONE so it takes no space, on
        // the plain background instead of the list-item one.
        if (item == AboutCompanyItem.LINK) {
            holder.titleView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            holder.valueView.visibility = View.GONE
            holder.mView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
        }
        // The tag links the view back to its item for clickListener.
        holder.mView.tag = item
        holder.mView.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_about, parent, false)
        return AboutViewHolder(view)
    }

    /**
     * Header kinds; LOG_OUT has no title string and returns id 0.
     */
    private enum class AboutGeneralItem : AboutItem {
        ACCOUNT_INFORMATION,
        APP,
        LOG_OUT;

        override fun getTitleResId(): Int {
            return when (this) {
                ACCOUNT_INFORMATION -> R.string.about_account_info
                APP -> R.string.about_app
                LOG_OUT -> 0
            }
        }
    }

    /**
     * Content rows; every one has a title string, and getItemValue decides which ones also show a
     * value.
     */
    private enum class AboutCompanyItem : AboutItem {
        COMPANY,
        NAME,
        ACCOUNT,
        VERSION,
        LOGOUT,
        LINK;

        override fun getTitleResId(): Int {
            return when (this) {
                COMPANY -> R.string.about_company
                NAME -> R.string.about_name
                ACCOUNT -> R.string.about_account
                VERSION -> R.string.about_version
                LOGOUT -> R.string.about_logout
                LINK -> R.string.about_link
            }
        }
    }

    /**
     * The child views are looked up once per holder and reused on every bind.
     */
    inner class AboutViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val titleView: TextView
        val valueView: TextView

        init {
            this.titleView = mView.findViewById(R.id.about_title)
            this.valueView = mView.findViewById(R.id.about_value)
        }
    }

    /**
     * The shared type lets headers and rows sit in one array.
     */
    private interface AboutItem {
        fun getTitleResId(): Int
    }
}
