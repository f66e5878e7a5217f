package me.quanebex.matrix;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.util.NumberConversions;
import org.bukkit.util.Vector;

public class PlayerBlocks {

	/**
	 * With this half-width the points span 0.9 of a block. At x = 10.5 they stay in block 10, but
	 * at x = 10.2 they reach 9.75 and so also hit block 9.
	 */
	private static double halfWidth = 0.45;
	private static Vector[] hitboxPoints;

	static {
		// Pre-cache 9 (3x3) points on the xz-axis.
		hitboxPoints = new Vector[9];

		hitboxPoints[0] = new Vector(0, 0, 0);
		hitboxPoints[1] = new Vector(halfWidth, 0, halfWidth);
		hitboxPoints[2] = new Vector(halfWidth, 0, -halfWidth);
		hitboxPoints[3] = new Vector(-halfWidth, 0, halfWidth);
		hitboxPoints[4] = new Vector(-halfWidth, 0, -halfWidth);
		hitboxPoints[5] = new Vector(halfWidth, 0, 0);
		hitboxPoints[6] = new Vector(0, 0, halfWidth);
		hitboxPoints[7] = new Vector(-halfWidth, 0, 0);
		hitboxPoints[8] = new Vector(0, 0, -halfWidth);
	}

	public PlayerBlocks() {
	}

	public static int floorToBlock(double pos) {
		return NumberConversions.floor(pos);
	}

	// Collects the blocks at 9 points of a square with the given half-width on the xz-plane.
	// On a whole y the blocks one below are used; otherwise the blocks at the location,
	// or the ones below when the location sits in air in the lower half of a block and
	// a matching block is found underneath.
	public static List<Block> getBlocksAround(Location loc, double halfWidth) {
		Vector[] points = new Vector[9];
		points[0] = new Vector(0, 0, 0);
		points[1] = new Vector(halfWidth, 0, halfWidth);
		points[2] = new Vector(halfWidth, 0, -halfWidth);
		points[3] = new Vector(-halfWidth, 0, halfWidth);
		points[4] = new Vector(-halfWidth, 0, -halfWidth);
		points[5] = new Vector(halfWidth, 0, 0);
		points[6] = new Vector(0, 0, halfWidth);
		points[7] = new Vector(-halfWidth, 0, 0);
		points[8] = new Vector(0, 0, -halfWidth);

		List<Block> blocks = new ArrayList<>();
		double y = loc.getY();

		// A whole y means the feet rest exactly on a block's top face, so the block holding the
		// feet is empty space and the ground is one layer lower. For example, y = 64.0 checks
		// layer 63.
		if (y % 1.0 == 0.0) {
			Location below = loc.clone().add(0, -1, 0);
			for (Vector point : points) {
				blocks.add(getBlockAtOffset(below, point));
			}
			return blocks;
		}

		Location current = loc.clone();
		Location below = current.clone().add(0, -1, 0);
		boolean useBelow = false;
		// This is the height inside the current block, e.g. 0.3 for y = 64.3.
		double fraction = current.getY() - current.getBlockY();
		// The layer below is considered only when the feet are in the lower half of the block and
		// the block at the centre point is air. The other eight points are not checked here.
		if (fraction <= 0.5 && current.getBlock().getType() == Material.AIR) {
			// The loop does not stop at the first hit. One solid block under any of the nine
			// points is enough to switch the whole result to the lower layer.
			for (Vector point : points) {
				Block block = getBlockAtOffset(below, point);
				if (MaterialChecks.isSolid(block.getType())) {
					useBelow = true;
				}
			}
		}
		// All nine blocks always come from one layer, never a mix. The list always has nine
		// entries, and neighbouring points can repeat the same block.
		for (Vector point : points) {
			if (useBelow) {
				blocks.add(getBlockAtOffset(below, point));
			} else {
				blocks.add(getBlockAtOffset(current, point));
			}
		}
		return blocks;
	}

	// True when the block below and the four corner points below are all liquid.
	public static boolean isOverLiquid(Location loc) {
		Block block = loc.getBlock();
		Block below = block.getRelative(BlockFace.DOWN);
		if (!below.isLiquid()) {
			return false;
		}
		// This checks the four corner columns one layer down. It returns false at the first one
		// that is not liquid.
		if (!loc.clone().add(0.45, -1, 0.45).getBlock().isLiquid()) {
			return false;
		}
		if (!loc.clone().add(0.45, -1, -0.45).getBlock().isLiquid()) {
			return false;
		}
		if (!loc.clone().add(-0.45, -1, 0.45).getBlock().isLiquid()) {
			return false;
		}
		if (!loc.clone().add(-0.45, -1, -0.45).getBlock().isLiquid()) {
			return false;
		}
		return true;
	}

	public static Block getBlockAtOffset(Location loc, Vector offset) {
		// Flooring keeps negative coordinates in the right block. For example, -0.2 maps to block
		// -1, whereas truncation would give 0.
		return loc.getWorld().getBlockAt(floorToBlock(loc.getX() + offset.getX()),
				floorToBlock(loc.getY() + offset.getY()), floorToBlock(loc.getZ() + offset.getZ()));
	}

	// True when any of the surrounding blocks is neither air nor liquid.
	public static boolean hasSolidBlockAround(Location loc, double halfWidth) {
		List<Block> blocks = getBlocksAround(loc, halfWidth);
		for (Block block : blocks) {
			// The first block that is neither air nor liquid ends the loop early.
			if (block.getType() == Material.AIR) {
				continue;
			}
			if (block.isLiquid()) {
				continue;
			}
			return true;
		}
		return false;
	}

	// Same as getBlocksAround, using the cached hitbox points.
	public static List<Block> getBlocksUnderPlayer(Location loc) {
		List<Block> blocks = new ArrayList<>();
		double y = loc.getY();

		if (y % 1.0 == 0.0) {
			Location below = loc.clone().add(0, -1, 0);
			for (Vector point : hitboxPoints) {
				blocks.add(getBlockAtOffset(below, point));
			}
			return blocks;
		}

		Location current = loc.clone();
		Location below = current.clone().add(0, -1, 0);
		boolean useBelow = false;
		double fraction = current.getY() - current.getBlockY();
		if (fraction <= 0.5 && current.getBlock().getType() == Material.AIR) {
			for (Vector point : hitboxPoints) {
				Block block = getBlockAtOffset(below, point);
				if (MaterialChecks.isSolid(block.getType())) {
					useBelow = true;
				}
			}
		}
		for (Vector point : hitboxPoints) {
			if (useBelow) {
				blocks.add(getBlockAtOffset(below, point));
			} else {
				blocks.add(getBlockAtOffset(current, point));
			}
		}
		return blocks;
	}

	// True when any block under the player is neither air nor liquid.
	public static boolean isOnSolidBlock(Location loc) {
		List<Block> blocks = getBlocksUnderPlayer(loc);
		for (Block block : blocks) {
			if (block.getType() == Material.AIR) {
				continue;
			}
			if (block.isLiquid()) {
				continue;
			}
			return true;
		}
		return false;
	}
}
