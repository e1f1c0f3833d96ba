/*
 * Sets up the app's Material 3 theme and a font helper for Java callers. color() turns each
 * ColorsKt constant into a Compose Color. The light and dark schemes are built from those colors
 * once, when this file's class is first loaded. MainTheme picks one of the two schemes on every
 * composition, while resourceFont only forwards its arguments to Compose's resource Font.
 */
package com.drasalor.vpn.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

/**
 * Color's ULong constructor takes the packed value that Color stores, not a plain ARGB number, so
 * each ColorsKt constant must already be in that packed form. toULong keeps all 64 bits, so
 * negative Longs carry over unchanged.
 */
private fun color(value: Long) = Color(value.toULong())

/**
 * Each role here comes from the ColorsKt constant of the same name; roles that are not passed,
 * such as outlineVariant and scrim, keep lightColorScheme's default values.
 */
private val LightColors = lightColorScheme(
    primary = color(ColorsKt.md_theme_light_primary),
    onPrimary = color(ColorsKt.md_theme_light_onPrimary),
    primaryContainer = color(ColorsKt.md_theme_light_primaryContainer),
    onPrimaryContainer = color(ColorsKt.md_theme_light_onPrimaryContainer),
    inversePrimary = color(ColorsKt.md_theme_light_inversePrimary),
    secondary = color(ColorsKt.md_theme_light_secondary),
    onSecondary = color(ColorsKt.md_theme_light_onSecondary),
    secondaryContainer = color(ColorsKt.md_theme_light_secondaryContainer),
    onSecondaryContainer = color(ColorsKt.md_theme_light_onSecondaryContainer),
    tertiary = color(ColorsKt.md_theme_light_tertiary),
    onTertiary = color(ColorsKt.md_theme_light_onTertiary),
    tertiaryContainer = color(ColorsKt.md_theme_light_tertiaryContainer),
    onTertiaryContainer = color(ColorsKt.md_theme_light_onTertiaryContainer),
    background = color(ColorsKt.md_theme_light_background),
    onBackground = color(ColorsKt.md_theme_light_onBackground),
    surface = color(ColorsKt.md_theme_light_surface),
    onSurface = color(ColorsKt.md_theme_light_onSurface),
    surfaceVariant = color(ColorsKt.md_theme_light_surfaceVariant),
    onSurfaceVariant = color(ColorsKt.md_theme_light_onSurfaceVariant),
    surfaceTint = color(ColorsKt.md_theme_light_surfaceTint),
    inverseSurface = color(ColorsKt.md_theme_light_inverseSurface),
    inverseOnSurface = color(ColorsKt.md_theme_light_inverseOnSurface),
    error = color(ColorsKt.md_theme_light_error),
    onError = color(ColorsKt.md_theme_light_onError),
    errorContainer = color(ColorsKt.md_theme_light_errorContainer),
    onErrorContainer = color(ColorsKt.md_theme_light_onErrorContainer),
    outline = color(ColorsKt.md_theme_light_outline),
)

/**
 * The dark palette mirrors the light one role for role. As top-level vals, both schemes are
 * created once and shared by every MainTheme call, not rebuilt per composition.
 */
private val DarkColors = darkColorScheme(
    primary = color(ColorsKt.md_theme_dark_primary),
    onPrimary = color(ColorsKt.md_theme_dark_onPrimary),
    primaryContainer = color(ColorsKt.md_theme_dark_primaryContainer),
    onPrimaryContainer = color(ColorsKt.md_theme_dark_onPrimaryContainer),
    inversePrimary = color(ColorsKt.md_theme_dark_inversePrimary),
    secondary = color(ColorsKt.md_theme_dark_secondary),
    onSecondary = color(ColorsKt.md_theme_dark_onSecondary),
    secondaryContainer = color(ColorsKt.md_theme_dark_secondaryContainer),
    onSecondaryContainer = color(ColorsKt.md_theme_dark_onSecondaryContainer),
    tertiary = color(ColorsKt.md_theme_dark_tertiary),
    onTertiary = color(ColorsKt.md_theme_dark_onTertiary),
    tertiaryContainer = color(ColorsKt.md_theme_dark_tertiaryContainer),
    onTertiaryContainer = color(ColorsKt.md_theme_dark_onTertiaryContainer),
    background = color(ColorsKt.md_theme_dark_background),
    onBackground = color(ColorsKt.md_theme_dark_onBackground),
    surface = color(ColorsKt.md_theme_dark_surface),
    onSurface = color(ColorsKt.md_theme_dark_onSurface),
    surfaceVariant = color(ColorsKt.md_theme_dark_surfaceVariant),
    onSurfaceVariant = color(ColorsKt.md_theme_dark_onSurfaceVariant),
    surfaceTint = color(ColorsKt.md_theme_dark_surfaceTint),
    inverseSurface = color(ColorsKt.md_theme_dark_inverseSurface),
    inverseOnSurface = color(ColorsKt.md_theme_dark_inverseOnSurface),
    error = color(ColorsKt.md_theme_dark_error),
    onError = color(ColorsKt.md_theme_dark_onError),
    errorContainer = color(ColorsKt.md_theme_dark_errorContainer),
    onErrorContainer = color(ColorsKt.md_theme_dark_onErrorContainer),
    outline = color(ColorsKt.md_theme_dark_outline),
)

/**
 * The app's Material 3 theme: the palettes of ColorsKt, dark when the system is.
 */
@Composable
fun MainTheme(content: @Composable () -> Unit) {
    // isSystemInDarkTheme reads the current configuration, so when the system switches between
    // light and dark this recomposes and swaps the whole scheme; no roles are mixed between the
    // two palettes.
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) DarkColors else LightColors,
        content = content,
    )
}

/**
 * A resource font in normal style, loaded blocking, for FontKt.java: the real constructor and
 * Font(...) take value classes, which Java cannot pass.
 */
@OptIn(ExperimentalTextApi::class)
fun resourceFont(resId: Int, weight: FontWeight, variationSettings: FontVariation.Settings): Font =
    Font(resId, weight, variationSettings = variationSettings)
