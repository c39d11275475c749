/*
 * A replay window for one archived quake. It shows a ReplayView driven by a clock offset field,
 * playbackTime, that the key listener shifts. A single-thread scheduler repaints the view at the
 * idle frame rate until the window closes and ExecutorShutdownListener shuts it down.
 */
package net.velnovia.client.support.replay;

import java.awt.Frame;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;

import net.velnovia.core.archive.ArchivedQuake;
import net.velnovia.utils.NamedThreadFactory;

public final class ArchivedQuakeReplayDialog extends JDialog {

	private final ArchivedQuake quake;
	final ReplayView view;

	// wall-clock time at which the replay reaches the quake's origin time
	long playbackTime;
	
    public ArchivedQuakeReplayDialog(Frame parent, ArchivedQuake quake) {
        super(parent);
        // Starting 5 s in the future makes the replay begin 5 s before the quake's origin time.
        this.playbackTime = System.currentTimeMillis() + 5000L;
        this.quake = quake;
        this.view = new ReplayView(this, quake);
        add(view);
        setTitle("Replay of M%.1f %s".formatted(quake.getMagnitude(), quake.getRegion()));
        pack();
        setLocationRelativeTo(parent);
        ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor(
        		new NamedThreadFactory("ArchivedQuakeAnimation repaint"));
        // The first repaint runs after 1 s. RepaintTask then reschedules itself.
        executorService.schedule(new RepaintTask(this, executorService), 1, TimeUnit.SECONDS);
        addWindowListener(new ExecutorShutdownListener(this, executorService));
        addKeyListener(new ReplayKeyListener(this));

    }
    
    public final long getPlaybackTime() {
    	return playbackTime;
    }
    
    public final long getReplayTime() {
    	// With playbackTime = now + 5000, this gives origin - 5000. After 7 s of wall time it
    	// gives origin + 2000.
    	return quake.getOrigin() + (System.currentTimeMillis() - getPlaybackTime());
    }

}
