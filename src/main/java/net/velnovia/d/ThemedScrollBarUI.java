/*
 * Scroll bar delegate with no visible arrows, a flat track and a rounded thumb, all coloured from
 * DelegatePalette. configureScrollBarColors loads the base class colour fields when defaults are
 * installed. paintTrack and paintThumb then draw with the palette colours directly, so the look
 * does not depend on those fields. Both arrow buttons come from one builder that gives them zero
 * size.
 */
package net.velnovia.d;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicScrollBarUI;

public final class ThemedScrollBarUI extends BasicScrollBarUI implements UIResource {

    public static ComponentUI createUI(JComponent component) {
        return new ThemedScrollBarUI();
    }

    @Override
    protected final void configureScrollBarColors() {
        // The shadow fields get the plain thumb colour, so any base painting that reads them shows
        // no bevel.
        thumbColor = DelegatePalette.scrollThumb;
        thumbDarkShadowColor = DelegatePalette.scrollThumb;
        thumbHighlightColor = DelegatePalette.scrollThumbRollover;
        thumbLightShadowColor = DelegatePalette.scrollThumb;
        trackColor = DelegatePalette.scrollTrack;
        trackHighlightColor = DelegatePalette.scrollTrack;
    }

    @Override
    protected final JButton createDecreaseButton(int orientation) {
        // Both directions get the same builder, and orientation is ignored because the button is
        // never seen.
        return createArrowButton();
    }

    @Override
    protected final JButton createIncreaseButton(int orientation) {
        return createArrowButton();
    }

    // Zero-sized button, so the scroll bar shows no arrows
    private static JButton createArrowButton() {
        final JButton button = new JButton();
        button.setBorder(BorderFactory.createEmptyBorder());
        button.setBackground(DelegatePalette.scrollTrack);
        button.setFocusable(false);
        button.setOpaque(true);
        // All three size hints are zero, so a layout that reads preferred, minimum or maximum size
        // gives the arrows no room.
        button.setPreferredSize(new Dimension(0, 0));
        button.setMinimumSize(new Dimension(0, 0));
        button.setMaximumSize(new Dimension(0, 0));
        return button;
    }

    @Override
    protected final void paintTrack(Graphics graphics, JComponent component, Rectangle rectangle) {
        graphics.setColor(DelegatePalette.scrollTrack);
        graphics.fillRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }

    @Override
    protected final void paintThumb(Graphics graphics, JComponent component, Rectangle rectangle) {
        // When disabled, or when layout leaves an empty thumb rectangle, nothing is drawn over the
        // track.
        if (!component.isEnabled() || rectangle.width <= 0 || rectangle.height <= 0) {
            return;
        }

        final Graphics2D g2 = (Graphics2D) graphics.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(isThumbRollover()? DelegatePalette.scrollThumbRollover : DelegatePalette.scrollThumb);
        // The shape is inset 2 px on every side: a 12×80 thumb rectangle becomes an 8×76 rounded
        // shape at (x+2, y+2) with 10 px corner arcs.
        g2.fillRoundRect(rectangle.x + 2, rectangle.y + 2, rectangle.width - 4, rectangle.height - 4, 10, 10);
        g2.dispose();
    }
}
