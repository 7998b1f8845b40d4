package diagnostics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the diagnostics SDK's service log settings (another maker's service, not a library
 * this build can get): the service id and the log paths it names.
 */
public final class ServiceLogSettings {
    public String serviceId;
    public final List<String> logPaths = new ArrayList<>();
}
