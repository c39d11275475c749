package net.velnovia.d;

import java.awt.Color;

import net.velnovia.ui.Theme;

/**
 * Palette of the themed delegates, taken once from the desktop's theme.
 */
final class DelegatePalette {

    private static final Theme theme = new Theme();

    /** Scroll bar thumb. */
    static final Color scrollThumb = theme.buttonBackground;
    /** Scroll bar thumb under the mouse. */
    static final Color scrollThumbRollover = theme.mutedText;
    /** Scroll bar track. */
    static final Color scrollTrack = theme.panelBackground;
    /** Disabled button text. */
    static final Color disabledText = theme.mutedText;
    /** Slider track. */
    static final Color sliderTrack = theme.border;
    /** Filled part of the slider track. */
    static final Color sliderFill = new Color(55, 138, 221);
    /** Slider thumb. */
    static final Color sliderThumb = theme.titleText;
    /** Slider thumb outline. */
    static final Color sliderThumbOutline = theme.border;
    /** Slider ticks. */
    static final Color sliderTicks = theme.mutedText;

    private DelegatePalette() {
    }

    /** @return true when the theme is dark. */
    static boolean isDark() {
        return theme.dark;
    }

    /** @return the selected tab's background. */
    static Color selectedTab() {
        return theme.surface;
    }

    /** @return the background of the other tabs. */
    static Color otherTabs() {
        return theme.background;
    }
}
