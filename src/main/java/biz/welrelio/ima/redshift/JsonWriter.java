package biz.welrelio.ima.redshift;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

public class JsonWriter {

	/**
	 * Returns the JSON text indented, one member per line; throws when the text is not JSON.
	 */
	public static String formatJson(String json) {
		// The output is Gson's form of the parsed tree, whatever the input's spacing.
		return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
	}
}
