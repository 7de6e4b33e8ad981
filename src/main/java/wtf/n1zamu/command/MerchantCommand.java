/*
 * Handles the nMerchant admin command, whose spawn and despawn subcommands call the plugin's spawn
 * and despawn, and offers those two names as completions.
 */
package wtf.n1zamu.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import wtf.n1zamu.NMerchant;

public class MerchantCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Without nMerchant.admin the command returns false, so the sender sees the usage text
        // rather than a permission message.
        if (!commandSender.hasPermission("nMerchant.admin")) {
            return false;
        }

        if (args.length != 1) {
            return false;
        }

        switch (args[0]) {
            case "spawn": {
                NMerchant.getInstance().spawn();
                return true;
            }

            case "despawn": {
                NMerchant.getInstance().despawn();
                return true;
            }
        }

        // An unknown subcommand returns false, so Bukkit sends the usage text.
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        if (!commandSender.hasPermission("nMerchant.admin")) {
            return Collections.emptyList();
        }

        // Both names are offered for the first argument whatever prefix has been typed; later
        // arguments get none.
        if (args.length == 1) {
            return Arrays.asList(
                    "spawn", "despawn"
            );
        }

        return Collections.emptyList();
    }
}
