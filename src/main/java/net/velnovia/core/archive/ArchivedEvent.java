package net.velnovia.core.archive;

/**
 * One station's reading of an archived quake: where it stands, the highest ratio it saw and when
 * the P wave reached it (epoch milliseconds).
 */
public record ArchivedEvent(double lat, double lon, double maxRatio, long pWave) {
}
