/*
 * Runs a whole voice order through a RedShiftVoiceService and relays its events to the one static
 * listener, typed as RedShiftModifyListener. Every notification is posted to MasterMenu.uiHandler,
 * and stopRecording posts the service stop as well, so recording halts only when that handler runs
 * it. The listener must be set before any posted runnable runs, since each calls it directly.
 */
package biz.welrelio.ima.service.clientFacade;

import android.util.Log;

import biz.welrelio.ima.redshift.RedShiftVoiceService;
import biz.welrelio.ima.service.menu.MasterMenu;

public class VoiceOrderFacade
{
  /**
   * Only one listener is held; assigning a new one replaces the old.
   */
  public static RedShiftModifyListener listener;
  public RedShiftVoiceService redshift = new RedShiftVoiceService()
  {
    public void finalizeVoiceAction()
    {
      VoiceOrderFacade.this.notifyVoiceActionCompleted();
    }
    
    public void abortVoiceOrder()
    {
      VoiceOrderFacade.this.notifyAbortVoiceOrder();
    }
  };
  
  public void startRecording() {
    this.redshift.startRecording();
    notifyRecordingStarting();
  }
  
  protected void notifyAbortVoiceOrder() {
    MasterMenu.uiHandler.post(new Runnable() {
			public void run() {
				VoiceOrderFacade.listener.abortVoiceAction();
			}
		});
  }
  
  protected void notifyVoiceActionCompleted() {
    Log.v("Voice Ordering", "Recording Complete");
    MasterMenu.uiHandler.post(new Runnable()
    {
      public void run() {
        VoiceOrderFacade.listener.voiceActionComplete();
      }
    });
  }
  
  private void notifyRecordingStarting() {
    Log.v("Voice Ordering", "Start Recording");
    MasterMenu.uiHandler.post(new Runnable() {
			public void run() {
				VoiceOrderFacade.listener.startRecording();
			}
		});
  }
  
  public void stopRecording() {
    Log.v("Voice Ordering", "Stop Recording");
    MasterMenu.uiHandler.post(new Runnable()
    {
      public void run() {
        VoiceOrderFacade.this.redshift.stopRecording();
        VoiceOrderFacade.listener.stopRecordStartLoad();
      }
    });
  }
}
