package unnamed;

/**
 * Holds the preferences passed at construction.
 */
final class ButtonImageDialogHolder extends DialogBase {
    private JsonPreferences preferences;

    ButtonImageDialogHolder(JsonPreferences preferences) {
        this.preferences = preferences;
    }

}
