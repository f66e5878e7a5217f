package me.quanebex.matrix;

import org.bukkit.Material;

public class MaterialChecks {
	/**
	 * A null material throws NullPointerException here.
	 */
	public static boolean isSolid(Material material) {
		return material.isSolid();
	}
}
