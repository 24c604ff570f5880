/*
 * Callback interface that takes a single Bitmap through updateImage.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.graphics.Bitmap;

public interface ImageUpdateListener {
    void updateImage(Bitmap bitmap);
}
