/*
 * Copies six values from the source into final Long fields; each is cast to Long, so a value of
 * another type throws ClassCastException at construction, while null passes through.
 */
package app.transport.util;

public final class TimingSnapshot {
    public final Long startMillis;
    public final Long endMillis;
    public final Long durationMillis;
    public final Long firstMillis;
    public final Long lastMillis;
    public final Long countMillis;

    public TimingSnapshot(final n2.m_2 source) {
        this.startMillis = (Long) source.startMillis;
        this.endMillis = (Long) source.endMillis;
        this.durationMillis = (Long) source.durationMillis;
        this.firstMillis = (Long) source.firstMillis;
        this.lastMillis = (Long) source.lastMillis;
        this.countMillis = (Long) source.countMillis;
    }
}
