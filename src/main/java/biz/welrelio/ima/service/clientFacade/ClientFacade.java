/*
 * Holds process-wide static services: one voice-modify facade, one voice-order facade and the
 * session state, each reached through a static getter. setState replaces the session state, and
 * getState recreates it lazily if it was set to null. checkForNoGpsAvailable delegates to the
 * public, reassignable gpsEmptyService, whose default ignores the listener and wraps the two
 * strings unchanged in a new LatLonPair.
 */
package biz.welrelio.ima.service.clientFacade;

import biz.welrelio.ima.objects.modelClasses.LatLonPair;
import biz.welrelio.ima.service.clientFacade.state.SessionState;

public class ClientFacade
{
  private static VoiceModifyFacade voiceModifyService = new VoiceModifyFacade();
  private static VoiceOrderFacade voiceOrderService = new VoiceOrderFacade();
  private static SessionState state = new SessionState();
  
  
  public static GpsEmptyInterface gpsEmptyService = new GpsEmptyInterface()
  {
    public LatLonPair verify(String latitude, String longitude, ChooseLocationListener listener)
    {
      LatLonPair result = new LatLonPair();
      result.setLatitude(latitude);
      result.setLongitude(longitude);
      return result;
    }
  };
  
  public static VoiceModifyFacade getVoiceModifyService()
  {
    return voiceModifyService;
  }
  
  public static VoiceOrderFacade getVoiceOrderService()
  {
    return voiceOrderService;
  }
  
  public static LatLonPair checkForNoGpsAvailable(String latitude, String longitude, ChooseLocationListener listener)
  {
    return gpsEmptyService.verify(latitude, longitude, listener);
  }
  
  public static SessionState getState()
  {
    if (state == null) {
      state = new SessionState();
    }
    return state;
  }
  
  public static void setState(SessionState _state)
  {
    state = _state;
  }
}
