package biz.welrelio.ima.objects.ioms_native_objects;

/**
 * One value that a menu item option offers, as read from JSON. Price and default flag stay null
 * when the menu leaves them out.
 */
public class ItemOptionValues {

	/**
	 * Boxed fields, so callers must check for null; unboxing a missing value throws
	 * NullPointerException.
	 */
	private Integer id;
	private String name;
	private Double price;
	private Boolean defaultValue;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Double getPrice() {
		return price;
	}

	public Boolean getDefaultValue() {
		return defaultValue;
	}
}
