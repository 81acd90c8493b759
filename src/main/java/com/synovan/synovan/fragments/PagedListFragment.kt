/*
 * Drives a RecyclerView that loads pages from the server one at a time. onViewCreated asks for
 * page 0 when no adapter exists yet, and the scroll listener asks for the next page whenever the
 * list can no longer scroll down. loadNextPage uses the loading and lastPage flags to allow only
 * one request in flight and to stop after a short page. The first page that succeeds builds the
 * adapter through createAdapter, and later pages go to appendItems. The listener is taken from the
 * host activity in onAttach and cleared in onDetach.
 */
package com.synovan.synovan.fragments

import android.content.Context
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

/**
 * A list that loads page 0 from the server, and the next page whenever it is scrolled to its end,
 * until a page comes back short. Its rows' clicks go to the host activity, as an L.
 */
abstract class PagedListFragment<T, A : RecyclerView.Adapter<*>, L : Any>(
    private val itemClass: Class<T>,
    private val listenerClass: Class<L>
) : Fragment() {
    /**
     * Null while detached, or when the host activity does not implement L; subclasses pass it to
     * their adapters unchanged.
     */
    protected var listener: L? = null
    private var adapter: A? = null
    /**
     * Index of the page to request next; it advances only after a page arrives, so a failed
     * request is retried with the same index on the next scroll.
     */
    private var nextPage = 0
    private var loading = false
    private var lastPage = false

    protected abstract fun pagePath(page: Int): String

    protected abstract fun createAdapter(items: List<T>): A

    protected abstract fun appendItems(adapter: A, items: List<T>)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (listenerClass.isInstance(context)) listenerClass.cast(context) else null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        // The adapter is a fragment field that outlives the view, so a recreated view reattaches
        // it above and keeps the pages already loaded; only the first view loads page 0.
        if (adapter == null) loadNextPage()
    }

    private fun loadNextPage() {
        // onScrolled fires repeatedly while the list sits at its end, so this drops calls while a
        // request is pending and after the last page.
        if (loading || lastPage) return
        loading = true
        ServerClient.get<List<T>>(pagePath(nextPage), ServerClient.listType(itemClass)) { items ->
            loading = false
            // loading is cleared before this check, so a response that arrives after the view is
            // gone does not block loads for the next view.
            val list = view as RecyclerView? ?: return@get
            if (items == null) {
                Toast.makeText(list.context, R.string.error, Toast.LENGTH_SHORT).show()
                return@get
            }
            nextPage++
            lastPage = items.size < ServerClient.PAGE_SIZE
            val current = adapter
            if (current == null) {
                adapter = createAdapter(items).also { list.adapter = it }
            } else {
                appendItems(current, items)
            }
        }
    }
}
