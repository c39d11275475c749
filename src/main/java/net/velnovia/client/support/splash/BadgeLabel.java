/*
 * Paints the label as a badge: a rounded rectangle with an 8 px arc is filled and outlined in the
 * stored colours, and then the JLabel draws its text on top of it.
 */
package net.velnovia.client.support.splash;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JLabel;

import net.velnovia.ui.Theme;

final class BadgeLabel extends JLabel {
    private Color fillColor;
    private Color borderColor;
    private SplashScreen parentFrame;

    BadgeLabel(SplashScreen parent, String text, Color bg, Color border) {
        super(text);
        this.parentFrame = parent;
        this.fillColor = bg;
        this.borderColor = border;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        Theme.applyHints(g2);
        g2.setColor(this.fillColor);
        g2.fill(new RoundRectangle2D.Double(0.0, 0.0, this.getWidth(), this.getHeight(), 8.0, 8.0));
        g2.setColor(this.borderColor);
        // Inset by half a pixel and shrunk by one, so the 1 px outline stays inside the component
        // bounds.
        g2.draw(new RoundRectangle2D.Double(0.5, 0.5, this.getWidth() - 1.0, this.getHeight() - 1.0, 8.0, 8.0));
        g2.dispose();
        super.paintComponent(g);
    }
}
