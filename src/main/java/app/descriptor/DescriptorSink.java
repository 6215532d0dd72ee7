/*
 * Declares no members of its own; it is only another name for BiConsumerIo.
 */
package app.descriptor;

public interface DescriptorSink extends BiConsumerIo {
}
