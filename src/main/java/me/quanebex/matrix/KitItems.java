/*
 * Builds fixed item lists for a kit, tools plus one array per armour slot, as public static arrays
 * filled once when the class is first initialized, so every caller reads the same shared arrays
 * and ItemStack instances.
 */
package me.quanebex.matrix;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class KitItems
{
  /**
   * Seven entries in the order listed; each armour array below has three, with materials ordered
   * differently per slot, so equal indexes don't pick the same material.
   */
  public static ItemStack[] tools;
  public static ItemStack[] boots;
  public static ItemStack[] leggings;
  public static ItemStack[] chestplates;
  public static ItemStack[] helmets;
  /**
   * No initializer, so this is false while the static block runs, because class initialization
   * finishes before outside code can set it; every nested check therefore passes and all five
   * arrays get built.
   */
  public static boolean locked;
  
  static
  {
    if (!locked) {
      // Each ItemStack made from a Material alone is a stack of one.
      tools = new ItemStack[] {
        new ItemStack(Material.IRON_SWORD), 
        new ItemStack(Material.IRON_PICKAXE), 
        new ItemStack(Material.DIAMOND_SWORD), 
        new ItemStack(Material.DIAMOND_AXE), 
        new ItemStack(Material.IRON_AXE), 
        new ItemStack(Material.FISHING_ROD), 
        new ItemStack(Material.TORCH) };
      if (!locked) {
        boots = new ItemStack[] {
          new ItemStack(Material.IRON_BOOTS), 
          new ItemStack(Material.LEATHER_BOOTS), 
          new ItemStack(Material.DIAMOND_BOOTS) };
        if (!locked) {
          leggings = new ItemStack[] {
            new ItemStack(Material.IRON_LEGGINGS), 
            new ItemStack(Material.DIAMOND_LEGGINGS), 
            new ItemStack(Material.LEATHER_LEGGINGS) };
          if (!locked) {
            chestplates = new ItemStack[] {
              new ItemStack(Material.IRON_CHESTPLATE), 
              new ItemStack(Material.DIAMOND_CHESTPLATE), 
              new ItemStack(Material.LEATHER_CHESTPLATE) };
            if (!locked) {
              helmets = new ItemStack[] {
                new ItemStack(Material.DIAMOND_HELMET), 
                new ItemStack(Material.IRON_HELMET), 
                new ItemStack(Material.LEATHER_HELMET) };
            }
          }
        }
      }
    }
  }
}
