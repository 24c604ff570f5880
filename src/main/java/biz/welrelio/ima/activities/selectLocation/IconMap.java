/*
 * Map from string keys to Bitmap images, with no behaviour beyond HashMap.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.graphics.Bitmap;

import java.util.HashMap;

public class IconMap extends HashMap<String, Bitmap> {


    private static final long serialVersionUID = 4654671285013615753L;

}
