package unnamed;

/**
 * Base of the dialog holders.
 */
abstract class DialogBase {
}
