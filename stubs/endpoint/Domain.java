package endpoint;

/**
 * Stand-in for the analytics SDK's server domain (not a library this build can get): only the
 * value the tracker restores from its preferences; nothing connects to it.
 */
public enum Domain {
    DLS;

    public String value;
}
