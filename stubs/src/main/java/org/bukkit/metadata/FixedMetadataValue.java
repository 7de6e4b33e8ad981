// Stand-in for Bukkit.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
    /**
     * Both arguments are dropped; Bukkit's keeps the value for value() to return.
     */
    public FixedMetadataValue(Plugin owningPlugin, Object value) { }
}
