/*
 * Paints a rounded button. The hover fill is fixed at construction, while the idle fill, border
 * and label colors are read from the owning dialog's theme at each paint. The label is drawn
 * centered on a copied Graphics.
 */
package net.velnovia.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JButton;

/** Rounded hover button used for the "Animation" button. */
public final class AnimationButton extends JButton {
    private Color hoverColor;
    private BaseDialog dialog;

    AnimationButton(BaseDialog dialog, String text, Color hoverColor) {
        super(text);
        this.dialog = dialog;
        this.hoverColor = hoverColor;
    }

    @Override
    protected final void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        Theme.applyHints(g2);
        g2.setColor(getModel().isRollover() ? hoverColor : dialog.theme.surface);
        g2.fill(new RoundRectangle2D.Double(0, 0, getWidth(), getHeight(), 10, 10));
        g2.setColor(dialog.theme.border);
        g2.setStroke(new BasicStroke(1));
        // The half-pixel inset, with the size reduced by one, keeps the 1-pixel stroke inside the
        // bounds so no edge is clipped.
        g2.draw(new RoundRectangle2D.Double(0.5, 0.5, getWidth()-1, getHeight()-1, 10, 10));

        FontMetrics fm = g2.getFontMetrics(getFont());
        String label = getText();
        int x = (getWidth() - fm.stringWidth(label)) / 2;
        // This baseline centers the band between ascent and descent: height 36, ascent 12 and
        // descent 3 give (36 + 12 - 3) / 2 = 22.
        int y = (getHeight() + fm.getAscent() - fm.getDescent()) / 2;
        g2.setColor(dialog.theme.titleText);
        g2.setFont(getFont());
        g2.drawString(label, x, y);
        g2.dispose();
    }
}
