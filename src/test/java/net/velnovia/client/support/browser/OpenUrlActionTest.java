/*
 * Checks the link action without a desktop: a headless child JVM runs the action through main, and
 * a fake xdg-open placed first on PATH records the link it receives. A second test checks that a
 * link that cannot be opened does not throw.
 */
package net.velnovia.client.support.browser;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.velnovia.Gui;

class OpenUrlActionTest {

    /** Runs the action in a JVM with no desktop, so it falls back to the platform command. */
    public static void main(String[] args) {
        new OpenUrlAction(args[0], "Open").actionPerformed(null);
    }

    @Test
    void withoutADesktopTheLinkGoesToXdgOpen(@TempDir Path bin) throws Exception {
        Path opened = bin.resolve("opened.txt");
        Path xdgOpen = bin.resolve("xdg-open");
        // The fake command writes its first argument to opened.txt, so the test can read back
        // exactly what it was given.
        Files.write(xdgOpen, List.of("#!/bin/sh", "echo \"$1\" > '" + opened + "'"));
        assertEquals(true, xdgOpen.toFile().setExecutable(true));

        ProcessBuilder java = new ProcessBuilder(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Djava.awt.headless=true",
                "-cp", System.getProperty("java.class.path"), OpenUrlActionTest.class.getName(),
                "https://example.org/quakes?id=1").inheritIO();
        // Putting the temporary folder first on PATH makes the child find the fake command before
        // any real one.
        java.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
        assertEquals(0, java.start().waitFor());

        // readOrEmpty turns a file that is missing or unreadable into an empty list, so the wait
        // keeps polling instead of failing.
        Gui.await("the link given to xdg-open", () -> readOrEmpty(opened).equals(List.of("https://example.org/quakes?id=1")));
    }

    private static List<String> readOrEmpty(Path file) {
        try {
            return Files.readAllLines(file);
        } catch (Exception e) {
            return List.of();
        }
    }

    @Test
    void aBadLinkIsLoggedNotThrown() {
        assertDoesNotThrow(() -> new OpenUrlAction("no link at all", "Open").actionPerformed(null));
    }
}
