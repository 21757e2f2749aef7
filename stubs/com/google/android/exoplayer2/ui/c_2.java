// Stands in for ExoPlayer's PlayerControlView as the merged ActionRunner and TaskRunner name it: the
// hide and progress-update steps they post are private in the served exoplayer-ui.
package com.google.android.exoplayer2.ui;

public abstract class c_2 {
    public abstract void hide();

    public abstract void updateProgress();
}
