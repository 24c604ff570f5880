/*
 * Wraps an image button used to leave a screen, turning it upside down when constructed and
 * letting callers attach the exit handler afterwards.
 */
package biz.welrelio.ima.activities.shared;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import biz.welrelio.iqos_swipe.R;

public class ExitActivityButton 
{
	private ImageButton order_exit_btn;
	
	public ExitActivityButton(ImageButton button, Resources res)
	{
		order_exit_btn = button;
        order_exit_btn.setRotation(180); //rotate 180 degrees
        int titleStripColor = res.getColor(R.color.custom_pager_title_strip);
        // The exact ARGB value is compared, so only opaque black picks the inverted arrow; any
        // other colour keeps the button's own image.
        if(Color.BLACK == titleStripColor){
        	Bitmap invertedImage = BitmapFactory.decodeResource(res,
                    R.drawable.click_arrow_inverted);
            order_exit_btn.setImageBitmap(invertedImage);
        }
	}
	
	public void setClickListoner(View.OnClickListener exitListener)
	{	
		
		order_exit_btn.setOnClickListener(exitListener);
	}
	
	
}
