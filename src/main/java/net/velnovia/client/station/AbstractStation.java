/*
 * Holds a station's fixed description (its codes, position, id, sensitivity, input type and
 * analysis), all set once in the constructor. Subclasses give the answers that depend on data: the
 * highest ratio, whether there is data at all or at a given time, and the delay for a given time.
 * Of the stored values, only latitude and longitude have getters here.
 */
package net.velnovia.client.station;

import net.velnovia.core.analysis.StationAnalysis;
import net.velnovia.utils.InputType;

/**
 * A seismic station as the client shows it.
 */
public abstract class AbstractStation {

    private final StationAnalysis analysis;
    private final String networkCode;
    private final String stationCode;
    private final String channelName;
    private final String locationCode;
    private final double lat;
    private final double lon;
    private final double alt;
    private final int id;
    private final double sensitivity;
    private final InputType inputType;

    protected AbstractStation(StationAnalysis analysis, String networkCode, String stationCode,
            String channelName, String locationCode, double lat, double lon, double alt, int id,
            double sensitivity, InputType inputType) {
        this.analysis = analysis;
        this.networkCode = networkCode;
        this.stationCode = stationCode;
        this.channelName = channelName;
        this.locationCode = locationCode;
        this.lat = lat;
        this.lon = lon;
        this.alt = alt;
        this.id = id;
        this.sensitivity = sensitivity;
        this.inputType = inputType;
    }

    /**
     * The position getters are final, so a subclass cannot change how a station's position is
     * reported.
     */
    public final double getLatitude() {
        return lat;
    }

    public final double getLongitude() {
        return lon;
    }

    public abstract double getMaxRatio();

    public abstract boolean hasDataAt(long time);

    public abstract boolean hasData();

    public abstract long getDelayMs(long sTime);
}
