/*
 * Wraps one YAML file in the plugin data folder. The constructor copies the bundled resource if
 * the file is missing and then loads it, reload repeats that check and load, and save writes the
 * in-memory config back to the file.
 */
package me.quanebex.matrix;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * 配置文件
 */
@Getter
@Setter
@EqualsAndHashCode
public class ConfigFile {
	//配置文件所对应的文件
	private File file;
	//配置
	private YamlConfiguration config;
	//文件名字
	private String fileName;

	
	public ConfigFile(String fileName) {
			this.fileName = fileName;
			this.file = new File(Matrix.getInstance().getDataFolder(), fileName);
			
			//如果不存在就从插件jar里面复制
			if(file.exists()) {
				//Do nothing
			}else {
				// The false flag means an existing file is never overwritten.
				Matrix.getInstance().saveResource(fileName, false);
			}
			
			//载入配置到内存
			this.config = YamlLoader.load(this.file);
	}
	
	/**
	 * 从末尾开始，交替用两个密钥异或每个字符，还原字符串
	 */
	public static String unscramble(String scrambled) {
		String text = scrambled;
		char[] chars = new char[text.length()];
		int index = chars.length;
		byte secondKey = 100;
		byte firstKey = 30;
		
		// Walks from the last char backwards, XORing it with firstKey and the one before it with
		// secondKey, so length 3 uses keys 30, 100, 30 for indexes 2, 1, 0; an empty string
		// returns empty.
		while(index-- > 0) {
			chars[index] = (char) (text.charAt(index)^firstKey);
			if (index <= 0) {
				break;
			}
			
			chars[--index] = (char) (text.charAt(index) ^ secondKey);
			if(index<=0) {
				break;
			}
		}
		
		return new String(chars);
	}
	
	/**
	 * 重新载入yml配置文件内容
	 */
	public void reload() {
		if(!this.file.exists()) {
			Matrix.getInstance().saveResource(this.fileName, false);
		}
		/*
		 * 创建时候已经完成一次加载
		 * 这里重新加载
		 */
		this.config = YamlLoader.load(this.file);
	}
	
	/**
	 * 保存更改到YAML文件中
	 */
	public void save() {
		try {
			this.config.save(this.file);
		}catch (IOException ex) {
			// Wrapped unchecked, so callers need no throws clause.
			throw new UncheckedIOException(ex);
		}
	}

	
}
