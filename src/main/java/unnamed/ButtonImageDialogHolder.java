package unnamed;

/**
 * Holds the dialog owner passed at construction.
 */
final class ButtonImageDialogHolder extends DialogBase {
    private DialogOwner owner;

    ButtonImageDialogHolder(DialogOwner dialogOwner) {
        this.owner = dialogOwner;
    }

}
