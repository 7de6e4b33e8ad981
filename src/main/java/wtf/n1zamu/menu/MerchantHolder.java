/*
 * Builds the merchant's chest menu and tracks purchases for one spawn. itemsMap maps raw slots to
 * parsed items and limitMap maps item keys to purchase counts; both live as long as this holder.
 * open reparses every items.yml section on each call, draws decoration and items, then shows the
 * inventory. The click listener updates limitMap and calls updateInventory, which redraws every
 * mapped item so its lore shows the new counts.
 */
package wtf.n1zamu.menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import wtf.n1zamu.NMerchant;
import wtf.n1zamu.dto.MerchantItem;
import wtf.n1zamu.util.ConfigUtil;

public class MerchantHolder implements InventoryHolder {

    public HashMap<Integer, MerchantItem> itemsMap = new HashMap<>();
    public HashMap<String, Integer> limitMap = new HashMap<>();
    /**
     * Created once per holder, so every player viewing this spawn's menu sees the same contents;
     * Bukkit requires menu-size to be a multiple of 9.
     */
    private final Inventory INVENTORY = Bukkit.createInventory(this,
            NMerchant.getInstance().getConfig().getInt("menu-size"),
            ConfigUtil.getStringByPath("menu-name"));

    @Override
    public Inventory getInventory() {
        return INVENTORY;
    }

    public void open(Player player) {
        ArrayList<MerchantItem> items = new ArrayList<>();
        NMerchant.getInstance().getItemsYml().getKeys(false).forEach(key -> items.add(getByKey(key)));

        // Decoration is drawn before the items, so an item slot also listed under decoration.slots
        // shows the item.
        NMerchant.getInstance().getConfig().getIntegerList("decoration.slots").forEach(slot -> {
            getInventory().setItem(slot, new ItemStack(Material.valueOf(NMerchant.instance.getConfig().getString("decoration.item"))));
        });

        // Redraws items mapped by an earlier open; the reparsed items then overwrite them and
        // their map entries by slot, so of two sections sharing a slot only the one parsed last
        // remains.
        if (!itemsMap.isEmpty()) {
            itemsMap.forEach((key, value) -> {
                ItemStack item = new ItemStack(Material.valueOf(value.getMaterial()));
                item.setAmount(value.getCount());
                item.setItemMeta(getByMerchantItem(item, value));
                getInventory().setItem(value.getSlot(), item);
            });
        }

        items.forEach(merchantItem -> {
            ItemStack item = new ItemStack(Material.valueOf(merchantItem.getMaterial()));
            item.setAmount(merchantItem.getCount());
            item.setItemMeta(getByMerchantItem(item, merchantItem));
            getInventory().setItem(merchantItem.getSlot(), item);
            itemsMap.put(merchantItem.getSlot(), merchantItem);
        });

        player.openInventory(getInventory());
    }

    /**
     * Reads one section; missing numbers come back as 0. The lore built here uses the count at
     * parse time, but rendering rebuilds lore from the file.
     */
    private MerchantItem getByKey(String key) {
        String material = getString(key + ".item");
        String name = ChatColor.translateAlternateColorCodes('&', getString(key + ".name"));
        int slot = getInt(key + ".slot");
        int price = getInt(key + ".price");
        int limit = getInt(key + ".limit");
        int count = getInt(key + ".count");
        ArrayList<String> clickCommands = new ArrayList<>();
        NMerchant.getInstance().getItemsYml().getStringList(key + ".click-commands")
                .forEach(command -> clickCommands.add(ChatColor.translateAlternateColorCodes('&', command)));
        ArrayList<String> lores = new ArrayList<>();
        int currentLimit = limitMap.getOrDefault(key, 0);
        NMerchant.getInstance().getItemsYml().getStringList(key + ".lore")
                .forEach(lore -> lores.add(ChatColor.translateAlternateColorCodes('&',
                        lore.replace("%price%", price + "")
                                .replace("%current_limit%", currentLimit + "")
                                .replace("%limit%", limit + "")
                                .replace("%count%", count + ""))));
        boolean enchanted = NMerchant.getInstance().getItemsYml().getBoolean(key + ".hide.enchanted");
        boolean atributes = NMerchant.getInstance().getItemsYml().getBoolean(key + ".hide.atributes");
        return new MerchantItem(key, material, name, slot, price, limit, count, clickCommands, lores, enchanted, atributes);
    }

    /**
     * Called after each purchase; player.updateInventory resends the contents to that client.
     */
    public void updateInventory(Player player) {
        itemsMap.forEach((key, value) -> {
            ItemStack item = new ItemStack(Material.valueOf(value.getMaterial()));
            item.setAmount(value.getCount());
            item.setItemMeta(getByMerchantItem(item, value));
            getInventory().setItem(value.getSlot(), item);
        });
        player.updateInventory();
    }

    private ItemMeta getByMerchantItem(ItemStack item, MerchantItem merchantItem) {
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(merchantItem.getName());
        int currentLimit = limitMap.getOrDefault(merchantItem.getKey(), 0);
        // Lore is re-read from items.yml with the live count, e.g. %current_limit%/%limit% with 2
        // purchases and limit 5 becomes 2/5.
        List<String> lore = NMerchant.getInstance().getItemsYml().getStringList(merchantItem.getKey() + ".lore").stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&',
                        line.replace("%price%", merchantItem.getPrice() + "")
                                .replace("%current_limit%", currentLimit + "")
                                .replace("%limit%", merchantItem.getLimit() + "")
                                .replace("%count%", merchantItem.getCount() + "")))
                .collect(Collectors.toList());
        itemMeta.setLore(lore);

        if (merchantItem.isEnchanted()) {
            // A level-1 curse with HIDE_ENCHANTS gives the glint without showing an enchantment
            // line.
            itemMeta.addEnchant(Enchantment.VANISHING_CURSE, 1, false);
            itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }

        if (merchantItem.isAtributes()) {
            itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        }

        return itemMeta;
    }

    private String getString(String path) {
        return NMerchant.getInstance().getItemsYml().getString(path);
    }

    private int getInt(String path) {
        return NMerchant.getInstance().getItemsYml().getInt(path);
    }
}
