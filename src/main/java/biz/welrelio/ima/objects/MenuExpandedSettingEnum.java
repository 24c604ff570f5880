package biz.welrelio.ima.objects;

/**
 * Enumeration controlling which menu sub-sections are expanded on the initial display
 */
public enum MenuExpandedSettingEnum {
    /**
     * Expansion setting read on the initial menu display; later user toggles are not governed by
     * it.
     */
    EXPAND_FIRST,       // Only the first sub-section is expanded
    EXPAND_ALL,         // All sub-sections are initially expanded
    EXPAND_NONE         // All sub-sections are initially collapsed
}
