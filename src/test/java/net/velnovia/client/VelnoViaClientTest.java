/*
 * Checks VelnoViaClient.parse on single archive lines: a full line maps field by field onto the
 * quake and its events, and malformed lines throw IllegalArgumentException.
 */
package net.velnovia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.velnovia.core.archive.ArchivedEvent;
import net.velnovia.core.archive.ArchivedQuake;

class VelnoViaClientTest {

    @Test
    void aLineGivesTheQuakeWithItsEvents() {
        ArchivedQuake quake = VelnoViaClient.parse(SimpleClientUITest.DODECANESE);
        assertEquals(1795283109000L, quake.getOrigin());
        assertEquals(36.104, quake.getLatitude());
        assertEquals(28.051, quake.getLongitude());
        assertEquals(35.0, quake.getDepth());
        assertEquals(5.2, quake.getMagnitude());
        assertEquals(655.0, quake.getMaxRatio());
        assertEquals("", quake.getAgencyCode());
        assertEquals("Dodecanese Islands, Greece", quake.getRegion());
        assertEquals(List.of(new ArchivedEvent(36.4, 28.2, 655.0, 1795283115561L),
                new ArchivedEvent(35.9, 27.5, 210.8, 1795283117523L)), quake.getArchivedEvents());
        // Eight fields with no event part give an empty event list, not an error.
        assertEquals(List.of(), VelnoViaClient.parse("1;2;3;4;5;6;JMA;Region").getArchivedEvents());
    }

    @Test
    void aLineThatDoesNotParseIsRefused() {
        // The cases are an empty line, only seven fields, a non-numeric origin, an event with
        // three numbers instead of four, and an event whose time is not a number.
        for (String line : List.of("", "1;2;3;4;5;6;JMA", "x;2;3;4;5;6;JMA;Region",
                "1;2;3;4;5;6;JMA;Region;1,2,3", "1;2;3;4;5;6;JMA;Region;1,2,3,soon")) {
            assertThrows(IllegalArgumentException.class, () -> VelnoViaClient.parse(line), line);
        }
    }
}
