package net.velnovia.core.earthquake.model;

/**
 * Where and when a quake happened: degrees, depth in km, magnitude and origin time (epoch
 * milliseconds).
 */
public record QuakeEvent(double lat, double lon, double depth, double magnitude, long origin) {
}
