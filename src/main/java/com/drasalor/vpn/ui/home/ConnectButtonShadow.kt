/*
 * Paints a soft circular glow: each call builds a radial gradient from shadowColor to the same
 * colour at zero alpha, centred at (center, center), and fills a circle of half the draw area's
 * smaller side with it.
 */
package com.drasalor.vpn.ui.home

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill

class ConnectButtonShadow(
    private val shadowColor: ULong,
    private val center: Float,
    private val animatedShadowRadius: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val colors = listOf(Color(shadowColor), Color(shadowColor).copy(alpha = 0f))
        val offset = Offset(center, center)
        // Clamp extends the transparent end colour past the animated radius.
        val brush = Brush.radialGradient(
            colors = colors,
            center = offset,
            radius = animatedShadowRadius.value,
            tileMode = TileMode.Clamp,
        )

        scope.drawCircle(
            brush = brush,
            radius = scope.size.minDimension / 2f,
            alpha = 1.0f,
            style = Fill,
        )
    }
}
