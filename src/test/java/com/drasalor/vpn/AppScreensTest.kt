/*
 * End-to-end Robolectric tests that drive MainActivity's Compose screens on top of ClashHost,
 * whose helpers supply the app, configs, free ports and local servers. waitFor is the wait used
 * throughout: it alternates checks with 20 ms steps of the Compose clock, the main looper and real
 * time, and it dumps the semantics tree on timeout. start() launches the app and by default closes
 * the Premium offer it opens with. Each test then walks one feature: connecting, billing, the
 * server list, profile, the apps filter or the quick settings tile. closeApp tears the activity
 * down after each test.
 */
package com.drasalor.vpn

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.service.quicksettings.Tile
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.drasalor.business.AdManager
import com.drasalor.business.AdView
import com.drasalor.business.NativeTemplateAdView
import com.drasalor.vpn.ui.profile.Settings
import com.github.kr328.clash.service.AeroManager
import com.github.kr328.clash.service.ClashHost
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import com.android.billingclient.api.ProxyBillingActivity
import com.drasalor.business.IabManager
import com.github.kr328.clash.util.startClashService
import kotlinx.coroutines.runBlocking
import java.net.InetAddress
import java.net.Socket
import java.time.Duration

// Each job opened from MainActivity, in the host of ClashHost (MainApplication, the bound service,
// servers on 127.0.0.1).
class AppScreensTest : ClashHost() {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 500 rounds of 20 ms give about 10 seconds on each clock; the real sleep lets
        // service and server threads make progress between checks.
        repeat(500) {
            if (condition()) return
            rule.mainClock.advanceTimeBy(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        throw AssertionError("waited for $what: " + rule.onRoot().printToString(99))
    }

    /**
     * Unlike onNodeWithText, this never throws: it is true for one match or many and false for
     * none.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * onNodeWithText needs exactly one matching node and fails the test on none or on several.
     */
    private fun tap(text: String) = rule.onNodeWithText(text).performClick()

    // The app bar's back arrow, or Premium's close: the icon button without a description.
    private fun back() = rule.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf(""))).performClick()

    private fun hasView(type: Class<*>): Boolean {
        // Walks the view tree depth-first from the window's decor view and is true at the first
        // view of the given type.
        fun find(view: View): Boolean = type.isInstance(view) || view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) }
        return find(activity.window.decorView)
    }

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun closeApp() {
        // The guard is needed because the tile test never builds an activity; pause, stop and
        // destroy follow the lifecycle order.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // connectedUserGetsTheReviewNotPremium sets this flag, so it is cleared here before the
        // next test's start.
        Settings.connected = false
    }

    // The app's start: it offers Premium with the yearly plan alone (showOne); closing it shows Home.
    private fun start(home: Boolean = true) {
        // This is set before launch so the Profile switch starts on, which
        // profileLinksAndKeepConnected relies on.
        Settings.keepConnected = true
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // "Start" is the yearly button's label for a two-phase offer, and the missing "Free Trial"
        // button shows that the single-offer layout opened.
        waitFor("start") { activity.prepared && shows("Start") }
        assertFalse(shows("Free Trial"))
        if (!home) return
        back()
        waitFor("Home") { shows("You're not connected") }
    }

    @Test
    fun homeShowsStateButtonsAndTopBar() {
        start()
        rule.onNodeWithContentDescription("Connect").assertExists()
        assertEquals("Local SOCKS", AeroManager.nowProxy.name)
        rule.onNodeWithText("Local SOCKS").assertExists()
        // The banner at the bottom; the native ad's frame only while connected.
        assertTrue(hasView(AdView::class.java))
        assertFalse(hasView(NativeTemplateAdView::class.java))
        rule.onNodeWithContentDescription("Premium").performClick()
        // The monthly price and "Free Trial" appear only in the full layout, so opening Premium
        // from Home must not use the single-offer one.
        waitFor("Premium with every offer") { shows("Free Trial") && shows("\$4.99/month") }
        back()
        waitFor("Home") { shows("You're not connected") }
        rule.onNodeWithContentDescription("Profile").performClick()
        waitFor("Profile") { shows("Keep connected when the screen is off") }
    }

    // The host starts the VPN service the app asked for.
    private fun runVpn() = Robolectric.buildService(TunService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).also { idle() }

    // A connect that fails ends on Home, not connected, without the success screen.
    private fun failedConnect(permission: () -> Unit) {
        rule.onNodeWithContentDescription("Connect").performClick()
        permission()
        val end = SystemClock.uptimeMillis() + 2000
        // The condition looks only at time, so the app runs for a fixed 2 seconds of uptime before
        // the checks that it stayed on Home.
        waitFor("the connect's end") { SystemClock.uptimeMillis() >= end }
        assertFalse(shows("VPN connected successfully"))
        assertTrue(shows("You're not connected"))
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun connectShowsSuccessThenHomeConnected() {
        start()
        // The first activity started for result at launch is a runtime permissions request; taking
        // it here leaves the queue empty for the VPN permission request below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivityForResult.intent.action)
        val mixedPort = freePort()
        activate(config(mixedPort, mapOf("Echo" to proxyServer())))
        // The queue is cleared so that an empty queue later means the failed connect started
        // nothing.
        shadowOf(app).clearStartedServices()
        // The user refuses the VPN permission.
        failedConnect {
            waitFor("the permission request") { shadowOf(activity).peekNextStartedActivityForResult() != null }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        }
        rule.onNodeWithContentDescription("Connect").performClick()
        // The system asks for the VPN permission; the user grants it.
        waitFor("the permission request") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // A null prepare result makes VpnService.prepare report the permission as held, so the
        // grant below lets the app go on to start the service.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor("the VPN service started") { shadowOf(app).peekNextStartedService() != null }
        val service = runVpn()
        waitFor("success") { shows("VPN connected successfully") }
        tap("Continue")
        waitFor("Home connected") { shows("You're connected") && hasView(NativeTemplateAdView::class.java) }
        waitFor("running time") { rule.onAllNodes(hasText("00:00:", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // Bytes through the relay on the mixed port: 3 sent, 5 received from the proxy.
        Socket(InetAddress.getLoopbackAddress(), mixedPort).use {
            it.getOutputStream().write("abc".toByteArray())
            it.shutdownOutput()
            assertEquals("hello", it.getInputStream().readBytes().decodeToString())
        }
        waitFor("traffic") { shows("5.00 B\u2913 3.00 B\u2912") }

        rule.onNodeWithContentDescription("Connect").performClick()
        waitFor("the VPN service stopped") { shadowOf(app).peekNextStartedService()?.action == TunService.ACTION_STOP }
        // The stop intent has to reach the running service before it is destroyed; only then does
        // Home show the disconnected state.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2).destroy()
        waitFor("Home not connected") { shows("You're not connected") }
        // After disconnecting, Home shows neither the traffic line nor the running time.
        assertFalse(rule.onAllNodes(hasText("B\u2913", substring = true) or hasText("00:00:", substring = true)).fetchSemanticsNodes().isNotEmpty())

        // The system's permission request can't be opened: a toast says so.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService.PREPARE"))
        // With activity checks on, starting an activity that nothing resolves throws, so the
        // permission request cannot open and the app shows its toast instead.
        shadowOf(app).checkActivities(true)
        failedConnect { waitFor("the toast") { ShadowToast.showedToast(app.getString(R.string.unable_to_start_vpn)) } }
    }

    // Premium's yearly button: the billing flow ends unpaid, the screen stays, the user stays non-VIP.
    @Test
    fun purchaseFromPremiumEndsUnpaid() {
        start(home = false)
        tap("Start")
        waitFor("the billing flow") { shadowOf(activity).peekNextStartedActivity() != null }
        val flow = shadowOf(activity).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, flow.component!!.className)
        // Running the billing activity with the flow's intent lets it end with no purchase;
        // Premium stays open and VIP stays off.
        Robolectric.buildActivity(ProxyBillingActivity::class.java, flow).setup()
        rule.waitForIdle()
        assertTrue(shows("Start") && !shows("You're not connected"))
        assertFalse(IabManager.isVipLocal)
    }

    // A user who has been connected gets the in-app review at start, not the Premium offer.
    @Test
    fun connectedUserGetsTheReviewNotPremium() {
        assertTrue(app is MainApplication)
        // The flag is set before launch, since the app decides at start between the review and the
        // Premium offer.
        Settings.connected = true
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("Home") { activity.prepared && shows("You're not connected") }
        assertTrue(AdManager.isReady && AdManager.initJob.isCompleted)
        assertFalse(Settings.showPremium || shows("Start"))
    }

    @Test
    fun serverListRefreshesSelectsAndReturns() {
        start()
        tap("Local SOCKS")
        waitFor("Server List") { shows("Server List") && shows("Local HTTP") }
        back()
        waitFor("Home") { shows("You're not connected") }
        val live = proxyServer()
        // This is a new config with two proxies and a provider; the provider's proxy shows in the
        // list only after the pull-to-refresh below.
        activate(config(freePort(), mapOf("Local SOCKS" to live, "Local HTTP" to live), providerServer(mapOf("Sub" to live))))
        tap("Local SOCKS")
        waitFor("Server List") { shows("Local HTTP") }
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitFor("the provider's proxy") { shows("Sub") }
        tap("Local HTTP")
        // Selecting a proxy returns to Home and makes it AeroManager's current proxy.
        waitFor("Home with the selected proxy") { shows("You're not connected") && AeroManager.nowProxy.name == "Local HTTP" }
        rule.onNodeWithText("Local HTTP").assertExists()
    }

    @Test
    fun profileLinksAndKeepConnected() {
        start()
        rule.onNodeWithContentDescription("Profile").performClick()
        waitFor("Profile") { shows("Profile") && shows("1.0.0") }
        tap("Premium")
        waitFor("Premium") { shows("Free Trial") }
        back()
        waitFor("Profile") { shows("Apps Filter") }
        tap("Apps Filter")
        waitFor("Apps filter") { shows("All apps") }
        back()
        waitFor("Profile") { shows("Keep connected when the screen is off") }

        val keep = rule.onNode(isToggleable()).assertIsOn()
        // The screen going off (MainApplication's receiver) leaves the VPN on, until the switch is off.
        shadowOf(app).clearStartedServices()
        // With keepConnected on, the screen-off broadcast starts nothing; once the switch is off,
        // the same broadcast sends ACTION_STOP.
        ScreenOffReceiver(app).onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        assertEquals(null, shadowOf(app).nextStartedService)
        keep.performClick().assertIsOff()
        assertFalse(Settings.keepConnected)
        ScreenOffReceiver(app).onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        assertEquals(TunService.ACTION_STOP, shadowOf(app).nextStartedService.action)
        back()
        waitFor("Home") { shows("You're not connected") }
    }

    private fun install(name: String, label: String, vararg permissions: String) {
        // Each fake package gets a launcher activity so it appears in queries for launcher apps;
        // it requests only the permissions listed.
        val info = PackageInfo().apply {
            packageName = name
            requestedPermissions = arrayOf(*permissions)
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = label }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        val main = ComponentName(name, "$name.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun appsFilterListsLauncherAppsThatUseTheInternet() {
        // Only Browser is both a launcher app and a requester of INTERNET: Notes lacks INTERNET,
        // Clock requests nothing, and the app itself is also left out.
        install("org.example.browser", "Browser", Manifest.permission.CAMERA, Manifest.permission.INTERNET)
        install("org.example.notes", "Notes", Manifest.permission.CAMERA)
        install("org.example.clock", "Clock")
        val store = ServiceStore(app)
        // The mode is set to selected before start, so the change to AcceptAll below shows that
        // the list loaded with all apps selected.
        store.accessControlMode = AccessControlMode.AcceptSelected
        start()
        rule.onNodeWithContentDescription("Profile").performClick()
        waitFor("Profile") { shows("Apps Filter") }
        tap("Apps Filter")
        waitFor("Browser") { shows("Browser") }
        assertFalse(shows("Notes") || shows("Clock") || shows("Aero VPN"))
        // The list loads all selected, and the filter in force follows it.
        assertEquals(AccessControlMode.AcceptAll, store.accessControlMode)

        val switches = rule.onAllNodes(isToggleable()).assertCountEquals(2)
        // As the outcomes show, switch 0 is the all-apps switch and switch 1 is Browser's; turning
        // Browser off leaves selected mode with no packages.
        switches[1].assertIsOn().performClick()
        waitFor("filter stored") { store.accessControlMode == AccessControlMode.AcceptSelected }
        assertEquals(emptySet<String>(), store.accessControlPackages)
        switches[0].assertIsOff().performClick()
        waitFor("all apps") { store.accessControlMode == AccessControlMode.AcceptAll }
        switches[1].assertIsOn()

        // With the VPN running, a change restarts it: a stop, then (once stopped) a start.
        activate(config(freePort(), mapOf("A" to freePort())))
        ShadowVpnService.setPrepareResult(null)
        shadowOf(app).clearStartedServices()
        app.startClashService()
        val service = runVpn()
        // Changing the filter while the VPN runs stops the service first, and the stored mode is
        // already AcceptSelected when the stop arrives.
        switches[1].performClick()
        waitFor("the VPN service stopped") { shadowOf(app).peekNextStartedService()?.action == TunService.ACTION_STOP }
        assertEquals(AccessControlMode.AcceptSelected, store.accessControlMode)
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2).destroy()
        waitFor("the VPN service started again") { shadowOf(app).peekNextStartedService() != null }
        // Once the stopped service is destroyed, the app starts it again with a plain intent whose
        // action is null.
        assertEquals(null, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun tileShowsTheAppNameFollowsAndStartsAndStopsTheVpn() {
        ShadowVpnService.setPrepareResult(null)
        // The tile service is built and created without any activity, and the null prepare result
        // above lets its tap start the VPN directly.
        val tile = Robolectric.buildService(TileService::class.java).create().get()
        tile.onStartListening()
        idle()
        assertEquals("Aero VPN", tile.qsTile.label)
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        // The panel closes and opens again; the tile still follows the service.
        tile.onStopListening()
        tile.onStartListening()
        runBlocking { AeroManager.init() }
        activate(config(freePort(), mapOf("A" to freePort())))
        shadowOf(app).clearStartedServices()
        tile.onClick()
        assertEquals(ComponentName(app, TunService::class.java), shadowOf(app).peekNextStartedService().component)
        // Its started broadcast makes the tile active; a tap then stops the VPN.
        val service = runVpn()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        tile.onClick()
        assertEquals(TunService.ACTION_STOP, shadowOf(app).nextStartedService.action)
        service.destroy()
        idle()
        // After the service is destroyed and the looper idles, the tile returns to inactive.
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        tile.onStopListening()
    }
}
