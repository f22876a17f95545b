/*
 * Feeds every Intent from the view model's intents flow into an IntentCollector, which starts it
 * or reports the failure.
 */
package com.calrivik.files.ui

import android.content.Context
import android.content.res.Resources

import com.calrivik.files.platform.FilesViewModel

class IntentsEffect(private val viewModel: FilesViewModel, private val context: Context, private val resources: Resources, private val kind: Byte) {
    suspend fun collectIntents() {
        viewModel.intents.collect(IntentCollector(context, viewModel, resources, kind))
    }
}
