/*
 * Paints a rounded button entirely from four colors fixed at construction. The fill switches
 * between normal and hover on rollover, then a 1-pixel border and a centered label are drawn on a
 * copied Graphics so hints and colors don't leak to the caller.
 */
package net.velnovia.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JButton;

/** Rounded rect button painted with the colors it is given. */
public final class ColorButton extends JButton {
    /**
     * Set only by the constructor; createButton supplies fixed blue tones for primary buttons and
     * theme colors for secondary ones.
     */
    private Color normalColor, hoverColor, borderColor, textColor;
    private BaseDialog dialog;

    ColorButton(BaseDialog dialog, String text, Color normalColor, Color hoverColor,
                 Color borderColor, Color textColor) {
        super(text);
        this.dialog = dialog;
        this.normalColor = normalColor;
        this.hoverColor = hoverColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
    }

    @Override
    protected final void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        Theme.applyHints(g2);
        // The fill switches on rollover between the two colors passed in. createButton passes
        // bgNorm, bgHover, border and fgPlain in constructor order.
        g2.setColor(getModel().isRollover() ? hoverColor : normalColor);
        g2.fill(new RoundRectangle2D.Double(0, 0, getWidth(), getHeight(), 10, 10));
        g2.setColor(borderColor);
        g2.setStroke(new BasicStroke(1));
        g2.draw(new RoundRectangle2D.Double(0.5, 0.5, getWidth()-1, getHeight()-1, 10, 10));

        FontMetrics fm = g2.getFontMetrics(getFont());
        String label = getText();
        int x = (getWidth() - fm.stringWidth(label)) / 2;
        // Baseline for vertical centering: a 34-pixel button with ascent 13 and descent 3 gets (34
        // + 13 - 3) / 2 = 22.
        int y = (getHeight() + fm.getAscent() - fm.getDescent()) / 2;
        g2.setColor(textColor);
        g2.setFont(getFont());
        g2.drawString(label, x, y);
        g2.dispose();
    }
}
