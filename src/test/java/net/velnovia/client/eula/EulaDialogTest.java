/*
 * Checks the licence prompt against a temporary install folder: acceptance is pending until Accept
 * is clicked, after which a marker file exists and it is no longer pending. promptForAcceptance
 * runs on a background task while the test finds the dialog and clicks the button on the event
 * thread.
 */
package net.velnovia.client.eula;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.velnovia.Gui;
import net.velnovia.ui.ColorButton;

class EulaDialogTest {

    @Test
    void acceptWritesTheMarkerSoNoSecondPromptIsPending(@TempDir Path folder) throws Exception {
        File installDir = folder.toFile();
        assertTrue(EulaDialog.isAcceptancePending(installDir));

        CompletableFuture<Void> prompt = CompletableFuture.runAsync(() -> {
            try {
                EulaDialog.promptForAcceptance(installDir);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Gui.await("the licence agreement", () -> !Gui.showing(EulaDialog.class).isEmpty());
        ColorButton accept = Gui.find(Gui.showing(EulaDialog.class).get(0), ColorButton.class).stream()
                .filter(b -> b.getText().equals("Accept")).findFirst().orElseThrow();
        // Its normal blue shows until the mouse rolls over it, then the darker accent.
        assertEquals(new Color(55, 130, 240), fill(accept));
        // Setting rollover on the button model alone changes the painted fill, with no real mouse
        // involved.
        Gui.onEdt(() -> accept.getModel().setRollover(true));
        assertEquals(new Color(28, 100, 210), fill(accept));
        Gui.onEdt(accept::doClick);
        // Waits for the prompt call to return; an exception thrown inside it surfaces here,
        // wrapped.
        prompt.get(30, TimeUnit.SECONDS);

        assertTrue(new File(installDir, ".eula_accepted").exists());
        assertFalse(EulaDialog.isAcceptancePending(installDir));
    }

    /**
     * Reads the pixel 4 pixels in from the left edge at mid-height, which should lie inside the
     * button's fill.
     */
    private static Color fill(ColorButton button) throws Exception {
        return new Color(Gui.paint(button).getRGB(4, button.getHeight() / 2));
    }
}
