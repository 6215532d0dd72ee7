/*
 * Empty marker interface; casting a component to it only checks the type.
 */
package app.allowdevice;

public interface FragmentComponentEntryPoint {}
