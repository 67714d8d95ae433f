// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.event;

/** Each event class holds one; the stand-in's plugin manager keeps the handlers itself. */
public class HandlerList {
}
