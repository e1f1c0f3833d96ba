/*
 * Builds a font family that holds a single resource font, R.font.kalam, at normal weight with
 * empty variation settings, created through ThemeKt.resourceFont when the class first loads.
 */
package com.drasalor.vpn.ui.theme;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.ResourceFont;

import com.drasalor.vpn.R;

import java.util.Arrays;

public abstract class FontKt {
    public static final FontListFontFamily kalam;

    static {
        FontWeight normal = FontWeight.Companion.getNormal();
        FontVariation.Settings variationSettings = new FontVariation.Settings();
        // The list has exactly one entry, so every weight and style asked of this family resolves
        // to that one font.
        kalam = new FontListFontFamily(Arrays.asList(new Font[]{ThemeKt.resourceFont(R.font.kalam, normal, variationSettings)}));
    }
}
