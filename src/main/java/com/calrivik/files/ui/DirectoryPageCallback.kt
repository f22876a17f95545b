package com.calrivik.files.ui

import com.calrivik.files.platform.FilesViewModel

// kind selects which callback this instance stands for.
class DirectoryPageCallback(private val model: FilesViewModel, private val kind: Byte) : Function1<Any, Unit> {
    /**
     * Handles exactly 0, 1 and 2 as distinct cases. Any other kind falls back to the
     * install-permission result handler, like 0.
     */
    override fun invoke(value: Any) {
        when (kind.toInt()) {
            0 -> {
                model.onInstallPermissionResult()
            }
            1 -> {
                // value must be a String here; any other type throws ClassCastException.
                model._searchQuery.value = value as String
            }
            2 -> {
                model.refreshPermissions()
            }
            else -> {
                model.onInstallPermissionResult()
            }
        }
    }
}
