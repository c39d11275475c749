/*
 * Checks the P and S angles that TravelTable gives for an elapsed time in seconds. P must lead S
 * and both must grow. For the first argument of 300, both must stay at zero until enough time has
 * passed.
 */
package net.velnovia.core.geo.taup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TravelTableTest {

    /**
     * Loads the tables once before any test runs, since each test reads them only through static
     * calls.
     */
    @BeforeAll
    static void load() throws Exception {
        TravelTable.load();
    }

    @Test
    void thePFrontRunsAheadOfTheSFrontAndBothGrowWithTime() {
        double p60 = TravelTable.getPWaveAngle(10, 60);
        double s60 = TravelTable.getSWaveAngle(10, 60);
        assertTrue(p60 > s60 && s60 > 0, p60 + " " + s60);
        assertTrue(TravelTable.getPWaveAngle(10, 120) > p60);
        assertTrue(TravelTable.getSWaveAngle(10, 120) > s60);
        // About 8 km/s near the surface: a minute takes the P wave some 3 to 5 degrees.
        assertTrue(p60 > 3 && p60 < 5, "P after 60 s: " + p60);
    }

    @Test
    void aDeepQuakesFrontsReachNothingBeforeTheyReachTheSurface() {
        // At 10 s for P and 40 s for S, both fronts must still give exactly zero.
        assertEquals(0, TravelTable.getPWaveAngle(300, 10));
        assertEquals(0, TravelTable.getSWaveAngle(300, 40));
        assertTrue(TravelTable.getPWaveAngle(300, 60) > 0);
    }
}
