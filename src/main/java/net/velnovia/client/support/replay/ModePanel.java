/*
 * Paints a single icon for the given mode in the theme's muted text colour, centred across the
 * panel's width and placed at half the size passed in rather than half the panel's height.
 */
package net.velnovia.client.support.replay;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import net.velnovia.ui.Theme;

final class ModePanel extends JPanel {
    private DisplayMode mode;
    private int size;
    private ArchivedEventDialog parentDialog;

    ModePanel(ArchivedEventDialog parent, DisplayMode mode, int size) {
        this.parentDialog = parent;
        this.mode = mode;
        this.size = size;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        Theme.applyHints(g2);
        g2.setColor(this.parentDialog.theme.mutedText);
        ArchivedEventDialog.drawIcon(g2, this.mode, this.getWidth() / 2, this.size / 2);
        g2.dispose();
    }
}
