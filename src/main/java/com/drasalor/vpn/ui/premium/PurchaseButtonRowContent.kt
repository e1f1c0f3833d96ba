/*
 * Fills a button's row with two stacked lines of text on the left and a trailing arrow icon on the
 * right, for use inside PurchaseButtons.
 */
package com.drasalor.vpn.ui.premium

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class PurchaseButtonRowContent(
    private val firstLine: String,
    private val secondLine: String,
) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        // with(receiver) is needed because weight is only defined on RowScope.
        with(receiver) {
            // weight(1f) gives the text column all the width left after the icon, which pushes the
            // arrow to the row's end.
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(firstLine, style = MaterialTheme.typography.bodySmall)
                Text(secondLine, fontSize = 18.sp, fontWeight = FontWeight.Medium)
            }
        }
        // The icon sits outside with(receiver) but still composes into the same row, after the
        // column; a null description gives it no accessibility label.
        Icon(Icons.AutoMirrored.Default.KeyboardArrowRight, contentDescription = null)
    }
}
