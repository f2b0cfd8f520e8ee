package com.quaranix.a35.scottsight.extensions

import android.Manifest
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.extensions.RequestFrequency.EVERY_TIME

/**
 * Log tag used for preference read errors in PermissionSharedPrefs.
 */
internal val classTag: String = "scs_PermissionsExt"

/**
 * Either coarse or fine location counts as granted.
 */
fun Context.hasDeviceLocationPermission() = PermissionHandling.isPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||	// did we get the permissions?
											PermissionHandling.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
fun Context.hasDeviceWriteStoragePermission() = PermissionHandling.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)	// did we get the permissions?

// Assume yes if the running android does not need this permission
fun Context.hasDeviceBluetoothScanPermission() = (android.os.Build.VERSION.SDK_INT <= 30) ||	// VERSION_CODES.R = 30
												 PermissionHandling.isPermissionGranted(this, Manifest.permission.BLUETOOTH_SCAN)	// did we get the permissions?
/**
 * The same API 30 cut-off applies to BLUETOOTH_CONNECT.
 */
fun Context.hasDeviceBluetoothConnectPermission() = (android.os.Build.VERSION.SDK_INT <= 30) ||	// VERSION_CODES.R = 30
													PermissionHandling.isPermissionGranted(this, Manifest.permission.BLUETOOTH_CONNECT)	// did we get the permissions?

/**
 * Request permissions through [PermissionHandling] from this activity
 */

suspend fun AppCompatActivity.requestCoarseLocationPermission(requestFrequency: RequestFrequency = EVERY_TIME) = PermissionHandling.requestPermission(this, ACCESS_FINE_LOCATION, getString(R.string.warning_permissions), getString(R.string.location_required), requestFrequency)

// Assume yes if the running android does not need this permission
suspend fun AppCompatActivity.requestBluetoothScanPermission(requestFrequency: RequestFrequency = EVERY_TIME) = if (android.os.Build.VERSION.SDK_INT <= 30) true else PermissionHandling.requestPermission(this, BLUETOOTH_SCAN, getString(R.string.warning_permissions), getString(R.string.bluetooth_required), requestFrequency)	// VERSION_CODES.R = 30
/**
 * On API 30 or below this returns true without prompting, so callers need no version check of
 * their own.
 */
suspend fun AppCompatActivity.requestBluetoothConnectPermission(requestFrequency: RequestFrequency = EVERY_TIME) = if (android.os.Build.VERSION.SDK_INT <= 30) true else PermissionHandling.requestPermission(this, BLUETOOTH_CONNECT, getString(R.string.warning_permissions), getString(R.string.bluetooth_connect_required), requestFrequency)	// VERSION_CODES.R = 30

/**
 * On API 30 or above this returns true without checking or prompting; only older versions go
 * through the request flow.
 */
suspend fun AppCompatActivity.requestWritePermission(requestFrequency: RequestFrequency = EVERY_TIME) = if (android.os.Build.VERSION.SDK_INT >= 30) true else PermissionHandling.requestPermission(this, WRITE_EXTERNAL_STORAGE, getString(R.string.warning_permissions), getString(R.string.write_required), requestFrequency)	// VERSION_CODES.R = 30

// Google Play Services Utility

fun isGooglePlayServicesAvailable(): Pair<Boolean, Int>
	{
	// Uses the application context, so no activity is needed; the pair holds the success flag and
	// the raw ConnectionResult code.
	val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BaseFlavorApplication.application)
	return Pair(status == ConnectionResult.SUCCESS, status)
	}
