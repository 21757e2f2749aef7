// Stands in for ExoPlayer's ProgressiveMediaPeriod (package-private in the served exoplayer-core) as
// the merged ActionRunner and TaskRunner name it: its released flag, callback and prepare step.
package source;

public abstract class LoadingPeriod implements Period {
    public boolean released;
    public Period.Callback callback;

    public abstract void finishPrepare();
}
