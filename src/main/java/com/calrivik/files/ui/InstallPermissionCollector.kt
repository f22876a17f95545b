/*
 * Launches the system screen that allows installs from unknown sources each time the collected
 * flow emits a Unit, using the given activity-result launcher. Every kind value builds and
 * launches the same intent.
 */
package com.calrivik.files.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import kotlinx.coroutines.flow.FlowCollector

class InstallPermissionCollector(private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, private val context: Context, private val kind: Byte) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when (kind.toInt()) {
            0 -> {
                launcher.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    // Uri.fromParts yields a package Uri that names this app, so the settings
                    // screen opens on this app's own entry.
                    data = Uri.fromParts("package", context.packageName, null)
                })
            }
            else -> {
                launcher.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                })
            }
        }
    }
}
