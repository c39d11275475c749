/*
 * Shows a window with a scrolling list of archived quakes, one row per quake, each drawn as
 * magnitude, region and origin time. The client's listener fills the list model. A double click
 * and the Enter key both go through openSelected, which opens the detail dialog for the selected
 * quake. The constructor only builds and packs the frame, and open makes it visible.
 */
package net.velnovia.client;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.time.Instant;

import javax.swing.AbstractAction;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.velnovia.client.main.ClientMain;
import net.velnovia.client.support.replay.ArchivedEventDialog;
import net.velnovia.core.archive.ArchivedQuake;
import net.velnovia.ui.UISettings;

/**
 * The main window: the archived quakes as they arrive. A double click or Enter on one opens its
 * detail dialog.
 */
public final class SimpleClientUI implements ClientUI {

    private final JFrame frame = new JFrame(ClientMain.fullName);
    /**
     * This model is only changed through invokeLater in the constructor's listener, so every
     * change happens on the event dispatch thread.
     */
    private final DefaultListModel<ArchivedQuake> quakes = new DefaultListModel<>();
    private final JList<ArchivedQuake> list = new JList<>(quakes);

    public SimpleClientUI(VelnoViaClient client) {
        // Closing the window disposes the frame but does not call System.exit.
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        list.setCellRenderer(new QuakeRenderer());
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only the event with a click count of exactly 2 opens the dialog, so the third
                // click of a triple click (count 3) does not open it a second time.
                if (e.getClickCount() == 2) {
                    openSelected();
                }
            }
        });
        // Enter is bound in the WHEN_FOCUSED map, so it acts only while the list has focus. The
        // "open" key ties this binding to the action registered just below.
        list.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "open");
        list.getActionMap().put("open", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                openSelected();
            }
        });
        JScrollPane scrollPane = new JScrollPane(list);
        scrollPane.setPreferredSize(new Dimension(640, 420));
        frame.add(scrollPane);
        frame.pack();
        frame.setLocationRelativeTo(null);
        // The listener runs on the client's reading thread, so the append is passed to the event
        // dispatch thread as Swing requires. Each quake is added at the end, so rows appear in
        // arrival order.
        client.addListener(quake -> SwingUtilities.invokeLater(() -> quakes.addElement(quake)));
    }

    private void openSelected() {
        // This is null when no row is selected, for example when Enter is pressed on an empty
        // list.
        ArchivedQuake quake = list.getSelectedValue();
        if (quake != null) {
            // null means the quake's dialog was already open and has been raised.
            ArchivedEventDialog dialog = ArchivedEventDialog.open(frame, quake);
            if (dialog != null) {
                dialog.setVisible(true);
            }
        }
    }

    public void open() {
        // Showing the frame through invokeLater keeps it on the event dispatch thread, whichever
        // thread calls open.
        SwingUtilities.invokeLater(() -> frame.setVisible(true));
    }

    @Override
    public JFrame getMainFrame() {
        return frame;
    }

    private static final class QuakeRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
                boolean focused) {
            // The cast holds because the list's model only ever holds ArchivedQuake values. A
            // magnitude of 5.27 is shown as "M 5.3". The string is passed to the superclass as the
            // value, so the default label keeps its selection and focus look.
            ArchivedQuake quake = (ArchivedQuake) value;
            String text = "M %.1f   %s   %s".formatted(quake.getMagnitude(), quake.getRegion(),
                    UISettings.formatDateTime(Instant.ofEpochMilli(quake.getOrigin())));
            return super.getListCellRendererComponent(list, text, index, selected, focused);
        }
    }
}
