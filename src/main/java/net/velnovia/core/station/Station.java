package net.velnovia.core.station;

import edu.sc.seis.seisFile.mseed.DataRecord;

import net.velnovia.core.analysis.ChannelAnalyzer;

/**
 * A source of miniSEED records, analysed by its channel analyzer.
 */
public interface Station {

    void setAnalyzer(ChannelAnalyzer analyzer);

    ChannelAnalyzer getAnalyzer();

    /** @return true when a record ending at that time (epoch milliseconds) is to be stored */
    boolean acceptsRecordTime(long time);

    void addRecord(DataRecord record, long pulseId);
}
