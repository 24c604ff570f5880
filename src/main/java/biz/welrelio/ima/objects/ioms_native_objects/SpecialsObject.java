/*
 * Holds one promotion's title, description, image URL and link, as public fields with matching
 * accessors.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public class SpecialsObject {
	public String title;
    public String description;
    public String promotionImageUrl;
    public String promotionLink;
	@Override
	public String toString() {
		return "SpecialsObject [title=" + title + ", description="
				+ description + ", promotionImageUrl=" + promotionImageUrl
				+ ", promotionLink=" + promotionLink + "]";
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPromotionImageUrl() {
		return promotionImageUrl;
	}
	public void setPromotionImageUrl(String promotionImageUrl) {
		this.promotionImageUrl = promotionImageUrl;
	}
	public String getPromotionLink() {
		return promotionLink;
	}
	public void setPromotionLink(String promotionLink) {
		this.promotionLink = promotionLink;
	}
	public SpecialsObject(){
		
	}
	/**
	 * Sets all four fields at once; the no-argument constructor leaves them null.
	 */
	public SpecialsObject(String title, String description, String promotionImageUrl, String promotionLink){
		this.title= title;
		this.description= description;
		this.promotionImageUrl= promotionImageUrl;
		this.promotionLink= promotionLink;
	}
}
