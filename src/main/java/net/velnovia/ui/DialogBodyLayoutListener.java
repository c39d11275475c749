/*
 * Re-lays out the header, body and footer whenever the background panel is resized. The header
 * keeps its fixed height at the top, the footer keeps its fixed height at the bottom, and the body
 * takes the space between them.
 */
package net.velnovia.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

final class DialogBodyLayoutListener extends ComponentAdapter {
    private JPanel container;
    private JPanel headerPanel;
    private int headerHeight;
    private JPanel bodyPanel;
    private int footerHeight;
    private JPanel footerPanel;
    private BaseDialog dialog;

    DialogBodyLayoutListener(BaseDialog dialog, DialogBackgroundPanel container, JPanel headerPanel,
                              int headerHeight, JPanel bodyPanel, int footerHeight, JPanel footerPanel) {
        this.dialog = dialog;
        this.container = container;
        this.headerPanel = headerPanel;
        this.headerHeight = headerHeight;
        this.bodyPanel = bodyPanel;
        this.footerHeight = footerHeight;
        this.footerPanel = footerPanel;
    }

    @Override
    public final void componentResized(ComponentEvent e) {
        int w = container.getWidth();
        int h = container.getHeight();
        headerPanel.setBounds(0, 0, w, headerHeight);
        // With a 42-pixel header and a 36-pixel footer, a 278-pixel panel gives the body 200
        // pixels and puts the footer at y 242.
        bodyPanel.setBounds(0, headerHeight, w, h - headerHeight - footerHeight);
        // The footer is null when buildLayout got a footer height of zero.
        if (footerPanel != null) footerPanel.setBounds(0, h - footerHeight, w, footerHeight);
    }
}
