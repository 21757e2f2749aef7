/*
 * Sends EventRecords through the Android data transport runtime to the CCT destination. The
 * constructor initializes the runtime and prepares two lazily created senders: one only when the
 * destination supports JSON encoding, and one always. dispatch picks a sender from the configured
 * format, turns the record into bytes with buildResponse and sends it.
 */
package app.encoding;

import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;
import events.EventRecord;
import providers.JsonSenderSupplier;
import providers.ProtoSenderSupplier;

public final class TransportUploader implements Uploader {
    /**
     * Read on every dispatch, where format() both picks the sender and sets how the record is
     * serialized.
     */
    public final UploadSettings config;
    /**
     * Stays null when the destination lacks JSON support, and dispatch then sends nothing for
     * format 0.
     */
    public Provider<Transport<byte[]>> jsonSender;
    public final Provider<Transport<byte[]>> protoSender;

    public TransportUploader(Context context, UploadSettings settings) {
        this.config = settings;

        CCTDestination destination = CCTDestination.INSTANCE;
        // Initialization must come before the getInstance call below.
        TransportRuntime.initialize(context);
        TransportFactory transportFactory = TransportRuntime.getInstance().newFactory(destination);
        // The JSON sender only exists when the destination accepts JSON
        if (CCTDestination.INSTANCE.getSupportedEncodings().contains(Encoding.of("json"))) {
            // Lazy defers building the transport until the first get call in dispatch.
            this.jsonSender = new Lazy<Transport<byte[]>>(new JsonSenderSupplier(transportFactory, 1));
        }

        this.protoSender = new Lazy<Transport<byte[]>>(new ProtoSenderSupplier(transportFactory, 2));
    }

    public static Event<byte[]> buildResponse(UploadSettings settings, EventRecord eventRecord) {

        final int format = settings.format();
        final int eventKind = eventRecord.eventKind;

        // When eventKind is 0 the payload is built from the bytes alone. Any other kind gets an
        // Event with a null code and default priority.
        byte[] bArr = eventRecord.toBytes(format, false);
        if (eventKind != 0) {
            return Event.ofData(bArr);
        } else {
            return Event.ofData(bArr);
        }
    }

    @Override
    public final void dispatch(EventRecord eventRecord) {
        // Format 0 selects the JSON sender, and any other value selects the other one.
        Provider<Transport<byte[]>> provider = this.config.format() == 0 ? this.jsonSender : this.protoSender;
        if (provider != null) {
            Transport<byte[]> sender = provider.get();
            Event<byte[]> response = buildResponse(this.config, eventRecord);
            sender.send(response);
        }
    }
}
