/*
 * Stand-in of the host server's API: one session of the server, holding its own database in
 * memory. Each business object is its attribute values, found by type, name and revision.
 */
package matrix.db;

import java.util.HashMap;
import java.util.Map;

public class Context {

	final Map<String, Map<String, String>> objects = new HashMap<>();

	static String key(String type, String name, String revision) {
		return type + "\t" + name + "\t" + revision;
	}
}
