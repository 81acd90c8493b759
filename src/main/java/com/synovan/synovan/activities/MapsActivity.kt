/*
 * Shows one map marker at coordinates passed as string extras, in a window sized to 95% of the
 * screen. onCreate reads the coordinates, sizes the window and asks the map fragment for the map.
 * Later, onMapReady places the marker and centers the camera on it. The coordinates must be stored
 * before getMapAsync is called, because the callback reads them.
 */
package com.synovan.synovan.activities

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.synovan.synovan.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MapsActivity : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var map: GoogleMap
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private val zoom: Float = 8F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dm = resources.displayMetrics
        // Example: a display 1080 pixels wide gives 1026.0, and toInt drops any fraction.
        val width = (dm.widthPixels * 0.95).toInt()
        val height = (dm.heightPixels * 0.95).toInt()
        setContentView(R.layout.activity_maps)

        val intent = intent
        // A missing or non-numeric extra falls back to 0.0, so the marker can end up at latitude
        // or longitude zero.
        latitude = intent.getStringExtra("latitude")?.toDoubleOrNull() ?: 0.0
        longitude = intent.getStringExtra("longitude")?.toDoubleOrNull() ?: 0.0
        window.setLayout(width, height)

        val closeButton = findViewById<ImageButton>(R.id.closeButton)
        closeButton.setOnClickListener {
            finish()
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Uses the values read in onCreate, which always runs before this callback.
        val latLng = LatLng(latitude, longitude)
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.title("Location")
        map.addMarker(markerOptions)
        // The camera jumps without animation, at the fixed zoom of 8.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }
}
