package biz.welrelio.ima.activities.menuSwiper;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.iomsNotSetException;

/**
 * 
 * Another Utility to generate URL strings for ioms
 */
public class LogoImageUtils {
	
	  
	
	/**
	 * assemble the full path to the logo photo used in the banner
	 * 
	 * @return the full url of the logo image
	 */
	public static String getLogoPath()
			throws iomsNotSetException {
		
		String logoPath;
		
	
		// Always HTTPS; getServer() may throw iomsNotSetException, which propagates to the caller.
		String hostname = "https://" + MasterMenu.getServer().getHost() ;
				
		// Same layout as the cover photo URL, using the hdpi logo's relative path after "/ioms".
		logoPath = hostname 
								+ "/ioms" + 
								ClientFacade.getState().dynamBran.getLogohdpi().getRelativeUrl();
		
		return logoPath;

	}

}
