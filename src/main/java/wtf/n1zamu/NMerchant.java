/*
 * Runs a Citizens-based travelling merchant paid through a Vault economy. On enable it registers
 * the admin command and the click and interact listeners, loads items.yml and config.yml, and
 * starts a repeating timer. Each timer run either broadcasts that too few players are online or
 * calls spawn. Spawn replaces any current NPC with one at a random location and gives it a fresh
 * MerchantHolder, so purchase counts reset with every spawn. The static instance and the current
 * holder are the state the listeners and menu read.
 */
package wtf.n1zamu;

import java.io.File;
import java.util.Arrays;

import net.citizensnpcs.Citizens;
import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

import wtf.n1zamu.command.MerchantCommand;
import wtf.n1zamu.hook.VaultHook;
import wtf.n1zamu.listener.EntityInteractListener;
import wtf.n1zamu.listener.MerchantListener;
import wtf.n1zamu.menu.MerchantHolder;
import wtf.n1zamu.util.ConfigUtil;
import wtf.n1zamu.util.RandomLocationUtil;

public final class NMerchant extends JavaPlugin {
    /**
     * Set in onEnable only after the command is found; the listeners, menu and scheduled tasks
     * reach config and holder through it.
     */
    public static NMerchant instance;

    private BukkitTask eventTask;
    private YamlConfiguration itemsYml;
    private NPC merchant;
    private MerchantHolder holder;

    private VaultHook vaultHook;

    @Override
    public void onEnable() {
        this.vaultHook = new VaultHook();
        // Without an economy the plugin disables itself before anything else is registered.
        if (!vaultHook.setupEconomy()) {
            getPluginLoader().disablePlugin(this);
            return;
        }

        // If nMerchant is absent from the plugin descriptor, enabling stops here, leaving instance
        // unset and starting no listeners or timer.
        PluginCommand command = getCommand("nMerchant");
        if (command == null) {
            return;
        }
        command.setExecutor(new MerchantCommand());
        command.setTabCompleter(new MerchantCommand());

        instance = this;

        saveResource("items.yml", false);
        this.itemsYml = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "items.yml"));

        saveDefaultConfig();

        Arrays.asList(
                new MerchantListener(),
                new EntityInteractListener()
        ).forEach(listener -> Bukkit.getPluginManager().registerEvents(listener, this));

        setEventTask();
    }

    private void setEventTask() {
        // spawn-delay is in seconds: 300 gives 6000 ticks, used both as the first delay and as the
        // period.
        long delay = 20L * this.getConfig().getInt("spawn-delay");

        this.eventTask = getServer().getScheduler().runTaskTimer(this, () -> {
            // Below min-players the run only broadcasts the message with the current and needed
            // counts, and leaves any existing merchant in place.
            if (Bukkit.getOnlinePlayers().size() < this.getConfig().getInt("min-players")) {
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                        getConfig().getString("maloigrokov-message")
                                .replace("{currentOnline}", Bukkit.getOnlinePlayers().size() + "")
                                .replace("{needOnline}", this.getConfig().getInt("min-players") + "")));
                return;
            }
            spawn();
        }, delay, delay);
    }

    public void spawn() {
        if (merchant != null) {
            despawn();
        }

        // The holder is replaced before the location search and registry check, so the purchase
        // counts start empty even if no NPC ends up created.
        this.holder = new MerchantHolder();

        Location location = RandomLocationUtil.findSafeLocation(Bukkit.getWorld(NMerchant.getInstance().getConfig().getString("world")),
                NMerchant.getInstance().getConfig().getInt("spawn-range"),
                NMerchant.getInstance().getConfig().getInt("spawn-range"));

        if (CitizensAPI.getNPCRegistry() == null) {
            return;
        }

        merchant = CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, getConfig().getString("name"), location);
        merchant.spawn(location);
        merchant.getEntity().setGlowing(true);
        // EntityInteractListener checks this metadata key to decide whether to open the menu.
        merchant.getEntity().setMetadata("merchant", new FixedMetadataValue(this, "fuck"));

        Bukkit.broadcastMessage(ConfigUtil.getStringByPath("spawn-message")
                .replace("{x}", location.getX() + "")
                .replace("{y}", location.getY() + "")
                .replace("{z}", location.getZ() + ""));

        // live-time is in seconds, e.g. 60 gives 1200 ticks. The task despawns this merchant only,
        // if it is still current when it fires.
        NPC spawned = merchant;
        Bukkit.getScheduler().runTaskLater(NMerchant.instance, () -> {
            if (merchant == spawned) {
                despawn();
            }
        }, NMerchant.getInstance().getConfig().getInt("live-time") * 20L);
    }

    public void despawn() {
        if (merchant == null) {
            return;
        }

        if (merchant.getEntity() != null) {
            merchant.getEntity().remove();
        }
        // Clearing the field after deregistering makes repeated calls return early, so the despawn
        // message is broadcast once per merchant.
        Citizens.getPlugin(Citizens.class).getNPCRegistry().deregister(merchant);
        merchant = null;
        Bukkit.broadcastMessage(ConfigUtil.getStringByPath("despawn-message"));
    }

    @Override
    public void onDisable() {
        despawn();
    }

    public static NMerchant getInstance() {
        return instance;
    }

    public YamlConfiguration getItemsYml() {
        return itemsYml;
    }

    public MerchantHolder getHolder() {
        return holder;
    }
}
