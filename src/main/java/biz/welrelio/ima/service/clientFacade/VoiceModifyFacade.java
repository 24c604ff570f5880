/*
 * Runs voice editing of one item already in the order and fans each event out to every listener in
 * the static modifyListionerList. startRecording takes the item at the given position from
 * OrderService's ordered list, hands it and the position to the RedShift_VoiceModify_Service,
 * starts recording, then notifies. The service reports back through finalizeVoiceAction and
 * abortVoiceOrder, which the anonymous subclass routes to the notify methods. Each notification is
 * a Runnable given to UiThreadGuard.post, so listeners run when that runnable runs rather than
 * inside the calling method.
 */
package biz.welrelio.ima.service.clientFacade;

import android.util.Log;

import biz.welrelio.ima.redshift.RedShift_VoiceModify_Service;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

import java.util.TreeMap;

public class VoiceModifyFacade {
	/**
	 * Static, so every instance shares it; the TreeMap calls listeners in key order.
	 */
	public static TreeMap<String, RedShiftModifyListener> modifyListionerList = new TreeMap();
	public RedShift_VoiceModify_Service redShiftModify = new RedShift_VoiceModify_Service() {
		public void finalizeVoiceAction() {
			VoiceModifyFacade.this.notifyVoiceActionCompleted();
		}

		public void abortVoiceOrder() {
			VoiceModifyFacade.this.notifyAbortVoiceOrder();
		}
	};

	public void startRecording(int position) {
		// An out-of-range position throws here, before recording starts.
		this.redShiftModify.modifiedItem = OrderService.getOrderedItems().getOrderedItemsList().get(position);
		redShiftModify.itemPosition = position;
		redShiftModify.startRecording();
		notifyRecordingStarting();
	}

	protected void notifyAbortVoiceOrder() {
		UiThreadGuard.post(new Runnable() {
			public void run() {
				for (RedShiftModifyListener listener : VoiceModifyFacade.modifyListionerList.values()) {
					listener.abortVoiceAction();
				}
			}
		});
	}

	protected void notifyVoiceActionCompleted() {

		UiThreadGuard.post(new Runnable() {
			public void run() {
				for (RedShiftModifyListener listener : VoiceModifyFacade.modifyListionerList.values()) {
					listener.voiceActionComplete();
					Log.v("Listener", "voice action complete");
				}
			}
		});
	}

	private void notifyRecordingStarting() {
		UiThreadGuard.post(new Runnable() {
			public void run() {
				for (RedShiftModifyListener listener : VoiceModifyFacade.modifyListionerList.values()) {
					listener.startRecording();
				}
			}
		});
	}

	public void stopRecording() {
		this.redShiftModify.stopRecording();

		UiThreadGuard.post(new Runnable() {
			public void run() {
				for (RedShiftModifyListener listener : VoiceModifyFacade.modifyListionerList.values()) {
					listener.stopRecordStartLoad();
				}
			}
		});
	}

	public void dismissSpinner() {
		UiThreadGuard.post(new Runnable() {
			public void run() {
				for (RedShiftModifyListener listener : VoiceModifyFacade.modifyListionerList.values()) {
					listener.abortVoiceAction();
				}
			}
		});
	}
}
