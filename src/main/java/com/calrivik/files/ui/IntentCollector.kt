/*
 * Starts an activity for each collected Intent. If starting it fails, a localized message goes
 * back through the view model instead of the exception escaping the collector.
 */
package com.calrivik.files.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources

import com.calrivik.files.R
import com.calrivik.files.platform.FilesViewModel

import kotlinx.coroutines.flow.FlowCollector

class IntentCollector(private val context: Context, private val viewModel: FilesViewModel, private val resources: Resources, private val kind: Byte) : FlowCollector<Intent> {
    /**
     * Both branches behave the same, so kind has no effect here.
     */
    override suspend fun emit(value: Intent) {
        when (kind.toInt()) {
            0 -> {
                // Any Exception is caught, not only ActivityNotFoundException, so a failure of
                // startActivity for any reason gives the same no-app message.
                try {
                    context.startActivity(value)
                } catch (e: Exception) {
                    viewModel.emit(resources.getString(R.string.no_app_found_to_open_file))
                }
            }
            else -> {
                try {
                    context.startActivity(value)
                } catch (e: Exception) {
                    viewModel.emit(resources.getString(R.string.no_app_found_to_open_file))
                }
            }
        }
    }
}
