/*
 * A quake model for the replay whose group points back at its own event.
 */
package net.velnovia.client.support.replay;

import net.velnovia.core.earthquake.model.EventGroup;
import net.velnovia.core.earthquake.model.QuakeEvent;
import net.velnovia.core.earthquake.model.QuakeModel;

final class ReplayQuakeModel extends QuakeModel {

	private final ArchivedQuakeReplayDialog dialog;

	public ReplayQuakeModel(ArchivedQuakeReplayDialog dialog, QuakeEvent quake) {
		super(new EventGroup(), quake);
		getGroup().event = quake;
		this.dialog = dialog;
	}

	@Override
	public final long getOrigin() {
		// The origin reported is the wall-clock time at which the replay reaches the quake's
		// origin, not the archived origin.
		return dialog.getPlaybackTime();
	}
}
