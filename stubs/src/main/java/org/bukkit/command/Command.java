// Stands in for Bukkit's Command.
package org.bukkit.command;

public class Command {
	private final String name;
	private final String permission;
	private String permissionMessage;

	public Command(String name, String permission) {
		this.name = name;
		this.permission = permission;
	}

	public String getName() {
		return name;
	}

	public void setPermissionMessage(String permissionMessage) {
		this.permissionMessage = permissionMessage;
	}

	public boolean testPermission(CommandSender target) {
		if (permission == null || target.hasPermission(permission)) {
			return true;
		}
		// Sends the message even when it is unset, whereas Bukkit sends its default refusal in
		// that case.
		target.sendMessage(permissionMessage);
		return false;
	}
}
