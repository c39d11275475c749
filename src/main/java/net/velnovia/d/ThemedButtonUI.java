/*
 * Swing button delegate that always clears the component to its background colour before the base
 * painting runs, and draws the text of disabled buttons flat in the palette's disabled-text
 * colour. Enabled buttons keep the base text painting, and UIResource marks the delegate as a
 * look-and-feel default.
 */
package net.velnovia.d;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicButtonUI;

public final class ThemedButtonUI extends BasicButtonUI implements UIResource {

    public static ComponentUI createUI(JComponent component) {
        return new ThemedButtonUI();
    }

    /**
     * The base update fills the background only for opaque components; this one fills the full
     * bounds every time, then hands the original graphics to paint.
     */
    public final void update(Graphics graphics, JComponent component) {
        // A copy carries the colour change, so the caller's graphics reaches paint unchanged, and
        // dispose frees the copy.
        final Graphics2D g2 = (Graphics2D) graphics.create();
        g2.setColor(component.getBackground());
        g2.fillRect(0, 0, component.getWidth(), component.getHeight());
        g2.dispose();
        paint(graphics, component);
    }

    protected final void paintText(Graphics graphics, JComponent component, Rectangle rectangle, String text) {
        // Disabled text is drawn flat in the palette's disabled colour on the baseline (text rect
        // top plus ascent), with no mnemonic underline.
        if (!component.isEnabled()) {
            final FontMetrics fontMetrics = graphics.getFontMetrics();
            graphics.setColor(DelegatePalette.disabledText);
            graphics.drawString(text, rectangle.x, rectangle.y + fontMetrics.getAscent());
        } else {
            super.paintText(graphics, component, rectangle, text);
        }
    }

    /**
     * The AbstractButton overload gets the same disabled handling, so the flat disabled text is
     * used whichever of the two overloads the base painting calls.
     */
    protected final void paintText(Graphics graphics, AbstractButton button, Rectangle rectangle, String text) {
        if (!button.isEnabled()) {
            final FontMetrics fontMetrics = graphics.getFontMetrics();
            graphics.setColor(DelegatePalette.disabledText);
            graphics.drawString(text, rectangle.x, rectangle.y + fontMetrics.getAscent());
        } else {
            super.paintText(graphics, button, rectangle, text);
        }
    }
}
