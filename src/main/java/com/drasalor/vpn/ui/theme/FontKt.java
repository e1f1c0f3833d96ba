package com.drasalor.vpn.ui.theme;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontVariation$Settings;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.ResourceFont;

import java.util.Arrays;

public abstract class FontKt {
    public static final FontListFontFamily kalam;

    static {
        FontWeight normal = FontWeight.Normal;
        FontVariation$Settings variationSettings = new FontVariation$Settings();
        // The family lists a single entry at normal weight. No other weight or style has a font of
        // its own here.
        FontListFontFamily fontListFontFamily = new FontListFontFamily(Arrays.asList(new Font[]{new ResourceFont(normal, 0, variationSettings, 0)}));
        kalam = fontListFontFamily;
    }
}
