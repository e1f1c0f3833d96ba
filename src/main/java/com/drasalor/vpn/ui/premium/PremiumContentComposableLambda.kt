/*
 * Holds no state; invoking it simply composes PremiumContent with no arguments.
 */
package com.drasalor.vpn.ui.premium

import androidx.compose.runtime.Composable

internal class PremiumContentComposableLambda() {
    @Composable
    operator fun invoke() {
        PremiumContent()
    }
}
