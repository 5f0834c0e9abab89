// Stand-in for net.neoforged.fml.event.IModBusEvent.
package net.neoforged.fml.event;

/** Marker for events posted on a mod's own event bus. */
public interface IModBusEvent {
}
