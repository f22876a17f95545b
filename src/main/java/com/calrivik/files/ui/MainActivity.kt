/*
 * Hosts the app: URIs shared through send intents are handed to the model, permissions are
 * refreshed on each resume, and FilesApp shows either the home page or the directory page inside a
 * navigation drawer. model.isHome picks the page, and each drawer entry passes its index to
 * HomeNavigationAction.
 */
package com.calrivik.files.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.core.content.IntentCompat
import com.calrivik.files.R
import com.calrivik.files.platform.FilesViewModel
import com.calrivik.library.ui.DynamicTheme
import com.calrivik.library.ui.IconHome
import com.calrivik.library.ui.IconContent
import com.calrivik.library.ui.ModalDrawerSheet

/** The start: the home page and the directory page inside a navigation drawer. */
class MainActivity : ComponentActivity() {
    /**
     * viewModels scopes the model to the activity, so the same model survives configuration
     * changes and is shared by every screen composed below.
     */
    val model: FilesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launch intent is read before setContent, so shared URIs are already in the model for
        // the first composition.
        receive(intent)
        setContent { DynamicTheme { FilesApp(model) } }
    }

    /**
     * Intents delivered to the running activity go through the same path as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        receive(intent)
    }

    override fun onResume() {
        super.onResume()
        model.refreshPermissions()
    }

    /** Files shared into the app wait for "Save here" in a folder. */
    private fun receive(intent: Intent?) {
        // Only the two send actions are handled, and any other action, or a null intent, returns
        // without touching the model.
        val uris = when (intent?.action) {
            Intent.ACTION_SEND -> listOfNotNull(IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java))
            Intent.ACTION_SEND_MULTIPLE -> IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri::class.java).orEmpty()
            else -> return
        }
        // A send with no readable stream, such as one missing EXTRA_STREAM, yields an empty list
        // and changes nothing.
        if (uris.isEmpty()) return
        model.setIncomingUris(uris)
        model.openInternalStorage()
    }
}

@Composable
fun FilesApp(model: FilesViewModel) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val isHome by model.isHome.collectAsState()
    val closeDrawer = remember(drawerState) { DrawerAction(drawerState, scope) }
    ModalNavigationDrawer(drawerState = drawerState, drawerContent = {
        ModalDrawerSheet {
            val entries = listOf(R.string.home, R.string.internal_storage, R.string.cat_images, R.string.cat_videos,
                R.string.cat_audio, R.string.cat_documents, R.string.cat_downloads)
            // These are matched to entries by index. The -1 at index 0 is never read, because the
            // home entry draws IconHome, and 3 draws the outlined folder for internal storage.
            val icons = listOf(-1, 3, 7, 8, 9, 1, 2)
            // Only the home entry is ever marked selected, and only while isHome is true.
            entries.forEachIndexed { variant, label ->
                NavigationDrawerItem(
                    label = { Text(stringResource(label)) },
                    selected = variant == 0 && isHome,
                    onClick = HomeNavigationAction(model, { closeDrawer() }, variant.toByte()),
                    icon = { if (variant == 0) IconHome() else IconContent(icons[variant].toByte()).invoke() },
                )
            }
        }
    }) {
        if (isHome) HomeScreenBinder(model, remember(scope, drawerState) { { DrawerAction(scope, drawerState, 0).invoke(); Unit } })
        else DirectoryPage(model, remember(scope, drawerState) { { DrawerAction(scope, drawerState, 2).invoke(); Unit } })
    }
}
