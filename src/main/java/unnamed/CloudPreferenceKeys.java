/*
 * Holds four preference key strings for a shared cloud file entry and its confirm counterpart, as
 * mutable public static fields.
 */
package unnamed;

public final class CloudPreferenceKeys {

    public static String cloudFileKey = "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY";
    public static String cloudFileValue = "PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE";
    public static String cloudFileConfirmKey = "PREFERENCE_LIST_SHARE_CLOUD_FILE__CONFIRM_KEY";
    public static String cloudFileValueConfirm = "PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE_CONFIRM";

}
