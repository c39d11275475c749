/*
 * Presents an archived event as a station at the event's coordinates with a unique numeric id. Its
 * reported max ratio stays 1 until the owning replay dialog's clock reaches the event's P-wave
 * time, then switches to the recorded value.
 */
package net.velnovia.client.support.replay;

import java.util.concurrent.atomic.AtomicInteger;

import net.velnovia.client.station.AbstractStation;
import net.velnovia.core.analysis.StationAnalysis;
import net.velnovia.core.archive.ArchivedEvent;
import net.velnovia.core.source.SampleSource;
import net.velnovia.utils.InputType;

final class ArchivedEventSource extends AbstractStation {

	private final ArchivedQuakeReplayDialog dialog;
	private final ArchivedEvent event;

    /**
     * Shared across instances, so ids start at 1 and increase for each source created.
     */
    private static AtomicInteger idCounter = new AtomicInteger(0);

    public ArchivedEventSource(ArchivedQuakeReplayDialog dialog, ArchivedEvent event) {
        super(new StationAnalysis(new SampleSource()), "", "", "", "", event.lat(),
				event.lon(), 0.0, idCounter.incrementAndGet(), -1.0, InputType.UNKNOWN);
		this.dialog = dialog;
		this.event = event;
    }

	@Override
    public double getMaxRatio() {
		// With pWave 1000: a replay time of 999 returns 1, and 1000 or later returns
		// event.maxRatio().
		if(dialog.getReplayTime() >= event.pWave()){
			return event.maxRatio();
		}
		return 1;
	}

	@Override
	public boolean hasDataAt(long time) {
		return true;
	}

	@Override
	public boolean hasData() {
		return true;
	}

	@Override
	public long getDelayMs(long sTime) {
		return Long.MIN_VALUE;
	}
}
