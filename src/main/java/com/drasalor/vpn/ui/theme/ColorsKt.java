package com.drasalor.vpn.ui.theme;

import androidx.compose.ui.graphics.Matrix;

/**
 * Light and dark palettes are plain long constants set once in the static block. Several values
 * repeat across roles and across the two palettes, so a change to one role usually needs the
 * matching change in the others named below.
 */
public abstract class ColorsKt {
    public static final long md_theme_dark_background;
    public static final long md_theme_dark_error;
    public static final long md_theme_dark_errorContainer;
    public static final long md_theme_dark_inverseOnSurface;
    public static final long md_theme_dark_inversePrimary;
    public static final long md_theme_dark_inverseSurface;
    public static final long md_theme_dark_onBackground;
    public static final long md_theme_dark_onError;
    public static final long md_theme_dark_onErrorContainer;
    public static final long md_theme_dark_onPrimary;
    public static final long md_theme_dark_onPrimaryContainer;
    public static final long md_theme_dark_onSecondary;
    public static final long md_theme_dark_onSecondaryContainer;
    public static final long md_theme_dark_onSurface;
    public static final long md_theme_dark_onSurfaceVariant;
    public static final long md_theme_dark_onTertiary;
    public static final long md_theme_dark_onTertiaryContainer;
    public static final long md_theme_dark_outline;
    public static final long md_theme_dark_primary;
    public static final long md_theme_dark_primaryContainer;
    public static final long md_theme_dark_secondary;
    public static final long md_theme_dark_secondaryContainer;
    public static final long md_theme_dark_surface;
    public static final long md_theme_dark_surfaceTint;
    public static final long md_theme_dark_surfaceVariant;
    public static final long md_theme_dark_tertiary;
    public static final long md_theme_dark_tertiaryContainer;
    public static final long md_theme_light_background;
    public static final long md_theme_light_error;
    public static final long md_theme_light_errorContainer;
    public static final long md_theme_light_inverseOnSurface;
    public static final long md_theme_light_inversePrimary;
    public static final long md_theme_light_inverseSurface;
    public static final long md_theme_light_onBackground;
    public static final long md_theme_light_onError;
    public static final long md_theme_light_onErrorContainer;
    public static final long md_theme_light_onPrimary;
    public static final long md_theme_light_onPrimaryContainer;
    public static final long md_theme_light_onSecondary;
    public static final long md_theme_light_onSecondaryContainer;
    public static final long md_theme_light_onSurface;
    public static final long md_theme_light_onSurfaceVariant;
    public static final long md_theme_light_onTertiary;
    public static final long md_theme_light_onTertiaryContainer;
    public static final long md_theme_light_outline;
    public static final long md_theme_light_primary;
    public static final long md_theme_light_primaryContainer;
    public static final long md_theme_light_secondary;
    public static final long md_theme_light_secondaryContainer;
    public static final long md_theme_light_surface;
    public static final long md_theme_light_surfaceTint;
    public static final long md_theme_light_surfaceVariant;
    public static final long md_theme_light_tertiary;
    public static final long md_theme_light_tertiaryContainer;
    public static final long seed;

