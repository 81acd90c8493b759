/*
 * Loads the InventoryDetails of the computer id held in the arguments and shows them through
 * InventoryDetailAdapter. The adapter calls back into this fragment for call, email, location and
 * message actions, and each handler passes its values with the host activity to ActivityIntents. A
 * null response shows an error toast, and a response that arrives after the view is gone is
 * ignored.
 */
package com.synovan.synovan.fragments.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synovan.synovan.R
import com.synovan.synovan.ServerClient
import com.synovan.synovan.models.InventoryDetails
import com.synovan.synovan.utils.ActivityIntents

/**
 * A computer's overview: its user's contact card and the inventory sections.
 */
class InventoryDetailsOverviewFragment : Fragment(), InventoryDetailAdapter.DetailActionListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        // Bundle.getInt returns 0 when the key is absent, so a missing id requests inventory/0
        // instead of failing.
        val id = requireArguments().getInt(ARG_ID)
        ServerClient.get<InventoryDetails>("inventory/$id", InventoryDetails::class.java) { details ->
            if (getView() == null) return@get
            if (details == null) Toast.makeText(list.context, R.string.error, Toast.LENGTH_SHORT).show()
            else list.adapter = InventoryDetailAdapter(details, this)
        }
    }

    /**
     * The values arrive nullable from the adapter and are handed on as they are.
     */
    override fun onCallClick(phone: String?) = ActivityIntents.startCallActivity(requireActivity(), phone)

    override fun onEmailClick(email: String?) = ActivityIntents.startEmailActivity(requireActivity(), email)

    override fun onLocationClick(latitude: String?, longitude: String?) =
        ActivityIntents.startLocationActivity(requireActivity(), latitude, longitude)

    override fun onMessageClick(phone: String?) = ActivityIntents.startMessageActivity(requireActivity(), phone)

    companion object {
        private const val ARG_ID = "id"

        fun newInstance(id: Int) = InventoryDetailsOverviewFragment().apply {
            arguments = Bundle().apply { putInt(ARG_ID, id) }
        }
    }
}
