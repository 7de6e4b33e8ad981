/*
 * Gives other classes one static call to read a config string through the plugin's shared
 * instance.
 */
package wtf.n1zamu.util;

import org.bukkit.ChatColor;

import wtf.n1zamu.NMerchant;

public class ConfigUtil {

    /**
     * The plugin config's string at path, with & colour codes translated.
     */
    public static String getStringByPath(String path) {
        return ChatColor.translateAlternateColorCodes('&', NMerchant.getInstance().getConfig().getString(path));
    }
}
