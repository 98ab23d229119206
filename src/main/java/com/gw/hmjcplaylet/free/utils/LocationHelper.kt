package com.gw.hmjcplaylet.free.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import java.util.Locale

/**
 * Listens to network location and stores the province and city it resolves to in
 * CacheUtil.sheng / CacheUtil.shi, which the config requests send. Needs a location permission:
 * without one, requestLocationUpdates throws SecurityException.
 */
class LocationHelper(private val activity: Activity) {
    private val locationManager =
        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val listener = LocationListener { location -> resolve(location) }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60_000L, 100f, listener)
    }

    fun removeLocationUpdates() {
        locationManager.removeUpdates(listener)
    }

    /**
     * Geocoding blocks, so it runs on its own thread. Unresolved parts leave the cache unchanged.
     */
    private fun resolve(location: Location) {
        Thread {
            try {
                val address = Geocoder(activity, Locale.CHINA)
                    .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                address?.adminArea?.let { CacheUtil.sheng = it }
                address?.locality?.let { CacheUtil.shi = it }
            } catch (e: Exception) {
            }
        }.start()
    }
}
