// Stand-in for a Bukkit server (no registry serves one): just enough host for this plug-in to run.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads the plug-in named by plugin.yml with its data folder under plugins/, lets an op player join the world
 * "world" (a second world "world_nether" exists too), and ticks 20 times a second, running the lines typed on
 * standard input between ticks. README.md lists the lines.
 */
public class StandInServer implements Server {
    private static final String END = new String("end of input");
    private final File folder;
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<String, StandInWorld>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final StandInPluginManager pluginManager = new StandInPluginManager();
    private final StandInScheduler scheduler = new StandInScheduler();
    private final ConsoleCommandSender console = new Console();
    private JavaPlugin plugin;
    private StandInPlayer player;

    public StandInServer(File folder) {
        this.folder = folder;
        worlds.put("world", new StandInWorld("world", Biome.PLAINS));
        worlds.put("world_nether", new StandInWorld("world_nether", Biome.HELL));
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "server"));
        server.start();
        final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        running: while (true) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line == END || !server.handle(line)) {
                    break running;
                }
            }
            server.tick();
            next += 50000000L;
            Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1000000L));
        }
        server.stop();
    }

    /** Reads plugin.yml, creates and enables the plug-in's main class, and has the player join. */
    public void start() throws Exception {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
        for (String name : description.getConfigurationSection("commands").getKeys(false)) {
            PluginCommand command = new PluginCommand(name);
            // Only the name and usage are read; aliases, permission and description in plugin.yml
            // are ignored, so a command typed by one of its aliases is unknown here.
            command.setUsage(description.getString("commands." + name + ".usage"));
            commands.put(name, command);
        }
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.getString("name")));
        plugin.onEnable();
        player = getWorld("world").add(new StandInPlayer("Admin", getWorld("world").getSpawnLocation()));
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    /** Disables the plug-in and drops its tasks and listeners. */
    public void stop() {
        plugin.onDisable();
        scheduler.cancelTasks();
        pluginManager.clear();
    }

    public void tick() {
        // A tick runs only the scheduled tasks: entities don't move, burn out or despawn and
        // nothing spawns by itself, unlike a server tick.
        scheduler.tick();
    }

    public StandInPlayer getPlayer() {
        return player;
    }

    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    public StandInScheduler getScheduler() {
        return scheduler;
    }

    public StandInWorld getWorld(String name) {
        return worlds.get(name);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Runs one input line; false for "stop". */
    public boolean handle(String line) {
        String[] a = line.trim().split(" +");
        StandInWorld world = (StandInWorld) player.getWorld();
        try {
            switch (a[0]) {
            case "":
                break;
            case "console":
                dispatch(console, line.trim().substring(8).trim());
                break;
            case "block":
                dispatch(new CommandBlock(block(world, a, 1)), String.join(" ", Arrays.copyOfRange(a, 4, a.length)));
                break;
            case "chat":
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, line.trim().substring(4).trim());
                pluginManager.callEvent(chat);
                if (!chat.isCancelled()) {
                    // The event's format is not applied; the line always shows the name in angle
                    // brackets and the message, where a server prints through the event's format.
                    System.out.println("<" + player.getName() + "> " + chat.getMessage());
                }
                break;
            case "tp":
                player.teleport(new Location(a.length > 4 ? getWorld(a[4]) : world, Double.parseDouble(a[1]),
                        Double.parseDouble(a[2]), Double.parseDouble(a[3])));
                break;
            case "look":
                player.target = block(world, a, 1);
                break;
            case "hold":
                ItemStack item = new ItemStack(Material.valueOf(a[1].toUpperCase()), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                for (int i = 3; i < a.length; i++) {
                    String[] e = a[i].split(":");
                    item.addUnsafeEnchantment(Enchantment.getByName(e[0].toUpperCase()), Integer.parseInt(e[1]));
                }
                player.setItemInHand(item);
                break;
            case "setblock":
                world.setType(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Material.valueOf(a[4].toUpperCase()));
                break;
            case "biome":
                world.setBiome(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Biome.valueOf(a[3].toUpperCase()));
                break;
            case "click":
                pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(world, a, 1)));
                break;
            case "break":
                Block b = block(world, a, 1);
                BlockBreakEvent breaking = new BlockBreakEvent(b, player);
                pluginManager.callEvent(breaking);
                if (!breaking.isCancelled()) {
                    // The broken block drops nothing here, where a server drops the block's items.
                    world.setType(b.getX(), b.getY(), b.getZ(), Material.AIR);
                }
                System.out.println(breaking.isCancelled() ? "Break cancelled." : "Block broken.");
                break;
            case "natural":
                LivingEntity spawned = (LivingEntity) world.spawnEntity(block(world, a, 2).getLocation().add(0.5, 0, 0.5),
                        EntityType.valueOf(a[1].toUpperCase()));
                CreatureSpawnEvent spawn = new CreatureSpawnEvent(spawned, SpawnReason.NATURAL);
                pluginManager.callEvent(spawn);
                // The creature is already in the world's entity list while handlers run and is
                // removed only on cancel; a server fires the event before adding it.
                if (spawn.isCancelled()) {
                    spawned.remove();
                }
                System.out.println(spawn.isCancelled() ? "Natural spawn cancelled." : "Spawned #" + spawned.getEntityId() + ".");
                break;
            case "hit":
                Entity hit = entity(world, a[1]);
                EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(player, hit, 1);
                pluginManager.callEvent(damage);
                if (!damage.isCancelled() && hit instanceof LivingEntity) {
                    LivingEntity living = (LivingEntity) hit;
                    // Health reaching 0 fires no death event and removes nothing here; the "kill"
                    // line does that.
                    living.setHealth(Math.max(0, living.getHealth() - damage.getDamage()));
                }
                break;
            case "kill":
                Entity killed = entity(world, a[1]);
                // The event's drops start empty and its experience at 0, and nothing left in them
                // is spawned afterwards, where a server fills them from the mob and drops what
                // handlers leave.
                pluginManager.callEvent(new EntityDeathEvent((LivingEntity) killed, new ArrayList<ItemStack>(), 0));
                killed.remove();
                break;
            case "entities":
                for (Entity e : world.getEntities()) {
                    System.out.println(ChatColor.stripColor(((StandInEntity) e).describe()));
                }
                break;
            case "op":
            case "deop":
                player.setOp(a[0].equals("op"));
                break;
            case "join":
                pluginManager.callEvent(new PlayerJoinEvent(player));
                break;
            case "stop":
                return false;
            default:
                if (a[0].startsWith("/")) {
                    dispatch(player, line.trim().substring(1));
                } else {
                    System.out.println("Unknown line. See README.md for the lines the stand-in server takes.");
                }
            }
        } catch (RuntimeException e) {
            System.out.println("Bad line '" + line + "': " + e);
        }
        return true;
    }

    private static Block block(StandInWorld world, String[] a, int from) {
        return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static Entity entity(StandInWorld world, String id) {
        Entity e = world.getEntity(Integer.parseInt(id.replace("#", "")));
        if (e == null) {
            throw new IllegalArgumentException("no entity #" + id);
        }
        return e;
    }

    /** Runs a command as the sender; a command that throws is reported, as on a real server. */
    private void dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        PluginCommand command = commands.get(parts[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable e) {
            e.printStackTrace(System.out);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    private static class Console implements ConsoleCommandSender {
        public void sendMessage(String message) {
            System.out.println("[to console] " + ChatColor.stripColor(message));
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    }

    private static class CommandBlock implements BlockCommandSender {
        private final Block block;

        CommandBlock(Block block) {
            this.block = block;
        }

        public Block getBlock() {
            return block;
        }

        public void sendMessage(String message) {
            System.out.println("[to command block] " + ChatColor.stripColor(message));
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public String getName() {
            return "@";
        }
    }
}
