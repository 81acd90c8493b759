/*
 * Requests a computer's PIN code as a string and shows it in the fragment's root TextView, or the
 * error string when the response is null. newInstance sets whether the legacy code is asked for,
 * and that choice is passed to the server as a query flag.
 */
package com.synovan.synovan.fragments.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.synovan.synovan.R
import com.synovan.synovan.ServerClient

/**
 * A computer's PIN code, the legacy one where the computer's permissions say so.
 */
class PinCodeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pin_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // Id 5 with the legacy flag set gives inventory/5/pincode?legacy=true; missing arguments
        // give id 0 and legacy=false.
        val path = "inventory/${arguments.getInt(ARG_ID)}/pincode?legacy=${arguments.getBoolean(ARG_LEGACY)}"
        ServerClient.get<String>(path, String::class.java) { pinCode ->
            if (getView() == null) return@get
            (view as TextView).text = pinCode ?: getString(R.string.error)
        }
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_LEGACY = "legacy"

        fun newInstance(id: Int, useLegacyPinCode: Boolean) = PinCodeFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_ID, id)
                putBoolean(ARG_LEGACY, useLegacyPinCode)
            }
        }
    }
}
