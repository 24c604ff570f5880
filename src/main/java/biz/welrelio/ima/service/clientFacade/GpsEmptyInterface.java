/*
 * Turns latitude and longitude strings into a LatLonPair, given a location listener.
 */
package biz.welrelio.ima.service.clientFacade;

import biz.welrelio.ima.objects.modelClasses.LatLonPair;

public interface GpsEmptyInterface
{
  LatLonPair verify(String latitude, String longitude, ChooseLocationListener listener);
}
