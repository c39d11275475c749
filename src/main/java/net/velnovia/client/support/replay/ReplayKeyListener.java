/*
 * Keyboard controls for the replay clock and window.
 */
package net.velnovia.client.support.replay;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ReplayKeyListener extends KeyAdapter {
	
	private ArchivedQuakeReplayDialog dialog;

	ReplayKeyListener(ArchivedQuakeReplayDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void keyPressed(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.VK_RIGHT) {
			// Lowering playbackTime raises getReplayTime(), so RIGHT jumps 5 s forward and LEFT
			// jumps 5 s back.
			dialog.playbackTime -= 5000L;
		}
		if (keyEvent.getKeyCode() == KeyEvent.VK_LEFT) {
			dialog.playbackTime += 5000L;
		}
		if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {
			// Restarts the replay at 5 s before the origin, as in the constructor.
			dialog.playbackTime = System.currentTimeMillis() + 5000L;
		}
		if(keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE){
			// Disposing fires windowClosed for the dialog's window listeners.
			dialog.dispose();
		}
	}
}
