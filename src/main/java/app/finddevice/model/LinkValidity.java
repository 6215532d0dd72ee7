/*
 * Three link validity states with no data attached: Valid, Invalid and InvalidAllow.
 */
package app.finddevice.model;

public enum LinkValidity {
    Valid,
    Invalid,
    InvalidAllow
}
