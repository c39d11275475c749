package net.velnovia.client.support.display;

import java.awt.Color;

import net.velnovia.core.agency.Agency;
import net.velnovia.core.archive.ArchivedQuake;
import net.velnovia.utils.Scales;

/**
 * How a quake is shown: its colour and its agency.
 */
public final class QuakeStyle {

    /** Magnitude at the red end of the scale. */
    private static final double MAX_MAGNITUDE = 8.0;

    private QuakeStyle() {
    }

    /** @return the scale's colour of the quake's magnitude */
    public static Color colorOf(ArchivedQuake quake) {
        return Scales.getColor(quake.getMagnitude() / MAX_MAGNITUDE);
    }

    /** @return the quake's agency, or null when it has none */
    public static Agency agencyOf(ArchivedQuake quake) {
        return quake.getAgencyCode().isEmpty() ? null : new Agency(quake.getAgencyCode());
    }
}
