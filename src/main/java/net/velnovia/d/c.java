package net.velnovia.d;

import java.awt.Color;

import net.velnovia.ui.Theme;

/**
 * Palette of the themed delegates, taken once from the desktop's theme.
 */
final class c {

    private static final Theme theme = new Theme();

    /** Scroll bar thumb. */
    static final Color e = theme.buttonBackground;
    /** Scroll bar thumb under the mouse. */
    static final Color f = theme.mutedText;
    /** Scroll bar track. */
    static final Color d_3 = theme.panelBackground;
    /** Disabled button text. */
    static final Color b_3 = theme.mutedText;
    /** Slider track. */
    static final Color g = theme.border;
    /** Filled part of the slider track. */
    static final Color c_3 = new Color(55, 138, 221);
    /** Slider thumb. */
    static final Color h = theme.titleText;
    /** Slider thumb outline. */
    static final Color a_3 = theme.border;
    /** Slider ticks. */
    static final Color i = theme.mutedText;

    private c() {
    }

    /** @return true when the theme is dark. */
    static boolean a() {
        return theme.dark;
    }

    /** @return the selected tab's background. */
    static Color f() {
        return theme.surface;
    }

    /** @return the background of the other tabs. */
    static Color g() {
        return theme.background;
    }
}
