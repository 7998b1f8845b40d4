/*
 * Maps a database event to one displayed field, chosen by kind. Kind 0 gives the display value
 * through the model's SettingStringResolver, passing the event message as the previous value. Kind
 * 1 tells whether the event's extra key is among the model's tracked keys. Any other kind gives
 * the setting's localized name, repeating the resolver's service detection so a change to enabled
 * services is named after the service that changed. It falls back to "N/A" when no entry matches.
 */
package app.valnetro.settings;

import android.content.res.Resources;
import android.util.Log;

import app.data.events.ValneTroDBEvent;
import app.detail.SettingsHistoryModel;
import app.history.ValueConversionException;

import java.util.function.Function;

/* Data mapping: transforms a raw event into a display value. */
public final class SettingValueMapper implements Function {
    /**
     * Fixed at construction: 0 and 1 select the value and tracked paths, and every other number
     * selects the name path.
     */
    public final int kind;
    public final SettingsHistoryModel model;

    public SettingValueMapper(SettingsHistoryModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object apply(Object item) {
        ValneTroDBEvent event = (ValneTroDBEvent) item;
        switch (kind) {
            case 0:
                {
                    String key = event.extra;
                    String value = event.value;
                    // A null key skips conversion and returns the raw value, which may itself be
                    // null.
                    if (key != null) {
                        try {
                            // A ValueConversionException, thrown for a null value or an opacity
                            // level outside 0 to 8, keeps the raw value; NumberFormatException
                            // from resolveValue's numeric parsing is not caught here.
                            value = model.resolver.resolveValue(key, value, event.message);
                        } catch (ValueConversionException e) {
                            // keep the raw value
                        }
                    }
                    return value;
                }
            case 1:
                // Returns a Boolean; a null extra is passed to contains as is.
                return model.trackedKeys.contains(event.extra);
            default:
                {
                    String key = event.extra;
                    String label = "N/A";
                    if (key != null) {
                        SettingStringResolver resolver = model.resolver;
                        if (key.equals("enabled_accessibility_services")) {
                            String previous = event.message;
                            if (previous == null) {
                                previous = "";
                            }
                            String current = event.value;
                            // With a null current value, the key stays as the services key.
                            if (current != null) {
                                // Use the service whose state changed as the key
                                String service = "TalkBackService";
                                // Same order as the resolver: TalkBack, UniversalSwitch,
                                // AssistantMenu, JustSpeak. For example, previous
                                // "TalkBackService" and current "" change the key to
                                // TalkBackService.
                                if (current.contains("TalkBackService") == previous.contains("TalkBackService")) {
                                    service = "UniversalSwitchService";
                                    if (current.contains("UniversalSwitchService") == previous.contains("UniversalSwitchService")) {
                                        service = "AssistantMenuService";
                                        if (current.contains("AssistantMenuService") == previous.contains("AssistantMenuService")) {
                                            service = "JustSpeakService";
                                            if (current.contains("JustSpeakService") != previous.contains("JustSpeakService")) {
                                                key = service;
                                            }
                                        } else {
                                            key = service;
                                        }
                                    } else {
                                        key = service;
                                    }
                                } else {
                                    key = service;
                                }
                            }
                        }
                        try {
                            for (SettingEntry entry : SettingEntry.values()) {
                                if (entry.key.equals(key)) {
                                    // Only the name resource is used here, so the value and
                                    // previous strings do not affect the label.
                                    return resolver.contextHolder.context.getString(entry.nameRes, new Object[0]);
                                }
                            }
                            throw new UnknownSettingException();
                        } catch (UnknownSettingException | Resources.NotFoundException e) {
                            // After logging, control falls through to return "N/A".
                            Log.w("o", "Failed to get string from key: ".concat(key));
                        }
                    }
                    return label;
                }
        }
    }
}
