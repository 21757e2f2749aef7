/*
 * A no-argument Kotlin function object. Invoking it emits a Unit event on the PreviewTakeView view
 * model's finishedEvent and returns Unit.
 */
package app.camera2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.update.Event;

import co.gallara.smileplus.ui.camera.PreviewTakeView;

public final class ToolbarLiveDataInit extends Lambda implements Function0 {
    public final PreviewTakeView view;

    public ToolbarLiveDataInit(PreviewTakeView previewTakeView) {
        // Arity 0 matches Function0.
        super(0);
        this.view = previewTakeView;
    }

    @Override
    public Object invoke() {
        Unit emptyValue = Unit.INSTANCE;
        this.view.getViewModel().finishedEvent.setValue(new Event<>(emptyValue));
        return emptyValue;
    }
}