    static {
        // The light primary value is reused as the light surfaceTint and the dark inversePrimary.
        // Keep all three equal when changing it.
        md_theme_light_primary = Matrix.Color(4278212305L);
        // The same value serves every light "on" role over the primary, secondary, tertiary and
        // error fills.
        md_theme_light_onPrimary = Matrix.Color(4294967295L);
        // Light primaryContainer and dark onPrimaryContainer share one value. The secondary and
        // tertiary container pairs and the errorContainer/onErrorContainer pair follow the same
        // swap.
        md_theme_light_primaryContainer = Matrix.Color(4292535039L);
        md_theme_light_onPrimaryContainer = Matrix.Color(4278196295L);
        md_theme_light_secondary = Matrix.Color(4283981425L);
        md_theme_light_onSecondary = Matrix.Color(4294967295L);
        md_theme_light_secondaryContainer = Matrix.Color(4292666105L);
        md_theme_light_onSecondaryContainer = Matrix.Color(4279573292L);
        md_theme_light_tertiary = Matrix.Color(4285748337L);
        md_theme_light_onTertiary = Matrix.Color(4294967295L);
        md_theme_light_tertiaryContainer = Matrix.Color(4294891513L);
        md_theme_light_onTertiaryContainer = Matrix.Color(4281012780L);
        md_theme_light_error = Matrix.Color(4290386458L);
        md_theme_light_errorContainer = Matrix.Color(4294957782L);
        md_theme_light_onError = Matrix.Color(4294967295L);
        md_theme_light_onErrorContainer = Matrix.Color(4282449922L);
        // Light background and surface share one value. Their "on" colours also match each other.
        md_theme_light_background = Matrix.Color(4294900735L);
        md_theme_light_onBackground = Matrix.Color(4279966495L);
        md_theme_light_surface = Matrix.Color(4294900735L);
        md_theme_light_onSurface = Matrix.Color(4279966495L);
        md_theme_light_surfaceVariant = Matrix.Color(4292993772L);
        md_theme_light_onSurfaceVariant = Matrix.Color(4282730063L);
        md_theme_light_outline = Matrix.Color(4285888384L);
        md_theme_light_inverseOnSurface = Matrix.Color(4294111476L);
        md_theme_light_inverseSurface = Matrix.Color(4281348148L);
        // Light inversePrimary equals dark primary and dark surfaceTint, so the two palettes
        // mirror each other.
        md_theme_light_inversePrimary = Matrix.Color(4289906175L);
        // black; the result is not stored
        Matrix.Color(4278190080L);
        md_theme_light_surfaceTint = Matrix.Color(4278212305L);
        md_theme_dark_primary = Matrix.Color(4289906175L);
        md_theme_dark_onPrimary = Matrix.Color(4278201458L);
        md_theme_dark_primaryContainer = Matrix.Color(4278206624L);
        md_theme_dark_onPrimaryContainer = Matrix.Color(4292535039L);
        md_theme_dark_secondary = Matrix.Color(4290823901L);
        md_theme_dark_onSecondary = Matrix.Color(4280954946L);
        md_theme_dark_secondaryContainer = Matrix.Color(4282402393L);
        md_theme_dark_onSecondaryContainer = Matrix.Color(4292666105L);
        md_theme_dark_tertiary = Matrix.Color(4292983773L);
        md_theme_dark_onTertiary = Matrix.Color(4282459969L);
        md_theme_dark_tertiaryContainer = Matrix.Color(4284104025L);
        md_theme_dark_onTertiaryContainer = Matrix.Color(4294891513L);
        md_theme_dark_error = Matrix.Color(4294948011L);
        md_theme_dark_errorContainer = Matrix.Color(4287823882L);
        md_theme_dark_onError = Matrix.Color(4285071365L);
        md_theme_dark_onErrorContainer = Matrix.Color(4294957782L);
        // Dark background, surface and inverseOnSurface share one value, which is also light
        // onBackground and light onSurface.
        md_theme_dark_background = Matrix.Color(4279966495L);
        // Dark onBackground, onSurface and inverseSurface all take this one value.
        md_theme_dark_onBackground = Matrix.Color(4293190374L);
        md_theme_dark_surface = Matrix.Color(4279966495L);
        md_theme_dark_onSurface = Matrix.Color(4293190374L);
        // Dark surfaceVariant reuses light onSurfaceVariant.
        md_theme_dark_surfaceVariant = Matrix.Color(4282730063L);
        md_theme_dark_onSurfaceVariant = Matrix.Color(4291151568L);
        md_theme_dark_outline = Matrix.Color(4287598746L);
        md_theme_dark_inverseOnSurface = Matrix.Color(4279966495L);
        md_theme_dark_inverseSurface = Matrix.Color(4293190374L);
        md_theme_dark_inversePrimary = Matrix.Color(4278212305L);
        // black; the result is not stored
        Matrix.Color(4278190080L);
        md_theme_dark_surfaceTint = Matrix.Color(4289906175L);
        // The seed is not part of either palette.
        seed = Matrix.Color(4281957119L);
    }
}
