/*
 * Opens the current merchant menu when a player right-clicks an entity carrying the merchant
 * metadata; spawn sets the holder before tagging the NPC.
 */
package wtf.n1zamu.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

import wtf.n1zamu.NMerchant;

public class EntityInteractListener implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEntityEvent e) {
        if (!e.getRightClicked().hasMetadata("merchant")) {
            return;
        }

        NMerchant.getInstance().getHolder().open(e.getPlayer());
    }
}
