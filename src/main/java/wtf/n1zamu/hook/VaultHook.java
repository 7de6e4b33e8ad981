/*
 * Keeps the economy in a static field shared by every instance: getEconomy gives null until a
 * setupEconomy call has found a provider, and a false result with no registration leaves the field
 * as it was.
 */
package wtf.n1zamu.hook;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Takes the economy that Vault registers with Bukkit's ServicesManager.
 */
public class VaultHook {
    private static Economy economy;

    public boolean setupEconomy() {
        RegisteredServiceProvider<Economy> provider = Bukkit.getServicesManager().getRegistration(Economy.class);
        if (provider == null) {
            return false;
        }

        economy = provider.getProvider();
        return economy != null;
    }

    public static Economy getEconomy() {
        return economy;
    }
}
