package biz.welrelio.ima.dynamic_options_2;

public interface ServiceUpdatedOptionEntry {
	
	/*****************************************
	 * Adds the necessary function in order
	 * to enable or disability dynamic options
	 ****************************************/
	
	public void update();

	/**
	 * Identifies the option whose display the entry changes.
	 */
	public int getOptionId();
	
	public int getValueId();
	
	public double getPrice();

	public boolean getAvailability();
	
}
