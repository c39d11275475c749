/*
 * Drives the simple client window end to end: a loopback server feeds archive lines to a real
 * client, the test waits for the list to fill, then opens a quake's detail dialog through the
 * list's own "open" action and reads its labels. A second test checks that opening a detail dialog
 * a second time for a quake parsed from the same line gives null while the first is shown, and a
 * new dialog once the first is disposed.
 */
package net.velnovia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

import net.velnovia.Gui;
import net.velnovia.client.support.replay.ArchivedEventDialog;
import net.velnovia.core.archive.ArchivedQuake;
import net.velnovia.utils.Scales;

class SimpleClientUITest {

    /**
     * Fields are split by semicolons: origin in epoch milliseconds, latitude, longitude, depth,
     * magnitude, max ratio, an empty agency, region, then one field per event holding four
     * comma-separated numbers.
     */
    static final String DODECANESE = "1795283109000;36.104;28.051;35.0;5.2;655.0;;Dodecanese Islands, Greece;"
            + "36.4,28.2,655.0,1795283115561;35.9,27.5,210.8,1795283117523";
    static final String ITALY = "1793679153000;42.752;13.198;9.0;4.6;312.4;INGV;Central Italy;"
            + "42.9,13.45,312.4,1793679156660";

    @Test
    void servedQuakesReachTheListAndOpenTheirDetailDialog() throws Exception {
        // Scales.getColor reads a table that only load fills, so it is loaded before anything is
        // shown.
        Scales.load();
        // The middle line is not a quake and is dropped, so the list should end with two entries,
        // the second being the Italy line.
        VelnoViaClient client = LoopbackArchive.connect(DODECANESE, "not a quake", ITALY);
        SimpleClientUI ui = new SimpleClientUI(client);
        client.start();
        ui.open();
        @SuppressWarnings("unchecked")
        JList<ArchivedQuake> list = Gui.find(ui.getMainFrame(), JList.class).get(0);
        Gui.await("both quakes", () -> list.getModel().getSize() == 2);
        assertEquals("Central Italy", list.getModel().getElementAt(1).getRegion());

        // Selection and the action run on the event dispatch thread, as Swing requires.
        Gui.onEdt(() -> {
            list.setSelectedIndex(0);
            list.getActionMap().get("open").actionPerformed(new ActionEvent(list, 0, "open"));
        });
        Gui.await("the detail dialog", () -> Gui.showing(ArchivedEventDialog.class).size() == 1);
        List<String> texts = Gui.find(Gui.showing(ArchivedEventDialog.class).get(0), JLabel.class)
                .stream().map(JLabel::getText).toList();
        for (String shown : List.of("-", "M 5.2 · Dodecanese Islands, Greece", "36.1040°", "28.0510°", "35.0 km",
                "655.0", "Dodecanese Islands, Greece")) {
            assertTrue(texts.contains(shown), shown + " not in " + texts);
        }
    }

    @Test
    void aQuakeHasOneDialogAtATime() throws Exception {
        Scales.load();
        ArchivedQuake quake = VelnoViaClient.parse(ITALY);
        ArchivedEventDialog[] dialogs = new ArchivedEventDialog[3];
        // All four steps run in one event-thread task, so nothing else can dispose or show a
        // dialog between them.
        Gui.onEdt(() -> {
            dialogs[0] = ArchivedEventDialog.open(null, quake);
            dialogs[0].setVisible(true);
            dialogs[1] = ArchivedEventDialog.open(null, VelnoViaClient.parse(ITALY));
            dialogs[0].dispose();
            dialogs[2] = ArchivedEventDialog.open(null, quake);
        });
        assertNotNull(dialogs[0]);
        assertNull(dialogs[1]);
        assertNotNull(dialogs[2]);
        // After dispose, a new dialog is built rather than the old one being handed back.
        assertNotSame(dialogs[0], dialogs[2]);
    }
}
