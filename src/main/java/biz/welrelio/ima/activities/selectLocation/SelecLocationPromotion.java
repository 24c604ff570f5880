package biz.welrelio.ima.activities.selectLocation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import biz.welrelio.ima.objects.ioms_native_objects.SpecialsObject;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

/**
 * Responsible for:
 * <p>Pulling and showing specials images from Ioms and storing Promotion data used for links on the select location screen.
 */
public abstract class SelecLocationPromotion
{

	// ///// VARIABLES ///////////////////////////////////////////
	private Bitmap	result;

	/** Which promotion is currently being shown: image, title, description, link. */
	public SpecialsObject currentPromotion;

	/** Used for launching a web view to the current promotion. */
	public static String url;

	private Random	rand	= new Random(); // Random number generator


	// //// METHODS//////////////////////////////////////
	/**
	 * Select and show a random image from a list of Specials.
	 * 
	 * @param specials
	 *            List of Specials to choose from.
	 * @param listener
	 *            Receives the downloaded image (or null) on the UI thread.
	 */
	public void getImage(final ArrayList<SpecialsObject> specials, final ImageUpdateListener listener) throws SpecialsErrorExeption
	{

		// Cleared before the background task starts so a call with no specials hands the listener
		// null rather than the previous image.
		result = null;

		// Throws on the caller's thread before anything is posted; an empty list is not an error
		// and yields a null image.
		if (specials == null)
			throw new SpecialsErrorExeption("Specials are null");

		ThreadPoolUtils.post(new Runnable()
		{

			@Override
			public void run()
			{
				// Runs on a pool thread, so the network download in getBitmapFromUrl never blocks
				// the UI thread.
				int size = specials.size();
				if (size > 0)
				{
					// nextInt(size) returns 0 to size-1, for example 0, 1 or 2 for three specials.
					int randIndex = rand.nextInt(size);
					// Set before the download, so currentPromotion already names the chosen
					// special even if its image then fails to load.
					currentPromotion = specials.get(randIndex);

					result = getBitmapFromUrl(specials.get(randIndex).promotionImageUrl);
				}

				// The listener touches views, so the result is handed back on the UI thread.
				UiThreadGuard.post(new Runnable()
				{
					@Override
					public void run()
					{
						listener.updateImage(result);
					}

				});

			}

		});

	}


	/** Download the image at urlString; returns null for an empty URL or on failure. */
	private Bitmap getBitmapFromUrl(String urlString)
	{
		Bitmap result = null;

		// A null or empty URL returns null without opening a connection.
		if (urlString == null || urlString.equals(""))
			return result;

		try
		{
			URL url = new URL(urlString);

			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			Bitmap myBitmap = BitmapFactory.decodeStream(input);
			Log.e("Bitmap", "returned");
			result = myBitmap;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Log.e("Exception", e.getMessage());
			result = null;
		}

		return result;
	}


	/**
	 * Redirect the user to a web view with the current promotion link
	 */
	public abstract void openWebView();

}
