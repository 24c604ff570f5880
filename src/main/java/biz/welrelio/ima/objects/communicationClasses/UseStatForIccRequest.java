/*
 * Carries one restaurant ID, stored in the iomsid field and exposed as restaurantId.
 */
package biz.welrelio.ima.objects.communicationClasses;

public class UseStatForIccRequest {
	private String iomsid;

	public String getRestaurantId() {
		return iomsid;
	}

	public void setRestaurantId(String restaurantId) {
		this.iomsid = restaurantId;
	}
}
