/*
 * Supplies the library UI with icon content: a back-arrow vector that is built lazily and cached,
 * plus a class whose invoke draws one icon chosen by a byte. ArrowBackVector builds the vector on
 * its first read and stores it in the private top-level variable, so later reads return that
 * stored instance. IconContent's case 0 passes it to AppIcon, and every other case calls an icon
 * composable with a fixed tint.
 */
package com.calrivik.library.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.calrivik.files.ui.COLOR_APK
import com.calrivik.files.ui.COLOR_AUDIO
import com.calrivik.files.ui.COLOR_DOC
import com.calrivik.files.ui.COLOR_IMAGE
import com.calrivik.files.ui.COLOR_VIDEO

// Built on first use and then reused.
private var arrowBack: ImageVector? = null

private val ArrowBackVector: ImageVector
    get() {
        // A cached vector is returned at once, so the path is built only on a read that finds
        // null.
        arrowBack?.let { return it }
        // Coordinates are in the 24-by-24 viewport declared in the builder below.
        val pathBuilder = PathBuilder().apply {
            moveTo(20.0f, 11.0f)
            horizontalLineTo(7.83f)
            lineToRelative(5.59f, -5.59f)
            lineTo(12.0f, 4.0f)
            lineToRelative(-8.0f, 8.0f)
            lineToRelative(8.0f, 8.0f)
            lineToRelative(1.41f, -1.41f)
            lineTo(7.83f, 13.0f)
            horizontalLineTo(20.0f)
            verticalLineToRelative(-2.0f)
            close()
        }
        // autoMirror = true lets Compose flip the icon horizontally in right-to-left layouts.
        val vector = ImageVector.Builder(
            name = "AutoMirrored.Filled.ArrowBack",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = true
        ).addPath(
            pathData = pathBuilder.nodes,
            fill = SolidColor(Color.Black)
        ).build()
        // Storing before returning lets the check above short-circuit on later reads.
        arrowBack = vector
        return vector
    }

class IconContent(private val kind: Byte) {

    @Composable
    operator fun invoke() {
        // kind picks one icon; any value other than 0 to 10 draws nothing.
        when (kind.toInt()) {
            0 -> {
                // Only this case passes a description ("Back"); the cases below that take a
                // description pass null.
                AppIcon(ArrowBackVector, "Back")
            }
            1 -> {
                IconDescription(contentDescription = null, tint = COLOR_DOC)
            }
            2 -> {
                IconDownload(contentDescription = null, tint = COLOR_APK)
            }
            3 -> {
                IconFolder(tint = MaterialTheme.colorScheme.outline)
            }
            4 -> {
                IconClose(contentDescription = null, tint = Color.Transparent)
            }
            5 -> {
                IconMenu(contentDescription = null, tint = Color.Transparent)
            }
            6 -> {
                // Draws the same folder icon as case 3, but with the primary colour instead of
                // outline.
                IconFolder(tint = MaterialTheme.colorScheme.primary)
            }
            7 -> {
                IconImage(contentDescription = null, tint = COLOR_IMAGE)
            }
            8 -> {
                IconVideoCamera(contentDescription = null, tint = COLOR_VIDEO)
            }
            9 -> {
                IconLibraryMusic(contentDescription = null, tint = COLOR_AUDIO)
            }
            10 -> {
                // Makes exactly the same call as case 4.
                IconClose(contentDescription = null, tint = Color.Transparent)
            }
            else -> {
                // The remaining variants have empty content.
            }
        }
    }
}
