package app.camera2;

import app.update.Event;

import co.gallara.smileplus.ui.camera.PreviewTakeView;

public final class ToolbarLiveDataInit extends kd.j_2 implements jd.a_2 {
    public final PreviewTakeView view;

    public ToolbarLiveDataInit(PreviewTakeView previewTakeView) {
        this.view = previewTakeView;
        super(0);
    }

    @Override
    public Object h() {
        yc.m_2 emptyValue = yc.m_2.a;
        this.view.getViewModel().toolbarEvent.j(new Event<>(emptyValue));
        return emptyValue;
    }
}
