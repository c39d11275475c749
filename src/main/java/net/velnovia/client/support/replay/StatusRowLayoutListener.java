/*
 * Lays out one status row by hand on each resize: a 36-pixel icon column, a 112-pixel name column
 * and a text area filling the rest, using the row height, text offset and text height fixed at
 * construction.
 */
package net.velnovia.client.support.replay;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

final class StatusRowLayoutListener extends ComponentAdapter {
    private JPanel rowPanel;
    private JPanel iconPanel;
    private int rowHeight;
    private JLabel nameLabel;
    private JTextArea textArea;
    private int textY;
    private int textHeight;
    private ArchivedEventDialog parentDialog;

    StatusRowLayoutListener(ArchivedEventDialog parent, JPanel rowPanel, JPanel iconPanel, int rowHeight,
                            JLabel nameLabel, JTextArea textArea, int textY, int textHeight) {
        this.parentDialog = parent;
        this.rowPanel = rowPanel;
        this.iconPanel = iconPanel;
        this.rowHeight = rowHeight;
        this.nameLabel = nameLabel;
        this.textArea = textArea;
        this.textY = textY;
        this.textHeight = textHeight;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        // Text width is whatever remains after the two fixed columns. For example, a 500-pixel row
        // leaves 352 pixels starting at x = 148, and rows narrower than 148 give a negative width.
        int availableWidth = this.rowPanel.getWidth() - 36 - 112;
        this.iconPanel.setBounds(0, 0, 36, this.rowHeight);
        this.nameLabel.setBounds(36, 0, 112, this.rowHeight);
        this.textArea.setBounds(148, this.textY, availableWidth, this.textHeight);
    }
}
