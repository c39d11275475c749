package net.velnovia.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

import net.velnovia.appearance.DarkModeDetector;

/**
 * Theme resolver for velnovia-client.
 *
 * <p>Detects dark mode using {@link DarkModeDetector#isDarkMode()}, saves all theme-dependent
 * colors as public fields.</p>
 *
 * <p>{@link #accent} stays a {@code static final} — the single brand
 * color that never changes with the LAF.</p>
 */
public final class Theme {
    /** Brand accent — used for close button hover. Never theme-dependent. */
    public static final Color accent = new Color(226, 75, 74);

    /** True when dark mode is detected. */
    public final boolean dark;

    // ── Background & surface ────────────────────────────────────────
    /** Header background. */
    public final Color background;
    /** Content panel background. */
    public final Color panelBackground;
    /** Elevated surface tone — cards, footer, button fill. */
    public final Color surface;
    /** Hairline border / separator color. */
    public final Color border;

    // ── Text ────────────────────────────────────────────────────────
    /** Primary title / body text (dark: near-white 238 / light: dark blue-gray 16). */
    public final Color titleText;
    /** Secondary text — secondary buttons, row labels, tagline (dark: light-blue 200 / light: slate-blue 65). */
    public final Color secondaryText;
    /** Secondary label text (dark: muted blue-gray 138 / light: medium blue-gray 112). */
    public final Color mutedText;

    // ── Buttons ─────────────────────────────────────────────────────
    /** Fill color for the close button (dark: dark slate 52 / light: light blue-gray 200). */
    public final Color buttonBackground;
    /** Text color for the close button label (dark: mid-blue 162 / light: slate 82). */
    public final Color buttonForeground;
    /** Header title text color (dark: light-blue 178 / light: mid-blue 68). */
    public final Color headerText;

    public Theme() {
        boolean d;
        // Any failure during detection, including linkage errors, falls back to light mode.
        try { d = DarkModeDetector.isDarkMode(); }
        catch (Throwable t) { d = false; }
        // Detection runs once per Theme. Each BaseDialog builds its own Theme, so a mode change is
        // seen only by dialogs created afterward.
        dark = d;

        background       = dark ? new Color(14, 16, 21) : new Color(232, 237, 244);
        panelBackground  = dark ? new Color(22, 26, 34) : new Color(244, 246, 250);
        surface          = dark ? new Color(16, 20, 26) : new Color(237, 240, 247);
        // pick takes the dark RGB first, then the light RGB.
        border           = pick(dark, 58, 64, 78, 192, 198, 210);

        titleText        = pick(dark, 238, 242, 255, 16,  22,  36);
        secondaryText    = pick(dark, 200, 207, 220, 65,  73,  88);
        mutedText        = pick(dark, 138, 146, 166, 112, 120, 138);

        buttonBackground = pick(dark, 52,  56,  68,  200, 204, 214);
        buttonForeground = pick(dark, 162, 168, 184, 82,  89,  106);
        headerText       = pick(dark, 178, 185, 200, 68,  76,  92);
    }

    /** Returns the dark-mode color if dark, light-mode color otherwise. */
    public static Color pick(boolean dark,
                             int drR, int drG, int drB,
                             int liR, int liG, int liB) {
        // Every call allocates a new Color.
        if (dark) return new Color(drR, drG, drB);
        return    new Color(liR, liG, liB);
    }

    // ── Shared rendering hints ──────────────────────────────────────
    /**
     * Applies the shared anti-aliasing rendering hints used by the
     * custom-painted components.
     */
    public static void applyHints(Graphics2D g) {
        // Anti-aliasing and pure stroke control keep half-pixel outlines and rounded corners
        // smooth.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
    }

    // ── Factory helpers ─────────────────────────────────────────────
    /** Creates a 1-pixel horizontal separator panel using theme border color. */
    public SeparatorPanel createSeparator() {
        SeparatorPanel s = new SeparatorPanel(this);
        s.setOpaque(false);
        s.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Height is capped at 1 and width is unbounded, so a BoxLayout stretches it only
        // horizontally.
        s.setMaximumSize(new Dimension(Integer.MAX_VALUE, 1));
        // Preferred width 0 lets the container decide the width.
        s.setPreferredSize(new Dimension(0, 1));
        return s;
    }

    /** Creates a listener that moves the dialog when the component it is attached to is dragged. */
    public static WindowDragListener createDragListener(BaseDialog w) {
        return new WindowDragListener(w);
    }

    /** Returns a RoundRectangle2D for the given component dimensions and corner radius. */
    public static RoundRectangle2D.Double roundRect(int w, int h, int radius) {
        // Arc size is a diameter, so radius 20 yields 40 x 40 corner arcs.
        return new RoundRectangle2D.Double(0, 0, w, h, radius * 2.0, radius * 2.0);
    }
}
