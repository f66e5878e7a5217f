package me.quanebex.matrix;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * 以UTF-8读取yml文件
 */
public class YamlLoader {
	/**
	 * 载入yml文件；读取失败时打印异常并返回空配置
	 */
	public static YamlConfiguration load(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// Files.newBufferedReader decodes as UTF-8 whatever the platform charset is.
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			config.load(reader);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// A missing file also ends in the catch, so the result is an empty config rather than
		// null.
		return config;
	}
}
