// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.inventory.*;

public class HumanEntity extends Entity {
    private InventoryView view = new InventoryView(new Inventory(null, 5, "Crafting"));

    public HumanEntity(String name, World world) { super(name, world); }
    public InventoryView getOpenInventory() { return view; }
    public void openInventory(Inventory inventory) { view = new InventoryView(inventory); }
}
