/*
 * Holds four contact strings, and only the telephone has a getter and setter.
 */
package biz.welrelio.ima.objects.modelClasses;

public class ContactInformation {
	private String website;
	private String telephone;
	private String email;
	private String facebook;
	 
	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	 
}
