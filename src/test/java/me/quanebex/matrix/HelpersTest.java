package me.quanebex.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class HelpersTest extends ServerTest {
    @Test
    public void itemBuilderBuildsItems() {
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        // Map equality ignores order, so the enchantment order does not matter for the check.
        enchantments.put(Enchantment.DAMAGE_ALL, 5);
        enchantments.put(Enchantment.DURABILITY, 3);
        assertEquals(enchantments, ItemBuilder.createEnchantedItem(Material.DIAMOND_SWORD, enchantments).getEnchantments());
        assertEquals(2, ItemBuilder.createDoubleEnchantedItem(Material.IRON_AXE, Enchantment.DAMAGE_ALL, 2,
                Enchantment.DURABILITY, 1).getEnchantments().size());
        try {
            // A torch cannot take DAMAGE_ALL, so the builder must throw IllegalArgumentException.
            ItemBuilder.createSingleEnchantedItem(Material.TORCH, Enchantment.DAMAGE_ALL, 1);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        ItemStack named = ItemBuilder.createNamedItemWithLore(Material.IRON_SWORD, "&cBlade", Arrays.asList("&aSharp", "plain"));
        // An &-code becomes the section sign, and text without a code is kept as it is.
        assertEquals("\u00A7cBlade", named.getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("\u00A7aSharp", "plain"), named.getItemMeta().getLore());
        assertTrue(ItemBuilder.setUnbreakable(named).getItemMeta().spigot().isUnbreakable());
        ItemStack worn = ItemBuilder.createItemWithDurability(Material.IRON_PICKAXE, "&7Old", (short) 40,
                Collections.singletonList("&8used"));
        ItemMeta wornMeta = worn.getItemMeta();
        assertEquals(40, worn.getDurability());
        assertEquals("\u00A77Old", wornMeta.getDisplayName());
        assertEquals(Collections.singletonList("\u00A78used"), wornMeta.getLore());

        assertEquals("\u00A7eLight", ItemBuilder.getItemName(ItemBuilder.createNamedItem(Material.TORCH, "&eLight")));
        // An item without a display name falls back to its material name.
        assertEquals("TORCH", ItemBuilder.getItemName(new ItemStack(Material.TORCH)));
        // With enabled set, createNamedItem returns null; the finally resets it so later tests see
        // it off.
        ItemBuilder.enabled = true;
        try {
            assertNull(ItemBuilder.createNamedItem(Material.TORCH, "&eLight"));
        } finally {
            ItemBuilder.enabled = false;
        }
    }

    @Test
    public void kitPoolsHoldEachSlotsItems() {
        assertEquals(7, KitItems.tools.length);
        assertEquals(Material.TORCH, KitItems.tools[6].getType());
        assertEquals(Material.DIAMOND_BOOTS, KitItems.boots[2].getType());
        assertEquals(Material.LEATHER_LEGGINGS, KitItems.leggings[2].getType());
        assertEquals(Material.IRON_CHESTPLATE, KitItems.chestplates[0].getType());
        assertEquals(Material.DIAMOND_HELMET, KitItems.helmets[0].getType());
    }

    @Test
    public void playerBlocksTakesTheLayerUnderTheFeet() {
        world.getBlockAt(10, 63, 10).setType(Material.STONE);
        // Standing exactly at y 64 with half-width 0.45 gives the 3 by 3 blocks at y 63.
        assertLayer(63, PlayerBlocks.getBlocksAround(new Location(world, 10.5, 64.0, 10.5), 0.45));
        // Feet at 64.3 still take layer 63, and at 64.7 layer 64, so the cut lies between.
        assertLayer(63, PlayerBlocks.getBlocksUnderPlayer(new Location(world, 10.5, 64.3, 10.5)));
        assertLayer(64, PlayerBlocks.getBlocksUnderPlayer(new Location(world, 10.5, 64.7, 10.5)));
        assertTrue(PlayerBlocks.isOnSolidBlock(new Location(world, 10.5, 64.3, 10.5)));
        // The blocks around 10, 64, 10 are air, so no solid block is found at 64.7.
        assertFalse(PlayerBlocks.hasSolidBlockAround(new Location(world, 10.5, 64.7, 10.5), 0.45));

        // At x 21.0 and z 21.0 the player straddles the four columns from 20 to 21.
        Location swimming = new Location(world, 21.0, 64.2, 21.0);
        for (int x = 20; x <= 21; x++) {
            for (int z = 20; z <= 21; z++) {
                world.getBlockAt(x, 63, z).setType(Material.WATER);
            }
        }
        assertTrue(PlayerBlocks.isOverLiquid(swimming));
        // One non-liquid block under the player is enough to make the answer false.
        world.getBlockAt(20, 63, 20).setType(Material.DIRT);
        assertFalse(PlayerBlocks.isOverLiquid(swimming));
    }

    private static void assertLayer(int y, List<Block> blocks) {
        assertEquals(9, blocks.size());
        blocks.forEach(block -> assertEquals(y, block.getY()));
    }

    @Test
    public void orientationDifferenceAveragesTheAxes() {
        // A difference of 90 in the first value alone gives 0.125.
        assertEquals(0.125, new Orientation(90, 0, 0, 0).differenceTo(new Orientation(0, 0, 0, 0)), 1e-9);
        // 30 and -30 in the third value count as no difference.
        assertEquals(0, new Orientation(0, 0, 30, 0).differenceTo(new Orientation(0, 0, -30, 0)), 1e-9);
    }

    @Test
    public void randomHelperSpawnsBatsAndNamesOtherPlayers() {
        int id = RandomHelper.randomBatId(false);
        // Two calls in a row must give different ids.
        assertNotEquals(id, RandomHelper.randomBatId(false));
        assertNotEquals(1103717890, id);
        int debugId = RandomHelper.randomBatId(true);
        // Debug ids fall in the range 100000 to 199999.
        assertTrue(debugId >= 100000 && debugId < 200000);
        // With only Alex and Steve online, the other name is Steve until Steve quits.
        assertEquals("Steve", RandomHelper.randomOtherPlayerName(alex));
        server.quit(steve);
        assertEquals("Alex", RandomHelper.randomOtherPlayerName(alex));
    }

    @Test
    public void mapEntryViewWritesThroughItsCache() {
        Map<Object, Object> cache = new HashMap<>();
        cache.put("key", 1);
        MapEntryView view = new MapEntryView(new CacheEntrySet(cache), new CacheNode("key", 1));
        // setValue returns the old value, 1, and writes 2 into the backing map.
        assertEquals(1, view.setValue(2));
        assertEquals(2, cache.get("key"));
        assertEquals("key", view.getKey());
        // The node still reports its own value, 1, after the write.
        assertEquals(1, view.getValue());
    }
}
