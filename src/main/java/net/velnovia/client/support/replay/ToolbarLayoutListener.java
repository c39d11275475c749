/*
 * Places a toolbar row's icon, name and value on every resize, using the same 36- and 112-pixel
 * columns as the status rows but with a fixed height of 38 pixels.
 */
package net.velnovia.client.support.replay;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

final class ToolbarLayoutListener extends ComponentAdapter {
    private JPanel rowPanel;
    private JPanel iconPanel;
    private JLabel nameLabel;
    private JLabel valueLabel;
    private ArchivedEventDialog parentDialog;

    ToolbarLayoutListener(ArchivedEventDialog parent, JPanel rowPanel, JPanel iconPanel, JLabel nameLabel, JLabel valueLabel) {
        this.parentDialog = parent;
        this.rowPanel = rowPanel;
        this.iconPanel = iconPanel;
        this.nameLabel = nameLabel;
        this.valueLabel = valueLabel;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        // The value label gets the remaining width from x = 148; a 400-pixel row gives it 252
        // pixels.
        int available = this.rowPanel.getWidth() - 36 - 112;
        this.iconPanel.setBounds(0, 0, 36, 38);
        this.nameLabel.setBounds(36, 0, 112, 38);
        this.valueLabel.setBounds(148, 0, available, 38);
    }
}
