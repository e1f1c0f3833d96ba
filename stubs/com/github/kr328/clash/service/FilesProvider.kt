// Stand-in for Clash for Android's FilesProvider (not in any registry): lets other apps read the
// profiles' files (content://<package>.files/imported/<uuid>/config.yaml), read-only.
package com.github.kr328.clash.service

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.drasalor.vpn.AppActions
import com.github.kr328.clash.service.document.Picker

class FilesProvider : ContentProvider() {
    // The app's merged lambda class builds the picker (AppActions id 2).
    @Suppress("UNCHECKED_CAST")
    private val picker by lazy(AppActions(this, 2) as () -> Picker)

    override fun onCreate() = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(picker.pick(uri.path.orEmpty()), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "application/x-yaml"
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
