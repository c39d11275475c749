/*
 * A quake layer for the replay view, built from the given quake models.
 */
package net.velnovia.client.support.replay;

import java.util.Collection;

import net.velnovia.client.support.display.layers.QuakeLayer;
import net.velnovia.core.earthquake.model.QuakeEvent;
import net.velnovia.core.earthquake.model.QuakeModel;

final class ReplayEventFilter extends QuakeLayer {
	
	private ReplayView view;

	ReplayEventFilter(ReplayView view, Collection<QuakeModel> events) {
		super(events);
		this.view = view;
	}

	@Override
	protected final boolean isHidden(QuakeEvent event) {
		// No event is ever hidden in the replay.
		return false;
	}
}
