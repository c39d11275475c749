/*
 * Paints the header close button as a filled oval with a centered label, switching to the accent
 * fill and white text while hovered.
 */
package net.velnovia.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JButton;

final class CircleButton extends JButton {
    private Theme theme;

    CircleButton(Theme theme, String text) {
        super(text);
        this.theme = theme;
    }

    @Override
    protected final void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        Theme.applyHints(g2);
        g2.setColor(getModel().isRollover() ? Theme.accent : theme.buttonBackground);
        // The oval spans the whole bounds, so it is a circle only when width equals height, as the
        // 22 by 22 size from buildLayout makes it.
        g2.fillOval(0, 0, getWidth(), getHeight());
        FontMetrics fm = g2.getFontMetrics(getFont());
        String label = getText();
        int x = (getWidth()  - fm.stringWidth(label)) / 2;
        int y = (getHeight() + fm.getAscent() - fm.getDescent()) / 2;
        g2.setColor(getModel().isRollover() ? Color.WHITE : theme.buttonForeground);
        g2.setFont(getFont());
        g2.drawString(label, x, y);
        g2.dispose();
    }
}
