package net.velnovia.core.archive;

import java.util.List;

/**
 * A quake from the server's archive, with the station readings it was found from.
 */
public final class ArchivedQuake {

    private final long origin;
    private final double latitude;
    private final double longitude;
    private final double depth;
    private final double magnitude;
    private final double maxRatio;
    private final String agencyCode;
    private final String region;
    private final List<ArchivedEvent> archivedEvents;

    public ArchivedQuake(long origin, double latitude, double longitude, double depth, double magnitude,
            double maxRatio, String agencyCode, String region, List<ArchivedEvent> archivedEvents) {
        this.origin = origin;
        this.latitude = latitude;
        this.longitude = longitude;
        this.depth = depth;
        this.magnitude = magnitude;
        this.maxRatio = maxRatio;
        this.agencyCode = agencyCode;
        this.region = region;
        this.archivedEvents = List.copyOf(archivedEvents);
    }

    /** @return origin time, epoch milliseconds */
    public long getOrigin() {
        return origin;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** @return depth in km */
    public double getDepth() {
        return depth;
    }

    public double getMagnitude() {
        return magnitude;
    }

    public double getMaxRatio() {
        return maxRatio;
    }

    /** @return the code of the reporting agency, empty when there is none */
    public String getAgencyCode() {
        return agencyCode;
    }

    public String getRegion() {
        return region;
    }

    public List<ArchivedEvent> getArchivedEvents() {
        return archivedEvents;
    }
}
