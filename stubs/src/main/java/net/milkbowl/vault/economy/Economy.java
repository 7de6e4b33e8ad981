// Stand-in for Vault's Economy and an economy plugin.
package net.milkbowl.vault.economy;

import java.util.*;

import org.bukkit.OfflinePlayer;

public class Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getName(), 0.0); }
    public void depositPlayer(OfflinePlayer player, double amount) { balances.merge(player.getName(), amount, Double::sum); }
    /**
     * Never refuses, so balances can go negative; Vault's version returns an EconomyResponse that
     * can report failure.
     */
    public void withdrawPlayer(OfflinePlayer player, double amount) { depositPlayer(player, -amount); }
}
