/*
 * Message with four repeated fields: two lists of longs (timestamps and counters) and two lists of
 * messages (events and entries). The static helpers change a given message in place using
 * copy-before-write. Before adding or removing, they check whether the current list may be
 * modified and, if not, swap in a list from mutableCopy, so they never write to the list object
 * they replace. The getters return the list fields themselves. dispatch answers the numbered
 * requests MessageBuilder sends, such as creating a fresh message or builder.
 */
package app.config;

import java.util.List;

public final class BatchMessage extends GeneratedMessageLite<BatchMessage, BatchBuilder> implements MessageLiteOrBuilder {
    /**
     * Single shared default, created and registered with GeneratedMessageLite once when the class
     * loads; createBuilder and both default accessors go through it.
     */
    private static final BatchMessage DEFAULT_INSTANCE;
    private LongList counters = PrimitiveArrayList.EMPTY_LIST;
    private ProtoList<Entry> entries = (ProtoList<Entry>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private ProtoList<Event> events = (ProtoList<Event>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private LongList timestamps = PrimitiveArrayList.EMPTY_LIST;

    static {
        BatchMessage batchMessage = new BatchMessage();
        DEFAULT_INSTANCE = batchMessage;
        GeneratedMessageLite.registerDefaultInstance(BatchMessage.class, batchMessage);
    }

    public static void addAllTimestamps(BatchMessage batchMessage, Iterable iterable) {
        LongList longList = batchMessage.timestamps;
        // The cast requires timestamps to be a MutableLongList; its isMutable flag decides whether
        // a replacement list is taken before appending.
        if (!((MutableLongList) longList).isMutable) {
            batchMessage.timestamps = GeneratedMessageLite.mutableCopy(longList);
        }
        // The items are appended to the field's current list, which after the check above is the
        // replacement when the old list was not mutable.
        Lists.addAll(iterable, batchMessage.timestamps);
    }

    public static void clearTimestamps(BatchMessage batchMessage) {
        // Clearing swaps in the static empty list instead of emptying the current one, so a list
        // already returned by getTimestampsList keeps its elements.
        batchMessage.timestamps = PrimitiveArrayList.EMPTY_LIST;
    }

    public static void addAllCounters(BatchMessage batchMessage, Iterable iterable) {
        LongList longList = batchMessage.counters;
        if (!((MutableLongList) longList).isMutable) {
            batchMessage.counters = GeneratedMessageLite.mutableCopy(longList);
        }
        Lists.addAll(iterable, batchMessage.counters);
    }

    public static void clearCounters(BatchMessage batchMessage) {
        batchMessage.counters = PrimitiveArrayList.EMPTY_LIST;
    }

    public static void addAllEvents(BatchMessage batchMessage, Iterable iterable) {
        ProtoList<Event> protoList = batchMessage.events;
        // Same check as the long lists, but ProtoList reports mutability through isModifiable
        // instead of a field.
        if (!protoList.isModifiable()) {
            batchMessage.events = GeneratedMessageLite.mutableCopy(protoList);
        }
        Lists.addAll(iterable, batchMessage.events);
    }

    public static void removeEvents(BatchMessage batchMessage, int i) {
        ProtoList<Event> protoList = batchMessage.events;
        // Removing uses the same check as the add helpers, so the list object it replaces is never
        // altered.
        if (!protoList.isModifiable()) {
            batchMessage.events = GeneratedMessageLite.mutableCopy(protoList);
        }
        batchMessage.events.remove(i);
    }

    public static void addAllEntries(BatchMessage batchMessage, Iterable iterable) {
        ProtoList<Entry> protoList = batchMessage.entries;
        if (!protoList.isModifiable()) {
            batchMessage.entries = GeneratedMessageLite.mutableCopy(protoList);
        }
        Lists.addAll(iterable, batchMessage.entries);
    }

    public static void removeEntries(BatchMessage batchMessage, int i) {
        ProtoList<Entry> protoList = batchMessage.entries;
        if (!protoList.isModifiable()) {
            batchMessage.entries = GeneratedMessageLite.mutableCopy(protoList);
        }
        batchMessage.entries.remove(i);
    }

    public static BatchBuilder createBuilder() {
        // After the i - 1 shift in dispatch, request 5 lands on case 4 and returns a new
        // BatchBuilder(null).
        return (BatchBuilder) DEFAULT_INSTANCE.dispatch(5, null, null);
    }

    public static BatchMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BatchMessage defaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final int getCountersCount() {
        // The cast requires counters to hold a PrimitiveArrayList; getTimestampsCount places the
        // same requirement on timestamps.
        return ((PrimitiveArrayList) this.counters).size();
    }

    public final List<Long> getCountersList() {
        // Returns the field itself, so a caller sees later in-place additions only until an add or
        // clear helper swaps in a different list.
        return this.counters;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final List<Entry> getEntriesList() {
        return this.entries;
    }

    public final Entry getEntry(int i) {
        return (Entry) this.entries.get(i);
    }

    public final Event getEvent(int i) {
        return (Event) this.events.get(i);
    }

    public final int getEventsCount() {
        return this.events.size();
    }

    public final List<Event> getEventsList() {
        return this.events;
    }

    public final int getTimestampsCount() {
        return ((PrimitiveArrayList) this.timestamps).size();
    }

    public final List<Long> getTimestampsList() {
        return this.timestamps;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Requests are numbered from 1 and shifted down by one. 1 gives byte 1, which
        // MessageBuilder.buildPartial reads as already initialized. 3 gives the RawMessageInfo, 4
        // a new empty message, 5 a new builder and 6 the default instance. 2 and any other number
        // give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Event.class, "", Entry.class});
            case 3:
                return new BatchMessage();
            case 4:
                return new BatchBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
