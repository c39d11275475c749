/*
 * Re-applies the split of the splash body after a resize, since the body has no layout manager.
 */
package net.velnovia.client.support.splash;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

final class SplashLayoutListener extends ComponentAdapter {
    private JPanel bodyPanel;
    private JPanel logoPanel;
    private JPanel infoPanel;
    private SplashScreen parentFrame;

    SplashLayoutListener(SplashScreen parent, JPanel bodyPanel, JPanel logoPanel, JPanel infoPanel) {
        this.parentFrame = parent;
        this.bodyPanel = bodyPanel;
        this.logoPanel = logoPanel;
        this.infoPanel = infoPanel;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        int totalW = this.bodyPanel.getWidth();
        int totalH = this.bodyPanel.getHeight();
        this.logoPanel.setBounds(0, 0, 210, totalH);
        // The logo column keeps 210 pixels, x = 210 stays free for the divider that paintOverlay
        // draws, and the info panel takes the rest: a 780-pixel body gives it 569.
        this.infoPanel.setBounds(211, 0, totalW - 210 - 1, totalH);
    }
}
