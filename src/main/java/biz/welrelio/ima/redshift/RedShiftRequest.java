package biz.welrelio.ima.redshift;

/**
 * JSON body of a voice request: the recorded audio.
 */
public class RedShiftRequest {
	private byte[] data;

	public byte[] getData() {
		// The array itself is returned, so the caller's changes show in the request.
		return data;
	}
}
