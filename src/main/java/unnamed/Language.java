package unnamed;

/**
 * Manages language selection and provides localized strings.
 * Supports Russian and English via .lang files.
 */
public final class Language {
    public static StringTable strings;
    private static String languageFile = "russian.lang";

    /**
     * Set app language. Index 0 = Russian, index 1 = English.
     */
    public static void setLanguage(int index) {
        switch (index) {
            case 0:
                languageFile = "russian.lang";
                break;
            case 1:
                languageFile = "english.lang";
                break;
            default:
                break;
        }
        // Builds a new table on every call, so strings reload lazily; an unknown index keeps the
        // previous file.
        strings = new StringTable("/lang/" + languageFile);
    }
}
