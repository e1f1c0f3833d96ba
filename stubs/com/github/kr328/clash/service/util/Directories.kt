// Stand-in for Clash for Android's profile folders (not in any registry): committed profiles live in
// imported/<uuid>, profiles being created or edited in pending/<uuid>, both under the files dir.
package com.github.kr328.clash.service.util

import android.content.Context
import java.io.File

val Context.importedDir: File
    get() = filesDir.resolve("imported")

val Context.pendingDir: File
    get() = filesDir.resolve("pending")
