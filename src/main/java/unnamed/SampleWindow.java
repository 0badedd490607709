/*
 * Resamples timestamped six-value samples into consecutive windows, each 40,000,000 timestamp
 * units long, and reports each window's weighted average to a TimedValuesCallback. addSample
 * appends to a history list and emits every window that has closed. advanceBoundary keeps the
 * window end on a multiple of the window length. Up to five spent Sample objects wait in the
 * pool's LinkedList for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;

public final class SampleWindow {
    public final ArrayList samples = new ArrayList();
    public final AdSdkBridge pool;
    public long boundary;
    public final float[] accum;
    public final TimedValuesCallback listener;

    public SampleWindow(TimedValuesCallback timedValuesCallback) {
        // The pool starts with five zeroed samples, and its free list never grows beyond five.
        AdSdkBridge adSdkBridge = new AdSdkBridge(14, false);
        adSdkBridge.target = new LinkedList();
        float[] zeros = new float[6];
        for (int i = 0; i < 5; i++) {
            Sample sample = new Sample();
            sample.timestamp = 0L;
            float[] sampleValues = sample.values;
            if (6 <= sampleValues.length) {
                System.arraycopy(zeros, 0, sampleValues, 0, 6);
            }
            LinkedList linkedList = (LinkedList) adSdkBridge.target;
            if (linkedList.size() < 5) {
                linkedList.offer(sample);
            }
        }
        this.pool = adSdkBridge;
        // -1 marks the window end as unset until a sample arrives.
        this.boundary = -1L;
        this.accum = new float[6];
        this.listener = timedValuesCallback;
    }

    public final void advanceBoundary(long timestamp) {
        // Picks the smallest multiple of 40,000,000 above the timestamp: 80,000,000 gives
        // 120,000,000, and 100,000,000 gives ceil(2.5) × 40,000,000, also 120,000,000.
        if (timestamp % 40000000 == 0) {
            this.boundary = timestamp + 40000000;
        } else {
            this.boundary = ((long) Math.ceil(((double) timestamp) / 4.0E7d)) * 40000000;
        }
    }

    public final void addSample(long timestamp, float[] values) {
        Sample sample;
        long now = timestamp;
        ArrayList arrayList = this.samples;
        if (arrayList.size() > 0) {
            // A gap of more than 200,000,000 since the last sample discards the whole history
            // without pooling it, and resets the window.
            if ((now - ((Sample) StringFormatter.fromEnd(arrayList, 1)).timestamp > 200000000)) {
                arrayList.clear();
                this.boundary = -1;
            }
        }
        // Once more than 125 samples are held, the oldest is dropped and not pooled. The window
        // end is realigned if the new oldest sample lies past it.
        if (((long) arrayList.size()) > 125) {
            arrayList.remove(0);
            if (((Sample) arrayList.get(0)).timestamp > this.boundary) {
                advanceBoundary(((Sample) arrayList.get(0)).timestamp);
            }
        }
        AdSdkBridge adSdkBridge = this.pool;
        Sample pooled = (Sample) ((LinkedList) adSdkBridge.target).poll();
        if (pooled != null) {
            sample = pooled;
        } else {
            sample = new Sample();
        }
        sample.timestamp = now;
        // A longer input array is not copied at all, and a shorter one overwrites only the leading
        // entries, so a reused sample keeps its old values in the rest.
        if (values.length <= sample.values.length) {
            System.arraycopy(values, 0, sample.values, 0, values.length);
        }
        arrayList.add(sample);
        long currentBoundary = this.boundary;
        long totalWeight = 0;
        if (currentBoundary < 0) {
            advanceBoundary(now);
        }
        // Emits the time-weighted average of the interpolated values for every completed window.
        while (arrayList.size() >= 2 && ((Sample) StringFormatter.fromEnd(arrayList, 1)).timestamp > this.boundary) {
            long windowStart = this.boundary - 40000000;
            float[] sums = this.accum;
            for (int i = 0; i < 6; i++) {
                sums[i] = 0.0f;
            }
            int lastIndex = -1;
            for (int index = 1; index < arrayList.size(); index++) {
                Sample previous = (Sample) arrayList.get(index - 1);
                Sample current = (Sample) arrayList.get(index);
                long gap = current.timestamp - previous.timestamp;
                // Only pairs with rising timestamps that overlap the window count. Each one adds
                // its overlap as weight, plus StringFormatter.interpolate at the overlap's
                // midpoint times that weight. For samples at 0 and 60,000,000 and a window from 0
                // to 40,000,000, the overlap is 40,000,000 with midpoint 20,000,000.
                if (!(gap <= 0 || current.timestamp <= windowStart || previous.timestamp >= this.boundary)) {
                    long max = Math.max(previous.timestamp, windowStart);
                    long min = Math.min(current.timestamp, this.boundary) - max;
                    totalWeight += min;
                    for (int k = 0; k < 6; k++) {
                        sums[k] = StringFormatter.interpolate(0.5f * ((float) min) + max, previous.timestamp, (current.values[k] - previous.values[k]) / gap, previous.values[k]) * ((float) min) + sums[k];
                    }
                    lastIndex = index;
                }
            }
            // With a null listener or zero weight, the report is skipped but the window still
            // advances. The listener gets the shared accum array, which the next window
            // overwrites.
            if (this.listener != null && !(totalWeight == 0)) {
                for (int i = 0; i < 6; i++) {
                    sums[i] = sums[i] / ((float) totalWeight);
                }
                this.listener.onTimedValues(this.boundary, sums);
            }
            // Keeps the last overlapping pair at the front for the next window. The removed
            // samples refill the pool up to five.
            for (int i = 0; i < lastIndex - 1; i++) {
                Sample removed = (Sample) arrayList.remove(0);
                AdSdkBridge bridge = this.pool;
                if (removed != null) {
                    LinkedList linkedList = (LinkedList) bridge.target;
                    if (linkedList.size() < 5) {
                        linkedList.offer(removed);
                    }
                }
            }
            this.boundary += 40000000;
            totalWeight = 0;
        }
    }
}
