package net.velnovia.core.agency;

/**
 * An agency that reports quakes.
 */
public final class Agency {

    private final String name;

    public Agency(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
