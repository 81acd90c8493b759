/*
 * Fetches one Summary and fills three lists and a line chart from it: architecture stats, recent
 * software, news, and installs per day counted from the recent software times. A response that
 * arrives after the view is gone is ignored, and a null response shows an error toast. Clicking a
 * recent software row opens DetailsActivity for that item's audit log.
 */
package com.synovan.synovan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.synovan.synovan.R
import com.synovan.synovan.ServerClient
import com.synovan.synovan.activities.DetailsActivity
import com.synovan.synovan.adapters.ArchitectureStatsAdapter
import com.synovan.synovan.adapters.NewsAdapter
import com.synovan.synovan.adapters.RecentSoftwareAdapter
import com.synovan.synovan.models.Summary
import java.util.Calendar

/**
 * The Summary section: clients per architecture, installs per day, recent software and news.
 */
class SummaryFragment : Fragment(), RecentSoftwareAdapter.OnSoftwareClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is cached, so every new view sends a new request.
        ServerClient.get<Summary>("summary", Summary::class.java) { summary ->
            val root = getView() ?: return@get
            if (summary == null) {
                Toast.makeText(root.context, R.string.error, Toast.LENGTH_SHORT).show()
                return@get
            }
            showList(root, R.id.stats_list, ArchitectureStatsAdapter(summary.architectures))
            showList(root, R.id.recent_software_list, RecentSoftwareAdapter(summary.recentSoftware, this))
            showList(root, R.id.news_list, NewsAdapter(summary.news))
            showInstalls(root.findViewById(R.id.chart), summary.recentSoftware)
        }
    }

    private fun showList(root: View, id: Int, adapter: RecyclerView.Adapter<*>) {
        val list = root.findViewById<RecyclerView>(id)
        list.layoutManager = LinearLayoutManager(root.context)
        // Turns off nested scrolling for each list, so drags on it are not sent as nested scrolls
        // to a scrolling parent.
        list.isNestedScrollingEnabled = false
        list.adapter = adapter
    }

    /**
     * One point per day that had installs: x is the day's noon in epoch milliseconds, y the count.
     * Noon, because a float is about two minutes coarse at today's times, so the day's start could
     * round into the day before.
     */
    private fun showInstalls(chart: LineChart, software: List<Summary.Software>) {
        // Installs at 09:15 and 17:40 on one day and 08:00 on the next give two entries sorted by
        // time: the first day's noon with 2 and the next day's noon with 1. Days without installs
        // get no point.
        val perDay = software.groupingBy { noonOfDay(it.time.time) }.eachCount().toSortedMap()
        val entries = perDay.map { (day, count) -> Entry(day.toFloat(), count.toFloat()) }
        chart.xAxis.valueFormatter = DateAxisFormatter()
        chart.axisLeft.valueFormatter = WholeNumberFormatter()
        chart.data = LineData(LineDataSet(entries, getString(R.string.summary_installs)))
    }

    /**
     * Calendar.getInstance uses the device's default time zone, so days are split at local
     * midnight.
     */
    private fun noonOfDay(millis: Long): Long = Calendar.getInstance().run {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 12)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    override fun onSoftwareClick(app: Summary.Software) {
        // Every recent software row opens with AuditTab.ADMIN_SESSIONS, whatever the item.
        startActivity(DetailsActivity.forAuditLog(requireContext(), app.auditLogId, AuditTab.ADMIN_SESSIONS))
    }
}
