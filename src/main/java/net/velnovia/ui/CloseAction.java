/*
 * Escape-key action bound in buildLayout; it calls the dialog's close() hook, so subclass
 * overrides apply.
 */
package net.velnovia.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseAction extends AbstractAction {
    private BaseDialog dialog;

    CloseAction(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void actionPerformed(ActionEvent e) { dialog.close(); }
}
