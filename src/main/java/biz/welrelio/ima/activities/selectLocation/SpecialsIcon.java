/*
 * Shows or hides a special-offer image that subclasses supply through getImageView.
 */
package biz.welrelio.ima.activities.selectLocation;

import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class SpecialsIcon {

	/**
	 * Evaluated while this base class is being built, before any subclass field is initialized.
	 */
	ImageView special = getImageView();
	
	public void makeVisible(){
		special.setVisibility(ViewGroup.VISIBLE);
	}
	
	protected abstract ImageView getImageView();

	public void showSpecialIcon(){
		special.setVisibility(ViewGroup.VISIBLE);
	}
	
	/**
	 * INVISIBLE keeps the icon's space in the layout, unlike GONE.
	 */
	public void hideSpecialIcon(){
		special.setVisibility(ViewGroup.INVISIBLE);
	}
	
}
