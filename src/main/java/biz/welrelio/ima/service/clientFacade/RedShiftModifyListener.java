/*
 * Four voice-modify events that VoiceModifyFacade posts through UiThreadGuard to every registered
 * listener.
 */
package biz.welrelio.ima.service.clientFacade;

public abstract interface RedShiftModifyListener
{
  public abstract void startRecording();
  
  public abstract void stopRecordStartLoad();
  
  public abstract void voiceActionComplete();
  
  public abstract void abortVoiceAction();
}
