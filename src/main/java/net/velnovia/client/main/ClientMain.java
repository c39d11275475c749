/*
 * Startup entry point: it makes sure the data folder exists, registers the themed Swing UI
 * delegates, and requires EULA acceptance recorded in that folder before opening the splash
 * screen. A single static instance owns the ClientContext that getErrorHandler returns.
 */
package net.velnovia.client.main;

import java.io.File;
import java.io.IOException;

import javax.swing.UIManager;

import net.velnovia.client.eula.EulaDialog;
import net.velnovia.client.support.ClientContext;
import net.velnovia.client.support.splash.SplashScreen;
import net.velnovia.d.ThemedButtonUI;
import net.velnovia.d.ThemedScrollBarUI;
import net.velnovia.d.ThemedSliderUI;
import net.velnovia.d.ThemedTabbedPaneUI;
import net.velnovia.utils.tag.Flag;

/**
 * VelnoVia Client
 */
public final class ClientMain implements Flag {

    public static final String fullName = "VelnoVia 1.1.2";

    /** Data folder of the client, in the working directory. */
    public static final File MAIN_FOLDER = new File("VelnoVia_Data");

    private static final ClientMain instance = new ClientMain();

    private final ClientContext clientContext;

    public ClientMain(){
        // Each ClientMain instance creates and owns its own ClientContext.
        clientContext = new ClientContext();
    }

    /**
     * Returns the context of the static instance, which is created when the class is initialized.
     */
    public static ClientContext getErrorHandler() {
        return instance.clientContext;
    }

    public static void main(String[] args) throws IOException {
        // The folder must exist before the EULA check, because the acceptance marker file is
        // created inside it.
        if (!MAIN_FOLDER.isDirectory() && !MAIN_FOLDER.mkdirs()) {
            throw new IOException("Unable to create " + MAIN_FOLDER.getAbsolutePath());
        }
        // These are registered before any component is built, so components created afterwards,
        // including the EULA dialog's, get these delegates by default.
        UIManager.put("ButtonUI", ThemedButtonUI.class.getName());
        UIManager.put("ScrollBarUI", ThemedScrollBarUI.class.getName());
        UIManager.put("SliderUI", ThemedSliderUI.class.getName());
        UIManager.put("TabbedPaneUI", ThemedTabbedPaneUI.class.getName());

        // promptForAcceptance returns only after Accept, because Decline or closing the window
        // exits the process, so the splash screen is reached only once acceptance has been
        // recorded.
        if (EulaDialog.isAcceptancePending(MAIN_FOLDER)) {
            EulaDialog.promptForAcceptance(MAIN_FOLDER);
        }
        new SplashScreen();
    }
}
