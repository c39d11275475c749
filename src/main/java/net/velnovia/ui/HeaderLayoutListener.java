/*
 * Repositions the header title and close button as the header's width changes, using the same
 * formulas as buildLayout.
 */
package net.velnovia.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

final class HeaderLayoutListener extends ComponentAdapter {
    private JPanel header;
    private JLabel title;
    private int headerHeight;
    private JButton closeButton;
    private BaseDialog dialog;

    HeaderLayoutListener(BaseDialog dialog, JPanel header, JLabel title, int headerHeight, JButton closeButton) {
        this.dialog = dialog;
        this.header = header;
        this.title = title;
        this.headerHeight = headerHeight;
        this.closeButton = closeButton;
    }

    @Override
    public final void componentResized(ComponentEvent e) {
        int hw = header.getWidth();
        title.setBounds(14, 0, hw - 14 - 40, headerHeight);
        // For width 480 the button sits at x 448, leaving a 10-pixel right margin, and at y (42 -
        // 22) / 2 = 10.
        closeButton.setBounds(hw - 32, (headerHeight - 22) / 2, 22, 22);
    }
}
