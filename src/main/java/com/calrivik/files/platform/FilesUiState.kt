/*
 * Immutable snapshot of the browser screen: current location, an optional zip with its inner path,
 * entries split into directories and files, selection, sorting, view mode, search, clipboard and
 * hidden-file settings.
 */
package com.calrivik.files.platform

import android.os.Build
import java.io.File

/**
 * Unless given, the root display name defaults to the device model string.
 */
data class FilesUiState(
    val rootDirectory: File,
    val rootDisplayName: String = Build.MODEL,
    val currentDirectory: File,
    val zipPath: File?,
    val zipInternalPath: String,
    val directories: List<FileBrowserItem>,
    val files: List<FileBrowserItem>,
    val selectedPaths: Set<FileBrowserItem>,
    val hasIncomingUris: Boolean,
    val sortBy: SortBy,
    val sortAscending: Boolean,
    val viewMode: ViewMode,
    val searchQuery: String,
    val isSearchActive: Boolean,
    val clipboardCount: Int,
    val clipboardIsCut: Boolean,
    val showHidden: Boolean,
    val categoryTitle: String?,
)
