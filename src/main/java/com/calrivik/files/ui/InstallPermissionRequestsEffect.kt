/*
 * Connects the view model's install-permission request flow to an InstallPermissionCollector, so
 * each request opens the settings screen.
 */
package com.calrivik.files.ui

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.calrivik.files.platform.FilesViewModel

class InstallPermissionRequestsEffect(private val viewModel: FilesViewModel, private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, private val context: Context, private val kind: Byte) {
    suspend fun collectInstallPermissionRequests() {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.installPermissionRequests.collect(InstallPermissionCollector(launcher, context, kind))
    }
}
