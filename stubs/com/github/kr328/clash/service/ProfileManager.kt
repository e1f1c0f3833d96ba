// Stand-in for Clash for Android's profile manager (not in any registry): each profile is a folder
// named by its uuid holding config.yaml and its record (profile.json): in pending/ while it is
// created or edited, in imported/ once committed. The active profile is the one the engine runs.
package com.github.kr328.clash.service

import android.content.Context
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IFetchObserver
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.service.store.ServiceStore
import com.github.kr328.clash.service.util.importedDir
import com.github.kr328.clash.service.util.pendingDir
import kotlinx.serialization.json.Json
import java.io.File
import java.util.UUID

class ProfileManager(private val context: Context) : IProfileManager {
    private val store = ServiceStore(context)

    private fun imported(uuid: UUID) = context.importedDir.resolve(uuid.toString())
    private fun pending(uuid: UUID) = context.pendingDir.resolve(uuid.toString())

    private fun read(dir: File): Profile? = dir.resolve("profile.json").takeIf(File::exists)
        ?.let { Json.decodeFromString(Profile.serializer(), it.readText()) }
        ?.copy(active = store.activeProfile == UUID.fromString(dir.name))

    private fun write(dir: File, profile: Profile) =
        dir.resolve("profile.json").writeText(Json.encodeToString(Profile.serializer(), profile.copy(active = false)))

    // A profile being edited: its pending folder, made from the imported one when there is none yet.
    private fun editable(uuid: UUID): File = pending(uuid).also {
        if (!it.exists()) imported(uuid).takeIf(File::exists)?.copyRecursively(it)
            ?: throw IllegalArgumentException("No profile $uuid")
    }

    // Loads the profile into the engine when it is the active one.
    private fun reloadIfActive(uuid: UUID) {
        if (store.activeProfile == uuid) Clash.open(imported(uuid))
    }

    override suspend fun create(type: Profile.Type, name: String, source: String): UUID {
        val uuid = UUID.randomUUID()
        write(pending(uuid).apply { mkdirs() }, Profile(uuid, name, type, source, false, 0))
        return uuid
    }

    override suspend fun clone(uuid: UUID): UUID {
        val from = pending(uuid).takeIf(File::exists) ?: imported(uuid)
        val profile = read(from) ?: throw IllegalArgumentException("No profile $uuid")
        val copy = UUID.randomUUID()
        from.copyRecursively(pending(copy))
        write(pending(copy), profile.copy(uuid = copy, updatedAt = 0))
        return copy
    }

    // Checks that the pending config parses, then replaces the imported profile with it.
    override suspend fun commit(uuid: UUID, observer: IFetchObserver?) {
        val dir = pending(uuid)
        val profile = read(dir) ?: throw IllegalArgumentException("No pending profile $uuid")
        observer?.updateStatus("Verifying")
        Clash.verify(dir)
        write(dir, profile.copy(updatedAt = System.currentTimeMillis()))
        imported(uuid).deleteRecursively()
        context.importedDir.mkdirs()
        if (!dir.renameTo(imported(uuid))) throw IllegalStateException("Cannot import profile $uuid")
        observer?.updateStatus("Imported")
        reloadIfActive(uuid)
    }

    override suspend fun release(uuid: UUID) {
        pending(uuid).deleteRecursively()
    }

    override suspend fun delete(uuid: UUID) {
        pending(uuid).deleteRecursively()
        imported(uuid).deleteRecursively()
        if (store.activeProfile == uuid) store.activeProfile = null
    }

    override suspend fun patch(uuid: UUID, name: String, source: String, updatedAt: Long) {
        val dir = editable(uuid)
        write(dir, read(dir)!!.copy(name = name, source = source, updatedAt = updatedAt))
    }

    // Checks the imported config again and takes it in as the profile's current state.
    override suspend fun update(uuid: UUID) {
        val dir = imported(uuid)
        val profile = read(dir) ?: throw IllegalArgumentException("No imported profile $uuid")
        Clash.verify(dir)
        write(dir, profile.copy(updatedAt = System.currentTimeMillis()))
        reloadIfActive(uuid)
    }

    // The pending state of a profile comes before its imported one.
    override suspend fun queryByUUID(uuid: UUID) = read(pending(uuid)) ?: read(imported(uuid))

    override suspend fun queryAll(): List<Profile> =
        listOf(context.pendingDir, context.importedDir).flatMap { it.list().orEmpty().toList() }
            .distinct().sorted().mapNotNull { queryByUUID(UUID.fromString(it)) }

    override suspend fun queryActive() = store.activeProfile?.let { read(imported(it)) }

    override suspend fun setActive(profile: Profile) {
        if (!imported(profile.uuid).exists()) throw IllegalArgumentException("Profile ${profile.uuid} is not imported")
        store.activeProfile = profile.uuid
        Clash.open(imported(profile.uuid))
    }
}
