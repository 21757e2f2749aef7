package app.encoding;

import android.content.Context;

import destination.Destination;
import events.EventRecord;
import factory.SenderFactory;
import inject.ValueProvider;
import lazy.LazyProvider;
import providers.JsonSenderSupplier;
import providers.ProtoSenderSupplier;
import runtime.RuntimeHolder;
import transport.Payload;
import transport.PayloadFormat;
import transport.PayloadImpl;
import transport.PayloadPriority;
import transport.Sender;

public final class TransportUploader implements Uploader {
    public final UploadSettings config;
    /**
     * Stays null when the destination does not accept JSON. In that case dispatch drops every
     * record while the format is 0.
     */
    public ValueProvider<Sender<byte[]>> jsonSender;
    public final ValueProvider<Sender<byte[]>> protoSender;

    public TransportUploader(Context context, UploadSettings settings) {
        this.config = settings;

        Destination destination = Destination.INSTANCE;
        // The runtime must be initialized before a factory is requested from its instance.
        RuntimeHolder.initialize(context);
        SenderFactory transportFactory = RuntimeHolder.getInstance().newFactory(destination);
        // The JSON sender only exists when the destination accepts JSON
        if (Destination.SUPPORTED_FORMATS.contains(new PayloadFormat("json"))) {
            this.jsonSender = new LazyProvider<Sender<byte[]>>(new JsonSenderSupplier(transportFactory, 1));
        }

        this.protoSender = new LazyProvider<Sender<byte[]>>(new ProtoSenderSupplier(transportFactory, 2));
    }

    public static Payload<byte[]> buildResponse(UploadSettings settings, EventRecord eventRecord) {

        final int format = settings.format();
        final int eventKind = eventRecord.eventKind;

        // When eventKind is 0 the payload is built from the bytes alone. Any other kind gets a
        // PayloadImpl with a null first argument and default priority.
        byte[] bArr = eventRecord.toBytes(format, false);
        if (eventKind != 0) {
            return new PayloadImpl<>(null, bArr, PayloadPriority.DEFAULT);
        } else {
            return Payload.fromBytes(bArr);
        }
    }

    @Override
    public final void dispatch(EventRecord eventRecord) {
        // Format 0 selects the JSON sender, and any other format value selects the proto sender.
        ValueProvider<Sender<byte[]>> provider = this.config.format() == 0 ? this.jsonSender : this.protoSender;
        if (provider != null) {
            // The sender is requested from the provider on every dispatch.
            Sender<byte[]> sender = provider.get();
            Payload<byte[]> response = buildResponse(this.config, eventRecord);
            sender.send(response);
        }
    }
}
