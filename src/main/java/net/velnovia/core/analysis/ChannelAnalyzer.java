/*
 * Feeds incoming miniSEED data records to a station and keeps a sample rate, an analysis window
 * and the last accepted record time. The constructor registers the analyzer on its station, and
 * onRecord then reads and writes these fields through station.getAnalyzer(). Subclasses supply
 * onTrigger and createOutput.
 */
package net.velnovia.core.analysis;

import edu.sc.seis.seisFile.mseed.DataRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.velnovia.core.channel.Channel;
import net.velnovia.core.station.Station;
import org.tinylog.Logger;

public abstract class ChannelAnalyzer {

	private final Station station;
	private Channel channel;
	private double sampleRate = -1;
	public long lastRecordTime;
	private AnalysisWindow window = null;
	private final List listeners = new CopyOnWriteArrayList<>();
	private byte state = 1;
	private long sampleCount;

	public ChannelAnalyzer(Station station) {
		this.station = station;
		station.setAnalyzer(this);
	}

	public final void setChannel(Channel channel) {
		this.channel = channel;
	}

	public final Channel getChannel() {
		return channel;
	}

	public final void onRecord(DataRecord record, long pulseId, int period, boolean bogus) {
		if (state != 0) {
			// Records are counted before validation, so records later dropped for a bad sample
			// rate are still included.
			sampleCount++;
		}

		double recSampleRate = record.getSampleRate();

		if (recSampleRate <= 0) {
			Logger.trace("Invalid sample rate {} on station {}", recSampleRate, station.getAnalyzer().channel.getIdentifier());
			return;
		}

		// The tolerance is 0.2 Hz. Because sampleRate starts at -1, and resetSampleRate restores
		// it, the first record, say at 100 Hz, differs by 101 and rebuilds the window; a period of
		// 5 passes 300 as the window's second argument.
		if (Math.abs(station.getAnalyzer().sampleRate - recSampleRate) > 0.2) {
			ChannelAnalyzer analyzer = station.getAnalyzer();
			analyzer.sampleRate = record.getSampleRate();
			analyzer.window = new AnalysisWindow(analyzer.sampleRate, period * 60, bogus);

			station.getAnalyzer().channel.reset();
		}

		long recordTime = record.getLastSampleBtime().toInstant().toEpochMilli();

		// lastRecordTime advances only for records the station accepts.
		if (station.acceptsRecordTime(recordTime)) {
			station.addRecord(record, pulseId);
			station.getAnalyzer().lastRecordTime = recordTime;
		}
	}

	public abstract void onTrigger(int pulseId, long length);

	public final void reset() {
		channel.reset();
		this.lastRecordTime = 0;

	}

	public final double getSampleRate() {
		return sampleRate;
	}

	public final List getListeners() {
		return listeners;
	}

	public final byte getState() {
		return state;
	}

	public final AnalysisWindow getWindow() {
		return window;
	}

	public final void resetSampleRate() {
		sampleRate = -1;
		window = null;
	}

	public abstract AnalysisOutput createOutput();
}
