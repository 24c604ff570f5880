/*
 * Pairs a relative image URL with its checksum. The constructor takes the URL first, and every
 * accessor locks the instance.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public class ImageElement {
	private String checkSum;
	private String relativeUrl;

	public ImageElement(String url, String checksum) {
		this.checkSum = checksum;
		this.relativeUrl = url;
	}

	public synchronized String getCheckSum() {
		return checkSum;
	}

	public synchronized void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public synchronized String getRelativeUrl() {
		return relativeUrl;
	}

	public synchronized void setRelativeUrl(String relativeUrl) {
		this.relativeUrl = relativeUrl;
	}

}
