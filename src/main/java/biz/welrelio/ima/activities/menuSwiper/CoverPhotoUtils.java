package biz.welrelio.ima.activities.menuSwiper;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.iomsNotSetException;

/**
 * 
 * Utility to construct url of the cover photo
 */
public class CoverPhotoUtils {
	
	  
	
	/**
	 * assemble the full path to the cover photo
	 * 
	 * @return the full url of the cover photo
	 */
	public static String getCoverPhotoPath()
			throws iomsNotSetException {
		
		String coverPhotoPath;
		
	
		// Always HTTPS; getServer() may throw iomsNotSetException, which propagates to the caller.
		String hostname = "https://" + MasterMenu.getServer().getHost() ;
		
		// The relative URL is appended after "/ioms", so it is expected to begin with a slash,
		// e.g. host/ioms/img/cover.png.
		coverPhotoPath = hostname 
								+ "/ioms" +
								ClientFacade.getState().dynamBran.getCoverhdpi().getRelativeUrl();
	
		
		return coverPhotoPath;

	}

}
