/*
 * Feeds hand-built miniSEED records, set only by their rate and start offset, to a ChannelAnalyzer
 * whose trigger and output hooks do nothing. The tests pin how the first record sets the sample
 * rate and analysis window, when a rate change rebuilds the window and clears the channel's
 * records, and which records are stored and advance the last record time.
 */
package net.velnovia.core.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.time.Instant;
import java.util.List;

import edu.sc.seis.seisFile.mseed.Btime;
import edu.sc.seis.seisFile.mseed.DataHeader;
import edu.sc.seis.seisFile.mseed.DataRecord;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.velnovia.core.channel.Channel;
import net.velnovia.core.source.SampleSource;

class ChannelAnalyzerTest {

    private static final Instant START = Instant.parse("2026-12-16T10:00:00Z");

    private final Channel channel = new Channel("XX.ABC.00.HHZ");
    private ChannelAnalyzer analyzer;

    @BeforeEach
    void feed() {
        // An anonymous subclass fills in the two hooks with no-ops, so only the record handling is
        // exercised.
        analyzer = new ChannelAnalyzer(new SampleSource()) {
            @Override
            public void onTrigger(int pulseId, long length) {
            }

            @Override
            public AnalysisOutput createOutput() {
                return new AnalysisOutput() {
                };
            }
        };
        // Stored records are read back from this channel in the asserts.
        analyzer.setChannel(channel);
    }

    /** A record of 100 samples starting that many seconds after START. */
    private static DataRecord record(double sampleRate, int secondsLater) {
        DataHeader header = new DataHeader(1, 'D', false);
        header.setNetworkCode("XX");
        header.setStationIdentifier("ABC");
        header.setLocationIdentifier("00");
        header.setChannelIdentifier("HHZ");
        header.setStartBtime(new Btime(START.plusSeconds(secondsLater)));
        header.setNumSamples((short) 100);
        header.setSampleRate(sampleRate);
        return new DataRecord(header);
    }

    private static long lastSample(DataRecord record) {
        // Time of the record's last sample in epoch milliseconds, the form lastRecordTime is
        // compared in.
        return record.getLastSampleBtime().toInstant().toEpochMilli();
    }

    @Test
    void theFirstRecordSetsTheRateAndWindowAndIsStored() {
        DataRecord first = record(40, 0);
        analyzer.onRecord(first, 1, 5, false);
        assertEquals(40, analyzer.getSampleRate());
        assertEquals(new AnalysisWindow(40, 300, false), analyzer.getWindow());
        assertEquals(List.of(first), channel.getRecords());
        assertEquals(lastSample(first), analyzer.lastRecordTime);
    }

    @Test
    void aRateChangeBeyondAFifthBuildsANewWindowAndResetsTheChannel() {
        analyzer.onRecord(record(40, 0), 1, 5, false);
        AnalysisWindow window = analyzer.getWindow();
        // A change from 40 to 40.1 keeps the very same window object and adds the record; a change
        // from 40 to 100 builds a window from the new rate and arguments and leaves only the
        // changed record.
        DataRecord close = record(40.1, 10);
        analyzer.onRecord(close, 2, 5, false);
        assertSame(window, analyzer.getWindow());
        assertEquals(2, channel.getRecords().size());

        DataRecord changed = record(100, 20);
        analyzer.onRecord(changed, 3, 2, true);
        assertEquals(new AnalysisWindow(100, 120, true), analyzer.getWindow());
        assertEquals(List.of(changed), channel.getRecords());
    }

    @Test
    void aRecordWithoutARateChangesNothing() {
        DataRecord first = record(40, 0);
        analyzer.onRecord(first, 1, 5, false);
        AnalysisWindow window = analyzer.getWindow();
        // A rate of zero leaves the rate, window, stored records and last time as they were, even
        // with the other arguments changed.
        analyzer.onRecord(record(0, 10), 2, 2, true);
        assertEquals(40, analyzer.getSampleRate());
        assertSame(window, analyzer.getWindow());
        assertEquals(List.of(first), channel.getRecords());
        assertEquals(lastSample(first), analyzer.lastRecordTime);
    }

    @Test
    void aRecordNotLaterThanTheLastIsNotStored() {
        DataRecord latest = record(40, 10);
        analyzer.onRecord(latest, 1, 5, false);
        // A record starting at the same time as the last, and one starting earlier, are both left
        // out; only the first stays stored.
        analyzer.onRecord(record(40, 10), 2, 5, false);
        analyzer.onRecord(record(40, 0), 3, 5, false);
        assertEquals(List.of(latest), channel.getRecords());
        assertEquals(lastSample(latest), analyzer.lastRecordTime);
    }
}
