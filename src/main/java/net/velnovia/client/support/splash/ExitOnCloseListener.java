/*
 * Shuts the client down when the window it is added to is closing and again when it has closed, so
 * shutdown can run twice for a single close.
 */
package net.velnovia.client.support.splash;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import net.velnovia.client.VelnoViaClient;

final class ExitOnCloseListener extends WindowAdapter {
    private VelnoViaClient client;
    private SplashScreen parentFrame;

    ExitOnCloseListener(SplashScreen parent, VelnoViaClient client) {
        this.parentFrame = parent;
        this.client = client;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        this.client.shutdown();
    }

    @Override
    public void windowClosed(WindowEvent e) {
        this.client.shutdown();
    }
}
