/*
 * Holds one public language-processing object and no logic; the field stays null until assigned.
 */
package biz.welrelio.ima.objects.redshift_native_objects;

public class DialogManager {
	public LanguageProcessingObject LP;

}
