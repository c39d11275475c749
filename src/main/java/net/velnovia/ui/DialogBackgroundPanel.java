/*
 * Paints the whole dialog background in layers: panel fill, header band, optional footer band, the
 * subclass overlay, then the header separator and outer outline, so the overlay cannot cover those
 * last two. Child positions come from buildLayout and the body layout listener, not from a layout
 * manager.
 */
package net.velnovia.ui;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JPanel;

final class DialogBackgroundPanel extends JPanel {
    private int radius;
    private int headerHeight;
    private int footerHeight;
    private BaseDialog dialog;

    DialogBackgroundPanel(BaseDialog dialog, LayoutManager layout, int radius, int headerHeight, int footerHeight) {
        super(null);
        this.dialog = dialog;
        this.radius = radius;
        this.headerHeight = headerHeight;
        this.footerHeight = footerHeight;
    }

    @Override
    protected final void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        Theme.applyHints(g2);

        int w = getWidth(), h = getHeight();
        // Arc sizes are diameters, so doubling the radius matches the window shape built by
        // Theme.roundRect.
        double r = radius * 2.0;

        g2.setColor(dialog.theme.panelBackground);
        g2.fill(new RoundRectangle2D.Double(0, 0, w, h, r, r));

        g2.setColor(dialog.theme.background);
        g2.fill(new RoundRectangle2D.Double(0, 0, w, r, r, r));
        // The header round rect also rounds its bottom corners; this rectangle squares them off,
        // covering rows 20 to 42 for radius 20 and header 42.
        g2.fillRect(0, radius, w, headerHeight - radius);

        if (footerHeight > 0) {
            int ft = h - footerHeight;
            g2.setColor(dialog.theme.surface);
            g2.fillRect(0, ft, w, footerHeight - radius);
            g2.fill(new RoundRectangle2D.Double(0, h - r, w, r, r, r));
            g2.setColor(dialog.theme.border);
            g2.fillRect(0, ft, w, 1);
        }

        dialog.paintOverlay(g2, w, h);

        g2.setColor(dialog.theme.border);
        g2.fillRect(0, headerHeight, w, 1);

        g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2.draw(new RoundRectangle2D.Double(0.5, 0.5, w - 1.0, h - 1.0, r, r));

        g2.dispose();
    }
}
