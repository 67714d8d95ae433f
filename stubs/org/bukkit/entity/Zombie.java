// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.entity;

public interface Zombie extends LivingEntity {
    boolean isBaby();
    void setBaby(boolean baby);
}
