/*
 * Three callbacks for a voice order: recording started, completed and aborted.
 */
package biz.welrelio.ima.service.clientFacade;

public abstract interface RedShiftOrderListener
{
  public abstract void startRecording();
  
  public abstract void voiceActionComplete();
  
  public abstract void abortVoiceAction();
}
