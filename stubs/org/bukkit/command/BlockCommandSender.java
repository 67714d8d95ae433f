// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.command;

import org.bukkit.block.Block;

public interface BlockCommandSender extends CommandSender {
    Block getBlock();
}
