/*
 * Builds the filled back-arrow vector lazily. The first read of arrowBack traces one closed path,
 * fills it black, stores it and returns it, and later reads return that stored instance.
 */
package com.drasalor.vpn.ui.widget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Filled back arrow vector, built on first use and cached.
 */
object BackArrowVector {
    private var arrowBackImageVector: ImageVector? = null

    val arrowBack: ImageVector
        get() {
            val cached: ImageVector? = arrowBackImageVector
            if (cached == null) {
                // A 24 dp size over a 24-unit viewport makes one path unit equal one dp at default
                // size.
                val builder: ImageVector.Builder =
                    ImageVector.Builder(
                        "Filled.ArrowBack",
                        24.0f.dp,
                        24.0f.dp,
                        24.0f,
                        24.0f,
                    )

                val pathBuilder: PathBuilder = PathBuilder()

                pathBuilder.moveTo(20.0f, 11.0f)
                pathBuilder.horizontalLineTo(7.83f)
                pathBuilder.lineToRelative(5.59f, -5.59f)
                pathBuilder.lineTo(12.0f, 4.0f)
                // Relative steps add to the current point: from (12, 4), (-8, 8) reaches the tip
                // at (4, 12), and (8, 8) then reaches (12, 20).
                pathBuilder.lineToRelative(-8.0f, 8.0f)
                pathBuilder.lineToRelative(8.0f, 8.0f)
                pathBuilder.lineToRelative(1.41f, -1.41f)
                pathBuilder.lineTo(7.83f, 13.0f)
                pathBuilder.horizontalLineTo(20.0f)
                // Moves from (20, 13) back up to the starting point (20, 11) before close() seals
                // the outline.
                pathBuilder.verticalLineToRelative(-2.0f)
                pathBuilder.close()

                builder.addPath(
                    pathBuilder.nodes,
                    fill = SolidColor(Color.Black),
                )
                val vector: ImageVector = builder.build()

                arrowBackImageVector = vector

                return vector
            } else {
                return cached
            }
        }
}
