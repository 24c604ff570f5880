package biz.welrelio.ima.service.distribution;

/**
 * Reads and writes string values in a settings store, keyed by ecbCode.
 */
public interface DistroService_interface {
	
	String getFromStoredSettings(String distroTypeExtra, String ecbCode);

	void storeValuesInStorredSettings(String ecbCode, String value);

}
