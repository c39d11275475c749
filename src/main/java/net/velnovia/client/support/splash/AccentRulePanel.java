/*
 * Draws a one-pixel line in the splash theme's border colour across the top of the panel before
 * normal painting; SplashScreen makes the panel non-opaque, so the line is not painted over.
 */
package net.velnovia.client.support.splash;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

final class AccentRulePanel extends JPanel {
    private SplashScreen parentFrame;

    AccentRulePanel(SplashScreen parent, LayoutManager mgr) {
        super(mgr);
        this.parentFrame = parent;
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(this.parentFrame.theme.border);
        g.fillRect(0, 0, this.getWidth(), 1);
        super.paintComponent(g);
    }
}
