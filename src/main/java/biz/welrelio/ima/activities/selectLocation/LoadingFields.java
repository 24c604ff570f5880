/*
 * Shows and hides a splash image, a progress bar and a loading text as one group, and sets the bar
 * from a fraction. Subclasses supply the three views through abstract getters that the constructor
 * calls.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class  LoadingFields implements ActivityFieldsInterface {

    private ImageView splash;
    /**
     * Static, so the bar from the most recently constructed instance is the one every instance
     * shows, hides and updates.
     */
    private static ProgressBar progressBarSearchLocations;
    private TextView loadingMenuTv;


    /**
     * The abstract getters run before subclass field initialisers, so an implementation must not
     * rely on its own instance fields.
     */
    public LoadingFields() {

        this.splash = getSplash();
        this.loadingMenuTv = getLoadingText();
        this.progressBarSearchLocations = getProgressBar();

    }

    @Override
    public void showFields() {

        splash.setVisibility(View.VISIBLE);
        progressBarSearchLocations.setVisibility(View.VISIBLE);
        loadingMenuTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFields() {
        splash.setVisibility(View.GONE);
        progressBarSearchLocations.setVisibility(View.GONE);
        loadingMenuTv.setVisibility(View.GONE);
    }

    protected abstract ProgressBar getProgressBar();

    protected abstract TextView getLoadingText();

    protected abstract ImageView getSplash();


    /**
     * percentage is a fraction of the bar's maximum, and the product is truncated. For example, a
     * max of 100 and 0.255 gives 25.
     */
    public void updateProgressBar(double percentage) {

        progressBarSearchLocations.setProgress((int) (progressBarSearchLocations.getMax() * percentage));

    }


}
