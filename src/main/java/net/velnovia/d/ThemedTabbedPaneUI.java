package net.velnovia.d;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public final class ThemedTabbedPaneUI extends BasicTabbedPaneUI implements UIResource {

    public static ComponentUI createUI(JComponent component) {
        return new ThemedTabbedPaneUI();
    }

    protected final Insets getTabInsets(int tabPlacement, int tabIndex) {
        // Every tab gets 2px vertical and 6px horizontal padding, whatever its placement.
        return new Insets(2, 6, 2, 6);
    }

    protected final void paintTabBackground(Graphics graphics, int tabPlacement, int tabIndex, int x, int y, int width, int height, boolean isSelected) {
        // In a light theme the base look is kept; in a dark one the selected tab gets a flat fill
        // in its palette colour and the others theirs.
        if (!DelegatePalette.isDark()) {
            super.paintTabBackground(graphics, tabPlacement, tabIndex, x, y, width, height, isSelected);
            return;
        }

        graphics.setColor(isSelected ? DelegatePalette.selectedTab() : DelegatePalette.otherTabs());
        graphics.fillRect(x, y, width, height);
    }

    protected final void paintFocusIndicator(Graphics graphics, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect, Rectangle textRect, boolean isSelected) {
        // In a dark theme no focus indicator is drawn.
        if (!DelegatePalette.isDark()) {
            super.paintFocusIndicator(graphics, tabPlacement, rects, tabIndex, iconRect, textRect, isSelected);
        }
    }

}
