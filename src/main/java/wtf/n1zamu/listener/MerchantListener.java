/*
 * Turns clicks in the current merchant menu into purchases. Every click there is cancelled and its
 * raw slot is looked up in the holder's itemsMap. Balance and limit are then checked before the
 * commands run. After that the money is withdrawn and the menu is redrawn with the new count.
 */
package wtf.n1zamu.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import wtf.n1zamu.NMerchant;
import wtf.n1zamu.dto.MerchantItem;
import wtf.n1zamu.hook.VaultHook;
import wtf.n1zamu.menu.MerchantHolder;
import wtf.n1zamu.util.ConfigUtil;

public class MerchantListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player)) {
            return;
        }

        Player p = (Player) e.getWhoClicked();

        // Inventories without a holder are ignored and their clicks are left uncancelled.
        if (p.getOpenInventory().getTopInventory().getHolder() == null) {
            return;
        }

        // A menu still open from an earlier spawn no longer matches the current holder, so its
        // clicks are cancelled and not handled.
        if (!p.getOpenInventory().getTopInventory().getHolder().equals(NMerchant.getInstance().getHolder())) {
            e.setCancelled(p.getOpenInventory().getTopInventory().getHolder() instanceof MerchantHolder);
            return;
        }

        e.setCancelled(true);

        // Raw slot so clicks in the player's own inventory never match a menu slot
        if (!NMerchant.getInstance().getHolder().itemsMap.containsKey(e.getRawSlot())) {
            return;
        }

        MerchantItem merchantItem = NMerchant.getInstance().getHolder().itemsMap.get(e.getRawSlot());

        if (VaultHook.getEconomy().getBalance(p) < merchantItem.getPrice()) {
            p.sendMessage(ConfigUtil.getStringByPath("notEnoughMoney"));
            return;
        }

        // Counts are kept per item key for everyone during this spawn; a key with no purchases yet
        // skips the check, so the first purchase is never blocked here.
        if (NMerchant.getInstance().getHolder().limitMap.containsKey(merchantItem.getKey())) {
            if (NMerchant.getInstance().getHolder().limitMap.get(merchantItem.getKey()) >= merchantItem.getLimit()) {
                p.sendMessage(ConfigUtil.getStringByPath("limitMessage"));
                return;
            }
        }

        // Only console; and player; lines run and any other line is skipped; player; lines go
        // through chat, so a leading slash makes them run as the player's command.
        merchantItem.getClickCommands().forEach(command -> {
            if (command.startsWith("console;")) {
                command = command.replace("console;", "");
                command = command.replace("%player%", p.getName());
                Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), command);
            } else if (command.startsWith("player;")) {
                command = command.replace("player;", "");
                command = command.replace("%player%", p.getName());
                p.chat(command);
            }
        });

        VaultHook.getEconomy().withdrawPlayer(p, merchantItem.getPrice());

        // Increments the count, e.g. an absent key becomes 1 and 1 becomes 2; the limit check and
        // the %current_limit% lore read it.
        NMerchant.getInstance().getHolder().limitMap.put(merchantItem.getKey(), NMerchant.getInstance().getHolder().limitMap.getOrDefault(merchantItem.getKey(), 0)+1);

        NMerchant.getInstance().getHolder().updateInventory(p);
    }
}
