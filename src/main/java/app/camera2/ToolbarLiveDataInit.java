package app.camera2;

import kotlin.Unit;

import app.update.Event;

import co.gallara.smileplus.ui.camera.PreviewTakeView;

public final class ToolbarLiveDataInit extends kd.j_2 implements jd.a_2 {
    public final PreviewTakeView view;

    public ToolbarLiveDataInit(PreviewTakeView previewTakeView) {
        super(0);
        this.view = previewTakeView;
    }

    @Override
    public Object h() {
        Unit emptyValue = Unit.INSTANCE;
        this.view.getViewModel().finishedEvent.setValue(new Event<>(emptyValue));
        return emptyValue;
    }
}
