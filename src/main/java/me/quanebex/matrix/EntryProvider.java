package me.quanebex.matrix;

import java.io.Serializable;
import java.util.List;

public interface EntryProvider {
	List<Serializable> getEntries();
}
