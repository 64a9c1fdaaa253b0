package org.bukkit;

/** Stand-in for the Bukkit API's ChatColor: the colour code translation only. */
public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '§';
            }
        }
        return new String(chars);
    }
}
