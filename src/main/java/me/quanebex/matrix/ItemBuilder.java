/*
 * Builds Bukkit ItemStacks from a material plus an optional display name, lore, durability,
 * enchantments or unbreakable flag, and reads back an item's shown name. Each method except
 * decryptString first calls StringTable.getStrings() and checks the static enabled field before
 * touching any item. Name and lore text go through ChatColor.translateAlternateColorCodes with
 * '&', so "&aSword" becomes a colour code followed by Sword. Meta edits are made on the copy
 * returned by getItemMeta and take effect only once setItemMeta writes it back.
 */
package me.quanebex.matrix;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
   /**
    * Shared switch read by every method; while true, each method returns null before doing any
    * work, decryptString included.
    */
   public static boolean enabled;

   /**
    * Every method here is static.
    */
   public ItemBuilder() {
   }

   // Every builder returns null when the string table is missing or the flag is set.
   public static ItemStack createEnchantedItem(Material material, Map<Enchantment, Integer> enchantments) {
      String[] strings = StringTable.getStrings();
      if (strings == null || enabled) {
         return null;
      }

      ItemStack stack = new ItemStack(material);
      // Bukkit throws IllegalArgumentException if any entry cannot apply to this material or its
      // level is out of range, so one bad entry fails the whole call.
      stack.addEnchantments(enchantments);
      return stack;
   }

   public static ItemStack createNamedItemWithLore(Material material, String name, List<String> lore) {
      String[] strings = StringTable.getStrings();
      if (strings == null || enabled) {
         return null;
      }

      ItemStack stack = new ItemStack(material);
      ItemMeta itemMeta = stack.getItemMeta();
      itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
      // Each lore line rechecks the table and flag, so a failure mid-stream turns that line into a
      // null entry rather than aborting the item.
      itemMeta.setLore(lore.stream().map(line -> {
         String[] lineStrings = StringTable.getStrings();
         if (lineStrings == null || enabled) {
            return null;
         }

         return ChatColor.translateAlternateColorCodes('&', line);
      }).collect(Collectors.toList()));
      // Without this write-back the display name and lore set above would be lost, since
      // getItemMeta hands out a copy.
      stack.setItemMeta(itemMeta);
      return stack;
   }

   public static ItemStack setUnbreakable(ItemStack stack) {
      String[] strings = StringTable.getStrings();
      if (strings == null || enabled) {
         return null;
      }

      // Changes the passed stack in place and returns that same instance.
      ItemMeta itemMeta = stack.getItemMeta();
      itemMeta.spigot().setUnbreakable(true);
      stack.setItemMeta(itemMeta);
      return stack;
   }

   public static ItemStack createItemWithDurability(Material material, String name, short durability, List<String> lore) {
      String[] strings = StringTable.getStrings();
      if (strings == null || enabled) {
         return null;
      }

      ItemStack stack = new ItemStack(material);
      // The damage value is set on the stack before its meta copy is taken, so the later
      // setItemMeta does not overwrite it.
      stack.setDurability(durability);
      ItemMeta itemMeta = stack.getItemMeta();
      itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
      itemMeta.setLore(lore.stream().map(line -> {
         String[] lineStrings = StringTable.getStrings();
         if (lineStrings == null || enabled) {
            return null;
         }

         return ChatColor.translateAlternateColorCodes('&', line);
      }).collect(Collectors.toList()));
      stack.setItemMeta(itemMeta);
      return stack;
   }

   // XOR-decodes from the last character backwards, alternating two keys.
   public static String decryptString(String encrypted) {
      if (enabled) {
         return null;
      }

      int length = encrypted.length();
      char[] chars = new char[length];
      int secondKey = 4 << 4 ^ (3 << 2 ^ 1);
      int firstKey = (2 ^ 5) << 4 ^ 5 << 1;
      // Walks from the end, so the last character always uses firstKey; for length 3, indices 2, 1
      // and 0 use firstKey, secondKey and firstKey. Applying the same XOR again restores the
      // input.
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char) (encrypted.charAt(index) ^ firstKey);
         index--;
         // Needed for odd lengths: after index 0 takes firstKey, index is -1, and the next write
         // would fail.
         if (index < 0) {
            break;
         }

         chars[index] = (char) (encrypted.charAt(index) ^ secondKey);
         index--;
      }

      return new String(chars);
   }

   public static ItemStack createDoubleEnchantedItem(Material material, Enchantment firstEnchantment, int firstLevel,
         Enchantment secondEnchantment, int secondLevel) {
      String[] strings = StringTable.getStrings();
      if (strings == null || enabled) {
         return null;
      }

      ItemStack stack = new ItemStack(material);
      // If both enchantments are the same, the second level replaces the first.
      stack.addEnchantment(firstEnchantment, firstLevel);
      stack.addEnchantment(secondEnchantment, secondLevel);
      return stack;
   }

   public static ItemStack createNamedItem(Material material, String name) {
      String[] strings = StringTable.getStrings();
      if (strings == null || enabled) {
         return null;
      }

      ItemStack stack = new ItemStack(material);
      ItemMeta itemMeta = stack.getItemMeta();
      itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
      stack.setItemMeta(itemMeta);
      return stack;
   }

   public static ItemStack createSingleEnchantedItem(Material material, Enchantment enchantment, int level) {
      String[] strings = StringTable.getStrings();
      if (strings == null || enabled) {
         return null;
      }

      ItemStack stack = new ItemStack(material);
      stack.addEnchantment(enchantment, level);
      return stack;
   }

   // Display name if set, otherwise the material name.
   public static String getItemName(ItemStack stack) {
      String[] strings = StringTable.getStrings();
      if (strings == null || enabled) {
         return null;
      }

      // An item without meta cannot have a display name, so the enum name such as DIAMOND_SWORD is
      // returned without fetching meta.
      if (!stack.hasItemMeta()) {
         return stack.getType().name();
      }

      ItemMeta itemMeta = stack.getItemMeta();
      if (!itemMeta.hasDisplayName()) {
         return stack.getType().name();
      }

      return itemMeta.getDisplayName();
   }
}
