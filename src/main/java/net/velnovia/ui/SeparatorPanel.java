package net.velnovia.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A 1-pixel horizontal separator that paints the theme's border color.
 * Use {@link Theme#createSeparator()} to create one.
 */
public final class SeparatorPanel extends JPanel {
    private Theme theme;

    SeparatorPanel(Theme theme) { this.theme = theme; }

    @Override
    protected final void paintComponent(Graphics g) {
        // Paints only the top row and skips super, so nothing else is drawn, even if the panel is
        // taller.
        g.setColor(theme.border);
        g.fillRect(0, 0, getWidth(), 1);
    }
}
