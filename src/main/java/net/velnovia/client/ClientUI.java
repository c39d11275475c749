package net.velnovia.client;

import javax.swing.JFrame;

/**
 * The client's user interface.
 */
public interface ClientUI {

    JFrame getMainFrame();
}
