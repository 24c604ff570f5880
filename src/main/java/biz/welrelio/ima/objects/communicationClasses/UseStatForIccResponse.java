package biz.welrelio.ima.objects.communicationClasses;

/**
 * Reply of the ICC click counter.
 */
public class UseStatForIccResponse {
	/**
	 * Holds 0 until setAcknowledge stores the counter's reply.
	 */
	private int acknowledge;

	public void setAcknowledge(int acknowledge) {
		this.acknowledge = acknowledge;
	}
}
