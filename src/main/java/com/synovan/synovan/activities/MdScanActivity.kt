/*
 * Lists the MetaDefender scan results that DetailsActivity passes as a Serializable list extra,
 * one adapter row each, in a vertical RecyclerView.
 */
package com.synovan.synovan.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synovan.synovan.R
import com.synovan.synovan.adapters.MdScanAdapter
import com.synovan.synovan.models.MDScanResult

/**
 * The MetaDefender results of a file, one row per engine.
 */
class MdScanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_list)
        setTitle(R.string.details_meta_defender)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val results = intent.getSerializableExtra(EXTRA_RESULTS) as List<MDScanResult>
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = MdScanAdapter(results)
    }

    companion object {
        const val EXTRA_RESULTS = "results"
    }
}
