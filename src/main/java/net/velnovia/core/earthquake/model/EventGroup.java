package net.velnovia.core.earthquake.model;

/**
 * The group of a quake, holding the event that stands for it.
 */
public final class EventGroup {

    public QuakeEvent event;
}
