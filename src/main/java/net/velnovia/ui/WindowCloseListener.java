/*
 * Routes the window-close request to the dialog's close() hook; initialize sets
 * DO_NOTHING_ON_CLOSE, so the default close operation does nothing.
 */
package net.velnovia.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter {
    private BaseDialog dialog;

    WindowCloseListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void windowClosing(WindowEvent e) { dialog.close(); }
}
