package net.velnovia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/** Finds what the program shows, and waits for it. */
public final class Gui {

    private Gui() {
    }

    /** @return the components of that type in the container, at any depth */
    public static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container inner) {
                found.addAll(find(inner, type));
            }
        }
        return found;
    }

    /** @return the showing windows of that type */
    public static <T extends Window> List<T> showing(Class<T> type) {
        return Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing())
                .map(type::cast).toList();
    }

    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    public static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    /** @return what the laid-out component paints, drawn on the event dispatch thread */
    public static BufferedImage paint(Component component) throws Exception {
        BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
        onEdt(() -> {
            Graphics2D g = image.createGraphics();
            component.paint(g);
            g.dispose();
        });
        return image;
    }
}
