package app.camera2;

import kotlin.Unit;

import app.update.Event;

import co.gallara.smileplus.ui.camera.PreviewTakeView;

public final class ToolbarLiveDataInit extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final PreviewTakeView view;

    public ToolbarLiveDataInit(PreviewTakeView previewTakeView) {
        super(0);
        this.view = previewTakeView;
    }

    @Override
    public Unit invoke() {
        Unit emptyValue = Unit.INSTANCE;
        this.view.getViewModel().finishedEvent.setValue(new Event<>(emptyValue));
        return emptyValue;
    }
}
