/*
 * Keeps up to four captured values and a classId, and on invoke casts the values back to the types
 * that the chosen branch reads. Branch 0 renames an item to the text in a state and clears a
 * target state. Branch 1 puts a density and open and close animation specs on a DrawerState.
 * Branch 2 updates a DialogWrapper's parameters, and branch 3 moves running work to the foreground
 * service and posts its notification. Any other id fills the zip dialog with a default archive
 * name. The typed constructors fix classId at 1 or 4. With the general one, the caller must store
 * values that match the casts of its branch, or invoke fails at a cast.
 */
package com.calrivik.files.ui

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.sqlite.SQLite
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater
import com.calrivik.files.platform.FileBrowserItem
import com.calrivik.files.platform.FilesUiState
import com.calrivik.files.platform.FilesViewModel
import java.util.UUID
import okio.`Path$$ExternalSyntheticBUOutline0`

class DirectoryScreenKtExternalSyntheticLambda47 : Function0<Any?> {
    /**
     * Chooses the branch of invoke and never changes after construction.
     */
    val classId: Byte
    /**
     * first through fourth are untyped slots, and their meaning depends entirely on classId.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        state: DrawerState,
        density: Density,
        openSpec: FiniteAnimationSpec<Float>,
        closeSpec: FiniteAnimationSpec<Float>,
        extraSpec: FiniteAnimationSpec<Float>
    ) {
        // The drawer state, density and the open and close specs go into first through fourth, in
        // the order branch 1 reads them.
        classId = 1
        first = state
        second = density
        third = openSpec
        fourth = closeSpec
    }

    /**
     * Casts to generic types such as MutableState<Any?> can't be checked at run time, so a wrong
     * element type only shows up later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                val model = first as FilesViewModel
                val item = second as FileBrowserItem
                val nameState = third as MutableState<*>
                val targetState = fourth as MutableState<Any?>
                // The name is read from the state at invoke time, so the latest typed text is
                // used; targetState is set to null afterwards.
                model.rename(item, nameState.value as String)
                targetState.value = null
                Unit
            }
            1 -> {
                val drawerState = first as DrawerState
                val density = second as Density
                val openSpec = third as FiniteAnimationSpec<Float>
                val closeSpec = fourth as FiniteAnimationSpec<Float>
                drawerState.`density$delegate`.value = density
                drawerState.openDrawerMotionSpec = openSpec
                drawerState.closeDrawerMotionSpec = closeSpec
                Unit
            }
            2 -> {
                (first as DialogWrapper).updateParameters(
                    second as () -> Unit,
                    third as DialogProperties,
                    fourth as LayoutDirection
                )
                Unit
            }
            3 -> {
                val updater = first as WorkForegroundUpdater
                val uuid = second as UUID
                val info = third as ForegroundInfo
                val context = fourth as Context
                val workSpecId = uuid.toString()
                val workSpec = (updater.mWorkSpecDao as WorkSpecDao_Impl).getWorkSpec(workSpecId)
                // Only a work spec that still exists and is not finished is moved; otherwise the
                // else branch passes on the setForegroundAsync message.
                if (workSpec != null && !workSpec.state.isFinished) {
                    // Move the running work to the foreground service, then post its notification
                    val processor = updater.mForegroundProcessor
                    // The processor's lock guards its enqueued and foreground maps and its
                    // wake-lock field while the work is moved between them.
                    synchronized(processor.mLock) {
                        Logger.LogcatLogger.get()
                            .info(Processor.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
                        // The wrapper is taken from the enqueued map and placed in the foreground
                        // map. If the id was not enqueued, nothing is moved and no service is
                        // started here, but the notify intent below is still sent.
                        val wrapper = processor.mEnqueuedWorkMap.remove(workSpecId) as WorkerWrapper?
                        if (wrapper != null) {
                            // One wake lock is created when it is first needed and stored on the
                            // processor, so later moves reuse it instead of making another.
                            if (processor.mForegroundLock == null) {
                                WakeLocks.newWakeLock(processor.mAppContext)
                                    .also { processor.mForegroundLock = it }
                                    .acquire()
                            }
                            processor.mForegroundWorkMap.put(workSpecId, wrapper)
                            val intent = SystemForegroundDispatcher.createStartForegroundIntent(
                                processor.mAppContext,
                                SQLite.generationalId(wrapper.workSpec), info
                            )
                            processor.mAppContext.startForegroundService(intent)
                        }
                    }
                    val id = SQLite.generationalId(workSpec)
                    val tag = SystemForegroundDispatcher.TAG
                    // The notify intent copies the notification id, service type and notification,
                    // plus the spec's id and generation, as extras for SystemForegroundService.
                    val intent = Intent(context, SystemForegroundService::class.java)
                    intent.action = "ACTION_NOTIFY"
                    intent.putExtra("KEY_NOTIFICATION_ID", info.mNotificationId)
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.mForegroundServiceType)
                    intent.putExtra("KEY_NOTIFICATION", info.mNotification)
                    intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId)
                    intent.putExtra("KEY_GENERATION", id.generation)
                    context.startService(intent)
                } else {
                    `Path$$ExternalSyntheticBUOutline0`.`m$3`("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // Branch 3 returns null, while the other branches return Unit.
                null
            }
            else -> {
                val uiState = first as FilesUiState
                val menuState = third as MutableState<Boolean>
                val nameState = fourth as MutableState<String>
                val dialogState = second as MutableState<Boolean>
                // The menu state is passed with false before the dialog fields are filled.
                DirectoryScreenKt.`DirectoryScreen$lambda$20`(menuState, false)
                val selectedPaths = uiState.selectedPaths
                // Name the archive after the single selected item, otherwise use a generic name
                val zipName = if (selectedPaths.size == 1) {
                    // One selected item named photos gives photos.zip; no selection, or two or
                    // more items, gives archive.zip.
                    selectedPaths.first().name + ".zip"
                } else {
                    "archive.zip"
                }
                nameState.value = zipName
                // The name is set before the dialog flag, so the dialog opens with the default
                // name already filled in.
                dialogState.value = true
                Unit
            }
        }
    }

    constructor(
        state: FilesUiState,
        menuState: MutableState<Boolean>,
        nameState: MutableState<String>,
        dialogState: MutableState<Boolean>
    ) {
        // Slots are filled out of parameter order, with dialogState in second and menuState in
        // third, to match the reads in the else branch. Id 4 reaches that branch because only 0 to
        // 3 have their own.
        classId = 4
        first = state
        third = menuState
        fourth = nameState
        second = dialogState
    }

    /**
     * The caller picks classId and must fill the slots in the order that branch casts them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Byte) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
}
