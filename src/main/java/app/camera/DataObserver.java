package app.camera;

import androidx.lifecycle.Observer;

import app.update.Event;

import co.gallara.smileplus.ui.camera.PreviewTakeView;

/**
 * Closes the preview screen when its view model reports it finished.
 */
public final class DataObserver implements Observer<Event<?>> {
    public final PreviewTakeView view;
    public final int kind;

    public DataObserver(PreviewTakeView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Event<?> event) {
        if (event.getContentIfNotHandled() != null) {
            view.finish();
        }
    }
}
