package com.drasalor.vpn.ui.theme;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.ResourceFont;

import java.util.Arrays;

public abstract class FontKt {
    public static final FontListFontFamily kalam;

    static {
        FontWeight normal = FontWeight.Companion.getNormal();
        FontVariation.Settings variationSettings = new FontVariation.Settings();
        // Resource id 0: the kalam font file is not in the project, and nothing reads this family.
        // The family lists a single entry at normal weight. No other weight or style has a font of
        // its own here.
        FontListFontFamily fontListFontFamily = new FontListFontFamily(Arrays.asList(new Font[]{ThemeKt.resourceFont(0, normal, variationSettings)}));
        kalam = fontListFontFamily;
    }
}
