package net.velnovia.core.source;

import edu.sc.seis.seisFile.mseed.DataRecord;

import net.velnovia.core.analysis.ChannelAnalyzer;
import net.velnovia.core.station.Station;

/**
 * A station whose records go to its analyzer's channel, each later than the one before.
 */
public class SampleSource implements Station {

    private ChannelAnalyzer analyzer;

    @Override
    public void setAnalyzer(ChannelAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public ChannelAnalyzer getAnalyzer() {
        return analyzer;
    }

    @Override
    public boolean acceptsRecordTime(long time) {
        return time > analyzer.lastRecordTime;
    }

    @Override
    public void addRecord(DataRecord record, long pulseId) {
        analyzer.getChannel().addRecord(record);
    }
}
