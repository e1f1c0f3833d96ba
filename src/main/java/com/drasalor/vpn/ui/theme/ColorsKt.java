/*
 * Holds two full Material color schemes, one light and one dark, plus a seed color, as packed
 * Compose color values built once when the class first loads. Each field gets its value from
 * ColorKt.Color applied to a constant ARGB long. The two schemes share values so that roles pair
 * up across modes: a light container color comes back as the matching dark on-container color, and
 * the primary and inverse-primary roles swap between light and dark. Callers read the fields
 * directly, and nothing changes after the static initializer runs.
 */
package com.drasalor.vpn.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorsKt {
    /**
     * Dark-scheme roles, each a Compose color stored as its packed long value; all are assigned in
     * the static block below.
     */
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
    /**
     * Light-scheme roles, with the same role names as the dark set so a theme can pick either set
     * field by field.
     */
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
    /**
     * Seed color, assigned last and matching no value in either scheme.
     */
    public static final long seed;

    static {
        // ColorKt.Color reads each long as 0xAARRGGBB. This light primary value is reused for
        // light surfaceTint and for dark inversePrimary.
        md_theme_light_primary = ColorKt.Color(4278212305L);
        // The light onPrimary, onSecondary, onTertiary and onError roles all share this one value.
        md_theme_light_onPrimary = ColorKt.Color(4294967295L);
        // Each light container value here and below reappears as the dark on-container value of
        // the same role, for example primaryContainer becomes dark onPrimaryContainer.
        md_theme_light_primaryContainer = ColorKt.Color(4292535039L);
        md_theme_light_onPrimaryContainer = ColorKt.Color(4278196295L);
        md_theme_light_secondary = ColorKt.Color(4283981425L);
        md_theme_light_onSecondary = ColorKt.Color(4294967295L);
        md_theme_light_secondaryContainer = ColorKt.Color(4292666105L);
        md_theme_light_onSecondaryContainer = ColorKt.Color(4279573292L);
        md_theme_light_tertiary = ColorKt.Color(4285748337L);
        md_theme_light_onTertiary = ColorKt.Color(4294967295L);
        md_theme_light_tertiaryContainer = ColorKt.Color(4294891513L);
        md_theme_light_onTertiaryContainer = ColorKt.Color(4281012780L);
        md_theme_light_error = ColorKt.Color(4290386458L);
        md_theme_light_errorContainer = ColorKt.Color(4294957782L);
        md_theme_light_onError = ColorKt.Color(4294967295L);
        md_theme_light_onErrorContainer = ColorKt.Color(4282449922L);
        // Light background and light surface share one value, and so do onBackground and
        // onSurface.
        md_theme_light_background = ColorKt.Color(4294900735L);
        // This value is also used for dark background, dark surface and dark inverseOnSurface.
        md_theme_light_onBackground = ColorKt.Color(4279966495L);
        md_theme_light_surface = ColorKt.Color(4294900735L);
        md_theme_light_onSurface = ColorKt.Color(4279966495L);
        md_theme_light_surfaceVariant = ColorKt.Color(4292993772L);
        // Light onSurfaceVariant is reused as dark surfaceVariant.
        md_theme_light_onSurfaceVariant = ColorKt.Color(4282730063L);
        md_theme_light_outline = ColorKt.Color(4285888384L);
        md_theme_light_inverseOnSurface = ColorKt.Color(4294111476L);
        md_theme_light_inverseSurface = ColorKt.Color(4281348148L);
        // Light inversePrimary is the same value as dark primary and dark surfaceTint.
        md_theme_light_inversePrimary = ColorKt.Color(4289906175L);
        // black; the result is not stored
        ColorKt.Color(4278190080L);
        // The tint equals light primary, so surfaces tinted in light mode pick up the primary
        // color.
        md_theme_light_surfaceTint = ColorKt.Color(4278212305L);
        // Dark primary reuses light inversePrimary, so the primary and inverse-primary pair swaps
        // between the schemes.
        md_theme_dark_primary = ColorKt.Color(4289906175L);
        md_theme_dark_onPrimary = ColorKt.Color(4278201458L);
        md_theme_dark_primaryContainer = ColorKt.Color(4278206624L);
        md_theme_dark_onPrimaryContainer = ColorKt.Color(4292535039L);
        md_theme_dark_secondary = ColorKt.Color(4290823901L);
        md_theme_dark_onSecondary = ColorKt.Color(4280954946L);
        md_theme_dark_secondaryContainer = ColorKt.Color(4282402393L);
        md_theme_dark_onSecondaryContainer = ColorKt.Color(4292666105L);
        md_theme_dark_tertiary = ColorKt.Color(4292983773L);
        md_theme_dark_onTertiary = ColorKt.Color(4282459969L);
        md_theme_dark_tertiaryContainer = ColorKt.Color(4284104025L);
        md_theme_dark_onTertiaryContainer = ColorKt.Color(4294891513L);
        md_theme_dark_error = ColorKt.Color(4294948011L);
        md_theme_dark_errorContainer = ColorKt.Color(4287823882L);
        md_theme_dark_onError = ColorKt.Color(4285071365L);
        md_theme_dark_onErrorContainer = ColorKt.Color(4294957782L);
        md_theme_dark_background = ColorKt.Color(4279966495L);
        // Dark onBackground, onSurface and inverseSurface share one value.
        md_theme_dark_onBackground = ColorKt.Color(4293190374L);
        md_theme_dark_surface = ColorKt.Color(4279966495L);
        md_theme_dark_onSurface = ColorKt.Color(4293190374L);
        md_theme_dark_surfaceVariant = ColorKt.Color(4282730063L);
        md_theme_dark_onSurfaceVariant = ColorKt.Color(4291151568L);
        md_theme_dark_outline = ColorKt.Color(4287598746L);
        // Dark inverseOnSurface is the same value as dark background, so text drawn on the inverse
        // surface matches the normal dark background.
        md_theme_dark_inverseOnSurface = ColorKt.Color(4279966495L);
        md_theme_dark_inverseSurface = ColorKt.Color(4293190374L);
        md_theme_dark_inversePrimary = ColorKt.Color(4278212305L);
        // black; the result is not stored
        ColorKt.Color(4278190080L);
        // As in the light scheme, surfaceTint repeats the scheme's own primary.
        md_theme_dark_surfaceTint = ColorKt.Color(4289906175L);
        seed = ColorKt.Color(4281957119L);
    }
}
