// Stand-in for Clash for Android's document Picker (not in any registry): finds the profile file a
// FilesProvider path names, inside the app's files dir.
package com.github.kr328.clash.service.document

import android.content.Context
import java.io.File
import java.io.FileNotFoundException

class Picker(context: Context) {
    private val root = context.filesDir.canonicalFile

    fun pick(path: String): File = root.resolve(path.trimStart('/')).canonicalFile
        .takeIf { it.startsWith(root) && it.isFile } ?: throw FileNotFoundException(path)
}
