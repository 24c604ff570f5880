package biz.welrelio.ima.service.distribution;

/**
 * Reads and writes string values in a settings store, looked up by key.
 */
public interface DistroService_interface {
	
	String getFromStoredSettings(String key, String defaultValue);

	void storeValuesInStorredSettings(String key, String value);

}
