package emp.HellFire.Cmobs;

import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired after a custom mob was spawned, by a command or by a custom spawner. The mob already
 * exists, so the caller removes it again when the event is cancelled.
 */
public class CustomMobSpawnEvent extends Event implements Cancellable {
	/**
	 * Bukkit finds the handlers through the static getHandlerList, so one list is shared by every
	 * instance.
	 */
	private static final HandlerList handlers = new HandlerList();
	private final LivingEntity spawned;
	private final Block spawner;
	private boolean cancelled;

	/**
	 * A null spawner marks a spawn by a command.
	 */
	public CustomMobSpawnEvent(LivingEntity spawned) {
		this(spawned, null);
	}

	public CustomMobSpawnEvent(LivingEntity spawned, Block spawner) {
		this.spawned = spawned;
		this.spawner = spawner;
	}

	public LivingEntity getSpawned() {
		return spawned;
	}

	/**
	 * True only when a spawner block was passed to the constructor.
	 */
	public boolean isSpawnedBySpawner() {
		return spawner != null;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
