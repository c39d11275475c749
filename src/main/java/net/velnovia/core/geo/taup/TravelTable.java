package net.velnovia.core.geo.taup;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import edu.sc.seis.TauP.Arrival;
import edu.sc.seis.TauP.SeismicPhase;
import edu.sc.seis.TauP.TauModel;
import edu.sc.seis.TauP.TauModelException;
import edu.sc.seis.TauP.TauModelLoader;

/**
 * How far the first P and S waves of a quake have travelled, from first-arrival times of the
 * iasp91 model, tabled at every degree of distance once per source depth.
 */
public final class TravelTable {

    private static final String[] P_PHASES = { "p", "P", "Pn", "Pdiff", "PKP", "PKiKP", "PKIKP" };
    private static final String[] S_PHASES = { "s", "S", "Sn", "Sdiff", "SKS", "SKiKS", "SKIKS" };
    private static final int MAX_DEGREES = 180;

    private static volatile TauModel model;

    /** Key: depth in km. Value: first-arrival seconds of P and of S at 0..180 degrees. */
    private static final Map<Double, double[][]> tables = new ConcurrentHashMap<>();

    private TravelTable() {
    }

    public static void load() throws TauModelException {
        model = TauModelLoader.load("iasp91");
    }

    /** @return degrees the first P wave has travelled after that time; 0 before it reaches the surface */
    public static double getPWaveAngle(double depthKm, double seconds) {
        return angle(table(depthKm)[0], seconds);
    }

    /** @return degrees the first S wave has travelled after that time; 0 before it reaches the surface */
    public static double getSWaveAngle(double depthKm, double seconds) {
        return angle(table(depthKm)[1], seconds);
    }

    private static double[][] table(double depthKm) {
        return tables.computeIfAbsent(depthKm, depth -> {
            try {
                TauModel corrected = model.depthCorrect(depth);
                return new double[][] { firstArrivals(corrected, P_PHASES), firstArrivals(corrected, S_PHASES) };
            } catch (TauModelException e) {
                throw new IllegalStateException("No travel times for depth " + depth + " km", e);
            }
        });
    }

    private static double[] firstArrivals(TauModel corrected, String[] phases) throws TauModelException {
        double[] times = new double[MAX_DEGREES + 1];
        Arrays.fill(times, Double.NaN);
        for (String name : phases) {
            SeismicPhase phase = new SeismicPhase(name, corrected);
            for (int degrees = 0; degrees <= MAX_DEGREES; degrees++) {
                for (Arrival arrival : phase.calcTime(degrees)) {
                    if (Double.isNaN(times[degrees]) || arrival.getTime() < times[degrees]) {
                        times[degrees] = arrival.getTime();
                    }
                }
            }
        }
        return times;
    }

    /** Interpolates the distance at that time between the tabled degrees around it. */
    private static double angle(double[] times, double seconds) {
        int last = -1;
        for (int degrees = 0; degrees <= MAX_DEGREES; degrees++) {
            double time = times[degrees];
            if (Double.isNaN(time)) {
                continue;
            }
            if (time > seconds) {
                return last < 0 ? 0 : last + (degrees - last) * (seconds - times[last]) / (time - times[last]);
            }
            last = degrees;
        }
        return Math.max(last, 0);
    }
}
