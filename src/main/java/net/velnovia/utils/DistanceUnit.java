package net.velnovia.utils;

/**
 * Units that distances can be shown in.
 */
public enum DistanceUnit {

    KM("km", 1.0),
    MI("mi", 0.621371192);

    private final String shortName;
    private final double perKilometre;

    DistanceUnit(String shortName, double perKilometre) {
        this.shortName = shortName;
        this.perKilometre = perKilometre;
    }

    /** @return the distance in this unit, e.g. "10.0 km" or "6.2 mi" for 10 km. */
    public String format(double km, int decimals) {
        return ("%." + decimals + "f %s").formatted(km * perKilometre, shortName);
    }
}
