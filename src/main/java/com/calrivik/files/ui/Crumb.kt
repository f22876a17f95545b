/*
 * Pairs a display name with an optional File and optional zip-internal path string.
 */
package com.calrivik.files.ui

import java.io.File

data class Crumb(val displayName: String, val realFile: File?, val zipInternalPath: String?)
