package net.velnovia.core.earthquake.model;

/**
 * A quake as the display knows it: its group and its event.
 */
public class QuakeModel {

    private final EventGroup group;
    private final QuakeEvent event;

    public QuakeModel(EventGroup group, QuakeEvent event) {
        this.group = group;
        this.event = event;
    }

    public final EventGroup getGroup() {
        return group;
    }

    /** @return the origin time, epoch milliseconds */
    public long getOrigin() {
        return event.origin();
    }
}
