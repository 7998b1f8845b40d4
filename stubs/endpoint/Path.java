package endpoint;

/**
 * Stand-in for the analytics SDK's server paths (not a library this build can get): only the
 * values the tracker restores from its preferences; nothing connects to them.
 */
public enum Path {
    DLS_DIR,
    DLS_DIR_BAT;

    public String value;
}
