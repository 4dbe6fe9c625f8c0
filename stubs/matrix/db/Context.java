/*
 * Stand-in of the host server's API: one session of the server, holding its own database in
 * memory. Each business object is its attribute values, found by type, name and revision; the
 * schema holds the names of the types, attributes, relationships and interfaces that it defines.
 */
package matrix.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Context {

	final Map<String, Map<String, String>> objects = new HashMap<>();
	final Set<String> schema = new HashSet<>();

	static String key(String type, String name, String revision) {
		return type + "\t" + name + "\t" + revision;
	}
}
