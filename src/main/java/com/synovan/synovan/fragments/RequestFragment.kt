/*
 * Lists the requests of one RequestStatus through PagedListFragment, which takes paths from
 * pagePath and fills a RequestAdapter first with createAdapter and then with appendItems. The
 * status travels in the arguments, so instances come from newInstance.
 */
package com.synovan.synovan.fragments

import android.os.Bundle
import com.synovan.synovan.adapters.RequestAdapter
import com.synovan.synovan.models.Request
import com.synovan.synovan.models.RequestStatus

/**
 * The requests of one status.
 */
class RequestFragment : PagedListFragment<Request, RequestAdapter, RequestFragment.OnRequestFragmentInteractionListener>(
    Request::class.java,
    OnRequestFragmentInteractionListener::class.java
) {
    /**
     * Re-read on every access; this throws if the argument is missing or is not a RequestStatus
     * name.
     */
    private val status: RequestStatus
        get() = RequestStatus.valueOf(requireArguments().getString(ARG_STATUS)!!)

    interface OnRequestFragmentInteractionListener {
        fun onRequestClicked(request: Request, status: RequestStatus)
    }

    /**
     * The query uses status.value, while the argument stores status.name and is read back with
     * valueOf.
     */
    override fun pagePath(page: Int) = "requests?status=${status.value}&page=$page"

    override fun createAdapter(items: List<Request>) = RequestAdapter(items, status, listener)

    override fun appendItems(adapter: RequestAdapter, items: List<Request>) = adapter.updateRequests(items)

    companion object {
        private const val ARG_STATUS = "status"

        fun newInstance(status: RequestStatus) = RequestFragment().apply {
            arguments = Bundle().apply { putString(ARG_STATUS, status.name) }
        }
    }
}
