/*
 * Builds one search index entry for a history feature from its title, category and enabled state,
 * plus two space-joined keyword strings and a deep link. The shared keywords are the same for
 * every feature. The type passed by the caller picks a feature-specific keyword set, and any type
 * outside 0 to 11 falls to the vibration set. The deep link ends in the feature's name resolved
 * from a string resource, so it follows the device language.
 */
package app.valnetro.settings;

import android.net.Uri;

import app.history.SearchIndexItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FeatureInfo implements SearchIndexItem {
    public final int type;
    public final int category;
    public final int titleRes;
    public final String keywords;
    public final String settingKeywords;
    public final String deepLink;
    public final boolean enabled;

    public FeatureInfo(HistoryFeature feature, SettingStringResolver strings, int type) {
        this.type = type;
        // Terms added to every entry regardless of type, mixing English and Korean words.
        List<String> commonKeywords = CollectionsKt.listOf(new String[]{"nicecatch", "valnetro", "catch", "history", "알리미"});

        this.titleRes = feature.titleRes;
        this.category = feature.category;
        // Joined with single spaces into one searchable string; settingKeywords is built the same
        // way below.
        this.keywords = String.join(" ", commonKeywords);

        List<String> featureKeywords;
        switch (this.type) {
            case 0:
                featureKeywords = CollectionsKt.listOf(new String[]{"접근성", "설정", "변경", "알리미", "accessibility", "setting", "change", "history", "a11y"});
                break;
            case 1:
                featureKeywords = CollectionsKt.listOf(new String[]{"통화", "모드", "알리미", "call", "mode", "history"});
                break;
            case 2:
                featureKeywords = CollectionsKt.listOf(new String[]{"detect", "commercial", "락스크린", "광고", "알리미", "commercials"});
                break;
            case 3:
                featureKeywords = CollectionsKt.listOf(new String[]{"media", "volume", "muted", "history", "미디어", "음량", "소거", "알리미", "mute"});
                break;
            case 4:
                featureKeywords = CollectionsKt.listOf(new String[]{"notification", "blocked", "history"});
                break;
            case 5:
                featureKeywords = CollectionsKt.listOf(new String[]{"notification", "muted", "history"});
                break;
            case 6:
                featureKeywords = CollectionsKt.listOf(new String[]{"ringer", "mode", "history", "소리", "모드", "알리미"});
                break;
            case 7:
                featureKeywords = CollectionsKt.listOf(new String[]{"sample", "test"});
                break;
            case 8:
                featureKeywords = CollectionsKt.listOf(new String[]{"screen", "wakeup", "history", "화면", "켜짐", "알리미", "wake"});
                break;
            case 9:
                featureKeywords = CollectionsKt.listOf(new String[]{"setting", "change", "history", "설정", "변경", "알리미", "settings"});
                break;
            case 10:
                featureKeywords = CollectionsKt.listOf(new String[]{"sound", "played"});
                break;
            case 11:
                featureKeywords = CollectionsKt.listOf(new String[]{"toast", "history", "토스트", "알리미"});
                break;
            default:
                featureKeywords = CollectionsKt.listOf(new String[]{"vibration", "history", "진동", "알리미"});
                break;
        }
        // Example: type 10 gives "sound played", while type 12 or -1 gives the vibration terms.
        this.settingKeywords = String.join(" ", featureKeywords);

        this.deepLink = new Uri.Builder().scheme("valnetro").authority("com.samsung.android.app.goodcatch")
                .appendPath("activity").appendPath("main").appendPath(strings.contextHolder.context.getString(feature.nameRes, new Object[0])).build().toString();
        // Read once here, so later changes to the feature's state are not reflected in this entry.
        this.enabled = feature.isEnabled();
    }
}
