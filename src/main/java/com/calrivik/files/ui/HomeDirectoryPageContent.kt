/*
 * Composes either the drawer sheet or the page body, depending on a variant byte. The body uses
 * showHome to choose between the home screen binder and the directory page, and hands each one a
 * remembered DrawerAction that opens the drawer in the given scope. The drawer sheet passes its
 * content to a remembered composable lambda built from the same model, scope, drawer state and
 * showHome.
 */
package com.calrivik.files.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.`SnackbarHostKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.library.ui.ModalDrawerSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Drawer sheet (variant 0) or page body (other variants) of the home/directory page.
 */
class HomeDirectoryPageContent(
    private val model: FilesViewModel,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    showHome: MutableState<Boolean>,
    private val variant: Byte,
) : Function2<Composer, Int, Unit> {
    /**
     * Stored as read-only State. Reading value during invoke makes this composition recompose when
     * showHome flips.
     */
    private val showHome: State<Boolean> = showHome

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        when (variant.toInt()) {
            0 -> ModalDrawerSheet(
                content = rememberComposableLambda(
                    1038896957,
                    true,
                    `SnackbarHostKt$$ExternalSyntheticLambda0`(model, scope, drawerState, showHome, 2.toByte()),
                ),
            )
            else -> {
                if (showHome.value) {
                    // The two branches use separate group keys, so each one gets its own
                    // remembered action slot.
                    composer.startReplaceGroup(818214014)
                    // The remembered action is rebuilt only on the first composition or when the
                    // scope instance or the drawer state changes. Otherwise every recomposition
                    // passes the same instance down.
                    val invalid = composer.changedInstance(scope) or composer.changed(drawerState)
                    var openDrawer = composer.rememberedValue()
                    if (invalid || openDrawer === Composer.Empty) {
                        openDrawer = DrawerAction(scope, drawerState, 0)
                        composer.updateRememberedValue(openDrawer)
                    }
                    // Variant 0 of DrawerAction opens the drawer and returns Unit, which matches
                    // the cast.
                    HomeScreenBinder(model, openDrawer as () -> Unit)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(818318081)
                    val invalid = composer.changedInstance(scope) or composer.changed(drawerState)
                    var openDrawer = composer.rememberedValue()
                    if (invalid || openDrawer === Composer.Empty) {
                        openDrawer = DrawerAction(scope, drawerState, 2)
                        composer.updateRememberedValue(openDrawer)
                    }
                    DirectoryPage(model, openDrawer as () -> Unit)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
