package net.velnovia.ui;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Translates mouse drag events into window move events.
 * Attach to a component inside the window's header area.
 * Use {@link Theme#createDragListener(BaseDialog)} to create one.
 */
final class WindowDragListener extends MouseAdapter {
    private Point lastPoint;
    private Window w;

    WindowDragListener(Window w) { this.w = w; }

    /**
     * Screen coordinates are used because component-relative coordinates shift as the window moves
     * under the cursor.
     */
    @Override public final void mousePressed(MouseEvent e) { lastPoint = e.getLocationOnScreen(); }

    @Override
    public final void mouseDragged(MouseEvent e) {
        // A drag without a preceding press on this component is ignored.
        if (lastPoint == null) return;
        Point sp = e.getLocationOnScreen();
        Point wp = w.getLocation();
        w.setLocation(wp.x + sp.x - lastPoint.x, wp.y + sp.y - lastPoint.y);
        // Tracking the last point makes each move incremental, so the deltas never accumulate.
        lastPoint = sp;
        // Flushes pending window-system drawing so the move shows immediately.
        Toolkit.getDefaultToolkit().sync();
    }
}
