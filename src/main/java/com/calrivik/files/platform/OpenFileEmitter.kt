/*
 * Suspend lambdas that push an Intent into the view model's _intents flow for the UI to start;
 * this one wraps it in a chooser first.
 */
package com.calrivik.files.platform

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

class OpenFileEmitter(private val model: FilesViewModel, private val intent: Intent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chooser = Intent.createChooser(intent, null)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        model._intents.emit(chooser)
    }
}

// Hands the intent to the UI as it is, without a chooser.
class IntentEmitter(private val model: FilesViewModel, private val intent: Intent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._intents.emit(intent)
    }
}
