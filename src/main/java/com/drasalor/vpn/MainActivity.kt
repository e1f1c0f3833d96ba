/*
 * Hosts the Compose UI and connects its VPN controls to the clash service through a VPNState.
 * onCreate sets the content and then holds the first frame through an OnPreDraw listener, which
 * reads prepared via AppActions id 0. A coroutine then waits for ad setup, initializes
 * AeroManager, and loads and tries to show the interstitial. Only after that does it set prepared,
 * which lets drawing go ahead. It then asks for notification permission and shows either the
 * in-app review flow or the premium prompt.
 */
package com.drasalor.vpn

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.github.kr328.clash.service.AeroManager
import com.github.kr328.clash.service.remote.Remote
import com.github.kr328.clash.util.startActivityForResult
import com.github.kr328.clash.util.startClashService
import com.github.kr328.clash.util.stopClashService
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.drasalor.business.AdDelegate
import com.drasalor.business.AdManager
import com.drasalor.business.InterstitialAd
import com.drasalor.business.IabManager
import com.drasalor.business.NativeTemplateAd
import com.drasalor.business.showIAR
import com.drasalor.vpn.ui.VPNState
import com.drasalor.vpn.ui.AeroNavHost
import com.drasalor.vpn.ui.profile.Settings
import com.drasalor.vpn.ui.theme.MainTheme
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainActivity: ComponentActivity(), AdDelegate {
    /**
     * While this is false, onPreDraw returns false and the window draws nothing. It is only set in
     * the startup coroutine.
     */
    var prepared = false

    val interstitialAd = InterstitialAd(this)
    val nativeAd = NativeTemplateAd(this)

    private suspend fun startService() {
        // A null result ends the method. A non-null intent is launched for a result, and the start
        // is retried only when that result is RESULT_OK.
        val intent = startClashService() ?: return

        try {
            if (startActivityForResult(ActivityResultContracts.StartActivityForResult(), intent).resultCode == RESULT_OK) {
                startClashService()
            }
        } catch (e: Exception) {
            // Any exception from the launch becomes a short toast and is not rethrown.
            Toast.makeText(this@MainActivity, R.string.unable_to_start_vpn, Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun stopService() {
        stopClashService()
    }

    @Composable
    fun MainContent() {
        MainTheme {
            val running = Remote.broadcasts.clashRunning.collectAsState()

            AeroNavHost(
                VPNState(
                    clashRunning = running,
                    startVpn = ::startService,
                    stopVpn = ::stopService,
                    restartVpn = {
                        stopClashService()
                        Remote.broadcasts.clashRunning.dropWhile { it }.first()
                        startClashService()
                    },
                    adDelegate = this
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // If this throws, the error is swallowed so that startup goes on without a splash
            // screen.
            installSplashScreen()
        } catch (e: Throwable) {
            // ignored
        }
        super.onCreate(savedInstanceState)
        try {
            // This draws edge to edge with dark status bar icons, and any failure is ignored.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val view = window.decorView
            WindowCompat.getInsetsController(window, view).apply {
                isAppearanceLightStatusBars = true
            }
        } catch (e: Throwable) {
        }

        setContent {
            MainContent()
        }

        // Hold the first frame until the startup work below has finished
        findViewById<View>(android.R.id.content).let { rootView ->
            rootView.viewTreeObserver.addOnPreDrawListener(OnPreDraw(AppActions(this, 0), rootView))
        }

        lifecycleScope.launch {
            // The order matters: ad setup must finish before AeroManager init and before the
            // interstitial loads.
            AdManager.initJob.join()
            AeroManager.init()

            interstitialAd.awaitLoad()
            if (interstitialAd.show()) {
                Firebase.analytics.logEvent("appStartAdShow", null)
            }

            // Setting this releases the frame held by OnPreDraw, after the interstitial has loaded
            // and show has returned.
            prepared = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            }

            if (Settings.connected) {
                showIAR(this@MainActivity)
            } else if (!IabManager.isVipLocal() && !IabManager.subsDetails?.subscriptionOfferDetails.isNullOrEmpty()) {
                Settings.showPremium = true
            }
        }
    }
}
