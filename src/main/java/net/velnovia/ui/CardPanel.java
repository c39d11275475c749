/*
 * Paints a rounded card with the dialog theme's surface fill and border, behind the panel's
 * children.
 */
package net.velnovia.ui;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JPanel;

final class CardPanel extends JPanel {
    private BaseDialog dialog;

    CardPanel(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected final void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        Theme.applyHints(g2);
        g2.setColor(dialog.theme.surface);
        g2.fill(new RoundRectangle2D.Double(0, 0, getWidth(), getHeight(), 10, 10));
        g2.setColor(dialog.theme.border);
        g2.setStroke(new BasicStroke(1));
        g2.draw(new RoundRectangle2D.Double(0.5, 0.5, getWidth()-1, getHeight()-1, 10, 10));
        g2.dispose();
        // Runs after the card is drawn, using the original Graphics. A non-opaque panel, which
        // createInfoPanel makes it, does not fill its background here, so the card stays visible.
        super.paintComponent(g);
    }
}
