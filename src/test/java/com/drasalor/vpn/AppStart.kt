/*
 * Drives one full start of the app under Robolectric and a Compose test rule. It checks the
 * application class, binds RemoteService by hand, builds MainActivity, waits until the first
 * screen shows text, clicks through it, and waits for the home screen's not-connected message.
 * waitFor and texts() work as a pair: waitFor polls a condition over texts() while it advances the
 * main looper, because the app and Compose post their work there.
 */
package com.drasalor.vpn

import android.content.ComponentName
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.github.kr328.clash.service.RemoteService
import com.github.kr328.clash.service.remote.Remote
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The app's start in its host (the README's start command): MainApplication, then MainActivity;
// prints what each screen shows. The host binds the app to RemoteService, as the system would.
@RunWith(RobolectricTestRunner::class)
class AppStart {
    /**
     * An empty compose rule shows no content of its own; it finds the nodes of whatever hierarchy
     * MainActivity shows.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Collects every non-empty Text and ContentDescription string of every node, in node order.
     * The matcher accepts all nodes, so none is skipped, and a node with neither property adds
     * nothing.
     */
    private fun texts() = rule.onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it.isNotEmpty() } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().filter { it.isNotEmpty() }
    }

    private fun waitFor(condition: () -> Boolean) {
        // At most 500 rounds of 20 ms looper time plus 20 ms wall time, about 10 s of each. If the
        // condition never holds, the method returns quietly, so a timeout only shows in the
        // caller's later checks.
        repeat(500) {
            if (condition()) return
            // Advancing the paused main looper's clock runs posted and delayed tasks; the sleep
            // lets background threads make progress in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        // Runs what MainApplication posted to the main looper during its start before the service
        // is bound.
        shadowOf(Looper.getMainLooper()).idle()
        // Creates RemoteService and takes the binder its onBind returns; the next line hands it to
        // the app's connection as the system would after a bind.
        val binder = Robolectric.buildService(RemoteService::class.java).create().get().onBind(null)
        Remote.service.onServiceConnected(ComponentName(app, RemoteService::class.java), binder)

        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first screen must be rendered before it is printed and clicked; activity.prepared
        // and a non-empty text list together show that.
        waitFor { activity.prepared && texts().isNotEmpty() }
        println("First screen: ${texts()}")
        // onNode needs exactly one clickable node whose content description is a one-element list
        // holding an empty string; no match or a second match fails the test.
        rule.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf(""))).performClick()
        waitFor { "You're not connected" in texts() }
        println("Home: ${texts()}")
        assertTrue("You're not connected" in texts())
    }
}
