/*
 * Starts the whole client from main with the licence marker removed, clicks Accept in the prompt,
 * then waits for the main window and checks what startup leaves behind: the marker, no splash
 * screen, a settings file, and themed UI delegates for buttons, scroll bars, sliders and tabbed
 * panes.
 */
package net.velnovia.client.main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

import net.velnovia.Gui;
import net.velnovia.client.eula.EulaDialog;
import net.velnovia.client.support.splash.SplashScreen;
import net.velnovia.d.ThemedButtonUI;
import net.velnovia.d.ThemedScrollBarUI;
import net.velnovia.d.ThemedSliderUI;
import net.velnovia.d.ThemedTabbedPaneUI;
import net.velnovia.ui.ColorButton;

class ClientMainTest {

    @Test
    void firstStartAsksForTheLicenceThenLoadsAndOpensTheMainWindow() throws Exception {
        File marker = new File(ClientMain.MAIN_FOLDER, ".eula_accepted");
        Files.deleteIfExists(marker.toPath());
        // main runs off the test thread so the test can answer the prompt; as a daemon thread it
        // cannot hold the JVM open.
        Thread start = new Thread(() -> {
            try {
                ClientMain.main(new String[0]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        start.setDaemon(true);
        start.start();

        Gui.await("the licence agreement", () -> !Gui.showing(EulaDialog.class).isEmpty());
        // The marker is written on acceptance, not when the prompt first shows.
        assertFalse(marker.exists());
        EulaDialog eula = Gui.showing(EulaDialog.class).get(0);
        ColorButton accept = Gui.find(eula, ColorButton.class).stream()
                .filter(b -> b.getText().equals("Accept")).findFirst().orElseThrow();
        Gui.onEdt(accept::doClick);

        Gui.await("the main window", () -> Gui.showing(JFrame.class).stream()
                .anyMatch(f -> f.getTitle().equals("VelnoVia 1.1.2")));
        assertTrue(marker.exists());
        assertTrue(Gui.showing(SplashScreen.class).isEmpty());
        assertTrue(new File(ClientMain.MAIN_FOLDER, "settings.properties").exists());
        // Fresh components take their UI delegate from the look-and-feel defaults, so these show
        // that startup installed the themed classes.
        assertInstanceOf(ThemedButtonUI.class, new JButton().getUI());
        assertInstanceOf(ThemedScrollBarUI.class, new JScrollBar().getUI());
        assertInstanceOf(ThemedSliderUI.class, new JSlider().getUI());
        assertInstanceOf(ThemedTabbedPaneUI.class, new JTabbedPane().getUI());
    }
}
