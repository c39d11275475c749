/*
 * Resets the window's rounded shape on every resize and on show, so the clip follows the dialog's
 * current size.
 */
package net.velnovia.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DialogResizeListener extends ComponentAdapter {
    private BaseDialog dialog;

    DialogResizeListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void componentResized(ComponentEvent e) { dialog.updateShape(); }
    @Override public final void componentShown(ComponentEvent e)   { dialog.updateShape(); }
}
