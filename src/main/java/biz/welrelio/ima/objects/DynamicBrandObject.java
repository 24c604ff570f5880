/*
 * Mutable holder pairing a logo bitmap with a cover bitmap; both stay null until their setters
 * run.
 */
package biz.welrelio.ima.objects;

import android.graphics.Bitmap;

public class DynamicBrandObject {
	private Bitmap logo;
	private Bitmap cover;
	
	public Bitmap getLogo() {
		return logo;
	}
	public void setLogo(Bitmap logo) {
		this.logo = logo;
	}
	public Bitmap getCover() {
		return cover;
	}
	public void setCover(Bitmap cover) {
		this.cover = cover;
	}
}
