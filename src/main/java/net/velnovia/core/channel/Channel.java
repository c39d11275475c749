package net.velnovia.core.channel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import edu.sc.seis.seisFile.mseed.DataRecord;

/**
 * One channel of a station and the records it has been handed.
 */
public final class Channel {

    private final String identifier;
    private final List<DataRecord> records = new CopyOnWriteArrayList<>();

    public Channel(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void addRecord(DataRecord record) {
        records.add(record);
    }

    public List<DataRecord> getRecords() {
        return List.copyOf(records);
    }

    /** Drops the records, e.g. when the sample rate changed and they no longer fit. */
    public void reset() {
        records.clear();
    }
}
