package command;

/**
 * Stand-in for the maker's Find SDK core service commands (not served), with only the commands the
 * app sends.
 */
public enum CoreCommand {
    LBA_ENABLED_DEVICES
}
