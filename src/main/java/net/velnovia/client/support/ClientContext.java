package net.velnovia.client.support;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.tinylog.Logger;

/**
 * Reports the client's errors and warnings: both are logged, and errors are also shown to the
 * user.
 */
public final class ClientContext {

    public void handleException(Throwable throwable) {
        Logger.error(throwable);
        SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null, throwable.getMessage(),
                "Error", JOptionPane.ERROR_MESSAGE));
    }

    public void handleWarning(Throwable throwable) {
        Logger.warn(throwable);
    }
}
