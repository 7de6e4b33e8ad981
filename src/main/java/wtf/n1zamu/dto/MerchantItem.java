/*
 * Holds one shop entry read by MerchantHolder from an items.yml section: how it looks in the menu,
 * its slot, its price, its purchase limit and the commands a purchase runs.
 */
package wtf.n1zamu.dto;

import java.util.List;

public class MerchantItem {
    /**
     * key is the top-level items.yml section name and is also the purchase-count key in
     * MerchantHolder.limitMap.
     */
    private final String key, material, name;
    /**
     * slot is a menu raw slot and count is the stack amount shown; a value missing from the file
     * reads as 0.
     */
    private final int price, limit, count, slot;
    private final List<String> clickCommands, lore;
    /**
     * enchanted adds a hidden enchantment to give a glint; atributes hides the item's attribute
     * lines.
     */
    private final boolean enchanted, atributes;

    public MerchantItem(String key, String material, String name, int slot, int price, int limit, int count, List<String> clickCommands, List<String> lore, boolean enchanted, boolean atributes) {
        this.key = key;
        this.material = material;
        this.name = name;
        this.price = price;
        this.slot = slot;
        this.limit = limit;
        this.count = count;
        this.clickCommands = clickCommands;
        this.lore = lore;
        this.enchanted = enchanted;
        this.atributes = atributes;
    }

    public int getSlot() {
        return slot;
    }

    public String getKey() {
        return key;
    }

    public String getMaterial() {
        return material;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getLimit() {
        return limit;
    }

    public int getCount() {
        return count;
    }

    public List<String> getClickCommands() {
        return clickCommands;
    }

    public List<String> getLore() {
        return lore;
    }

    public boolean isAtributes() {
        return atributes;
    }

    public boolean isEnchanted() {
        return enchanted;
    }
}
